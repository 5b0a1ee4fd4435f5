package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import io.sydarix.strong.R

/** The badge shown beside the user's name on the profile header; each constant sets up the badge view. */
enum class UserBadge {
    PRO {
        override fun bindTo(badge: ImageView) {
            badge.setBackgroundResource(R.drawable.badge_pro)
            badge.setImageResource(R.drawable.ic_upgrade)
            badge.setColorFilter(ContextCompat.getColor(badge.context, R.color.strong2__grey_100), PorterDuff.Mode.SRC_ATOP)
            badge.visibility = View.VISIBLE
        }
    },
    EARLY_ADOPTER {
        override fun bindTo(badge: ImageView) {
            badge.setBackgroundResource(R.drawable.badge_early_adopter)
            badge.setImageResource(R.drawable.ic_upgrade)
            badge.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            badge.visibility = View.VISIBLE
        }
    },
    NONE {
        override fun bindTo(badge: ImageView) {
            badge.visibility = View.GONE
        }
    };

    abstract fun bindTo(badge: ImageView)

    companion object {
        /** The badge of the user's plan: paid plans show PRO, early adopters theirs, others none. */
        @JvmStatic
        fun of(user: User): UserBadge = when {
            user.isPro -> PRO
            user.plan == SubscriptionPlan.EARLY_ADOPTER -> EARLY_ADOPTER
            else -> NONE
        }
    }
}
