/*
 * Inflates activity_edit_profile without a parent and resolves its views once, in the private
 * constructor, so callers read fields instead of searching the tree again. Header does the same
 * inside the included toolbar. Two pairs of fields name one view each: actionButton is rightButton
 * and noteInput is nameInput.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

/**
 * The views of activity_edit_profile that the settings' edit-profile screen reads: the toolbar
 * header (toolbar_edit_profile), the avatar, the name and e-mail rows, the e-mail status block and
 * the linked sign-in providers.
 */
public final class EditProfileBinding implements androidx.viewbinding.ViewBinding {

    /** The included toolbar_edit_profile: back on the left, save on the right. */
    public static final class Header {
        public final View toolbar;
        public final View leftButton;
        public final View rightButton;
        /** The save button, hidden while a save runs. */
        public final View actionButton;
        public final View progressBar;

        /**
         * Looks up the toolbar's children inside the included view only; view must be non-null,
         * since a missing header id makes the first findViewById call here throw a
         * NullPointerException.
         */
        Header(View view) {
            this.toolbar = view;
            this.leftButton = view.findViewById(R.id.toolbar_left_button);
            this.rightButton = view.findViewById(R.id.toolbar_right_button);
            // Same object as rightButton, so hiding or disabling it through either field changes
            // the one save button.
            this.actionButton = this.rightButton;
            this.progressBar = view.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Kept private; getRoot returns it typed as FrameLayout, the root element inflate casts to.
     */
    private final FrameLayout rootView;
    public final View loading;
    public final Header header;
    public final View layout;
    public final ImageView imageView;
    public final ImageView avatarImage;
    public final View avatarOverlay;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View statusContainer;
    public final TextView statusLabel;
    public final TextView statusText;
    public final Button statusButton;
    public final View secondButton;
    public final View thirdButton;
    public final View fourthButton;
    public final View fifthButton;
    public final View sixthButton;
    public final TextView enabledLabel;
    public final TextView primaryToggleText;
    public final TextView secondaryToggleText;
    public final TextView tertiaryToggleText;
    /** The sign-out and close-account labels that ActionClickListener2 3 writes (nothing builds that kind); this layout has none, so nothing sets them. */
    public TextView primaryLabel, secondaryLabel;
    public final MaterialButton firstMaterialButton;
    public final MaterialButton secondMaterialButton;
    public final MaterialButton thirdMaterialButton;
    public final FragmentContainerView fragmentContainer;
    /** The name field: the save reads it as nameInput, the state writes it as noteInput. */
    public final EditText nameInput;
    public final EditText noteInput;

    /**
     * Private, so instances come only from inflate. findViewById returns null for an id the layout
     * lacks, so any field here can be null and a caller then fails only where it uses it.
     */
    private EditProfileBinding(FrameLayout root) {
        this.rootView = root;
        this.loading = root.findViewById(R.id.edit_profile_loading);
        // The header id points at the included toolbar; its view goes to Header, which resolves
        // the buttons and progress bar inside it.
        this.header = new Header(root.findViewById(R.id.header));
        this.layout = root.findViewById(R.id.layout);
        this.imageView = root.findViewById(R.id.edit_profile_avatar_button);
        this.avatarImage = root.findViewById(R.id.edit_profile_avatar_image);
        this.avatarOverlay = root.findViewById(R.id.edit_profile_avatar_overlay);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.edit_profile_subtitle);
        this.statusContainer = root.findViewById(R.id.edit_profile_status_container);
        this.statusLabel = root.findViewById(R.id.edit_profile_status_label);
        this.statusText = root.findViewById(R.id.status_text);
        this.statusButton = root.findViewById(R.id.edit_profile_status_button);
        this.secondButton = root.findViewById(R.id.edit_profile_button_2);
        this.thirdButton = root.findViewById(R.id.edit_profile_button_3);
        this.fourthButton = root.findViewById(R.id.edit_profile_button_4);
        this.fifthButton = root.findViewById(R.id.edit_profile_button_5);
        this.sixthButton = root.findViewById(R.id.edit_profile_button_6);
        // Shows the password sign-in state, beside the three provider state texts below.
        this.enabledLabel = root.findViewById(R.id.edit_profile_password_state);
        // The state texts run google, facebook, apple, while the material buttons below run apple,
        // facebook, google, so primaryToggleText pairs with thirdMaterialButton.
        this.primaryToggleText = root.findViewById(R.id.edit_profile_google_state);
        this.secondaryToggleText = root.findViewById(R.id.edit_profile_facebook_state);
        this.tertiaryToggleText = root.findViewById(R.id.edit_profile_apple_state);
        this.firstMaterialButton = root.findViewById(R.id.edit_profile_apple_button);
        this.secondMaterialButton = root.findViewById(R.id.edit_profile_facebook_button);
        this.thirdMaterialButton = root.findViewById(R.id.edit_profile_google_button);
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
        this.nameInput = root.findViewById(R.id.name_input);
        // Assigning the same EditText keeps both names in step; giving noteInput its own view
        // would leave text written through it unseen by reads of nameInput.
        this.noteInput = this.nameInput;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the returned root
     * itself; the cast requires the layout's root element to be a FrameLayout.
     */
    public static EditProfileBinding inflate(LayoutInflater inflater) {
        return new EditProfileBinding((FrameLayout) inflater.inflate(R.layout.activity_edit_profile, null, false));
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, which Java allows for an overriding
     * method.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
