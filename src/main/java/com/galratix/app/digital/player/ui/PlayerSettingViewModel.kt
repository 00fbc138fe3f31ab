/*
 * Drives the player's settings menu: each tap sets one-shot SingleLiveEvent flags that open or
 * close the top menu and its quality, orientation and speed sub-lists. The menu-button, quality,
 * orientation and mute actions also send an analytics event. onTracksChanged builds the bitrate
 * list, either from the track selections alone or merged with a label table fetched once from the
 * repository. preferenceItemListLiveData derives the top menu entries from that list. The chosen
 * bitrate id is kept in streamingQualityLiveData and applied again after every rebuild, so the
 * check mark survives track changes. Muting remembers the volume held before it, and unmuting asks
 * for that volume back.
 */
package com.galratix.app.digital.player.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.bitrate.BitrateItem
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.VideoQualityLabel
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.preference.PreferenceItem
import com.galratix.app.digital.player.preference.PreferenceType
import com.galratix.app.digital.player.ui.binding.PlayerBindingConverter
import com.galratix.app.digital.player.usecase.UpdateWindowOrientationUseCase
import com.galratix.app.digital.result.SingleLiveEvent
import com.galratix.app.domain.Aks
import com.galratix.app.player.model.ActivityOrientationFree
import com.galratix.app.playerlog.PlayerLogManager
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import kotlinx.coroutines.launch

/**
 * isMonthly has three states: null means the sales mode is unknown, so analytics give a null
 * sales-mode entry in place of a pair, and onTracksChanged takes bitrates from the tracks only.
 */
