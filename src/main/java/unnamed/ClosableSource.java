/*
 * Marker interface that extends zp6 without adding any members of its own.
 */
package unnamed;

public interface ClosableSource extends zp6 {

}
