/*
 * Media effect that creates its GL shader program on demand; isSupported is false unless an
 * implementation overrides it.
 */
package unnamed;

import android.content.Context;
import androidx.media3.common.Effect;
import androidx.media3.effect.GlShaderProgram;

public interface RendererFactory extends Effect {
    default boolean isSupported(final int first, final int second) {
        return false;
    }

    GlShaderProgram createRenderer(final Context context, final boolean enabled);
}
