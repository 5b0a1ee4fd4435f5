/*
 * Singleton BaseConstant whose apply passes the first three values of the ArgSource to the sink
 * and ignores the context, binding and scope.
 */
package unnamed;

public final class ConstantWriter extends BaseConstant {
    public static final ConstantWriter INSTANCE = new ConstantWriter(3, 0, 2);

    public ConstantWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.BaseConstant
    public final void apply(ArgSource argSource, Sink sink, ConverterContext converterContext, WorkoutDetailBinding workoutDetailBinding, Scope scope) {
        sink.accept(argSource.get(0), argSource.get(1), argSource.get(2));
    }
}
