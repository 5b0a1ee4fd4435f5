/*
 * Defers delivery of a CreateCredentialException to a CreatePublicKeyCredentialController as a
 * Runnable. The controller and exception are captured at construction, and when run is called,
 * classId decides which of two static controller methods receives both of them.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CreatePublicKeyCredentialRunnable2 implements Runnable {
    /**
     * Branch selector: only 0 picks the first controller method, and every other value picks the
     * second.
     */
    public final byte classId;
    public final CreatePublicKeyCredentialController creatPublicKeyCredentialController;
    public final CreateCredentialException e;

    public CreatePublicKeyCredentialRunnable2(CreatePublicKeyCredentialController creatPublicKeyCredentialController2, CreateCredentialException createCredentialException, byte b) {
        this.classId = b;
        this.creatPublicKeyCredentialController = creatPublicKeyCredentialController2;
        this.e = createCredentialException;
    }

    @Override
    public final void run() {
        byte b = this.classId;
        CreateCredentialException createCredentialException = this.e;
        CreatePublicKeyCredentialController creatPublicKeyCredentialController2 = this.creatPublicKeyCredentialController;
        // Only 0 is matched. For example, classId 1 and classId -5 both go to the default branch.
        switch (b) {
            case 0:
                CreatePublicKeyCredentialController.$r8$lambda$bBGaLg_ROEB_WUhoK5OSTerPB8U(creatPublicKeyCredentialController2, createCredentialException);
                break;
            default:
                CreatePublicKeyCredentialController.$r8$lambda$eKqAcBOVoI3C5613LPG_ls3vZIc(creatPublicKeyCredentialController2, createCredentialException);
                break;
        }
    }
}
