/*
 * Runnable that captures a controller and a JSONException so that one of two static lambda entry
 * points on CredentialProviderCreatePublicKeyCredentialController can be posted and run later with
 * that exception. The kind byte fixed at construction decides which entry point runs, and the
 * controller and exception are read only when run executes.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import org.json.JSONException;

public final class CredentialProviderErrorRunnable implements Runnable {

    public final byte kind;

    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public final JSONException exception;

    public CredentialProviderErrorRunnable(CredentialProviderCreatePublicKeyCredentialController controller, JSONException exception, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.exception = exception;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        JSONException exception = this.exception;
        CredentialProviderCreatePublicKeyCredentialController controller =
                this.controller;
        // Only kind 0 takes the first entry point; any other byte value reaches the default
        // branch, and both branches receive the same controller and exception.
        switch (kind) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController
                        .$r8$lambda$xG7aC36yEeU3rzUN41d2He3Ikvk(controller, exception);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController
                        .$r8$lambda$j844zYhrR_UMnzixbciHAsqwfRM(controller, exception);
                return;
        }
    }
}
