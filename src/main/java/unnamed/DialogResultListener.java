package unnamed;

import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

/**
 * What a text dialog's entry does, by kind: 0 and 1 save it as the display name on the edit-profile
 * screen.
 */
public final class DialogResultListener implements NameInputListener {
    public final Object dialog;
    public final Object host;
    public final int kind;

    public DialogResultListener(Object dialog, Object host, int kind) {
        this.dialog = dialog;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onNameEntered(String name) {
        if (kind == 0 || kind == 1) {
            LoginViewModel viewModel = ((EditProfileActivity) host).getViewModel();
            viewModel.launchAction(new SignInProviderAction(viewModel, name, null, 3));
        }
    }
}
