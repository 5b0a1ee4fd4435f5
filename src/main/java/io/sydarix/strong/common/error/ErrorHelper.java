/*
 * Handles Parse exceptions in one place. Session and auth failures log the user out and reopen the
 * main screen, and a few codes get a toast or a sync error event. The remaining codes are reported
 * to Sentry or left alone. handleParseException returns true when it has fully dealt with the
 * error, so the caller should show nothing more; false leaves the error with the caller. Aggregate
 * exceptions are unwrapped, and each inner error runs back through the same method.
 */
package io.sydarix.strong.common.error;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.boltsinternal.AggregateException;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sydarix.strong.MainActivity;
import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.data.db.RealmDB;

import java.util.List;
import java.util.Objects;

public class ErrorHelper {

    private static final int REQ_NO_USER = 1338;
    private static final int ERROR_BLOCKED_VERSION = 1337;
    /**
     * Message of inner ParseExceptions that the aggregate branch skips without handling or
     * reporting.
     */
    public static final String ERROR_IO_FAILURE = "i/o failure";
    /**
     * ParseErrorWrapper compares the message of an OBJECT_NOT_FOUND login error with this text.
     */
    public static final String ERROR_INVALID_CREDENTIALS = "Invalid username/password.";

    private AppCompatActivity activity;


    public static boolean handleParseException(Context context, ParseException exception) {

        // A null exception counts as unhandled.
        if (exception == null) {
            return false;
        }

        // An aggregate exception wraps several errors, each is handled on its own
        if (exception.getCause() instanceof AggregateException) {

            List<Throwable> throwables = ((AggregateException) exception.getCause()).getInnerThrowables();

            for (Throwable throwable : throwables) {

                boolean isParseException = throwable instanceof ParseException;

                // An inner ParseException with the i/o failure message is skipped entirely; it is
                // neither handled nor sent to Sentry.
                if (isParseException && Objects.equals(throwable.getMessage(), ERROR_IO_FAILURE)) {
                    continue;
                }
                // The first inner error that the recursive call handles ends the loop with true,
                // and later inner errors are never looked at.
                if (isParseException && handleParseException(context, (ParseException) throwable)) {
                    return true;
                }

                // Non-Parse throwables and unhandled inner ParseExceptions are captured here. One
                // error can therefore be reported both here and inside the recursive call, which
                // may already have logged its code.
                Sentry.captureException(throwable);
            }

            return false;
        }

        if (exception.getCode() == REQ_NO_USER) {
            logOutAndStartFresh(context);
            Sentry.addBreadcrumb("Logged user out due to 1338 error.");
            Sentry.captureException(new Exception("Logged user out due to 1338 error"));
            return true;

        } else if (exception.getCode() == ParseException.SESSION_MISSING) {
            logOutAndStartFresh(context);
            Sentry.addBreadcrumb("Logged user out due to Session being expired.");
            return true;

        } else if (exception.getCode() == ParseException.INVALID_SESSION_TOKEN) {
            logOutAndStartFresh(context);
            Sentry.addBreadcrumb("Logged user out due to Session being expired.");
            return true;

        }  else if (facebookAuthInvalid(exception) ) {
            logOutAndStartFresh(context);
            Sentry.addBreadcrumb("Logged user out due to Facebook auth not being valid.");
            return true;

        } else if (exception.getCode() == ERROR_BLOCKED_VERSION) {
            Sentry.addBreadcrumb("Upload failed due to app version being blocked.");
            // After the sync error event is posted, this branch does not return true, so the
            // method falls through and returns false.
            notifyAboutError(exception.getCode());

        } else if (exception.getCode() == 1015) {
            Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
            return true;

        } else if (exception.getCode() == ParseException.CONNECTION_FAILED) {
            // Connection failures and taken usernames go back to the caller with no Sentry report.
            return false;

        } else if (exception.getCode() == ParseException.USERNAME_TAKEN) {
            return false;

        } else {
            // Any other code is logged at info level under a name built from the code, e.g. code
            // 141 gives "parse_exception_141".
            Sentry.captureMessage("parse_exception_" + exception.getCode(), SentryLevel.INFO);
        }

        return false;
    }

    private static boolean facebookAuthInvalid(ParseException exception) {
        // Matches only an OBJECT_NOT_FOUND code whose message contains the Facebook auth text. The
        // null check keeps contains from throwing.
        return exception.getCode() == ParseException.OBJECT_NOT_FOUND &&
               exception.getMessage() != null &&
                exception.getMessage().contains("Facebook auth is invalid for this user");
    }

    private static void logOutAndStartFresh(Context context) {
        // Signs out of Parse first, then logs the logout event, then reopens MainActivity with the
        // invalid-session message.
        ParseUser.logOut();
        Analytics.logLogout();
        MainActivity.openFresh(context, context.getString(R.string.main__error_invalid_session_token));
    }

    private static void notifyAboutError(int type) {
        // Only the blocked-version code triggers anything; any other type is ignored.
        if (type == ERROR_BLOCKED_VERSION) {
            // The event is posted through the main looper, so RealmDB receives it on the main
            // thread even when this runs on a background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RealmDB.getInstance().postSyncErrorEvent(ERROR_BLOCKED_VERSION);
                }
            });
        }
    }
}
