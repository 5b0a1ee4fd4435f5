/*
 * Callback acting on a TextView for an OptionSelector, with its behaviour picked by mode. Mode 0
 * installs a click listener. Any other mode copies an activated view's content description into
 * the row title.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextViewAction implements Function1 {

    public final byte mode;
    public final OptionSelector owner;

    public TextViewAction(OptionSelector owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        OptionSelector owner = this.owner;
        // Every non-zero mode takes the default branch, so modes 1 and 7 behave the same.
        switch (mode) {
            case 0:
                View view = (View) obj;
                // getClass() rejects a null view before the cast; a view that is not a TextView
                // fails the cast with ClassCastException.
                view.getClass();
                TextView textView = (TextView) view;
                textView.setOnClickListener(new ActionClickListener2(textView, owner, (byte)19));
                return Unit.INSTANCE;
            default:
                RowViewHolder rowViewHolder = owner.rowHolder;
                View view2 = (View) obj;
                view2.getClass();
                TextView textView2 = (TextView) view2;
                // Views that are not activated are left alone; only an activated view changes the
                // title.
                if (textView2.isActivated()) {
                    rowViewHolder.title.setText(textView2.getContentDescription());
                    DateHelper.setTextSizeRange(rowViewHolder.title, 14, 16);
                }
                return Unit.INSTANCE;
        }
    }
}
