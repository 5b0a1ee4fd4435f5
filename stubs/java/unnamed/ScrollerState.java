// Stand-in for R8-renamed internals of compose-foundation (scrolling) (not served under this name): only the shape its callers use.
package unnamed;

/** A scroller: whether it is reversed, and its scroll source. */
public class ScrollerState {
    public boolean reverse;
    public ThirdSourceHandle handle;
}
