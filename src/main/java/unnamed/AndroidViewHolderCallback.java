/*
 * Implements one Function1 whose behaviour is chosen by the kind byte fixed at construction. Kind
 * 0 stores the received function as the holder view's handler. Kind 1 detaches the holder view
 * from a Compose owner. Any other kind forwards a MotionEvent to the view. Every branch returns
 * Unit except the event branch, which returns the view's Boolean dispatch result.
 */
package unnamed;

import android.view.MotionEvent;

import android.view.View;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidViewHolderCallback implements Function1 {
    /**
     * Set once in the constructor, it picks the same branch of invoke on every call.
     */
    public final byte kind;
    public final HolderView view;

    public AndroidViewHolderCallback(HolderView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 receiver = (Function1)obj;
                view.handler = (Function1)receiver;
                return Unit.INSTANCE;
            }
            case 1: {
                Owner owner = (Owner)obj;
                AndroidComposeView androidComposeView = owner instanceof AndroidComposeView ? (AndroidComposeView)owner : null;
                if (androidComposeView != null) {
                    androidComposeView.getAndroidViewsHandler$ui().removeViewInLayout(this.view);
                    HashMap layoutNodeToHolder = androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // The holder's layout node is removed from the holder-to-node map first, so
                    // that same node can then be used as the key to drop the entry from the
                    // reverse map, keeping both maps in step.
                    Object layoutNode = androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(this.view);
                    TypeCasts.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    this.view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                }
                // Runs whether or not the owner is an AndroidComposeView, so the holder's children
                // are cleared in every case.
                this.view.removeAllViewsInLayout();
                return Unit.INSTANCE;
            }
            default: {
                MotionEvent event = (MotionEvent)obj;
                boolean result;
                // Masked actions 0 to 6 (down, up, move, cancel, outside, pointer down, pointer
                // up) go through touch dispatch; any other action, such as hover or scroll, goes
                // through generic motion dispatch.
                switch (event.getActionMasked()) {
                    case 0: 
                    case 1: 
                    case 2: 
                    case 3: 
                    case 4: 
                    case 5: 
                    case 6: {
                        result = this.view.dispatchTouchEvent(event);
                        break;
                    }
                    default: {
                        result = this.view.dispatchGenericMotionEvent(event);
                    }
                }
                return result;
            }
        }
    }
}
