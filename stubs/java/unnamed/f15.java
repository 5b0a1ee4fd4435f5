// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** A modifier chain: c appends another element after this one. */
public interface f15 {
    f15 c(f15 other);

    /** Two chains, outer first. */
    final class Chain implements f15 {
        public final f15 outer;
        public final f15 inner;

        public Chain(final f15 outer, final f15 inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public f15 c(final f15 other) {
            return new Chain(this, other);
        }
    }
}
