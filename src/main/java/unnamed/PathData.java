/*
 * Immutable group node of a vector image. It holds a name, a rotation about a pivot, a scale and a
 * translation, an optional clip path and an ordered list of child nodes. equals and hashCode
 * compare and combine the same fields in the same order. Iteration is handed to PathDataIterator,
 * which receives the whole node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterating a node yields whatever PathDataIterator produces from it.
 */
public final class PathData extends VectorNode implements Iterable, IterableMarker
{
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    /**
     * May be null; equals and hashCode both go through null-tolerant helpers for this field.
     */
    public final List clipPathData;
    /**
     * Must be non-null: equals and hashCode call methods on it directly.
     */
    public final ArrayList children;
    
    public PathData(final String name, final float rotation, final float pivotX, final float pivotY, final float scaleX, final float scaleY, final float translationX, final float translationY, final List clipPathData, final ArrayList children) {
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = children;
    }
    
    /**
     * Compares the name first, then each float with ==, then the clip path and children, returning
     * false at the first difference.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (o instanceof PathData) {
                final PathData pathData = (PathData)o;
                if (Objects2.areEqual(this.name, pathData.name)) {
                    final float n = this.rotation;
                    final float rotation = pathData.rotation;
                    // Float == makes a NaN field never equal, even to itself, while 0.0f and -0.0f
                    // compare equal.
                    if (n == rotation) {
                        if (this.pivotX == pathData.pivotX) {
                            if (this.pivotY == pathData.pivotY) {
                                if (this.scaleX == pathData.scaleX) {
                                    if (this.scaleY == pathData.scaleY) {
                                        if (this.translationX == pathData.translationX) {
                                            if (this.translationY == pathData.translationY) {
                                                // Children are compared as lists, so the same nodes
                                                // in a different order make the groups unequal.
                                                return Objects2.areEqual(this.clipPathData, pathData.clipPathData) && this.children.equals(pathData.children);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * Threads a running value through StringUtils.hashFloat for each float in field order, then
     * hashes the clip path with StringConcatKt.hashObject, and finally adds the children's hash.
     */
    @Override
    public final int hashCode() {
        // name is hashed directly, so a null name throws here even though equals accepts it.
        return this.children.hashCode() + StringConcatKt.hashObject(StringUtils.hashFloat(StringUtils.hashFloat(StringUtils.hashFloat(StringUtils.hashFloat(StringUtils.hashFloat(StringUtils.hashFloat(StringUtils.hashFloat(this.name.hashCode() * 31, this.rotation, 31), this.pivotX, 31), this.pivotY, 31), this.scaleX, 31), this.scaleY, 31), this.translationX, 31), this.translationY, 31), 31, this.clipPathData);
    }
    
    /**
     * Each call creates a fresh PathDataIterator over this node.
     */
    @Override
    public final Iterator iterator() {
        return new PathDataIterator(this);
    }
}
