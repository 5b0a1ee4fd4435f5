// Stand-in for R8-renamed internals of a progress-animation library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

public class ProgressController {
    public Progress progress;

    public static class Progress {
        public void update(float value) {
            throw new UnsupportedOperationException("progress internal");
        }
    }
}
