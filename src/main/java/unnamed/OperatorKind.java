/*
 * Operator with three shared variants chosen by a byte. Kind 0 evaluates the operand with the
 * context's evaluator, kind 1 always throws UnsupportedOperationException, and any other kind
 * evaluates the operand as a range.
 */
package unnamed;

public final class OperatorKind extends OperatorBase {

    private final byte kind;

    public OperatorKind(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Expression apply(OperatorContext context, Operand operand) {
        Expression result;
        switch (kind) {
            case 0:
                // In every branch, kind 1 included, the getClass calls reject a null context or
                // operand with a NullPointerException before anything else happens.
                context.getClass();
                operand.getClass();

                result = context.evaluator.evaluate(operand);
                break;
            case 1:
                context.getClass();
                operand.getClass();

                throw new UnsupportedOperationException("Should not be called");
            default:
                context.getClass();
                operand.getClass();

                result = context.evaluator.evaluateRange(operand);
                break;
        }
        return result;
    }

    /**
     * Any byte other than 0 and 1 behaves like KIND_TWO, so these three instances cover every
     * behaviour.
     */
    public static final OperatorKind KIND_ZERO = new OperatorKind((byte)0);
    public static final OperatorKind KIND_ONE = new OperatorKind((byte)1);
    public static final OperatorKind KIND_TWO = new OperatorKind((byte)2);

}
