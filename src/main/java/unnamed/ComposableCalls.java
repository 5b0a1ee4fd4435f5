package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

/**
 * Calls composable functions for Kotlin code that the compose compiler does not process: in Java
 * they take the composer and the changed flags in their compiled form.
 */
public final class ComposableCalls {
    private ComposableCalls() {
    }

    public static void provide(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }

    public static Shape shape(ShapeKeyTokens key, Composer composer) {
        return ShapesKt.getValue(key, composer, 0);
    }
}
