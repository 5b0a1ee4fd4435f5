package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The main content of ComposeContentLambda's widget block (scope, composer, changed flags). */
public final class ContentBody implements Function3 {
    public final Gradient state;
    public final MacroDialogListener modifier;
    public final float offset;
    public final float threshold;
    public final int width;
    public final int height;
    public final int padding;
    public final Context context;

    public ContentBody(Gradient state, MacroDialogListener modifier, float offset, float threshold, int width, int height,
            int padding, Context context) {
        this.state = state;
        this.modifier = modifier;
        this.offset = offset;
        this.threshold = threshold;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        // Nothing in the code shows what the block holds, so it draws nothing.
        return Unit.INSTANCE;
    }
}
