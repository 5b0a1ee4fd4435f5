package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class SettingsStatisticsFromDateActivityBinding implements androidx.viewbinding.ViewBinding {

    public final byte kind;

    public final Object root;
    public final Object picker;
    public final Object enabled;
    public final Object toolbar;

    public SettingsStatisticsFromDateActivityBinding(Object root, Object picker, Object enabled, Object toolbar, byte kind) {
        this.kind = kind;
        this.root = root;
        this.picker = picker;
        this.enabled = enabled;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
