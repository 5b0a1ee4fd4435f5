/*
 * Passes adapter data-set change and invalidation events to one of four kinds of target, chosen by
 * the mode byte given at construction. The target is stored as a plain Object and cast inside each
 * callback, so the mode and the target type must match or a ClassCastException follows.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class AdapterObserver extends DataSetObserver {
    /**
     * 0 means a ValidatingAdapter, 1 a PopupHolder and 2 a TabLayout; any other value treats the
     * target as a ViewPager.
     */
    public final byte mode;
    public final Object target;

    public AdapterObserver(Object target, byte mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch(mode) {
            case 0:
                ValidatingAdapter adapter = (ValidatingAdapter)(target);
                // The flag is set before notifying, so listeners already see the adapter as valid.
                adapter.valid = true;
                adapter.notifyDataSetChanged();
                return;
            case 1:
                PopupHolder holder = (PopupHolder)(target);
                // Only a popup that is currently showing is refreshed; a hidden one is left alone.
                if (holder.popupWindow.isShowing()) {
                    holder.updatePopup();
                }
                return;
            case 2:
                ((TabLayout)(target)).e();
                return;
            default:
                ((ViewPager)target).e();

        }
    }

    @Override
    public final void onInvalidated() {
        switch(mode) {
            case 0:
                ValidatingAdapter adapter = (ValidatingAdapter)target;
                // The flag is cleared before notifying, so listeners already see the adapter as
                // invalid.
                adapter.valid = false;
                adapter.notifyDataSetInvalidated();
                return;
            case 1:
                ((PopupHolder)target).dismiss();
                return;
            case 2:
                ((TabLayout)target).e();
                return;
            default:
                ((ViewPager)target).e();
        }
    }
}
