package unnamed;

import android.content.Context;

public interface RendererFactory extends ComponentProvider {
    /**
     * By default no pair is supported. Implementations must override this to report support.
     */
    default boolean isSupported(final int first, final int second) {
        return false;
    }

    RenderComponent createRenderer(final Context context, final boolean enabled);
}
