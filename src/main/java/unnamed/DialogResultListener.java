package unnamed;

import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

/**
 * What a text dialog's entry does, by kind, on the edit-profile screen: 0 (showEditDialog) saves it
 * as the username, 1 (the first-name dialog) as the display name; on the template preview 3 (save as
 * routine) saves the shared template under it.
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
            viewModel.launchAction(new SignInProviderAction(viewModel, name, null, kind == 0 ? 4 : 3));
        } else if (kind == 3) {
            ((ExpandedTemplateActivity) host).getViewModel().saveShared(name);
        }
    }
}
