package unnamed;

// Stand-in for an outside player's progress host (not served here): only the shape WrappedDelegate2's onProgressUpdate uses.
public interface ProgressHost {
    Model getViewModel();

    interface Model {
        void updateProgress(long progress, long bufferedProgress, boolean manifestLoadCompleted);
    }
}
