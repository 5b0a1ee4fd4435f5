/*
 * Writes a value by replacing the context's encoder with encoder.withValue, given the lookup
 * result for the stored class.
 */
package unnamed;

public final class ClassValueWriter extends FieldWriter {
    public final Class type;

    public ClassValueWriter(Class type) {
        this.type = type;
    }

    @Override
    public final void write(WriteContext ctx, Object value) {
        ctx.encoderState
                .encoder = ctx.encoderState.encoder.withValue(ServiceHolder.impl.lookup(this.type), value);
    }
}
