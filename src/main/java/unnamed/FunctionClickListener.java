package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A click listener that hands the clicked view to a function (SortHeaderView's click listener).
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 function;
    public final byte kind;

    public FunctionClickListener(Function1 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
