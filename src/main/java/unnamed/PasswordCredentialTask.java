/*
 * Runnable that runs one of two static CreatePasswordCredentialController methods on the stored
 * controller, chosen by the byte given at construction.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class PasswordCredentialTask implements Runnable {
    public final byte type;
    public final CreatePasswordCredentialController controller;

    public PasswordCredentialTask(CreatePasswordCredentialController controller, byte b) {
        this.type = b;
        this.controller = controller;
    }

    @Override
    public final void run() {
        byte b = this.type;
        CreatePasswordCredentialController controller = this.controller;
        // Only type 0 selects the first method; every other byte value, negative ones included,
        // runs the second.
        switch (b) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$naIOWdCKAquvY5mpM041Fb8tbi4(controller);
                return;
            default:
                CreatePasswordCredentialController.$r8$lambda$YR__lKTBH2zm3HC5e7AY2lh5Xr0(controller);
                return;
        }
    }
}
