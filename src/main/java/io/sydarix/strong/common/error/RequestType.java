package io.sydarix.strong.common.error;

/**
 * Make it easier to distinguish between errors
 * Mostly used in the error wrapper for creating correct error string to be displayed to user
 */
public enum RequestType {
    /**
     * Both wrappers switch on these constants. A type without its own case there, such as GENERIC
     * or NO_NETWORK, falls to the default generic error string.
     */
    UNLINK_FROM_FACEBOOK,
    LINK_TO_FACEBOOK,
    RESET_PASSWORD,
    SAVE_PARSE_USER,
    LOG_IN,
    LOG_OUT,
    FACEBOOK_GRAPH_REQUEST,
    SIGN_UP,
    SAVE_IMAGE_BEFORE_SHARE,
    CREATE_BRANCH_LINK,
    NO_NETWORK,
    GENERIC,
    DOWNLOAD_SHARED_WORKOUT,
    SAVE_WORKOUT_BEFORE_SHARE_ALREADY_SAVING,
    SAVE_WORKOUT_BEFORE_SHARE,
    BILLING_HELPER_NULL,
    BILLING_PRODUCT_ALREADY_OWNED,
    BILLING_GENERIC_ERROR,
    BILLING_QUERY_INVENTORY,
    BILLING_NETWORK_CONNECTION_DOWN,
    SAAS_CREATE_MEASUREMENT,
    SAAS_CREATE_ROUTINE,
    SAAS_SHOW_PLATE_CALCULATOR,
    SAAS_SHOW_WARM_UP_CALCULATOR,
    WORKOUT_NOT_FOUND,
    MERGE_EXERCISES_DIFFERENT_TYPE,
    MERGE_EXERCISES_FROM_GLOBAL,
    LOCAL_NO_PERSISTENT_NOTE_FOUND,
    ADD_EXERCISE_EXERCISES_NOT_FOUND
}
