// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import kotlin.jvm.functions.Function1;

/** The renderer's list item lambdas: kind 1 renders a type, kind 2 writes an empty item. */
public final class RendererLambda implements Function1 {
    public final DeclarationRenderer renderer;
    public final byte kind;

    public RendererLambda(DeclarationRenderer renderer, byte kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 1) {
            return renderer.renderType((TypeReference) item);
        }
        return "";
    }
}
