// Stand-in for R8-renamed internals of compose animation (not served under this name): only the shape its callers use.
package unnamed;

/** The state an animation's frame steps advance. */
public class AnimationState {
}
