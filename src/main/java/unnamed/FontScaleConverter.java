/*
 * Converts between sp and dp through two parallel lookup tables. The same interpolation serves
 * both directions by swapping which table is the source. Equality and hashing follow the table
 * contents, so converters built from equal arrays behave the same as map keys.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FloatConverter {

    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter( float[] fromSpValues,  float[] toDpValues) {
        // Each fromSpValues entry pairs with the toDpValues entry at the same index, so the
        // lengths must match, and an empty table leaves nothing to interpolate.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            MultiTypeDispatcher.throwIllegalArgument("Array lengths must match and be nonzero");
            throw null;
        } else {
            // The arrays are kept as passed, so changing them later alters conversions, equality
            // and hash.
            this.fromSpValues = fromSpValues;
            this.toDpValues = toDpValues;
        }
    }

    @Override
    public float toSp(float dp) {
        // This is the reverse lookup: dp is located in toDpValues and mapped onto fromSpValues.
        return CoroutineLauncher.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public float toDp(float sp) {
        return CoroutineLauncher.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof FontScaleConverter)) return false;
        FontScaleConverter that = (FontScaleConverter) obj;

        if (!java.util.Arrays.equals(this.fromSpValues, that.fromSpValues)) return false;
        return java.util.Arrays.equals(this.toDpValues, that.toDpValues);
    }

    @Override
    public int hashCode() {
        // This combines content hashes in the same field order that equals compares, keeping the
        // two methods consistent.
        int result = java.util.Arrays.hashCode(fromSpValues);
        result = 31 * result + java.util.Arrays.hashCode(toDpValues);
        return result;
    }

    @Override
    public String toString() {
        return "FontScaleConverter{" +
                "fromSpValues=" + java.util.Arrays.toString(fromSpValues) +
                ", toDpValues=" + java.util.Arrays.toString(toDpValues) +
                '}';
    }
}
