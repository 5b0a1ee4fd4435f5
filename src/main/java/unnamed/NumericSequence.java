/*
 * Abstract random-access type extending m2 and q06 that requires limit and scale setters.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class NumericSequence extends m2
        implements RandomAccess,
        q06 {
    public abstract void setLimit(int limit);

    public abstract void setScale(float scale);
}
