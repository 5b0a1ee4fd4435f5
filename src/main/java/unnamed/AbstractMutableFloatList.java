/*
 * Abstract random-access float list whose subclasses supply add and removeAt; the base list
 * receives false at construction.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractMutableFloatList extends BaseList implements RandomAccess, FloatCollection {
    public abstract void add(float f);

    public abstract void removeAt(int i);

    protected AbstractMutableFloatList() {
        super(false);
    }
}
