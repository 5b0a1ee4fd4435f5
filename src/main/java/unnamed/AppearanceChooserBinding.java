/*
 * Holds the views of one appearance chooser layout in final fields, each set once by the
 * constructor and never changed; getRoot hands back the RelativeLayout passed as root.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_appearance_chooser (AppearanceChooserActivity): the "auto" switch, the
 * theme radio buttons and their group, and the toolbar.
 */
public final class AppearanceChooserBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SwitchCompat autoSwitch;
    /**
     * Five theme buttons, one for each fixed theme in AppTheme (LIGHT, DARK, BLACK, SPOOKY, OLED);
     * automatic variants have no button.
     */
    public final RadioButton blackButton;
    public final RadioButton darkButton;
    public final RadioButton lightButton;
    public final RadioButton oledButton;
    public final RadioButton spookyButton;
    /**
     * As a RadioGroup, checking one of the theme buttons inside it unchecks the others.
     */
    public final RadioGroup themeGroup;
    public final Toolbar toolbar;

    /**
     * Stores the views exactly as given, with no lookup or null check.
     */
    public AppearanceChooserBinding(RelativeLayout root, SwitchCompat autoSwitch, RadioButton blackButton,
            RadioButton darkButton, RadioButton lightButton, RadioButton oledButton, RadioButton spookyButton,
            RadioGroup themeGroup, Toolbar toolbar) {
        this.root = root;
        this.autoSwitch = autoSwitch;
        this.blackButton = blackButton;
        this.darkButton = darkButton;
        this.lightButton = lightButton;
        this.oledButton = oledButton;
        this.spookyButton = spookyButton;
        this.themeGroup = themeGroup;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
