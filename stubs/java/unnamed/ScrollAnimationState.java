// Stand-in for R8-renamed internals of compose-foundation (scrolling) (not served under this name): only the shape its callers use.
package unnamed;

/** A running scroll animation: the source it scrolls. */
public class ScrollAnimationState {
    public ThirdSourceHandle source;
}
