/*
 * Handles the two snackbar messages posted to a Handler. What 0 shows the snackbar record found in
 * message.obj, and what 1 hides it, passing message.arg1 on to the exit animation listeners. Any
 * other value returns false, so the Handler handles the message itself. Showing adds the view to
 * its container once, invisible, and waits until layout has happened. Hiding either dismisses at
 * once or runs one of two exit animations chosen by the layout's animation mode.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;

public final class SnackbarMessageHandler implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // What 1 takes the hide path; what 0 skips this block and reaches the show code below.
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
            int arg1 = message.arg1;
            SnackbarLayout snackbarLayout = snackbarRecord.view;
            AccessibilityManager accessibilityManager = snackbarRecord.accessibilityManager;
            if (accessibilityManager != null) {
                // The argument 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN, which limits the
                // query to spoken-feedback services.
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                // With spoken feedback services active (or unknown), skip the exit animation.
                if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                    snackbarRecord.dismiss();
                    return true;
                }
            }
            // The value 0 is View.VISIBLE; a view that is invisible or gone is dismissed without
            // animating.
            if (snackbarLayout.getVisibility() == 0) {
                // Animation mode 1 runs a float animation from 1 to 0, and any other mode animates
                // an int from 0 up to the slide distance.
                if (snackbarLayout.getAnimationMode() == 1) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                    ofFloat.setInterpolator(snackbarRecord.exitInterpolator);
                    ofFloat.addUpdateListener(new AnimatorUpdateHandler(snackbarRecord, (byte) 0));
                    ofFloat.setDuration(snackbarRecord.exitDuration);
                    ofFloat.addListener(new AnimatorListenerHandler(snackbarRecord, arg1, (byte) 0));
                    ofFloat.start();
                } else {
                    ValueAnimator valueAnimator = new ValueAnimator();
                    View view = snackbarRecord.view;
                    int height = view.getHeight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The slide distance is the height plus the bottom margin when the params
                    // carry margins. Example: height 120 with bottom margin 16 animates from 0 to
                    // 136.
                    valueAnimator.setIntValues(0, layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin + height : height);
                    valueAnimator.setInterpolator(snackbarRecord.enterInterpolator);
                    valueAnimator.setDuration(snackbarRecord.enterDuration);
                    valueAnimator.addListener(new AnimatorListenerHandler(snackbarRecord, arg1, (byte) 2));
                    valueAnimator.addUpdateListener(new AnimatorUpdateHandler(snackbarRecord, (byte) 3));
                    valueAnimator.start();
                }
            } else {
                snackbarRecord.dismiss();
            }
            return true;
        }
        SnackbarRecord snackbarRecord2 = (SnackbarRecord) message.obj;
        SnackbarLayout snackbarLayout2 = snackbarRecord2.view;
        // A view that already has a parent was added earlier, so it is not added again.
        if (snackbarLayout2.getParent() == null) {
            ViewGroup.LayoutParams layoutParams2 = snackbarLayout2.getLayoutParams();
            // With coordinator params, the view gets a new behavior wired to the record's
            // callback, plus gravity 80, which is Gravity.BOTTOM.
            if (layoutParams2 instanceof CoordinatorParams) {
                CoordinatorParams coordinatorParams = (CoordinatorParams) layoutParams2;
                BaseTransientBottomBar$Behavior baseTransientBottomBar$Behavior = new BaseTransientBottomBar$Behavior();
                FlowCollectorHolder flowCollectorHolder = baseTransientBottomBar$Behavior.delegate;
                flowCollectorHolder.getClass();
                flowCollectorHolder.callback = snackbarRecord2.callback;
                baseTransientBottomBar$Behavior.listener = new MultiTypeHolder2(snackbarRecord2, (byte) 8);
                coordinatorParams.setBehavior(baseTransientBottomBar$Behavior);
                coordinatorParams.gravity = 80;
            }
            ViewGroup viewGroup = snackbarRecord2.container;
            // isAddingView is true only while addView runs.
            snackbarLayout2.isAddingView = true;
            viewGroup.addView(snackbarLayout2);
            snackbarLayout2.isAddingView = false;
            snackbarRecord2.onAdded();
            snackbarLayout2.setVisibility(View.INVISIBLE);
        }
        // The show runs only after the view has been laid out; before that, pendingShow is set
        // instead.
        if (snackbarLayout2.isLaidOut()) {
            snackbarRecord2.show();
        } else {
            snackbarRecord2.pendingShow = true;
        }
        return true;
    }
}