@Suppress("LongParameterList")
class PlayerSettingViewModel(
    private val productId: String,
    private val shopName: String?,
    private val isMonthly: Boolean?,
    private val isLive: Boolean,
    private val playType: PlayType,
    private val isSample: Boolean,
    private val application: Application,
    orientationLiveData: WindowOrientationLiveData,
    private val updateWindowOrientationUseCase: UpdateWindowOrientationUseCase,
    private val sendEventHostService: SendEventHostService,
    private val playerLogManager: PlayerLogManager,
    private val playerRepository: PlayerRepository
) : ViewModel() {

    /**
     * True when shopName equals the shopName of some Aks entry; together with isLive and isMonthly
     * it decides in onTracksChanged whether the repository label table is used.
     */
    private val isAksContent = Aks.values().any { it.shopName == shopName }

    /**
     * Live content whose shop matches an Aks entry always gets its bitrate list from the track
     * selections, never from the repository.
     */
    private val isLodLive = isLive && isAksContent

    /**
     * Cache of the repository's quality labels, fetched only while it is empty; an empty fetch
     * result leaves it empty, so the next track change fetches again.
     */
    private val apiQualityList = mutableListOf<VideoQualityLabel>()

    private val bindingConverter = PlayerBindingConverter(application)

    private val _streamingQualityLiveData = MutableLiveData<Int>()

    private val _orientationLiveData = orientationLiveData

    private val _bitrateItemListLiveData = MutableLiveData<List<BitrateItem>>(emptyList())
    val bitrateItemListLiveData: LiveData<List<BitrateItem>> = _bitrateItemListLiveData

    /**
     * Entries keep a fixed order: bitrate (only when the list is non-empty), speed (hidden for
     * live), then orientation, which is always present. For example, live content with no bitrates
     * shows only ORIENTATION.
     */
    val preferenceItemListLiveData: LiveData<List<PreferenceItem>> =
        Transformations.map(bitrateItemListLiveData) { bitrateItemList ->
            listOfNotNull(
                if (bitrateItemList.isEmpty()) {
                    null
                } else {
                    PreferenceItem(PreferenceType.BITRATE)
                },
                if (isLive) {
                    null
                } else {
                    PreferenceItem(PreferenceType.PLAYER_SPEED)
                },
                PreferenceItem(PreferenceType.ORIENTATION)
            )
        }

    private val _openSettingListLiveData = SingleLiveEvent<Boolean>()
    val openSettingListLiveData: LiveData<Boolean> = _openSettingListLiveData

    private val _openOrientationSettingListLiveData = SingleLiveEvent<Boolean>()
    val openOrientationSettingListLiveData: LiveData<Boolean> = _openOrientationSettingListLiveData

    private val _openQualitySettingListLiveData = SingleLiveEvent<Boolean>()
    val openQualitySettingListLiveData: LiveData<Boolean> = _openQualitySettingListLiveData

    private val _openPlayerSpeedSettingListLiveData = SingleLiveEvent<Boolean>()
    val openPlayerSpeedSettingListLiveData: LiveData<Boolean> = _openPlayerSpeedSettingListLiveData

    private val systemMediaVolumeLiveData = SystemMediaVolumeLiveData(application)

    /**
     * ミュート前の音量。ミュート解除時にこの値へ戻す。
     */
    private var soundVolumeWhenMute: Int? = systemMediaVolumeLiveData.defaultMinVolume

    /**
     * The icon counts as enabled (sound on) unless the volume equals minVolume; a volume not yet
     * known also counts as enabled.
     */
    val isEnabledAudioIconLiveData: LiveData<Boolean> =
        Transformations.map(systemMediaVolumeLiveData) {
            it == null || it != systemMediaVolumeLiveData.minVolume
        }

    /**
     * 音量の変更要求を通知する。
     */
    private val _updateSoundVolumeLiveData = SingleLiveEvent<Int>()
    val updateSoundVolumeLiveData: LiveData<Int> = _updateSoundVolumeLiveData

    private val _showControllerLiveData = SingleLiveEvent<Boolean>()
    val showControllerLiveData: LiveData<Boolean> = _showControllerLiveData

    val streamingQualityLiveData: LiveData<Int> = _streamingQualityLiveData
    val orientationLiveData: LiveData<ActivityOrientationFree.Orientation> = _orientationLiveData

    /**
     * Opening the menu hides the player controller at the same time, so the two do not overlap.
     */
    fun onClickSettingButton() {
        _openSettingListLiveData.value = true
        _showControllerLiveData.value = false
        sendEventHostService.execute(application.getString(R.string.analytics_event_player_menu))
    }

    /**
     * The top list is closed before a sub-list opens; other preference types only close the list.
     */
    fun onSelectSettingItem(settingItem: PreferenceItem) {
        _openSettingListLiveData.value = false
        when (settingItem.type) {
            PreferenceType.BITRATE -> _openQualitySettingListLiveData.value = true
            PreferenceType.ORIENTATION -> _openOrientationSettingListLiveData.value = true
            PreferenceType.PLAYER_SPEED -> _openPlayerSpeedSettingListLiveData.value = true
            else -> {}
        }
    }

    /**
     * The selection is recorded first, so the check marks move to the chosen item before the event
     * is sent.
     */
    fun onSelectQualityItem(qualityItem: BitrateItem) {
        _openQualitySettingListLiveData.value = false
        updateBitrateSetting(qualityItem.id)

        val analyticsEventName = application.getString(R.string.analytics_event_player_menu_quality)
        sendEventHostService.execute(
            analyticsEventName,
            // プレイ種別
            application.getString(R.string.analytics_param_play_type) to when {
                isLive -> application.getString(R.string.analytics_param_play_type_live)
                playType == PlayType.Streaming -> application.getString(R.string.analytics_param_play_type_st)
                else -> application.getString(R.string.analytics_param_play_type_dl)
            },
            // サービス名
            application.getString(R.string.analytics_param_service_name) to
                    application.getString(R.string.analytics_param_service_name_dmm),
            // 販売形態
            when (isMonthly) {
                true -> application.getString(R.string.analytics_param_sales_mode) to
                        application.getString(R.string.analytics_param_sales_mode_monthly)
                false -> application.getString(R.string.analytics_param_sales_mode) to
                        application.getString(R.string.analytics_param_sales_mode_purchase)
                null -> null
            },
            // 販売種別
            when (isSample) {
                true -> application.getString(R.string.analytics_param_sales_type) to
                        application.getString(R.string.analytics_param_sales_type_sample)
                false -> application.getString(R.string.analytics_param_sales_type) to
                        application.getString(R.string.analytics_param_sales_type_sell)
            },
            application.getString(R.string.analytics_param_bitrate_select) to if (isMonthly == true) {
                if (qualityItem.bitrate == 0) {
                    qualityItem.label
                } else {
                    "${qualityItem.bitrate}kbps"
                }
            } else {
                qualityItem.label
            }
        )
    }

    /**
     * The orientation is applied through the use case before it is published, so observers see it
     * only after the window change has been requested.
     */
    fun onSelectOrientationItem(orientation: ActivityOrientationFree.Orientation) {
        _openOrientationSettingListLiveData.value = false
        updateWindowOrientationUseCase.execute(orientation)
        _orientationLiveData.value = orientation

        // Only Landscape and ReverseLandscape are reported as landscape; every other orientation
        // is reported as the system-setting control type.
        val isLandScape =
            orientation == ActivityOrientationFree.Orientation.Landscape || orientation == ActivityOrientationFree.Orientation.ReverseLandscape

        // Null when playerLogManager has no player, in which case the play-time entry becomes
        // null.
        val currentPosition = playerLogManager.player?.currentPosition

        val analyticsEventName = application.getString(R.string.analytics_event_player_menu_rotate)
        sendEventHostService.execute(
            analyticsEventName,
            // プレイ種別
            application.getString(R.string.analytics_param_play_type) to when {
                isLive -> application.getString(R.string.analytics_param_play_type_live)
                playType == PlayType.Streaming -> application.getString(R.string.analytics_param_play_type_st)
                else -> application.getString(R.string.analytics_param_play_type_dl)
            },
            // サービス名
            application.getString(R.string.analytics_param_service_name) to
                    application.getString(R.string.analytics_param_service_name_dmm),
            // 販売形態
            when (isMonthly) {
                true -> application.getString(R.string.analytics_param_sales_mode) to
                        application.getString(R.string.analytics_param_sales_mode_monthly)
                false -> application.getString(R.string.analytics_param_sales_mode) to
                        application.getString(R.string.analytics_param_sales_mode_purchase)
                null -> null
            },
            application.getString(R.string.analytics_param_control_type) to if (isLandScape) {
                application.getString(R.string.analytics_param_control_type_landscape)
            } else {
                application.getString(R.string.analytics_param_control_type_system_setting)
            },
            // 再生位置が取れない場合は送らない
            currentPosition?.let {
                // Both conversions truncate. For example, 15,999 ms is 15 s, so within 15 seconds;
                // 359,999 ms is 5 min, so within 5 minutes; 3,660,000 ms is 61 min, so over 61
                // minutes.
                application.getString(R.string.analytics_param_play_time) to when {
                    toSecond(it) <= 15L -> application.getString(R.string.analytics_param_play_time_within_15_seconds)
                    toMinute(it) <= 5L -> application.getString(R.string.analytics_param_play_time_within_5_minutes)
                    toMinute(it) <= 30L -> application.getString(R.string.analytics_param_play_time_within_30_minutes)
                    toMinute(it) <= 60L -> application.getString(R.string.analytics_param_play_time_within_60_minutes)
                    else -> application.getString(R.string.analytics_param_play_time_over_61_minutes)
                }
            }
        )
    }

    /**
     * true means the icon currently shows sound on, so the tap mutes; false unmutes; null returns
     * without changing volume or sending an event.
     */
    fun onClickAudioIcon(currentIconState: Boolean?) {
        val isOn = currentIconState == true

        val statusSelect =
            if (isOn) {
                // The current volume is saved before minVolume is requested; the false branch
                // later hands it back unchanged.
                soundVolumeWhenMute = systemMediaVolumeLiveData.value
                _updateSoundVolumeLiveData.value = systemMediaVolumeLiveData.minVolume
                application.getString(R.string.analytics_param_status_select_off)
            } else if (currentIconState == false) {
                _updateSoundVolumeLiveData.value = soundVolumeWhenMute
                application.getString(R.string.analytics_param_status_select_on)
            } else {
                return
            }

        sendEventHostService.execute(
            application.getString(R.string.analytics_event_player_mute),
            application.getString(R.string.analytics_param_status_select) to statusSelect,
            // プレイ種別
            application.getString(R.string.analytics_param_play_type) to when {
                isLive -> application.getString(R.string.analytics_param_play_type_live)
                playType == PlayType.Streaming -> application.getString(R.string.analytics_param_play_type_st)
                else -> application.getString(R.string.analytics_param_play_type_dl)
            },
            // サービス名
            application.getString(R.string.analytics_param_service_name) to
                    application.getString(R.string.analytics_param_service_name_dmm),
            // 販売形態
            when (isMonthly) {
                true -> application.getString(R.string.analytics_param_sales_mode) to
                        application.getString(R.string.analytics_param_sales_mode_monthly)
                false -> application.getString(R.string.analytics_param_sales_mode) to
                        application.getString(R.string.analytics_param_sales_mode_purchase)
                null -> null
            },
            // 販売種別
            application.getString(R.string.analytics_param_sales_type) to if (isSample) {
                application.getString(R.string.analytics_param_sales_type_sample)
            } else {
                application.getString(R.string.analytics_param_sales_type_sell)
            }
        )
    }

    /**
     * onTracksChanged runs on every track change. The list comes from the tracks alone for live
     * Aks content, an unknown sales mode, or monthly Aks content. Otherwise the repository table
     * is merged with the tracks.
     */
    fun onTracksChanged(trackSelections: TrackSelectionArray) {
        // 以下の場合、ビットレート選択UIを出さない
        if (playType == PlayType.Download) {
            // Download playback returns early, leaving the bitrate list as it was.
            return
        }
        viewModelScope.launch {
            // When isMonthly is null the check short-circuits, so isMonthly is known to be
            // non-null in the last clause.
            if (isLodLive || (isMonthly == null) || (isMonthly && isAksContent)) {
                // トラック情報から取得する。
                _bitrateItemListLiveData.value = bindingConverter.convert(trackSelections)
            } else {
                // With no shopName neither branch runs, so the bitrate list keeps its previous
                // value.
                if (shopName != null) {
                    // ビットレートとラベルの対応表を取得
                    try {
                        // 対応表が未取得の場合取得する
                        if (apiQualityList.isEmpty()) {
                            apiQualityList.addAll(
                                playerRepository.fetchVideoQualityLabelList(
                                    productId,
                                    shopName,
                                    isMonthly
                                )
                            )
                        }
                        // Any failure while fetching or merging falls back to the track-only list,
                        // so a repository error never leaves the list stale.
                        _bitrateItemListLiveData.value =
                            bindingConverter.convert(apiQualityList, trackSelections)
                    } catch (t: Throwable) {
                        // 失敗した場合はトラック情報から取得する。
                        _bitrateItemListLiveData.value = bindingConverter.convert(trackSelections)
                    }
                }
            }

            // The rebuilt list carries the converter's check flags, so the stored choice is
            // applied again. For example, with stored id 2 only the item with id 2 ends up
            // checked. When nothing has been chosen yet, the converter's flags stay as they are.
            streamingQualityLiveData.value?.let {
                updateBitrateSetting(it)
            }
        }
    }

    /**
     * Stores the id and rewrites every item's checked flag. An id that matches no item leaves
     * every item unchecked. A null list stays null.
     */
    private fun updateBitrateSetting(bitrateId: Int) {
        _streamingQualityLiveData.value = bitrateId
        _bitrateItemListLiveData.value = _bitrateItemListLiveData.value?.map {
            it.copy(checked = it.id == bitrateId)
        }

    }

    /**
     * Divides in floating point and then truncates toward zero. For example, 359,999 ms gives 5.99
     * and then 5 minutes.
     */
    private fun toMinute(milliSecond: Long): Long = (milliSecond / 60000.0).toLong()

    /**
     * Same truncation in seconds: 15,999 ms gives 15.999 and then 15 seconds.
     */
    private fun toSecond(milliSecond: Long): Long = (milliSecond / 1000.0).toLong()
}
