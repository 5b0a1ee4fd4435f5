/*
 * Holds four-sided padding as floats and rejects any negative side when it is built. Equality
 * compares each side through nv1.equalsFloat. The hash and toString both cover all four sides in
 * start, top, end, bottom order.
 */
package unnamed;

public final class PaddingValuesImpl {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom)
    {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // Because & binds tighter than ^, "^ true" negates the whole conjunction, so one failing
        // side is enough to reject. NaN also fails >= 0, so a NaN side is rejected too.
        if ((start >= 0.0F) & (top >= 0.0F) & (end >= 0.0F) & (bottom >= 0.0F) ^ true)
            ArrayIterator.throwIllegalArgument("Padding must be non-negative");
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof PaddingValuesImpl)
        {
            PaddingValuesImpl paddingvalues = (PaddingValuesImpl)obj;
            if (nv1.equalsFloat(start, paddingvalues.start) && nv1.equalsFloat(top, paddingvalues.top) && nv1.equalsFloat(end, paddingvalues.end) && nv1.equalsFloat(bottom, paddingvalues.bottom))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Folds start, top and end into the hash with multiplier 31, then adds bottom's hash last.
        return Float.hashCode(bottom) + StringUtils.hashFloat(StringUtils.hashFloat(Float.hashCode(start) * 31, top, 31), end, 31);
    }

    @Override
    public final String toString()
    {
        String start_ = nv1.toDisplayString(start);
        String top_ = nv1.toDisplayString(top);
        String end_ = nv1.toDisplayString(end);
        String bottom_ = nv1.toDisplayString(bottom);
        return StringBuilders.appendAndBuild(StringBuilders.builderOf("PaddingValues(start=", start_, ", top=", top_, ", end="), end_, ", bottom=", bottom_, ")");
    }
}
