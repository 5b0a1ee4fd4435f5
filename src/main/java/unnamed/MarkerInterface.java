/*
 * Declares a marker type that extends BaseMarker without adding any members.
 */
package unnamed;

public abstract interface MarkerInterface extends BaseMarker {
}
