// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A table of composition slots. */
public class SlotStore {
}
