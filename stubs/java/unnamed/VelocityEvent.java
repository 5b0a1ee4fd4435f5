// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A drag end: its packed velocity and whether the axis is reversed. */
public class VelocityEvent {
    public final long velocity;
    public final boolean reversed;

    public VelocityEvent(long velocity, boolean reversed) {
        this.velocity = velocity;
        this.reversed = reversed;
    }
}
