/*
 * Lists three platform kinds: JVM, Android and native.
 */
package unnamed;

public enum PlatformKind {
    JVM,
    ANDROID,
    NATIVE
}
