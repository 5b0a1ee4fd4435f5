package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click actions of the app's screens; the id chooses the action and the type of target.
 * Id 11: the toolbar's up button of the statistics date screen, handled like the back button.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final byte id;

    public ClickListener(Object target, byte id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 11:
                // The back callback registered by the screen decides whether it closes.
                ((ComponentActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                throw new IllegalStateException("No click action for id " + this.id);
        }
    }
}
