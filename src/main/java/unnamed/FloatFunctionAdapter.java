/*
 * Adapts float input to AnimationContext in one of two modes fixed by the constructor used. Kind 0
 * evaluates a holder's function and records the sign of the result in two state holders. Kind 1
 * forwards each value to another AnimationContext and returns its result.
 */
package unnamed;

public final class FloatFunctionAdapter implements AnimationContext {
    public final byte kind;
    public final Object target;

    public FloatFunctionAdapter(ComponentHolder2 componentHolder2) {
        this.kind = (byte) 0;
        this.target = componentHolder2;
    }

    @Override // unnamed.AnimationContext
    public final float consume(float f8) {
        byte b10 = this.kind;
        Object obj = this.target;
        switch (b10) {
            case 0:
                ComponentHolder2 componentHolder2 = (ComponentHolder2) obj;
                // NaN input skips the function and both state updates and returns 0. Otherwise, a
                // result of -2.5 sets quinary false and senary true, and a result of 0 sets both
                // false.
                boolean zIsNaN = Float.isNaN(f8);
                float fFloatValue = 0.0f;
                if (!zIsNaN) {
                    fFloatValue = ((Number) ((DeltaFunction) componentHolder2.primary).invoke(Float.valueOf(f8))).floatValue();
                    ((MutableLocationState) componentHolder2.quinary).setValue(fFloatValue > 0.0f);
                    ((MutableLocationState) componentHolder2.senary).setValue(fFloatValue < 0.0f);
                }
                return fFloatValue;
            default:
                return ((AnimationContext) obj).consume(f8);
        }
    }

    public FloatFunctionAdapter(AnimationContext animationContext, PagerScroller pagerScroller) {
        this.kind = (byte) 1;
        this.target = animationContext;
    }
}
