// Stand-in for R8-renamed internals of the Play Billing library (its logger and its reader of a
// flow's result intent), which merged program code calls under this name.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code and debug message a billing flow put in its result; ERROR without one. */
    public static BillingResult resultFromIntent(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            logWarning(tag, "Got null intent or extras");
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR)
                    .setDebugMessage("An internal error occurred.").build();
        }
        int code = extras.getInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR);
        String message = extras.getString("DEBUG_MESSAGE", "");
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
