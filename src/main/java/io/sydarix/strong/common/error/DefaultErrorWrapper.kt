/*
 * Turns an ErrorCode into a user-facing message by looking up one string resource per known code,
 * with the generic network-communication message for any other code. The class is open so
 * subclasses such as TooManyAttemptsErrorWrapper can replace the message and still fall back to
 * this mapping. The secondary constructor converts a RequestType to the ErrorCode of the same name
 * and keeps the RequestType on the inherited field. valueOf throws IllegalArgumentException if a
 * name has no matching code.
 */
package io.sydarix.strong.common.error

import android.content.Context
import io.sydarix.strong.R
import unnamed.ErrorCode

open class DefaultErrorWrapper(errorCode: ErrorCode) : ErrorWrapper (errorCode) {

    // The Parse-era presenters pass a RequestType: every RequestType has an ErrorCode of its name.
    constructor(requestType: RequestType) : this(ErrorCode.valueOf(requestType.name)) { this.requestType = requestType }

    /**
     * Unlike ErrorWrapper's version, which matches on ordinal positions, this matches codes by
     * name, so reordering ErrorCode does not change these messages.
     */
    override fun getErrorMessage(context: Context): String {
        return when (errorCode) {
            ErrorCode.SIGN_UP_DUPLICATE_EMAIL -> context.getString(R.string.mobile_error_sign_up_email)
            ErrorCode.SIGN_UP_DUPLICATE_USERNAME -> context.getString(R.string.mobile_error_sign_up_username)
            ErrorCode.LOG_IN -> context.getString(R.string.mobile_error_log_in)
            ErrorCode.NO_NETWORK -> context.getString(R.string.no_network)
            ErrorCode.SERVICES_UNAVAILABLE -> context.getString(R.string.common_google_play_services_unavailable_text)

            ErrorCode.PURCHASE_ATTACHED_TO_OTHER_USER -> context.getString(R.string.purchase_attached_to_other_user_message)

            ErrorCode.UNAUTHORIZED -> context.getString(R.string.please_login_again)

            ErrorCode.CREATE_BRANCH_LINK -> context.getString(R.string.mobile_error_create_branch_link)
            ErrorCode.TOO_MANY_ATTEMPTS -> context.getString(R.string.error_too_many_attempts)

            // A missing local note gets the custom-workout wording, while WORKOUT_NOT_FOUND below
            // gets the general one.
            ErrorCode.LOCAL_NO_PERSISTENT_NOTE_FOUND -> context.getString(R.string.mobile_workout_not_found_custom_workout)
            ErrorCode.WORKOUT_NOT_FOUND -> context.getString(R.string.mobile_workout_not_found)
            ErrorCode.ADD_EXERCISE_EXERCISES_NOT_FOUND -> context.getString(R.string.mobile_add_exercise_to_supersets_exercises_nf_error)
            ErrorCode.MERGE_EXERCISES_DIFFERENT_TYPE -> context.getString(R.string.mobile_merge_exercises_error_different_type)
            ErrorCode.SAVE_WORKOUT_BEFORE_SHARE -> context.getString(R.string.mobile_workout_not_saved_error_on_share)

            ErrorCode.SHARE_WORKOUT_OLD_API -> context.getString(R.string.share_api_deprecated)

            ErrorCode.UNSUPPORTED -> context.getString(R.string.unsupported_service_message)
            ErrorCode.COULD_NOT_FIND_WORKOUT -> context.getString(R.string.could_not_find_workout)

            ErrorCode.FORGOT_PASSWORD_NETWORK -> context.getString(R.string.error_forgot_password_network)
            // This code shares its text with the else branch, so it shows the same message as any
            // unlisted code.
            ErrorCode.FACEBOOK_GRAPH_REQUEST -> context.getString(R.string.mobile_error_network_communicating)
            ErrorCode.FETCH_WORKOUT_ERROR -> context.getString(R.string.all__error_fetch_workout)
            ErrorCode.FETCH_WORKOUT_NETWORK -> context.getString(R.string.all__error_fetch_workout_network)
            // Codes not listed here, GENERIC included, reach the else branch.
            ErrorCode.TRY_AGAIN_LATER -> context.getString(R.string.try_again_later)
            else -> context.getString(R.string.mobile_error_network_communicating)
        }
    }
}
