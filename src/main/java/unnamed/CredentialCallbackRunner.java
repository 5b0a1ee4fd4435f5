/*
 * Defers one credential callback step as a no-argument function. It carries an exception, an
 * executor and a callback, and the kind byte picks which credential class's static helper receives
 * them when invoke runs. Kinds 0 to 2 go to the digital-credential, create-restore and get-restore
 * controllers, and any other kind goes to the Play Services provider implementation.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CredentialCallbackRunner implements Function0 {
    public final byte kind;
    public final Exception exception;
    public final Executor executor;
    public final Callback callback;

    /**
     * Always builds kind 3, so invoke reaches the default branch.
     */
    public CredentialCallbackRunner(Exception exc, Executor executor, Callback callback) {
        this.kind = 3;
        this.exception = exc;
        this.executor = executor;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CreateDigitalCredentialController.$r8$lambda$d65dNeHZ_pvudacsyUobMsQHpDY(this.executor, this.callback, this.exception);
            case 1:
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$UocC3QxRDoycxx6BMp6avlxBbe4(this.executor, this.callback, this.exception);
            case 2:
                return CredentialProviderGetRestoreCredentialController.$r8$lambda$82BNbyG1HnSoswvjbSpH7RSPSSc(this.executor, this.callback, this.exception);
            // Unlike the other three helpers, this one takes the exception as its first argument.
            default:
                return CredentialProviderPlayServicesImpl.$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE(this.exception, this.executor, this.callback);
        }
    }

    /**
     * Takes the kind explicitly, so any of the four branches can be chosen.
     */
    public CredentialCallbackRunner(Executor executor, Callback callback, Exception exc, byte b) {
        this.kind = b;
        this.executor = executor;
        this.callback = callback;
        this.exception = exc;
    }
}
