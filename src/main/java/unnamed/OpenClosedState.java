/*
 * Two-valued state telling whether something is open or closed.
 */
package unnamed;

public enum OpenClosedState {
   OPEN,
   CLOSED;
}
