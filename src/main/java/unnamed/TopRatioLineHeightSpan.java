/*
 * Line-height span that reshapes each line's font metrics so a line spans ceil(lineHeight) pixels.
 * A topRatio share of the change goes above the text and the rest below, or the font's own ascent
 * share is used when topRatio is -1. The targets are worked out on the first chooseHeight call
 * that gets past the checks, then cached in fields, so later lines reuse them whatever their
 * metrics. The first line (start 0) and the line ending at spanEnd can keep the font's ascent or
 * descent through the two flags, and alignMode decides whether lines may shrink.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public final int spanEnd;
    public final boolean useTopAscent;
    public final boolean useBottomDescent;
    public final float topRatio;
    public final int alignMode;
    /**
     * Computed ascent and descent for lines other than the first and last; Integer.MIN_VALUE means
     * not yet computed.
     */
    public int ascentValue;
    public int descentValue;
    /**
     * Ascent for the first line and descent for the last; ascentOverride still equal to MIN_VALUE
     * triggers the computation.
     */
    public int ascentOverride;
    public int descentOverride;

    public final float lineHeight;
    /**
     * How far the first line's ascent and the last line's descent moved from the font's values;
     * zero when mode 1 keeps the metrics or mode 2 shrinks.
     */
    public int ascentDelta;
    public int descentDelta;

    public TopRatioLineHeightSpan(float lineHeight, int spanEnd, boolean useTopAscent, boolean useBottomDescent, float topRatio, int alignMode) {
        this.lineHeight = lineHeight;
        this.spanEnd = spanEnd;
        this.useTopAscent = useTopAscent;
        this.useBottomDescent = useBottomDescent;
        this.topRatio = topRatio;
        this.alignMode = alignMode;
        this.ascentOverride = Integer.MIN_VALUE;
        this.ascentValue = Integer.MIN_VALUE;
        this.descentValue = Integer.MIN_VALUE;
        this.descentOverride = Integer.MIN_VALUE;
        // Valid values are in [0, 1] or exactly -1; for example 1.5 or -0.5 fails.
        boolean isValidRatio = topRatio >= 0.0F && topRatio <= 1.0F || topRatio == -1.0F;

        if (!isValidRatio) {
            String message = "topRatio should be in [0..1] range or -1";
            ErrorThrower.throwIllegalState(message);
        }

    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fm) {
        int hl = fm.descent;
        int hb = fm.ascent;
        int h = hl - hb;
        // Lines whose descent is not below their ascent are left untouched.
        if (hl - hb > 0) {
            boolean isFirstLine = start == 0;
            boolean isLastLine = end == this.spanEnd;

            int mode = this.alignMode;
            boolean descentPlain = this.useBottomDescent;
            boolean ascentPlain = this.useTopAscent;
            // A single-line span starting at 0 and ending at spanEnd, with both flags set, is left
            // as is unless mode is 2.
            if (!isFirstLine || !isLastLine || !ascentPlain || !descentPlain || mode == 2) {
                if (this.ascentOverride == Integer.MIN_VALUE) {
                    // Example: ascent -20 and descent 5 (h 25) with lineHeight 30.4 give lh 31 and
                    // delta 6; topRatio 0.5 puts ceil(3) = 3 below, so descent is 8 and ascent is
                    // 8 - 31 = -23.
                    int lh = (int) (float) Math.ceil((double) this.lineHeight);
                    int delta = lh - h;
                    // Mode 1 never shrinks: when the target is not taller than the font, the font
                    // metrics are kept on every line.
                    if (mode == 1 && delta <= 0) {
                        this.ascentValue = fm.ascent;
                        this.descentValue = fm.descent;
                        this.ascentOverride = this.ascentValue;
                        this.descentOverride = this.descentValue;
                        this.ascentDelta = 0;
                        this.descentDelta = 0;
                    } else {
                        float r = this.topRatio;
                        if (r == -1.0F) {
                            // For ascent -20 and descent 5 the ratio is 20 / 25 = 0.8, so with
                            // delta 6 the share below is ceil(0.2 * 6) = 2.
                            r = Math.abs((float) fm.ascent) / (float) (fm.descent - fm.ascent);
                        }

                        // Growing puts a (1 - r) share of delta below; shrinking takes an r share,
                        // rounded up toward zero, so delta -5 with r 0.5 gives ceil(-2.5) = -2.
                        int addBelow = (int) (float) (delta <= 0 ? Math.ceil((double) ((float) delta * r)) : Math.ceil((double) ((1.0F - r) * (float) delta)));
                        this.descentValue = fm.descent + addBelow;
                        this.ascentValue = this.descentValue - lh;
                        // Growing in any mode, or any change in mode 0: the flags choose the
                        // font's value or the computed one for the first and last line.
                        if (mode == 0 || delta >= 0) {
                            this.ascentOverride = ascentPlain ? fm.ascent : this.ascentValue;
                            this.descentOverride = descentPlain ? fm.descent : this.descentValue;
                            this.ascentDelta = fm.ascent - this.ascentOverride;
                            this.descentDelta = this.descentOverride - fm.descent;
                        } else if (mode == 2) {
                            if (ascentPlain) {
                                this.ascentOverride = Math.max(fm.ascent, this.ascentValue);
                            } else {
                                this.ascentOverride = Math.min(fm.ascent, this.ascentValue);
                            }

                            if (descentPlain) {
                                this.descentOverride = Math.min(fm.descent, this.descentValue);
                            } else {
                                this.descentOverride = Math.max(fm.descent, this.descentValue);
                            }

                            this.ascentDelta = 0;
                            this.descentDelta = 0;
                        }
                    }
                }

                // Only the first line gets the ascent override and only the line ending at spanEnd
                // gets the descent override; other lines use the computed pair.
                fm.ascent = isFirstLine ? this.ascentOverride : this.ascentValue;
                fm.descent = isLastLine ? this.descentOverride : this.descentValue;
            }
        }

    }
}
