// Stand-in for R8-renamed internals of a library (not served under this name; a suspend block a surface composable
// launches on API 34 for its SurfaceView and a state value): only the shape its callers use.
package unnamed;

import android.view.SurfaceView;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SurfaceRefreshTask implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final SurfaceView surfaceView;
    public final MutableState state;

    public SurfaceRefreshTask(SurfaceView surfaceView, MutableState state, Continuation continuation) {
        this.surfaceView = surfaceView;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        throw new UnsupportedOperationException("library internal");
    }
}
