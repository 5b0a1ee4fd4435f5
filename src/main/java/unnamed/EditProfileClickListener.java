/*
 * Handles clicks on the profile editing screen, with the action byte chosen at construction
 * deciding what a click does. Every branch acts on the same EditProfileActivity: some launch work
 * on its LoginViewModel, and others open pickers or dialogs or go back. Three branches drive a
 * social account. They either start its sign-in through socialFragment or, when it is already
 * connected, unlink it or show the disconnect dialog, depending on canDisconnect. The profile
 * state is read fresh from the view model's uiState at click time.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.intro.SocialProvidersFragment;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 10 have their own case, and any other value falls
     * to the default, which handles the Apple account.
     */
    public final byte action;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity editProfileActivity, byte b) {
        this.action = b;
        this.activity = editProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String displayName;
        String obj;
        int i = this.action;
        // Empty fallback used when the current name or the typed text is null.
        String str = "";
        EditProfileActivity editProfileActivity = this.activity;
        switch (i) {
            case 0:
                LoginViewModel viewModel = editProfileActivity.getViewModel();
                // The task is launched in the scope obtained for the view model rather than
                // through launchAction.
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new ResumableTask(viewModel, null, (byte) 0), 3);
                return;
            case 1:
                // Asks for images only; the picked media goes to whatever callback the activity
                // registered for its second result launcher.
                editProfileActivity.getSecondResultLauncher().launch(new MediaPickRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE,
                        ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE), null);
                return;
            case 2:
                LoginViewModel viewModel2 = editProfileActivity.getViewModel();
                // Unlike case 0, this work is started through the view model's launchAction.
                viewModel2.launchAction(new ImportFileCoroutine(viewModel2, null, null));
                return;
            case 3:
                // The dialog hides itself only through its listener, and touching outside does not
                // close it.
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(editProfileActivity.getString(R.string.discard_changes_title), editProfileActivity.getString(R.string.you_have_unsaved_changes), editProfileActivity.getString(R.string.YES), editProfileActivity.getString(R.string.CANCEL));
                confirmDialog.getArguments().putBoolean("destructive", true);
                confirmDialog.getArguments().putBoolean("auto_dismiss", false);
                confirmDialog.getArguments().putBoolean("cancelable_on_touch_outside", false);
                confirmDialog.setOnClick((which, unused) -> {
                    confirmDialog.dismiss();
                    // Yes drops the edits: the state is built again from the stored user.
                    if (which == -1) {
                        editProfileActivity.getViewModel().loadEditProfile();
                    }
                    return Unit.INSTANCE;
                });
                // The tag must_save_prompt identifies the dialog in the fragment manager.
                confirmDialog.show(editProfileActivity.getSupportFragmentManager(), "must_save_prompt");
                return;
            case 4:
                // The dialog is shown first and then given the current display name and its result
                // listener; a null name is passed as an empty string.
                NameInputDialog profileDialogFragment = NameInputDialog.newInstance(editProfileActivity.getString(R.string.edit_first_name), editProfileActivity.getString(R.string.first_name), editProfileActivity.getString(R.string.SAVE), editProfileActivity.getString(R.string.CANCEL), "", true);
                profileDialogFragment.show(editProfileActivity.getSupportFragmentManager(), "");
                ProfileUiState profileUiState = editProfileActivity.getViewModel().getUiState().getValue();
                displayName = profileUiState.displayName;
                if (displayName == null) {
                    displayName = str;
                }
                profileDialogFragment.getArguments().putString("routine_name", displayName);
                profileDialogFragment.listener = new DialogResultListener(profileDialogFragment, editProfileActivity, 1);
                return;
            case 5:
                // Cases 5 and 10 both open the same edit dialog.
                editProfileActivity.showEditDialog();
                return;
            case 6:
                ProfileUiState profileUiState2 = editProfileActivity.getViewModel().getUiState().getValue();
                // If Google is not connected, sign-in starts; if it is connected, the account is
                // unlinked, or the disconnect dialog is shown when canDisconnect is false.
                if (!profileUiState2.googleConnected) {
                    SocialProvidersFragment socialProvidersFragment = editProfileActivity.socialFragment;
                    if (socialProvidersFragment != null) {
                        socialProvidersFragment.startGoogleSignIn();
                    } else {
                        // socialFragment must be set before a click reaches here; otherwise
                        // throwUninitialized raises, and the throw null line ends the branch.
                        Objects2.throwUninitialized("socialFragment");
                        throw null;
                    }
                } else {
                    ProfileUiState profileUiState3 = editProfileActivity.getViewModel().getUiState().getValue();
                    if (!profileUiState3.canDisconnect()) {
                        editProfileActivity.showDisconnectDialog();
                    } else {
                        LoginViewModel viewModel3 = editProfileActivity.getViewModel();
                        // The provider selector passed to UnlinkSocialAccountTask is 3 here, 2 for
                        // Facebook and 1 for Apple.
                        viewModel3.launchAction(new UnlinkSocialAccountTask(viewModel3, null, (byte) 3));
                    }
                }
                return;
            case 7:
                ProfileUiState profileUiState5 = editProfileActivity.getViewModel().getUiState().getValue();
                // Same connect-or-unlink flow as the Google branch, here for Facebook.
                if (!profileUiState5.facebookConnected) {
                    SocialProvidersFragment socialProvidersFragment2 = editProfileActivity.socialFragment;
                    if (socialProvidersFragment2 != null) {
                        socialProvidersFragment2.startFacebookSignIn();
                    } else {
                        Objects2.throwUninitialized("socialFragment");
                        throw null;
                    }
                } else {
                    ProfileUiState profileUiState6 = editProfileActivity.getViewModel().getUiState().getValue();
                    if (!profileUiState6.canDisconnect()) {
                        editProfileActivity.showDisconnectDialog();
                    } else {
                        LoginViewModel viewModel4 = editProfileActivity.getViewModel();
                        viewModel4.launchAction(new UnlinkSocialAccountTask(viewModel4, null, (byte) 2));
                    }
                }
                return;
            case 8:
                // Back goes through onBackPressed, so any back handling the activity installs runs
                // as it would for the system back key.
                editProfileActivity.onBackPressed();
                return;
            case 9:
                // The keyboard is hidden before the save is launched.
                AppUtils.hideKeyboard(editProfileActivity);
                LoginViewModel viewModel5 = editProfileActivity.getViewModel();
                EditProfileBinding editProfileBinding = editProfileActivity.binding;
                if (editProfileBinding != null) {
                    Editable text = editProfileBinding.nameInput.getText();
                    if (text != null) {
                        obj = text.toString();
                    } else {
                        obj = null;
                    }
                    // Null text counts as empty, and trimming then turns blank input into null: "
                    // Ann " is sent as "Ann" and "   " as null.
                    String trimmed = StringsKt.trim((CharSequence) (obj != null ? obj : str)).toString();
                    String newName = trimmed == null || trimmed.length() <= 0 ? null : trimmed;
                    viewModel5.launchAction(new SignInProviderAction(viewModel5, newName, null, 3));
                    return;
                }
                // Reached only when binding has not been set, since the name cannot be read
                // without it.
                Objects2.throwUninitialized("binding");
                throw null;
            case 10:
                editProfileActivity.showEditDialog();
                return;
            default:
                ProfileUiState profileUiState8 = editProfileActivity.getViewModel().getUiState().getValue();
                // Default branch: the same connect-or-unlink flow, here for Apple.
                if (!profileUiState8.appleConnected) {
                    SocialProvidersFragment socialProvidersFragment3 = editProfileActivity.socialFragment;
                    if (socialProvidersFragment3 != null) {
                        socialProvidersFragment3.startAppleSignIn();
                    } else {
                        Objects2.throwUninitialized("socialFragment");
                        throw null;
                    }
                } else {
                    ProfileUiState profileUiState9 = editProfileActivity.getViewModel().getUiState().getValue();
                    if (!profileUiState9.canDisconnect()) {
                        editProfileActivity.showDisconnectDialog();
                    } else {
                        LoginViewModel viewModel6 = editProfileActivity.getViewModel();
                        viewModel6.launchAction(new UnlinkSocialAccountTask(viewModel6, null, (byte) 1));
                    }
                }
                return;
        }
    }
}
