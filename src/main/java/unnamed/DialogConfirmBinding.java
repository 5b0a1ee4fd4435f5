/*
 * Keeps one layout's root LinearLayout, its three buttons and its message TextView, all passed in
 * already found, plus a kind byte. getRoot returns root for the ViewBinding contract.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class DialogConfirmBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The class itself never reads kind; it only carries it for callers.
     */
    public final byte kind;

    public final LinearLayout root;
    public final Button button;
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView messageText;

    public DialogConfirmBinding(LinearLayout root, Button button, Button confirmButton, Button cancelButton, TextView messageText, byte kind) {
        this.kind = kind;
        this.root = root;
        this.button = button;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
