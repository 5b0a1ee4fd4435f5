// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

/**
 * A user. Sign-up, log-in and password reset need the Parse server and answer CONNECTION_FAILED,
 * so there is a current user only once one was set in this process; log-out is local.
 */
@ParseClassName("_User")
public class ParseUser extends ParseObject {

    private static ParseUser currentUser;

    public static ParseUser getCurrentUser() {
        return currentUser;
    }

    public static void logInInBackground(String username, String password, final LogInCallback callback) {
        ParseCallbacks.post(new Runnable() {
            @Override
            public void run() {
                callback.done(null, ParseException.noServer());
            }
        });
    }

    public static void logOut() {
        currentUser = null;
    }

    public static void logOutInBackground(final LogOutCallback callback) {
        logOut();
        if (callback != null) {
            ParseCallbacks.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(null);
                }
            });
        }
    }

    public static void requestPasswordResetInBackground(String email, final RequestPasswordResetCallback callback) {
        ParseCallbacks.post(new Runnable() {
            @Override
            public void run() {
                callback.done(ParseException.noServer());
            }
        });
    }

    public void signUpInBackground(final SignUpCallback callback) {
        ParseCallbacks.post(new Runnable() {
            @Override
            public void run() {
                callback.done(ParseException.noServer());
            }
        });
    }

    /** Only a log-in returns a new user, and no log-in succeeds without the server. */
    public boolean isNew() {
        return false;
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public String getEmail() {
        return getString("email");
    }

    public void setEmail(String email) {
        put("email", email);
    }

    /** The password is sent at sign-up only and never kept. */
    public void setPassword(String password) {
    }
}
