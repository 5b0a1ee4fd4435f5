/*
 * Holds the single android:orientation attribute id, in the array form that styled-attribute
 * lookups take.
 */
package unnamed;

public abstract class OrientationAttrs {

    public static final int[] orientationAttrs = {android.R.attr.orientation};
}
