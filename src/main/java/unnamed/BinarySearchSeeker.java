/*
 * Runs a step-by-step binary search over a stream for the byte position matching a requested time.
 * d must be called first: it creates the search state c from the bounds kept in a. Each call to a
 * then narrows c using TimestampSeeker results. It either skips the input forward or asks the
 * caller to seek, and it returns 1 for a seek. c is cleared once the range is small enough, on a
 * hit, or on result -3.
 */
package unnamed;

public final class BinarySearchSeeker {

    /**
     * Current search state, null when no search is active; a calls getClass on it, so it throws
     * unless d ran first.
     */
    public z20 c;

    public final int d;

    public final y20 a;

    public final TimestampSeeker b;

    public BinarySearchSeeker(a30 cueNav, TimestampSeeker timestampSeeker, long fileLength, long dataStartPosition, long dataEndPosition, long minInputRate, long maxInputRate, int minimumReadSize) {
        this.b = timestampSeeker;
        this.d = minimumReadSize;
        this.a = new y20(cueNav, fileLength, dataStartPosition, dataEndPosition, minInputRate, maxInputRate);
    }

    public final int a(final fi2 extractorInput, final zm2 positionHolder) {
        TimestampSeeker seeker;
        int action;
        while(true) {
            z20 params;
            params = this.c;
            params.getClass();
            long lowPosition = params.f;
            long highPosition = params.g;
            long nextPosition = params.h;
            seeker = this.b;
            // Stops at the low bound once the range fits the minimum read size. For example, low
            // 1000, high 1500 and d 600 give 500 ≤ 600.
            if(highPosition - lowPosition <= ((long)this.d)) {
                this.c = null;
                seeker.e();
                action = BinarySearchSeeker.c(extractorInput, lowPosition, positionHolder);
                return action;
            }
            long skip = nextPosition - extractorInput.getPosition();
            // Targets behind the read position, or more than 0x40000 (262,144) bytes ahead, are
            // reached by a seek request instead of a skip.
            if(skip < 0L || skip > 0x40000L) {
                action = BinarySearchSeeker.c(extractorInput, nextPosition, positionHolder);
                return action;
            }
            extractorInput.w(((int)skip));
            extractorInput.v();
            b30 searchResult = seeker.a(extractorInput, params.b);
            int resultType = searchResult.b;
            long resultValue = searchResult.c;
            long resultPosition = searchResult.d;
            // -2 raises the lower bound (d, f) to the result and -1 lowers the upper bound (e, g).
            // Both reassign h from z20.a over the updated values and loop again.
            switch(resultType) {
                case -3: {
                    this.c = null;
                    seeker.e();
                    action = BinarySearchSeeker.c(extractorInput, nextPosition, positionHolder);
                    return action;
                }
                case -2: {
                    params.d = resultValue;
                    params.f = resultPosition;
                    params.h = z20.a(params.b, resultValue, params.e, resultPosition, params.g, params.c);
                    break;
                }
                case -1: {
                    params.e = resultValue;
                    params.g = resultPosition;
                    params.h = z20.a(params.b, params.d, resultValue, params.f, resultPosition, params.c);
                    break;
                }
                case 0: {
                    // On a hit, skipping forward when the result lies within 262,144 bytes ahead
                    // lets c return 0, so no seek is needed.
                    long remaining = resultPosition - extractorInput.getPosition();
                    if(remaining >= 0L && remaining <= 0x40000L) {
                        extractorInput.w(((int)remaining));
                    }

                    this.c = null;
                    seeker.e();
                    action = BinarySearchSeeker.c(extractorInput, resultPosition, positionHolder);
                    return action;
                }
                default: {
                    of1.m("Invalid case");
                    return 0;
                }
            }
        }
    }

    /**
     * Returns 0 when the input already sits at position. Otherwise it stores position in
     * positionHolder.a and returns 1, so the caller must seek.
     */
    public static int c(fi2 extractorInput, long position, zm2 positionHolder) {
        if(position == extractorInput.getPosition()) {
            return 0;
        }
        positionHolder.a = position;
        return 1;
    }

    public final void d(long timeUs) {
        z20 current = this.c;
        // A repeat call for the same time keeps the existing state, so a search in progress is not
        // restarted.
        if(current != null && current.a == timeUs) {
            return;
        }
        y20 bounds = this.a;
        a30 converter = bounds.a;
        long target = converter.b(timeUs);
        long v2 = bounds.c;
        long v3 = bounds.d;
        long v4 = bounds.e;
        long v5 = bounds.f;
        z20 next = new z20(timeUs, target, v2, v3, v4, v5);
        this.c = next;
    }

    /**
     * Reads four bytes from index i as a big-endian int; masking with 0xFF stops sign extension.
     * For example, 00 00 01 02 gives 258. i + 3 must lie within the array.
     */
    public static int b(int i, byte[] bytes) {
        return (bytes[i + 3] & 0xFF) | ((bytes[i] & 0xFF) << 24) | ((bytes[i + 1] & 0xFF) << 16) | ((bytes[i + 2] & 0xFF) << 8);
    }
}
