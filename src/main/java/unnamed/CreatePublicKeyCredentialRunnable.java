/*
 * Runnable that defers a call to one of two static lambda entry points on
 * CreatePublicKeyCredentialController, chosen by the kind byte fixed at construction.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CreatePublicKeyCredentialRunnable implements Runnable {

    public final byte kind;

    public final CreatePublicKeyCredentialController controller;

    public CreatePublicKeyCredentialRunnable(CreatePublicKeyCredentialController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        CreatePublicKeyCredentialController controller =
                this.controller;
        // Only kind 0 selects the first entry point; every other byte value, not just 1, falls to
        // the default branch.
        switch (kind) {
            case 0:
                CreatePublicKeyCredentialController.$r8$lambda$RI_yp9D8O45MTQNTh9uwcvGFNWk(controller);
                return;
            default:
                CreatePublicKeyCredentialController.$r8$lambda$6BTjUpmKVr3y_fTTYfRsim6m_5w(controller);
                return;
        }
    }
}
