/*
 * Turns a color resource id into a color value. Each call to resolveColor asks the given Context
 * for the color and converts the int with TypeUtils.colorToLong. Equality, hashing and toString
 * use resId alone.
 */
package unnamed;

import android.content.Context;

public final class ResourceColorProvider implements ColorProvider {
    public final int resId;

    public ResourceColorProvider(int i) {
        this.resId = i;
    }

    @Override // ColorProvider
    public final long resolveColor(Context context) {
        return TypeUtils.colorToLong(context.getColor(this.resId));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ResourceColorProvider) && this.resId == ((ResourceColorProvider) obj).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return "ResourceColorProvider(resId=" + this.resId + ')';
    }
}
