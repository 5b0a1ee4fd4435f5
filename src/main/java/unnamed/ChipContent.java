package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The content of FieldWriter.renderIconRow's row (scope, composer, changed flags). */
public final class ChipContent implements Function3 {
    public final Gradient gradient;
    public final Context context;

    public ChipContent(Gradient gradient, Context context) {
        this.gradient = gradient;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        // Nothing in the code shows what the row holds, so it draws nothing.
        return Unit.INSTANCE;
    }
}
