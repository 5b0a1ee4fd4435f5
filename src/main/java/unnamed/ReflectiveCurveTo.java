/*
 * An immutable value of four floats with value equality. equals compares each field with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. hashCode folds the fields in x1,
 * y1, x2, y2 order using the multiplier 31.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathSegmentBase {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo) other;
        return Float.compare(this.x1, reflectiveCurveTo.x1) == 0 && Float.compare(this.y1, reflectiveCurveTo.y1) == 0 && Float.compare(this.x2, reflectiveCurveTo.x2) == 0 && Float.compare(this.y2, reflectiveCurveTo.y2) == 0;
    }

    @Override
    public final int hashCode() {
        int result = DataClassSupport.combineHash(DataClassSupport.combineHash(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
        return Float.hashCode(this.y2) + result;
    }

    @Override
    public final String toString() {
        return DataClassSupport.newBuilder("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")")
                .toString();
    }

    /**
     * The arguments come in x1, y1, x2, y2 order, which differs from the order the fields are
     * declared in.
     */
    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
