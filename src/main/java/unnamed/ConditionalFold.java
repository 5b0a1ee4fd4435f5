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
            switch (mode) {
                case 0: {
                    ModifierElement e = (ModifierElement) element;
                    return e instanceof SpacingModifier ? e : acc;
                }
                // Any mode other than 0 behaves as SIZE_FOLD.
                default: {
                    // SIZE_FOLD
                    ModifierElement e = (ModifierElement) element;
                    return e instanceof SizeModifier ? e : acc;
                }
            }
        }
    }
