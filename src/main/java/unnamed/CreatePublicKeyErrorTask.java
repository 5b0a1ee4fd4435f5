/*
 * A deferred action that hands a stored controller and CreateCredentialException to one of two
 * static helpers on the public-key credential controller. kind 0 selects the first helper and any
 * other value selects the second. invoke returns the helper's result, so the task fits wherever a
 * Kotlin Function0 is expected.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import kotlin.jvm.functions.Function0;

public final class CreatePublicKeyErrorTask implements Function0 {
    public final byte kind;
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    public final CreateCredentialException exception;

    public CreatePublicKeyErrorTask(CredentialProviderCreatePublicKeyCredentialController controller, CreateCredentialException exception, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        CreateCredentialException exception = this.exception;
        CredentialProviderCreatePublicKeyCredentialController controller = this.controller;
        switch (kind) {
            case 0:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$iKFfRkDUQzn61dV_PjEc3lKL3iA(controller, exception);
            default:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$1xal5EcOrqxKwSMl2tXgYESvv4g(controller, exception);
        }
    }
}
