/*
 * Names four Parse error codes and maps a numeric code back to its constant.
 */
package io.sydarix.strong.common.error;

public enum ParseErrorType {

    USERNAME_TAKEN(202),
    EMAIL_TAKEN(203),
    NO_USER_FOUND(205),
    SESSION_EXPIRED(209);

    private int value;

    ParseErrorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code not listed, e.g. 0. Callers compare the result with ==, which
     * stays harmless for null.
     */
    public static ParseErrorType valueOf(int value) {

        if (value == USERNAME_TAKEN.getValue())   return USERNAME_TAKEN;
        if (value == EMAIL_TAKEN.getValue())      return EMAIL_TAKEN;
        if (value == NO_USER_FOUND.getValue())    return NO_USER_FOUND;
        if (value == SESSION_EXPIRED.getValue())  return SESSION_EXPIRED;

        else return null;
    }
}
