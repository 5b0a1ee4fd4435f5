// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** The block a restart scope reruns: the composable's arguments and masks again. */
public class RestartLambda implements kotlin.jvm.functions.Function2 {
    public final UiModifier modifier;
    public final int mode;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public RestartLambda(UiModifier modifier, int mode, ComposableContent content, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.mode = mode;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        throw new UnsupportedOperationException("compose internal");
    }
}
