/*
 * Declares a marker interface that extends i68 and adds no members.
 */
package unnamed;

public interface AttachableCallback extends i68 {
}
