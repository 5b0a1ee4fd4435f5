/*
 * Four return policies; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum ReturnPolicy {
    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL,
    RETURNS_RESULT_OF
}
