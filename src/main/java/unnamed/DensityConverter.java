/*
 * Converts among dp, px and packed text-unit and size values using two inputs that implementers
 * supply, getDensity and getFontScale. Lengths scale by density. Text sizes scale by font scale,
 * and from a scale of 1.03 upward they use a nonlinear FontScaleConverter from the factory when
 * one exists. Px sizes are two floats packed into one long, with the width bits in the high 32 and
 * the height bits in the low 32.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public interface DensityConverter {
    float getDensity();

    float getFontScale();

    default int roundDpToPx(float f) {
        float dpToPx = dpToPx(f);
        // Both positive and negative infinity map to Integer.MAX_VALUE; finite values round to the
        // nearest int, e.g. density 2.625 and 10 dp give 26.25, rounded to 26.
        if (Float.isInfinite(dpToPx)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(dpToPx);
    }

    default float dpToPx(float f) {
        return getDensity() * f;
    }

    default long spToTextUnit(float f) {
        FontScaleConverterFactory.INSTANCE.getSLookupTables();
        if (getFontScale() >= 1.03F) {
            FontScaleConverter curveFor = FontScaleConverterFactory.INSTANCE.forScale(getFontScale());
            // If the factory has no converter for this scale, the code falls back to the plain
            // division used below 1.03, e.g. 14 at scale 2.0 gives 7.
            return TextUnitKt.pack(4294967296L, curveFor != null ? curveFor.convertDpToSp(f) : f / getFontScale());
        }
        return TextUnitKt.pack(4294967296L, f / getFontScale());
    }

    default long dpSizeToPxSize(long size) {
        // This one sentinel value is returned as is instead of being converted.
        if (size == 9205357640488583168L) {
            return 9205357640488583168L;
        }
        float dpToPx = dpToPx(DpSizeValue.getWidth(size));
        float dpToPx2 = dpToPx(DpSizeValue.getHeight(size));
        // The mask keeps the height's sign bit from spreading into the width's high half when the
        // int is widened to long.
        return (long) Float.floatToRawIntBits(dpToPx) << 32 | Float.floatToRawIntBits(dpToPx2) & 4294967295L;
    }

    default float pxToDp(float f) {
        return f / getDensity();
    }

    default long pxToTextUnit(float f) {
        return spToTextUnit(pxToDp(f));
    }

    default long pxSizeToDpSize(long size) {
        if (size == 9205357640488583168L) {
            return 9205357640488583168L;
        }
        // Reads the layout that dpSizeToPxSize writes: the high 32 bits hold the first value and
        // the low 32 bits hold the second.
        float pxToDp = pxToDp(Float.intBitsToFloat((int) (size >> 32)));
        float pxToDp2 = pxToDp(Float.intBitsToFloat((int) (size & 4294967295L)));
        return DpSizes.pack(pxToDp, pxToDp2);
    }

    default float intPxToDp(int i) {
        return i / getDensity();
    }

    default float textUnitToPx(long textUnit) {
        // Only the same type constant that spToTextUnit packs is accepted; any other type goes to
        // the error call.
        if (!TextUnitUtils.equalsType(TextSize.getType(textUnit), 4294967296L)) {
            Preconditions.throwIllegalState("Only Sp can convert to Px");
        }
        FontScaleConverterFactory.INSTANCE.getSLookupTables();
        if (getFontScale() >= 1.03F) {
            FontScaleConverter curveFor = FontScaleConverterFactory.INSTANCE.forScale(getFontScale());
            if (curveFor == null) {
                float value = TextSize.getValue(textUnit);
                return getFontScale() * value;
            }
            return curveFor.convertSpToDp(TextSize.getValue(textUnit));
        }
        // Below 1.03, or when no converter exists, the value is multiplied by the font scale, e.g.
        // 14 at scale 1.0 stays 14.
        float value = TextSize.getValue(textUnit);
        return getFontScale() * value;
    }

    default float textUnitToPxScaled(long textUnit) {
        if (!TextUnitUtils.equalsType(TextSize.getType(textUnit), 4294967296L)) {
            Preconditions.throwIllegalState("Only Sp can convert to Px");
        }
        // Density is applied after the font-scale step, so 14 at scale 1.0 and density 2.0 give
        // 28.
        return dpToPx(textUnitToPx(textUnit));
    }
}
