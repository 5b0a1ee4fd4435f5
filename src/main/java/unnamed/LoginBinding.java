package unnamed;

import android.view.View;

/**
 * The views of several layouts, by kind; each kind names its views as its callers read them:
 * - 2, activity_main: appBar, bottomNavigation, bottomBar (the bottom sheet bar), collapsingToolbar,
 *   scrim, content (sub_fragment_base), toolbar.
 * - 6, the exercise filter dialog: chipBodyPart, divider, chipCategory, btnClear, btnApply, title.
 * - 9, the sign-in screen: email, submit, progress, password, reset, txtPassword, txtEmail.
 * - 11, a workout header row: title, icon, badgeContainer, subtitle, actionButton, colorBar.
 * Fields of other kinds stay null.
 */
public final class LoginBinding implements androidx.viewbinding.ViewBinding {
    public final byte kind;
    public final Object root;

    public Object appBar;
    public Object appBarLayout;
    public Object bottomNavigation;
    public Object bottomBar;
    public Object collapsingToolbar;
    public Object scrim;
    public Object content;
    public Object toolbar;

    public Object email;
    public Object submit;
    public Object progress;
    public Object password;
    public Object reset;
    public Object txtPassword;
    public Object txtEmail;

    public Object chipBodyPart;
    public Object divider;
    public Object chipCategory;
    public Object btnClear;
    public Object btnApply;
    public Object title;

    public Object icon;
    public Object badgeContainer;
    public Object subtitle;
    public Object actionButton;
    public Object colorBar;

    public LoginBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7, byte kind) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 2:
                this.appBar = v1;
                this.appBarLayout = v1;
                this.bottomNavigation = v2;
                this.bottomBar = v3;
                this.collapsingToolbar = v4;
                this.scrim = v5;
                this.content = v6;
                this.toolbar = v7;
                break;
            case 9:
                this.email = v1;
                this.submit = v2;
                this.progress = v3;
                this.password = v4;
                this.reset = v5;
                this.txtPassword = v6;
                this.txtEmail = v7;
                break;
            default:
                throw new IllegalArgumentException("LoginBinding kind " + kind + " takes seven views");
        }
    }

    public LoginBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, byte kind) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 6:
                this.chipBodyPart = v1;
                this.divider = v2;
                this.chipCategory = v3;
                this.btnClear = v4;
                this.btnApply = v5;
                this.title = v6;
                break;
            case 11:
                this.title = v1;
                this.icon = v2;
                this.badgeContainer = v3;
                this.subtitle = v4;
                this.actionButton = v5;
                this.colorBar = v6;
                break;
            default:
                throw new IllegalArgumentException("LoginBinding kind " + kind + " takes six views");
        }
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
