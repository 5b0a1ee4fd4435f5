/*
 * Three retention levels, ordered RUNTIME, BINARY, SOURCE, with ordinals 0 to 2.
 */
package unnamed;

public enum RetentionPolicy2 {
    RUNTIME,
    BINARY,
    SOURCE
}
