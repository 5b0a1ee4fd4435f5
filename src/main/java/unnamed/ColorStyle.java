/*
 * Wraps a packed color value as a SizeProvider with a solid color and no brush, comparing and
 * hashing by that value.
 */
package unnamed;

public final class ColorStyle implements SizeProvider {

    public final long value;

    /**
     * Reports an illegal argument for the unspecified value, so callers must pass a specified
     * color.
     */
    public ColorStyle(long j) {
        this.value = j;
        // 16 is the packed "unspecified" color value
        if (!(j != 16)) {
            ErrorThrower.failIllegalArgument("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    /**
     * No brush: the color alone describes this style.
     */
    @Override
    public final AnimationRunner getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        // Alpha is read from the packed value, not stored separately.
        return ColorDefaults.alpha(this.value);
    }

    @Override
    public final long getColor() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ColorStyle) {
                long j = ((ColorStyle) obj).value;
                int i = ColorDefaults.stable;
                // Equality is decided by UnsignedLong.areEqual on the two packed values.
                if (UnsignedLong.areEqual(this.value, j)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorDefaults.stable;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringUtils.concat("ColorStyle(value=", ColorDefaults.describe(this.value), ")");
    }
}
