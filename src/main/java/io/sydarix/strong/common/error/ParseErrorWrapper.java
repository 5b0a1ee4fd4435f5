/*
 * Holds a RequestType and the ParseException behind it, and picks a localized message from both.
 * Most types map straight to one string. Reset password, log in and sign up also check the Parse
 * error code, and log in also checks the exception message.
 */
package io.sydarix.strong.common.error;

import android.content.Context;

import com.parse.ParseException;

import io.sydarix.strong.R;

import java.util.Objects;

/**
 * Wrapper, that makes us able to distinguish between different parse errors
 * It takes in a RequestType as parameter and then returns the correct localized errormessage
 */

public class ParseErrorWrapper extends ErrorWrapper {

    public ParseErrorWrapper(RequestType requestType, ParseException exception) {
        this.requestType = requestType;
        // The exception may be null; getParseErrorCode guards against that.
        this.parseException = exception;
    }

    private int getParseErrorCode() {
        // A missing exception yields code 0. That code matches no ParseErrorType and none of the
        // Parse constants checked below, so those cases fall back to their default strings.
        if (parseException == null) {
            return 0;
        }
        return parseException.getCode();
    }

    @Override
    public String getErrorMessage(Context context) {

        switch (requestType) {

            case UNLINK_FROM_FACEBOOK:
                return context.getString(R.string.edit_profile__error_unlink_facebook);
            case LINK_TO_FACEBOOK:
                return context.getString(R.string.edit_profile__error_link_with_facebook);
            case RESET_PASSWORD:
                // Only NO_USER_FOUND gets the specific message. Any other code, including the 0
                // from a missing exception, shows the generic error.
                if (ParseErrorType.valueOf(getParseErrorCode()) == ParseErrorType.NO_USER_FOUND) {
                    return context.getString(R.string.all__error_reset_password_no_user_message);
                } else {
                    return context.getString(R.string.all__error_generic);
                }

            case SAVE_PARSE_USER:
                return context.getString(R.string.all__error_generic);
            case LOG_IN:

                // The message is read only when the code matched, which needs a non-null
                // exception.
                if (getParseErrorCode() == ParseException.OBJECT_NOT_FOUND) {
                    // An OBJECT_NOT_FOUND whose message differs from the invalid-credentials text
                    // is shown as too many requests. An exact match gets the normal login error.
                    if (!Objects.equals(parseException.getMessage(), ErrorHelper.ERROR_INVALID_CREDENTIALS)) {
                        return context.getString(R.string.onboarding__too_many_requests);
                    } else {
                        return context.getString(R.string.onboarding__error_message);
                    }
                } else  {
                    return context.getString(R.string.onboarding__error_message);
                }
            case LOG_OUT:
                return context.getString(R.string.all__error_log_out);

            case SIGN_UP:

                // valueOf maps the code to a constant, e.g. 202 gives the username-taken text and
                // 203 the email-taken text. Any other code gives the generic error.
                if (ParseErrorType.valueOf(getParseErrorCode()) == ParseErrorType.USERNAME_TAKEN) {
                    return context.getString(R.string.onboarding__error_username_taken);
                } else if (ParseErrorType.valueOf(getParseErrorCode()) == ParseErrorType.EMAIL_TAKEN) {
                    return context.getString(R.string.onboarding__error_email_taken);
                } else {
                    return context.getString(R.string.all__error_generic);
                }

            case DOWNLOAD_SHARED_WORKOUT:
                return context.getString(R.string.received_workout__error_download);

            case SAVE_WORKOUT_BEFORE_SHARE:
                return context.getString(R.string.all__error_saving_workout_before_share);

            case SAVE_IMAGE_BEFORE_SHARE:
                return context.getString(R.string.share_sheet__error_saving_image_before_share);
            
            // Types without a case here, such as FACEBOOK_GRAPH_REQUEST or the billing types, get
            // the generic error.
            default:
                return context.getString(R.string.all__error_generic);
        }
    }
   

}
