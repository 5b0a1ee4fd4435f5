// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;

/** Facebook log-in through the Parse server: every call answers CONNECTION_FAILED. */
public final class ParseFacebookUtils {

    public static void initialize(Context context) {
    }

    public static void logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions,
                                                            LogInCallback callback) {
        callback.done(null, new ParseException(ParseException.CONNECTION_FAILED, "No Parse server is available."));
    }

    public static void linkWithPublishPermissionsInBackground(ParseUser user, Activity activity, Collection<String> permissions,
                                                            SaveCallback callback) {
        callback.done(new ParseException(ParseException.CONNECTION_FAILED, "No Parse server is available."));
    }

    public static void unlinkInBackground(ParseUser user, SaveCallback callback) {
        callback.done(new ParseException(ParseException.CONNECTION_FAILED, "No Parse server is available."));
    }

    /** No log-in activity is ever started here, so no result is this class's. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private ParseFacebookUtils() {
    }
}
