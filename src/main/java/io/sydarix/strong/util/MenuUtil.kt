/*
 * Tints every menu item's icon with the theme's colorForeground, skipping ids in
 * DO_NOT_OVERRIDE_COLOR_IDS. It also tints the built-in buttons of any SearchView action view, and
 * those buttons are tinted even when the item's id is excluded. It needs the menu's items to
 * exist, so it should run after the menu is inflated.
 */
package io.sydarix.strong.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import io.sydarix.strong.R

object MenuUtil {
    @JvmStatic
    val DO_NOT_OVERRIDE_COLOR_IDS = arrayOf(R.id.action_store)

    @JvmStatic
    fun applyTheme(context: Context, menu: Menu) {
        // One state paired with one color, so every state gives the same foreground color; the
        // search buttons use it directly through defaultColor.
        val states = arrayOf(intArrayOf(0))
        val colors = intArrayOf(ThemeUtil.resolveAttribute(context, android.R.attr.colorForeground).data)

        val colorStateList = ColorStateList(states, colors)

        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)

            // Search items
            val actionView = item.actionView
            if (actionView is SearchView) {
                actionView.findViewById<ImageView>(R.id.search_button).setColorFilter(colorStateList.defaultColor)
                actionView.findViewById<ImageView>(R.id.search_close_btn).setColorFilter(colorStateList.defaultColor)
                actionView.findViewById<ImageView>(R.id.search_go_btn).setColorFilter(colorStateList.defaultColor)
                actionView.findViewById<ImageView>(R.id.search_voice_btn).setColorFilter(colorStateList.defaultColor)
            }

            // Items without an icon are skipped, and excluded ids keep their own tint.
            if (!DO_NOT_OVERRIDE_COLOR_IDS.contains(item.itemId) && item.icon != null) {
                MenuItemCompat.setIconTintList(item, colorStateList)
            }
        }
    }
}
