/*
 * Holds nine views of one layout in final fields that only the constructor sets, and getRoot
 * returns the LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ActivityImportCSVBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView statusText;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final FrameLayout container;
    public final MaterialButton thirdButton;
    public final Toolbar toolbar;

    /**
     * Nothing is looked up or checked here. Each field keeps exactly what the caller passes,
     * including null, and the argument order must match the field order.
     */
    public ActivityImportCSVBinding(LinearLayout root, MaterialButton firstButton, MaterialButton secondButton, TextView statusText, LinearLayout firstSection, LinearLayout secondSection, FrameLayout container, MaterialButton thirdButton, Toolbar toolbar) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = statusText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.container = container;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
    }

    /**
     * root is already a View, so the cast always succeeds and only widens the type.
     */
    @Override
    public View getRoot() {
        return (View) root;
    }
}
