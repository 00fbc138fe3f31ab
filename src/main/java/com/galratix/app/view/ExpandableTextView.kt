/*
 * Shows text clipped to two lines with an arrow, and on tap animates its own height open to the
 * full text and back. The animation writes layout params every frame between two heights measured
 * in expand(). isAnimating blocks new toggles until the animator ends, and isExpanded flips only
 * at that end. updateProperty uses the text view's line count and ellipsis to decide whether the
 * widget is expandable at all, and wires or removes click handling. SavedState carries the text,
 * the expanded flag and both heights across recreation.
 */
package com.galratix.app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.galratix.app.common.R
import com.google.android.material.textview.MaterialTextView

/**
 * The collapsed state shows two lines; expanded removes the line limit in practice.
 */
private const val COLLAPSED_TEXT_VIEW_LINE_COUNT = 2
private const val EXPANDED_TEXT_VIEW_LINE_COUNT = Integer.MAX_VALUE

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The text view is updated before updateProperty, which reads line counts from the text view,
     * not from this field, and returns early when the text view has no layout.
     */
    var text: CharSequence = ""
        set(value) {
            mTextView.text = value
            updateProperty()
            field = value
        }

    private val mTextView: MaterialTextView
    private val mImageView: ImageView
    private var isExpanded = false
    /**
     * True from the start of an expand or collapse until its animator ends; while set, expand and
     * collapse both return false.
     */
    private var isAnimating = false
    /**
     * Zero until expand() measures it or state is restored; onSaveInstanceState falls back to the
     * measured height while it is zero.
     */
    private var collapsedHeight = 0
    /**
     * Null until expand() or a restore sets it; after a parcel round trip a missing value comes
     * back as -1.
     */
    private var expandedHeight: Int? = null
    private val animationDuration: Long
    private var originalMaxLines = 0
    private var expandInterpolator: TimeInterpolator? = null
    private var collapseInterpolator: TimeInterpolator? = null
    var expandListener: OnExpandListener? = null

    /**
     * The parcel holds the text string followed by one int array of expanded flag, collapsed
     * height and expanded height. The constructor must read in the same order that writeToParcel
     * writes.
     */
    class SavedState : BaseSavedState {
        var collapsedHeight = 0
        private var _isExpanded: Int = 0
        var expandedHeight: Int? = null
        var text: String = ""

        fun isExpanded(): Boolean {
            return _isExpanded == 1
        }

        fun setExpanded(isExpanded: Boolean) {
            _isExpanded = if (isExpanded) 1 else 0
        }

        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString()!!
            // The array must be sized 3 to match the length of the written array.
            val intArray = IntArray(3)
            parcel.readIntArray(intArray)
            _isExpanded = intArray[0]
            collapsedHeight = intArray[1]
            expandedHeight = intArray[2]
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(this.text)
            // A missing expanded height is written as -1
            out.writeIntArray(
                intArrayOf(
                    _isExpanded,
                    collapsedHeight,
                    expandedHeight ?: -1
                )
            )
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState? {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val savedState =
            SavedState(super.onSaveInstanceState())
        // Example: if the view was never expanded, collapsedHeight is 0, so the current measured
        // height, say 96, is saved instead.
        savedState.collapsedHeight =
            if (collapsedHeight != 0) collapsedHeight else measuredHeight
        savedState.expandedHeight = expandedHeight
        savedState.setExpanded(isExpanded)
        savedState.text = mTextView.text.toString()
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // A -1 sentinel from the parcel leaves the current expandedHeight untouched; any other
        // value, including null, is copied.
        if (state.expandedHeight == null || state.expandedHeight != -1) {
            expandedHeight = state.expandedHeight
        }
        isExpanded = state.isExpanded()
        mTextView.maxLines =
            if (state.isExpanded()) EXPANDED_TEXT_VIEW_LINE_COUNT else COLLAPSED_TEXT_VIEW_LINE_COUNT
        // The expanded state takes its height from expandedHeight, which expand() set before the
        // view could become expanded.
        getLayoutParams().height =
            if (state.isExpanded()) state.expandedHeight!! else state.collapsedHeight
        collapsedHeight = state.collapsedHeight
        // Only the expanded case restores the text and sets the arrow drawable, without running
        // its animation.
        if (state.isExpanded()) {
            mImageView.setImageResource(R.drawable.collapse_anim_vector)
            mTextView.text = state.text
            mTextView.invalidate()
        }
    }

    fun toggle(): Boolean {
        return if (isExpanded) collapse() else expand()
    }

    fun expand(): Boolean {
        // getMaxLines returns -1 when the text view is limited by pixel height instead of lines,
        // which disables expanding.
        if (!isExpanded && !isAnimating && mTextView.maxLines >= 0) {
            isAnimating = true
            val onExpandListener = expandListener
            if (onExpandListener != null) {
                onExpandListener.onExpanded(this)
            }
            // Measures at the current two-line limit first to record the collapsed height, then
            // lifts the limit and measures again. Width is fixed to the current width and height
            // is left unspecified, so the content decides. Reversing the order would record the
            // full height as the collapsed one.
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            collapsedHeight = measuredHeight
            mTextView.maxLines = EXPANDED_TEXT_VIEW_LINE_COUNT
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            expandedHeight = measuredHeight
            // Example: a collapsed height of 96 and an expanded height of 240 animate the layout
            // height from 96 to 240 over animationDuration.
            val ofInt = ValueAnimator.ofInt(collapsedHeight, measuredHeight)
            ofInt.addUpdateListener { valueAnimator ->
                val layoutParams = getLayoutParams()
                layoutParams.height = valueAnimator.animatedValue as Int
                setLayoutParams(layoutParams)
            }
            ofInt.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The flag flips only here, so during the animation isExpanded is still false
                    // and isAnimating blocks toggles.
                    isExpanded = true
                    isAnimating = false
                }
            })
            ofInt.interpolator = expandInterpolator
            ofInt.duration = animationDuration
            ofInt.start()
            startVectorAnimation(R.drawable.expand_anim_vector)
            return true
        }
        return false
    }

    fun collapse(): Boolean {
        if (isExpanded && !isAnimating && mTextView.maxLines >= 0) {
            isAnimating = true
            val onExpandListener = expandListener
            if (onExpandListener != null) {
                onExpandListener.onCollapse(this)
            }
            // Shrinks from the current height to the height recorded by the last expand. The line
            // limit stays lifted, so the text is clipped by height until the end.
            val ofInt = ValueAnimator.ofInt(measuredHeight, collapsedHeight)
            ofInt.addUpdateListener { valueAnimator ->
                val layoutParams = getLayoutParams()
                layoutParams.height = valueAnimator.animatedValue as Int
                setLayoutParams(layoutParams)
            }
            ofInt.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The two-line limit returns only after the height animation ends.
                    mTextView.maxLines = COLLAPSED_TEXT_VIEW_LINE_COUNT
                    isExpanded = false
                    isAnimating = false
                }
            })
            ofInt.interpolator = collapseInterpolator
            ofInt.duration = animationDuration
            ofInt.start()
            startVectorAnimation(R.drawable.collapse_anim_vector)
            return true
        }
        return false
    }

    /**
     * Sets both directions; getInterpolator reports only the expand one.
     */
    fun setInterpolator(interpolator: TimeInterpolator) {
        expandInterpolator = interpolator
        collapseInterpolator = interpolator
    }

    fun getInterpolator(): TimeInterpolator? {
        return expandInterpolator
    }

    fun setTextColor(color: Int) {
        mTextView.setTextColor(color)
    }

    /**
     * The resource must inflate to an Animatable drawable, or the cast throws ClassCastException.
     */
    private fun startVectorAnimation(id: Int) {
        mImageView.setImageResource(id)
        val drawable = mImageView.getDrawable() as Animatable
        drawable.isRunning
        drawable.start()
    }

    /**
     * Example: two lines with no ellipsis hides the arrow and removes the background and click
     * listener. Five lines, or an ellipsized last line, clamps the text to two lines unless it is
     * expanded or animating, shows the arrow, and makes the whole view toggle on click.
     */
    private fun updateProperty() {
        val layout = mTextView.layout ?: return

        val ellipsisCount =
            layout.getEllipsisCount(mTextView.lineCount - 1)

        if (mTextView.lineCount <= COLLAPSED_TEXT_VIEW_LINE_COUNT && ellipsisCount == 0) {
            mImageView.visibility = View.GONE
            setBackground(null)
            setOnClickListener(null)
        } else {
            // Clamping while expanded or mid-animation would cut off the open text.
            if (!isAnimating && !isExpanded) {
                mTextView.maxLines = COLLAPSED_TEXT_VIEW_LINE_COUNT
            }
            mImageView.visibility = View.VISIBLE
            mTextView.ellipsize = TextUtils.TruncateAt.END
            setBackgroundResource(R.drawable.ripple_expand_text_view)
            setOnClickListener(View.OnClickListener { toggle() })
        }
    }

    interface OnExpandListener {
        fun onExpanded(view: ExpandableTextView?)
        fun onCollapse(view: ExpandableTextView?)
    }

    companion object {
        const val DEFAULT_ANIMATION_DURATION = 250
    }

    init {
        // The layout is inflated into this view and must contain expand_text and expand_arrow, or
        // the !! lookups throw.
        LayoutInflater.from(getContext()).inflate(R.layout.expandable_textview, this, true)
        mTextView = findViewById<MaterialTextView>(R.id.expand_text)!!
        mImageView = findViewById<ImageView>(R.id.expand_arrow)!!
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableTextView,
            defStyleAttr, 0
        )
        // The default size is 0, and the unit passed to setTextSize is pixels, matching
        // getDimensionPixelSize.
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.ExpandableTextView_textSize,
            0
        )
        val textColor = typedArray.getColor(
            R.styleable.ExpandableTextView_textColor,
            Color.BLACK
        )
        // The duration attribute is read as milliseconds, defaulting to 250.
        animationDuration =
            typedArray.getInt(R.styleable.ExpandableTextView_duration, DEFAULT_ANIMATION_DURATION)
                .toLong()
        typedArray.recycle()
        originalMaxLines = mTextView.maxLines
        expandInterpolator = AccelerateDecelerateInterpolator()
        collapseInterpolator = AccelerateDecelerateInterpolator()
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        mTextView.setTextColor(textColor)
        // Runs updateProperty once after the first layout, when the text view has line
        // information, then unregisters itself.
        mTextView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    updateProperty()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        // Until that first layout pass, a tap anywhere toggles, even for short text;
        // updateProperty may later remove this listener.
        setOnClickListener { v: View? -> toggle() }
    }
}
