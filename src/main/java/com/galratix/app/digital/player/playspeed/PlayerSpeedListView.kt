/*
 * Shows a bottom sheet with a playback-speed slider from 0 to 2 in steps of 0.25. On creation it
 * inflates the layout, reads the saved speed from PlayerSpeedPreference to place the thumb, and
 * fills the start, middle and end labels. Each value change vibrates; on release the chosen value
 * is saved and passed to the listener given to newInstance, which must be set before the view is
 * created. The slider's 0 position stands for a speed of 0.06, both in labels and in what is
 * saved.
 */
package com.galratix.app.digital.player.playspeed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.base.FullOpenBottomSheetDialogFragment
import com.galratix.app.digital.player.databinding.PlayerSpeedListViewBinding
import com.google.android.material.slider.RangeSlider
import java.text.DecimalFormat

/**
 * 再生速度選択ビュー
 */
class PlayerSpeedListView : FullOpenBottomSheetDialogFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * span throws.
     */
    private var _binding: PlayerSpeedListViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by newInstance; if null when the view is created, no touch listener is attached, so
     * releasing the slider neither saves nor notifies.
     */
    private var onPlayerSpeedChangeListener: OnPlayerSpeedChangeListener? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = PlayerSpeedListViewBinding.inflate(inflater, container, false)

        binding.sliderPlayerSpeed.also { slider ->
            initPayerSpeedSlider(slider)
        }

        binding.textSpeedLabelStart.text = getValueLabel(MIN_VALUE_AS_PLAYER_SPEED)
        binding.textSpeedLabelMiddle.text = getValueLabel(DEFAULT_VALUE)
        binding.textSpeedLabelEnd.text = getValueLabel(MAX_VALUE)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initPayerSpeedSlider(slider: PlayerSpeedRangeSlider) {
        slider.valueFrom = MIN_VALUE
        slider.valueTo = MAX_VALUE
        slider.stepSize = STEP
        slider.setLabelFormatter { value -> getValueLabel(value) }

        /**
         * 0以外を選択していた場合は選択値をセット
         */
        val defaultValue = slider.context?.let {
            // A saved 0.06 puts the thumb back on 0; any other saved value, or 1.0 when nothing is
            // saved, is used as is.
            val playerSpeed = PlayerSpeedPreference.getPlayerSpeed(it)
            if (playerSpeed != MIN_VALUE_AS_PLAYER_SPEED) {
                return@let playerSpeed
            } else {
                MIN_VALUE
            }
        } ?: DEFAULT_VALUE
        // Set before the change listener is added, so placing the initial value does not vibrate.
        slider.setValues(defaultValue)

        slider.clearOnChangeListeners()
        // Fires on each step crossed while dragging, giving a short buzz per step.
        slider.addOnChangeListener { _, _, _ ->
            slider.context?.let { performVibrate(it) }
        }

        slider.clearOnSliderTouchListeners()
        onPlayerSpeedChangeListener?.also { listener ->
            slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {

                }

                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val context = slider.context ?: return

                    performVibrate(context)

                    // Only the first thumb value is used; if values is empty the default 1.0 is
                    // taken.
                    val playerSpeed = slider.values.firstOrNull() ?: DEFAULT_VALUE
                    // Example: releasing at 0 saves and reports 0.06; releasing at 0.75 saves and
                    // reports 0.75.
                    val fixPlayerSpeed = if (playerSpeed == 0f) {
                        MIN_VALUE_AS_PLAYER_SPEED
                    } else {
                        playerSpeed
                    }
                    // 選択値を保存
                    PlayerSpeedPreference.setPlayerSpeed(context, fixPlayerSpeed)
                    // 変更値をリスナーへ通知
                    listener.onPlayerSpeedChange(fixPlayerSpeed)
                }
            })
        }
    }

    /**
     * Formats with one or two decimals, so 1 gives "1.0", 0.25 gives "0.25" and 0 becomes "0.06";
     * returns an empty string when the fragment has no context.
     */
    private fun getValueLabel(value: Float): String {
        val decimalFormat = DecimalFormat("#.##").also {
            it.minimumFractionDigits = 1
            it.maximumFractionDigits = 2
        }
        val playerSpeed = if (value == 0f) MIN_VALUE_AS_PLAYER_SPEED else value

        return this.context?.let {
            it.getString(R.string.player_speed_label, decimalFormat.format(playerSpeed))
        } ?: ""
    }

    internal fun performVibrate(context: Context) {
        // From API 31 it plays, once, a waveform of 100 ms at default amplitude then 100 ms off
        // through VibratorManager; on API 26 to 30 a 100 ms one-shot; below 26 the older
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibe = VibrationEffect.createWaveform(longArrayOf(100, 100), intArrayOf(VibrationEffect.DEFAULT_AMPLITUDE, 0), -1)
            vibratorManager.vibrate(CombinedVibration.createParallel(vibe))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val effect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            } else {
                null
            }

            if (effect == null) {
                vibrator.vibrate(100)
            } else {
                vibrator.vibrate(effect)
            }
        }
    }

    private fun setOnPlayerSpeedChangeListener(listener: OnPlayerSpeedChangeListener) {
        this.onPlayerSpeedChangeListener = listener
    }

    interface OnPlayerSpeedChangeListener {
        fun onPlayerSpeedChange(playerSpeed: Float)
    }

    companion object {

        const val TAG = "PlayerSpeed"

        /** デフォルト値（等倍値） */
        private const val DEFAULT_VALUE = 1.0f

        private const val MIN_VALUE = 0.0f
        private const val MAX_VALUE = 2.0f

        /** ステップ値 */
        private const val STEP = 0.25f

        /** 最小値を再生速度とした時の値（表示用） */
        private const val MIN_VALUE_AS_PLAYER_SPEED = 0.06f

        @JvmStatic
        fun newInstance(onPlayerSpeedChangeListener: OnPlayerSpeedChangeListener,
                        onDialogListener: FullOpenBottomSheetDialogFragment.OnDialogListener) = PlayerSpeedListView().also {
            it.setOnPlayerSpeedChangeListener(onPlayerSpeedChangeListener)
            it.listener = onDialogListener
        }
    }
}
