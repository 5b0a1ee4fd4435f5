/*
 * Creates client objects for a Context and Looper, choosing the client class by the kind byte
 * fixed at construction. Two factory overrides split the kinds. i handles kinds 2, 3, 5, 7 and 8,
 * and j handles 0, 1, 4 and 6. Each passes any other kind to the superclass method of the same
 * name. Each case casts extraParams to the type its client expects, so a kind must come with
 * matching arguments or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class ApiClientBuilder extends m87 {
    /**
     * Chooses the branch in both i and j; it is set once, in the constructor.
     */
    public final byte l;

    public ApiClientBuilder(byte kind) {
        super();
        this.l = kind;
    }

    /**
     * Kinds 5, 7 and 8 also require callbacks and listener to be w29 instances, because both are
     * cast to that type before being handed on.
     */
    @Override
    public ui i(Context context, Looper looper, p6 settings, Object extraParams, x33 callbacks, y33 listener) {
        Bundle bundle;
        switch(this.l) {
            // Kind 2 builds its own Bundle of sign-in flags. The account key is written explicitly
            // as null. The session id key is written only when settings.y holds an Integer, so a
            // null there leaves that key absent.
            case 2: {
                w87 signInParams = (w87)extraParams;
                Object account = settings.t;
                Integer sessionId = (Integer)settings.y;
                bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                if(sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", ((int)sessionId));
                }

                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new u87(context, looper, settings, bundle, callbacks, listener);
            }
            case 3: {
                // Kind 3 never builds a client; it throws whatever fk5.i returns for extraParams.
                throw fk5.i(extraParams);
            }
            case 5: {
                m49 options = (m49)extraParams;
                w29 connectionCallbacks = (w29)callbacks;
                w29 failedListener = (w29)listener;
                return new n49(context, looper, settings, options, connectionCallbacks, failedListener);
            }
            case 7: {
                GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions)extraParams;
                w29 connectionCallbacks = (w29)callbacks;
                w29 failedListener = (w29)listener;
                return new o49(context, looper, settings, googleSignInOptions, connectionCallbacks, failedListener);
            }
            case 8: {
                er8 options = (er8)extraParams;
                w29 connectionCallbacks = (w29)callbacks;
                w29 failedListener = (w29)listener;
                // Unlike kinds 5 and 7, the ii9 constructor takes settings first and receives no
                // options object.
                return new ii9(settings, context, looper, connectionCallbacks, failedListener);
            }
            default: {
                return super.i(context, looper, settings, extraParams, callbacks, listener);
            }
        }
    }

    /**
     * Here callbacks and listener already arrive typed as w29, so only extraParams needs a cast.
     */
    @Override
    public ui j(Context context, Looper looper, p6 settings, Object extraParams, w29 callbacks, w29 listener) {
        switch(this.l) {
            // Kinds 0 and 1 call getClass on context, looper and options, so a null in any of them
            // throws NullPointerException before a client is built. The two kinds differ only in
            // client class and in the int constant they pass.
            case 0: {
                si options = (si)extraParams;
                context.getClass();
                looper.getClass();
                options.getClass();
                ge3 client = new ge3(context, looper, 352, settings, callbacks, listener);
                return client;
            }
            case 1: {
                si options = (si)extraParams;
                context.getClass();
                looper.getClass();
                options.getClass();
                uo6 client = new uo6(context, looper, 381, settings, callbacks, listener);
                return client;
            }
            case 4: {
                lu7 options = (lu7)extraParams;
                y39 client = new y39(context, looper, settings, options, callbacks, listener);
                return client;
            }
            case 6: {
                x49 options = (x49)extraParams;
                // Kind 6 casts extraParams to x49 but, like kind 8, builds its client with
                // settings first and no options.
                h49 client = new h49(settings, context, looper, callbacks, listener);
                return client;
            }
            // Kinds not listed in either switch fall through to the superclass.
            default: {
                return super.j(context, looper, settings, extraParams, callbacks, listener);
            }
        }
    }
}
