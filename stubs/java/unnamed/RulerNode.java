// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The node rulers are provided on: its coordinates and the owner whose tracker is reset. */
public class RulerNode {
    public NodeCoordinates coordinates;
    public final Owner owner = new Owner();

    public NodeCoordinates getCoordinates() {
        return coordinates;
    }

    public Owner requireOwner() {
        return owner;
    }

    /** The owner of a node tree. */
    public static class Owner {
        public final Tracker tracker = new Tracker();

        public Tracker getTracker() {
            return tracker;
        }
    }

    /** Tracks what was provided; reset forgets it. */
    public static class Tracker {
        public int resets;

        public void reset() {
            resets++;
        }
    }
}
