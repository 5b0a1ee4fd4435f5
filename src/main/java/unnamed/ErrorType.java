/*
 * Lists the error kinds the app tells apart, from account linking and sign-up conflicts to workout
 * loading and rate limits.
 */
package unnamed;

public enum ErrorType {
    UNLINK_FROM_FACEBOOK,
    LINK_TO_FACEBOOK,
    UNLINK_FROM_GOOGLE,
    UNLINK_FROM_APPLE,
    UPDATE_USER,
    LOG_IN,
    SIGN_UP,
    SIGN_UP_DUPLICATE_USERNAME,
    SIGN_UP_DUPLICATE_EMAIL,
    SAVE_IMAGE_BEFORE_SHARE,
    GENERIC,
    FETCH_WORKOUT_ERROR,
    COULD_NOT_FIND_WORKOUT,
    REFRESH_LOGIN,
    SERVICES_UNAVAILABLE,
    TRY_AGAIN_LATER,
    TOO_MANY_ATTEMPTS
}
