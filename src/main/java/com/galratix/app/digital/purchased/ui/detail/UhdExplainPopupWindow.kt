/*
 * Shows an explanatory bubble popup next to an anchor view and decides whether it sits above or
 * below the anchor and where its arrow points. show builds the popup from the inflated binding and
 * measures the content before display. It then compares the space above the anchor (anchorParentY
 * minus scrollY) with the height the popup needs. While the popup is open it tints the status and
 * navigation bars and shows backgroundView. Dismissing it, including by tapping backgroundView,
 * restores the saved bar colors and hides backgroundView.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.app.Activity
import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.daasuu.bl.ArrowDirection
import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.databinding.View4kPopupWindowBinding

@Suppress("Detekt.ReturnCount")
class UhdExplainPopupWindow {

    fun show(activity: Activity, anchor: View, backgroundView: View, anchorParentY: Float, scrollY: Int = 0) {
        val context: Context = activity
        val popupWindowBinding = View4kPopupWindowBinding.inflate(LayoutInflater.from(context))
        val resources = context.resources
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = popupWindowBinding.root
        popupWindow.isOutsideTouchable = true
        // Outside touches are allowed and the popup takes focus, so a tap outside it or the back
        // key can dismiss it.
        popupWindow.isFocusable = true
        popupWindow.width = WRAP_CONTENT
        popupWindow.height = WRAP_CONTENT
        // A transparent background lets only the bubble layout's own drawn shape show.
        popupWindow.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        popupWindow.elevation = resources.getDimension(R.dimen.purchased_uhd_popup_elevation)

        // These colors are read before show tints the bars at its end, so the dismiss listener can
        // put them back.
        val originalNavigationBarColor = activity.window.navigationBarColor
        @Suppress("Deprecation")
        val originalStatusBarColor = activity.window.statusBarColor
        popupWindow.setOnDismissListener {
            activity.window.navigationBarColor = originalNavigationBarColor
            activity.window.statusBarColor = originalStatusBarColor
            backgroundView.visibility = GONE
        }

        // An UNSPECIFIED spec lets the content take its natural size, so measuredWidth and
        // measuredHeight are ready for the offset math below before the popup is laid out.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        popupWindow.contentView.measure(widthSpec, widthSpec)

        backgroundView.setOnClickListener { popupWindow.dismiss() }

        // showAsDropDown places the popup below the anchor, so lifting it by this total puts it
        // above the anchor. For example, anchor 48 + content 120 + arrow 12 = 180.
        val height = anchor.height + popupWindow.contentView.measuredHeight + popupWindowBinding.bubbleLayout.arrowHeight.toInt()
        val isTablet = resources.getBoolean(com.galratix.app.digital.settings.R.bool.isTablet)
        val tabletXOffset = anchor.width / 2
        val arrowMarginEnd = resources.getDimension(R.dimen.purchased_info_4k_button_margin_end).toInt()
        val smartPhoneXOffset = anchor.width
        // Phone arrow offset: content width minus half the anchor width minus the end margin. For
        // example, 300 - 24 - 16 = 260.
        val arrowPosition = (popupWindow.contentView.measuredWidth - (anchor.width / 2) - arrowMarginEnd).toFloat()
        // The popup goes above the anchor only when the visible space above it exceeds the needed
        // height; otherwise it drops below with an upward arrow. Tablets shift left by half the
        // anchor width with a centered arrow, while phones shift by the full width.
        if (anchorParentY - scrollY > height) {
            if (isTablet) {
                popupWindowBinding.bubbleLayout.arrowDirection = ArrowDirection.BOTTOM_CENTER
                popupWindow.showAsDropDown(anchor, -tabletXOffset, -height)
            } else {
                popupWindowBinding.bubbleLayout.arrowDirection = ArrowDirection.BOTTOM
                popupWindowBinding.bubbleLayout.arrowPosition = arrowPosition
                popupWindow.showAsDropDown(anchor, -smartPhoneXOffset, -height)
            }
        } else {
            if (isTablet) {
                popupWindowBinding.bubbleLayout.arrowDirection = ArrowDirection.TOP_CENTER
                popupWindow.showAsDropDown(anchor, -tabletXOffset, 0)
            } else {
                popupWindowBinding.bubbleLayout.arrowDirection = ArrowDirection.TOP
                popupWindowBinding.bubbleLayout.arrowPosition = arrowPosition
                popupWindow.showAsDropDown(anchor, -smartPhoneXOffset, 0)
            }
        }
        // The tint is applied after the popup is shown and stays until the dismiss listener
        // restores it.
        activity.window.navigationBarColor = ContextCompat.getColor(context, R.color.black_33000000)
        @Suppress("Deprecation")
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.black_33000000)
        backgroundView.visibility = VISIBLE
    }
}
