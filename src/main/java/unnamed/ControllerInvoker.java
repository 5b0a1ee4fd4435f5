/*
 * A no-argument callback that, when invoked, passes its stored executor and credential result
 * callback to one of nine static helpers on the Play Services credential classes. The helper is
 * chosen by kind. Each instance fixes its kind at construction, so one class serves several
 * separate deferred actions. invoke returns whatever the chosen helper returns.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class ControllerInvoker implements Function0 {
    /**
     * Kinds 0 and 1 go to the public-key creation controller, 2 through 6 go to the provider
     * implementation, and 7 goes to the get-credential controller; any other value takes the
     * default branch.
     */
    public final byte kind;
    public final Executor executor;
    public final CredentialResultCallback target;

    public ControllerInvoker(Executor executor, CredentialResultCallback target, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        CredentialResultCallback target = this.target;
        Executor executor = this.executor;
        // Every branch receives the same two arguments; only the static target differs, so adding
        // an action means adding a case with a new kind value.
        switch (kind) {
            case 0:
                return CreatePublicKeyCredentialController.$r8$lambda$zkGnpDDNsVFwHCJOiX_5XJVtI70(executor, target);
            case 1:
                return CreatePublicKeyCredentialController.$r8$lambda$yvnKpwglMNiBQxT4pAHzT8tD_Fs(executor, target);
            case 2:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xrkLPQ171M9o_LLsi3Kz8A_1kSE(executor, target);
            case 3:
                return CredentialProviderPlayServicesImpl.$r8$lambda$deaEx7cFJz8WB4dww9fPUSax2YE(executor, target);
            case 4:
                return CredentialProviderPlayServicesImpl.$r8$lambda$VsxIaY9CMEklHrOXk5cdkiRsqcE(executor, target);
            case 5:
                return CredentialProviderPlayServicesImpl.$r8$lambda$mCecmz7sSDa7vQZdPoDQHAX0H3U(executor, target);
            case 6:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xgrl6ZZEG6yNGAU_HQNbfaxXN8I(executor, target);
            case 7:
                return GetCredentialController.$r8$lambda$egT11jQPPywk25a7Okkh__7Vf4U(executor, target);
            default:
                return ((ResponseUtils.Companion) null).$r8$lambda$Rj_QcAAEo31zdXJsqOqntcts71A(executor, target);
        }
    }
}
