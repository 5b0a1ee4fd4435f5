/*
 * Each value configures the ImageView it is given. PRO and EARLY_ADOPTER each set their own
 * background, the same upgrade icon with a tint, and visibility, while NONE only hides the view.
 */
package io.sydarix.strong.common

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import io.sydarix.strong.R

enum class UserBadge {
    PRO {
        override fun initImageView(badge: ImageView) {
            badge.setBackgroundResource(R.drawable.badge_pro)
            badge.setImageResource(R.drawable.ic_upgrade);
            // SRC_ATOP tints only the image's opaque pixels and leaves the background drawable
            // untouched.
            badge.setColorFilter(
                ContextCompat.getColor(badge.context, R.color.strong2__grey_100),
                PorterDuff.Mode.SRC_ATOP
            )
            badge.visibility = View.VISIBLE;
        }
    },
    EARLY_ADOPTER {
        override fun initImageView(badge: ImageView) {
            badge.setBackgroundResource(R.drawable.badge_early_adopter)
            badge.setImageResource(R.drawable.ic_upgrade);
            badge.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_ATOP
            )
            badge.visibility = View.VISIBLE;
        }
    },
    NONE {
        override fun initImageView(badge: ImageView) {
            // Only visibility changes, so a view set up earlier by another value keeps that
            // background and icon while hidden.
            badge.visibility = View.GONE;
        }
    };

    abstract fun initImageView(badge: ImageView)
}
