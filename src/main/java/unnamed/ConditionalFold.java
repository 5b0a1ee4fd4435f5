/*
 * Fold step for a Glance modifier chain that keeps the last matching element: mode 0 keeps the
 * latest HeightModifier, any other mode keeps the latest WidthModifier, and every other element
 * passes the accumulator through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConditionalFold implements Function2 {
        public static final ConditionalFold SPACING_FOLD = new ConditionalFold((byte) 0);
        public static final ConditionalFold SIZE_FOLD = new ConditionalFold((byte) 1);
        public final byte mode;

        public ConditionalFold(byte mode) {
            this.mode = mode;
        }

        @Override
        public Object invoke(Object acc, Object element) {
            // Any mode other than 0 takes the width branch, so a fold seeded with null returns
            // null when no element matches.
            switch (mode) {
                case 0: {
                    androidx.glance.GlanceModifier.Element e = (androidx.glance.GlanceModifier.Element) element;
                    return e instanceof androidx.glance.layout.HeightModifier ? e : acc;
                }
                default: {
                    // SIZE_FOLD
                    androidx.glance.GlanceModifier.Element e = (androidx.glance.GlanceModifier.Element) element;
                    return e instanceof androidx.glance.layout.WidthModifier ? e : acc;
                }
            }
        }
    }
