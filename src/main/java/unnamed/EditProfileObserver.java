/*
 * Reacts to values pushed to the edit-profile screen, with one instance per observed stream,
 * chosen by the kind code given at construction. invoke casts its argument to the type that kind
 * expects and updates the activity's views. The kinds are subscription status (0), a must-save
 * prompt (1), errors (2), the full profile state (3), loading (4) and the note text (any other
 * value). Branches that touch views read the activity's binding afresh each time and require it to
 * be set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.RequestCreator;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditProfileObserver implements Function1 {
    /**
     * Selects the branch of invoke, and so decides how the argument is cast; a wrong code for a
     * stream fails with ClassCastException.
     */
    public final byte kind;
    public final EditProfileActivity activity;

    public EditProfileObserver(EditProfileActivity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        // 8 is View.GONE. It pairs with 0, which is View.VISIBLE, in the visibility toggles below.
        int p = 8;
        // Stays null only on the path through Unreachable.fail; every other normal exit returns
        // Unit.INSTANCE.
        Unit unit = null;
        EditProfileActivity editProfileActivity = this.activity;
        switch (n) {
            case 0: {
                ProfileStatus status = (ProfileStatus) object;
                int branch;
                // Shifting the ordinal by one keeps -1 free for null, so a null status changes no
                // views. Example: ordinal 0 gives branch 1, the premium layout.
                if (status == null) {
                    branch = -1;
                } else {
                    branch = status.ordinal() + 1;
                }
                if (branch != -1) {
                    if (branch != 1) {
                        if (branch != 2) {
                            // Branch 3 (ordinal 2) hides the whole status block, and any branch
                            // above 3 is treated as impossible.
                            if (branch != 3) {
                                Unreachable.fail();
                                return unit;
                            }
                            EditProfileBinding binding = editProfileActivity.binding;
                            // A null binding means the views are not ready. throwUninitialized
                            // reports the field by name, and the throw after it ends the branch in
                            // any case.
                            if (binding == null) {
                                Objects2.throwUninitialized("binding");
                                throw null;
                            }
                            binding.statusContainer.setVisibility(View.GONE);
                        } else {
                            // Branch 2 (ordinal 1) shows the free-tier text and an upgrade button,
                            // and a tap launches an UnlinkSocialAccountTask through the activity's
                            // view model.
                            EditProfileBinding binding = editProfileActivity.binding;
                            if (binding == null) {
                                Objects2.throwUninitialized("binding");
                                throw null;
                            }
                            Button button = binding.statusButton;
                            binding.statusContainer.setVisibility(View.VISIBLE);
                            binding.statusText.setText(editProfileActivity.getText(R.string.edit_profile__status_free_text));
                            button.setText(editProfileActivity.getString(R.string.all__upgrade));
                            button.setOnClickListener(v -> {
                                LoginViewModel viewModel = editProfileActivity.getViewModel();
                                viewModel.launchAction(new UnlinkSocialAccountTask(viewModel, null, (byte) 0));
                            });
                        }
                    } else {
                        // Branch 1 (ordinal 0) shows the premium layout. Its label joins two
                        // string resources as "first (second)", and the button leads to
                        // subscription management.
                        EditProfileBinding binding = editProfileActivity.binding;
                        if (binding == null) {
                            Objects2.throwUninitialized("binding");
                            throw null;
                        }
                        Button button = binding.statusButton;
                        binding.statusLabel.setText(String.format("%s (%s)",
                                Arrays.copyOf(new Object[]{editProfileActivity.getString(R.string.edit_profile__pro_status), editProfileActivity.getString(R.string.all__premium)}, 2)));
                        binding.statusContainer.setVisibility(View.VISIBLE);
                        binding.statusText.setText(editProfileActivity.getText(R.string.edit_profile__status_premium_text));
                        button.setText(editProfileActivity.getString(R.string.all__manage_subscription));
                        button.setOnClickListener(new EditProfileClickListener(editProfileActivity, (byte) 10));
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                // Unboxing throws NullPointerException on null; false shows nothing.
                if ((Boolean) object) {
                    ConfirmDialogFragment2 confirmDialogFragment = ConfirmDialogFragment2.newInstance(editProfileActivity.getString(R.string.edit_profile__confirm_title), editProfileActivity.getString(R.string.edit_profile__confirm_message), editProfileActivity.getString(R.string.all__ok), "");
                    // The flag goes into the arguments bundle, so it is in place before show and
                    // survives fragment recreation. The tag identifies the dialog in the fragment
                    // manager.
                    confirmDialogFragment.requireArguments().putBoolean("cancelable_on_touch_outside", false);
                    confirmDialogFragment.listener = new MultiRoleAdapter(confirmDialogFragment, (byte) 24);
                    confirmDialogFragment.show(editProfileActivity.getSupportFragmentManager(), "must_save_prompt");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ErrorWrapper errorWrapper = (ErrorWrapper) object;
                // Throws NullPointerException for a null error rather than forwarding it.
                errorWrapper.getClass();
                editProfileActivity.onError(errorWrapper);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                ProfileUiState profileUiState = (ProfileUiState) object;
                EditProfileBinding binding = editProfileActivity.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                TextView titleView = binding.titleText;
                String string2 = "—";
                // A null or empty name falls back to an em dash. For example, displayName "" shows
                // "—", and the same rule applies to username below.
                String string = profileUiState.displayName;
                titleView.setText(string != null && string.length() > 0 ? string : string2);
                EditProfileBinding editProfileBinding = editProfileActivity.binding;
                if (editProfileBinding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                TextView subtitleView = editProfileBinding.subtitleText;
                string = profileUiState.username;
                subtitleView.setText(string != null && string.length() > 0 ? string : string2);
                // hasPassword picks the label text, either the enabled text when true or the
                // reset-password title when false. The label is made visible in both cases.
                boolean bl = profileUiState.hasPassword;
                EditProfileBinding editProfileBinding2 = editProfileActivity.binding;
                if (editProfileBinding2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                editProfileBinding2.enabledLabel.setVisibility(View.VISIBLE);
                editProfileBinding2 = editProfileActivity.binding;
                if (editProfileBinding2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                editProfileBinding2.enabledLabel.setText(bl ? editProfileActivity.getString(R.string.edit_profile__enabled) : editProfileActivity.getString(R.string.all__reset_password_title));
                boolean bl2 = profileUiState.googleConnected;
                // Each connected flag picks the on or off text for its toggle row. The three
                // blocks differ only in the flag and the view.
                EditProfileBinding primaryBinding = editProfileActivity.binding;
                if (bl2) {
                    if (primaryBinding != null) {
                        primaryBinding.primaryToggleText.setText(R.string.edit_profile__toggle_primary_on);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    if (primaryBinding != null) {
                        primaryBinding.primaryToggleText.setText(R.string.edit_profile__toggle_primary_off);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                }
                boolean bl5 = profileUiState.facebookConnected;
                EditProfileBinding secondaryBinding = editProfileActivity.binding;
                if (bl5) {
                    if (secondaryBinding != null) {
                        secondaryBinding.secondaryToggleText.setText(R.string.edit_profile__toggle_secondary_on);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    if (secondaryBinding != null) {
                        secondaryBinding.secondaryToggleText.setText(R.string.edit_profile__toggle_secondary_off);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                }
                boolean e = profileUiState.appleConnected;
                EditProfileBinding tertiaryBinding = editProfileActivity.binding;
                if (e) {
                    if (tertiaryBinding != null) {
                        tertiaryBinding.tertiaryToggleText.setText(R.string.edit_profile__toggle_tertiary_on);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    if (tertiaryBinding != null) {
                        tertiaryBinding.tertiaryToggleText.setText(R.string.edit_profile__toggle_tertiary_off);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                }
                String avatarUrl = profileUiState.avatarUrl;
                EditProfileBinding binding2 = editProfileActivity.binding;
                if (binding2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                // The overlay shows only when an avatar URL exists, using 0 for visible and p for
                // gone.
                binding2.avatarOverlay.setVisibility(avatarUrl != null ? 0 : p);
                if (avatarUrl == null) {
                    EditProfileBinding binding3 = editProfileActivity.binding;
                    if (binding3 != null) {
                        // Resource id 0 clears the image, so a removed avatar leaves no stale
                        // picture behind.
                        binding3.avatarImage.setImageResource(0);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    // Picasso loads the URL asynchronously and runs CircleCropTransform before
                    // placing the result in avatarImage.
                    RequestCreator picture = ImageLoader.get().load(avatarUrl);
                    picture.transform(new CircleCropTransform());
                    EditProfileBinding binding3 = editProfileActivity.binding;
                    if (binding3 != null) {
                        picture.into(binding3.avatarImage);
                    } else {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                }
                // The progress indicator follows the uploading flag on every state update.
                editProfileActivity.setProgressVisible(profileUiState.uploading);
                return Unit.INSTANCE;
            }
            case 4: {
                // The unboxing below throws on a null value.
                Boolean loading = (Boolean) object;
                // Only the end of loading reaches setLoading; a true value leaves it alone.
                if (!loading) {
                    editProfileActivity.setLoading(false);
                }
                // While loading, the header's action button is hidden (8) and its progress bar is
                // shown (0). When loading ends, the two swap.
                EditProfileBinding binding = editProfileActivity.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                ((ImageButton) binding.header.actionButton).setVisibility(loading.booleanValue() ? 8 : 0);
                binding = editProfileActivity.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                ((ProgressBar) binding.header.progressBar).setVisibility(loading.booleanValue() ? 0 : p);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind above 4 lands here and treats the value as note text.
                String note = (String) object;
                EditProfileBinding binding = editProfileActivity.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                Editable editable = binding.noteInput.getText();
                // Throws if the field returns no text object.
                editable.getClass();
                // TextUtils.equals compares contents and treats two nulls as equal. Skipping an
                // equal value avoids setText, which would move the cursor while the user types.
                if (!TextUtils.equals(editable, note)) {
                    binding = editProfileActivity.binding;
                    if (binding == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    binding.noteInput.setText(note);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
