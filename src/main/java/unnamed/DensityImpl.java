/*
 * Immutable value pairing a display density with a font scale, with equality and hashing based on
 * both floats.
 */
package unnamed;

public final class DensityImpl implements DensityConverter {
    public final float density;
    public final float fontScale;

    public DensityImpl(final float density, final float fontScale) {
        super();
        this.density = density;

        this.fontScale = fontScale;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DensityImpl)) {
            return false;
        }
        // Float.compare instead of == treats NaN as equal to itself and keeps 0.0f and -0.0f
        // apart, in line with Float.hashCode.
        if (Float.compare(density, ((DensityImpl) other).density) != 0) {
            return false;
        }
        return !(Float.compare(fontScale, ((DensityImpl) other).fontScale) != 0);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final int hashCode() {
        // Equal pairs give equal hashes: hash(density) * 31 + hash(fontScale).
        return (Float.hashCode(density) * 31) + Float.hashCode(fontScale);
    }

    @Override
    public final String toString() {
        return "DensityImpl(density=" + density + ", fontScale=" + fontScale + ')';
    }
}
