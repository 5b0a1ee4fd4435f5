/*
 * Value type for a curve path segment given by three relative offset pairs, with equality, hashing
 * and text covering all six floats.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegmentBase {
    public final float dx1;
    public final float dx2;
    public final float dx3;
    public final float dy1;
    public final float dy2;
    public final float dy3;

    public RelativeCurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
        this.dx3 = f5;
        this.dy3 = f6;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equality consistent with Float.hashCode.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0 && Float.compare(this.dx3, relativeCurveTo.dx3) == 0 && Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }

    public final int hashCode() {
        // Chains StringUtils.combineHash over dx1, dy1, dx2, dy2 and dx3 in that order, then adds
        // dy3's hash last.
        return Float.hashCode(this.dy3) + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31), this.dy2, 31), this.dx3, 31);
    }

    public final String toString() {
        // The remaining fields follow the prefix that startBuilder opens, and the text ends with
        // ')'.
        StringBuilder m = StringUtils.startBuilder("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
        m.append(this.dx2);
        m.append(", dy2=");
        m.append(this.dy2);
        m.append(", dx3=");
        m.append(this.dx3);
        m.append(", dy3=");
        m.append(this.dy3);
        m.append(')');
        return m.toString();
    }
}
