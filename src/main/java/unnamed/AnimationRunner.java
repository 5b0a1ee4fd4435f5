package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AnimationRunner {
    /**
     * Result is returned as Object, with an explicit continuation parameter.
     */
    Object animate(ScrollScope animationContext, Float f, Float f2, Function1 block, Continuation continuation);
}
