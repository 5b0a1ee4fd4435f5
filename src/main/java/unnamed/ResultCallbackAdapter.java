/*
 * Bridges an ActivityResultCallback to a Kotlin Function1: onActivityResult passes each result,
 * unchanged, to function and drops its return value.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * Passes each activity result on to a Kotlin function.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback {
    public final Function1 function;

    public ResultCallbackAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onActivityResult(Object result) {
        function.invoke(result);
    }
}
