/*
 * Immutable value object for a drawn legend element: name, entry list, column count, fill and
 * stroke with their alphas, stroke width, cap, join and miter, trim range and bottom inset. equals
 * and hashCode cover every field, so instances compare by content and can serve as keys.
 */
package unnamed;

import java.util.List;

public final class LegendLayoutParams extends LayoutParamsBase {
    public final float bottomInset;
    public final int columnCount;
    public final List entries;
    public final AnimationRunner fill;
    public final String name;
    public final int strokeCap;
    public final AnimationRunner stroke;
    public final float fillAlpha;
    public final float strokeAlpha;
    public final float strokeWidth;
    public final int strokeJoin;
    public final float strokeMiter;
    public final float trimStart;
    public final float trimEnd;

    /**
     * The positional floats map in order: f is fill alpha, f2 stroke alpha, f3 stroke width, f4
     * miter, f5 and f6 trim start and end, and f7 bottom inset. i2 is the cap and i3 the join.
     */
    public LegendLayoutParams(String str, List list, int i, AnimationRunner fill, float f, AnimationRunner stroke, float f2, float f3, int i2, int i3, float f4, float f5, float f6, float f7) {
        this.name = str;
        this.entries = list;
        this.columnCount = i;
        this.fill = fill;
        this.fillAlpha = f;
        this.stroke = stroke;
        this.strokeAlpha = f2;
        this.strokeWidth = f3;
        this.strokeCap = i2;
        this.strokeJoin = i3;
        this.strokeMiter = f4;
        this.trimStart = f5;
        this.trimEnd = f6;
        this.bottomInset = f7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LegendLayoutParams.class != obj.getClass()) {
            return false;
        }
        LegendLayoutParams legendLayoutParams = (LegendLayoutParams) obj;
        // name is dereferenced, so a null name throws here. Floats are compared with ==, so 0.0
        // equals -0.0, and a NaN field makes two separate instances unequal.
        return this.name.equals(legendLayoutParams.name) && Objects2.areEqual(this.fill, legendLayoutParams.fill) && this.fillAlpha == legendLayoutParams.fillAlpha && Objects2.areEqual(this.stroke, legendLayoutParams.stroke) && this.strokeAlpha == legendLayoutParams.strokeAlpha && this.strokeWidth == legendLayoutParams.strokeWidth && this.strokeCap == legendLayoutParams.strokeCap && this.strokeJoin == legendLayoutParams.strokeJoin && this.strokeMiter == legendLayoutParams.strokeMiter && this.trimStart == legendLayoutParams.trimStart && this.trimEnd == legendLayoutParams.trimEnd && this.bottomInset == legendLayoutParams.bottomInset && this.columnCount == legendLayoutParams.columnCount && Objects2.areEqual(this.entries, legendLayoutParams.entries);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order, each step multiplying by 31 and adding the next
        // field's hash. A null fill or stroke adds 0, and columnCount is added at the end.
        int i = StringConcatKt.mixHash(this.name.hashCode() * 31, 31, this.entries);
        AnimationRunner fill = this.fill;
        int c = HashCodes.mixFloat((i + (fill != null ? fill.hashCode() : 0)) * 31, this.fillAlpha, 31);
        AnimationRunner stroke = this.stroke;
        int c1 = HashCodes.mixFloat(HashCodes.mixFloat((c + (stroke != null ? stroke.hashCode() : 0)) * 31, this.strokeAlpha, 31), this.strokeWidth, 31);
        int b = StringBuilders.mixIntHash(this.strokeCap, c1, 31);
        return Integer.hashCode(this.columnCount) + HashCodes.mixFloat(HashCodes.mixFloat(HashCodes.mixFloat(HashCodes.mixFloat(StringBuilders.mixIntHash(this.strokeJoin, b, 31), this.strokeMiter, 31), this.trimStart, 31), this.trimEnd, 31), this.bottomInset, 31);
    }
}
