/*
 * Loads a drawable from a resource id or a URL into an ImageView with Glide, then sizes both that
 * view and an overlay view to match the image. Each view's current target is kept in a weak map,
 * so a new load first clears the previous request for that view. Resource images keep their
 * intrinsic pixel size. URL images go through getResizedViewSize, which scales by display density
 * and caps the result by dimension resources.
 */
package com.galratix.app.ui

import android.app.Application
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.galratix.app.common.R

import java.util.WeakHashMap
import javax.inject.Inject

class PackageImagePrinter @Inject constructor(
    private val context: Application
) {
    // The target of the last request per view, so a newer load replaces the earlier one.
    private val targets = WeakHashMap<ImageView, SimpleTarget<Drawable>>()
    fun load(view: ImageView, overlay: View, resId: Int) {
        // Clearing the old request first stops a slower earlier load from landing on the view
        // after the newer one.
        targets[view]?.let { Glide.with(view).clear(it) }
        targets[view] = Glide.with(view)
            .load(resId)
            .into(createGlideTarget(view, overlay, isCalibrated = true, overwrite = false))
    }

    fun load(view: ImageView, overlay: View, imageUrl: String, overwrite: Boolean = false) {
        targets[view]?.let { Glide.with(view).clear(it) }
        targets[view] = Glide.with(view)
            .load(imageUrl)
            .into(createGlideTarget(view, overlay, isCalibrated = false, overwrite = overwrite))
    }

    private fun createGlideTarget(view: ImageView, overlay: View, isCalibrated: Boolean, overwrite: Boolean): SimpleTarget<Drawable> {
        return object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Resource drawables count as calibrated and keep their intrinsic size, while URL
                // images are density-scaled and capped.
                val size = if (isCalibrated) {
                    Size(resource.intrinsicWidth, resource.intrinsicHeight)
                } else {
                    getResizedViewSize(resource)
                }

                view.scaleType = ImageView.ScaleType.FIT_CENTER
                view.setImageDrawable(resource)

                // If necessary, Overwrite the size.
                if (overwrite || view.layoutParams.height <= 0) {
                    // Sizes are applied only when overwrite is set or the height is not positive.
                    // That covers 0, MATCH_PARENT (-1) and WRAP_CONTENT (-2), so an explicit
                    // positive height is kept.
                    view.layoutParams.setSize(size)
                }
                if (overwrite || overlay.layoutParams.height <= 0) {
                    overlay.layoutParams.setSize(size)
                    // Assigning layout-param fields directly does not trigger a layout pass, so
                    // the overlay requests one itself.
                    overlay.requestLayout()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Also runs when load clears the previous request, so the view stops showing a
                // drawable that Glide may reuse.
                view.setImageDrawable(placeholder)
            }

            private fun ViewGroup.LayoutParams.setSize(size: Size) {
                width = size.width
                height = size.height
            }
        }
    }

    /**
     * The display style that allocate a Max size for the whole package images (horizontal and vertical).
     */
    internal fun getResizedViewSize(resource: Drawable): Size {
        val resources = context.resources
        val horizontalMargin = resources.getDimension(R.dimen.margin_side_package_image)
        val maxStandardHeight = resources.getDimension(R.dimen.max_package_image_height)
        val maxStandardWidth = resources.getDimension(R.dimen.max_package_image_width).toInt()
        // A width dimension of 0 means no fixed cap, and the screen width in pixels is used
        // instead.
        val maxScreenWidth = maxStandardWidth.takeIf { it != 0 } ?: resources.displayMetrics.widthPixels
        val maxContentWidth = maxScreenWidth - (horizontalMargin * 2)
        val invertedDPIDensity = resources.displayMetrics.density

        // Example: density 2 and an intrinsic 300x400 image give 600x800. With a height cap of
        // 400, the ratio is 0.5 and the size becomes 300x400. If the content width is 1048, the
        // width check leaves it unchanged.
        var resizedHeight = resource.intrinsicHeight * invertedDPIDensity
        var resizedWidth = resource.intrinsicWidth * invertedDPIDensity

        // For vertical adjustment
        if (resizedHeight > maxStandardHeight) {
            val ratio = maxStandardHeight / resizedHeight
            resizedHeight = maxStandardHeight
            resizedWidth *= ratio
        }

        // For horizontal adjustment
        if (resizedWidth > maxContentWidth) {
            val ratio = maxContentWidth / resizedWidth
            resizedWidth = maxContentWidth
            resizedHeight *= ratio
        }

        return Size(resizedWidth.toInt(), resizedHeight.toInt())
    }
}
