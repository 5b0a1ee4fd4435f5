/*
 * Declares a cancellable, cloneable animation that exposes its timeline and accepts listeners.
 */
package unnamed;

public interface Animation2 extends Cloneable {
    boolean isRunning();

    void cancel();

    Animation2 clone();

    AnimationTimeline getTimeline();

    void addListener(Animation2Listener listener);
}
