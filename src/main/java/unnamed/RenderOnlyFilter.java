/*
 * A BaseFilter whose render appends an empty value and finishes the output; DEFAULT is a shared
 * instance built with 0, 0 and 3.
 */
package unnamed;

public final class RenderOnlyFilter extends BaseFilter {

    public static final RenderOnlyFilter DEFAULT = new RenderOnlyFilter(0, 0, 3);

    @Override
    public final void render(RenderContext renderer, Value value, Output output, WorkoutDetailBinding binding, RenderOptions options) {
        OutputUtils.appendEmpty(output, value, 0);
        output.finish();
    }

    public RenderOnlyFilter(int reps, int weight, int duration) {
        super(reps, weight, duration);
    }
}
