/*
 * Tints the icon of each top-level item in a menu with the theme's colorControlNormal.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;

/**
 * Tints the icons of a menu with the theme's colorControlNormal, so toolbar actions follow the
 * app theme.
 */
public final class MenuTint {
    private MenuTint() {
    }

    public static void apply(Context context, Menu menu) {
        // If the theme does not resolve colorControlNormal, the tint falls back to opaque black.
        int color = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorControlNormal, 0xff000000);
        // Only the menu's direct items are visited; icons inside sub menus are left as they are.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this item its own drawable state, so tinting it does not recolour
                // other users of the same icon resource.
                Drawable tinted = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(tinted, color);
                item.setIcon(tinted);
            }
        }
    }
}
