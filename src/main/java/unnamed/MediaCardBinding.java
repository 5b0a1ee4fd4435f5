/*
 * Holds the eight views of a media card, which the caller passes in rather than the class finding
 * them by id. The content container also serves as the root that getRoot returns.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class MediaCardBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Both the card's content area and the view that getRoot returns.
     */
    public final FrameLayout contentContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageButton menuButton;
    public final ImageView healthConnectIcon;
    public final ImageButton fullscreenButton;
    public final LinearLayout placeholderContainer;
    public final TextView placeholderTextView;

    /**
     * No argument is checked, so a null passed in stays null in its field. If contentContainer is
     * null, getRoot returns null.
     */
    public MediaCardBinding(FrameLayout contentContainer, TextView titleView, TextView subtitleView, ImageButton menuButton, ImageView healthConnectIcon, ImageButton fullscreenButton, LinearLayout placeholderContainer, TextView placeholderTextView) {
        this.contentContainer = contentContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.menuButton = menuButton;
        this.healthConnectIcon = healthConnectIcon;
        this.fullscreenButton = fullscreenButton;
        this.placeholderContainer = placeholderContainer;
        this.placeholderTextView = placeholderTextView;
    }

    @Override
    public View getRoot() {
        return (View) contentContainer;
    }
}
