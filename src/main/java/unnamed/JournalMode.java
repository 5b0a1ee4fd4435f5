/*
 * Three constants, AUTOMATIC, TRUNCATE and WRITE_AHEAD_LOGGING, with no fields or methods.
 */
package unnamed;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
