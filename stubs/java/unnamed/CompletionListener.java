// Stand-in for R8-renamed internals of media3 effect that merged program code reads (not served under this name).
package unnamed;

/** Told when a stage is done and when the compositor behind it has ended. */
public interface CompletionListener {
    void onDone();

    void onDestroy();
}
