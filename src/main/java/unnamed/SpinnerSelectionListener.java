/*
 * Selection listener shared by two kinds of target, chosen by kind. Kind 0 treats target as a
 * PopupHolder and unhides its popup list selection, and any other kind treats target as a
 * SearchView. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final Object target;
    public final byte kind;

    public SpinnerSelectionListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onNothingSelectedInPopup(AdapterView parent) {}

    private void onNothingSelectedInSearch(AdapterView parent) {}

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // A kind that does not match the target's real type fails with ClassCastException.
        switch (kind) {
            case 0:
                // -1 is AdapterView's invalid position, meaning no real item was picked, so the
                // popup is left as it is.
                if (position != -1) {
                    PopupListView popup = ((PopupHolder) target).popup;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                ((SearchView) target).o(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }
}
