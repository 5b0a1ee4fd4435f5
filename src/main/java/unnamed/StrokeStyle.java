/*
 * Immutable stroke settings for drawing lines: width, miter limit, cap and join codes, and an
 * optional path effect. The constructor's mask replaces optional arguments with defaults. equals
 * and hashCode cover all five fields, and toString turns the cap and join codes into names.
 */
package unnamed;

public final class StrokeStyle extends CoroutineLauncher {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final LinePathEffect pathEffect;

    // Set bits of mask replace the matching optional arguments with their defaults.
    public StrokeStyle(float width, float miter, int cap, int join, LinePathEffect pathEffect, int mask)
    {
        // For example, mask 0x1C leaves miter as given but resets cap and join to 0 and pathEffect
        // to null, while mask 2 alone sets miter to 4. Width has no mask bit and is always taken
        // as given.
        if ((mask & 2) != 0)
            miter = 4.0F;
        cap = (mask & 4) != 0 ? 0 : cap;
        join = (mask & 8) != 0 ? 0 : join;
        if ((mask & 0x10) != 0)
            pathEffect = null;
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
        this.pathEffect = pathEffect;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof StrokeStyle))
            return false;
        StrokeStyle strokestyle = (StrokeStyle)obj;
        // Floats are compared with !=, so a NaN width or miter makes two distinct instances
        // unequal; only the identity check above matches them.
        if (width != strokestyle.width)
            return false;
        if (miter != strokestyle.miter)
            return false;
        if (cap != strokestyle.cap)
            return false;
        if (join != strokestyle.join)
            return false;
        if (!Objects2.areEqual(pathEffect, strokestyle.pathEffect))
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Width, miter, cap and join are folded with multiplier 31, and a null path effect adds 0.
        int i = StringUtils.hashFloat(Float.hashCode(width) * 31, miter, 31);
        i = StringBuilders.hashInt(cap, i, 31);
        i = StringBuilders.hashInt(join, i, 31);
        LinePathEffect effect = pathEffect;
        return i + (effect != null ? effect.hashCode() : 0);
    }

    @Override
    public final String toString()
    {
        String cap_;
        // Codes 0, 1 and 2 have names; any other value prints as Unknown.
        if (cap == 0)
            cap_ = "Butt";
        else if (cap == 1)
            cap_ = "Round";
        else if (cap == 2)
            cap_ = "Square";
        else
            cap_ = "Unknown";

        String join_;
        if (join == 0)
            join_ = "Miter";
        else if (join == 1)
            join_ = "Round";
        else if (join == 2)
            join_ = "Bevel";
        else
            join_ = "Unknown";

        return "Stroke(width=" + width + ", miter=" + miter + ", cap=" + cap_ + ", join=" + join_ +
               ", pathEffect=" + pathEffect + ")";
    }
}
