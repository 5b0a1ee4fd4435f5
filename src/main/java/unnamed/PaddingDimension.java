/*
 * Immutable padding amount in dp, paired with a list of resource ids; plus adds the dp values and
 * joins the two lists, with this list first.
 */
package unnamed;

import java.util.List;

public final class PaddingDimension {
    public final List resourceIds;
    public final float dp;

    public PaddingDimension(int mask) {
        // Bit 1 of the mask picks 0 dp, otherwise 16 dp, and the id list starts empty; for
        // example, mask 1 gives 0 dp and mask 0 gives 16 dp.
        this((mask & 1) != 0 ? 0.0f : 16.0f, CollectionsHolder.EMPTY);
    }

    public PaddingDimension plus(PaddingDimension other) {
        return new PaddingDimension(this.dp + other.dp, kotlin.collections.CollectionsKt.plus((java.util.Collection) this.resourceIds, (Iterable) other.resourceIds));
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PaddingDimension)) return false;
        PaddingDimension hm = (PaddingDimension) obj;
        // dp values are compared through Dp.equalsFloat and the lists through Objects2.areEqual.
        return Dp.equalsFloat(this.dp, hm.dp) && Objects2.areEqual(this.resourceIds, hm.resourceIds);
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(this.dp) * 31;
        return this.resourceIds.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "PaddingDimension(dp=" + Dp.toDisplayString(this.dp) + ", resourceIds=" + this.resourceIds + ")";
    }

    public PaddingDimension(float dp, List resourceIds) {
        this.dp = dp;
        this.resourceIds = resourceIds;
    }
}
