/*
 * One item-click listener serving three targets, chosen by kind: 0 for a dropdown popup over a
 * spinner, 1 for a dropdown text view, and any other value for a SearchView. The first two
 * branches forward the click and then dismiss their popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
   public final byte kind;
   public final Object target;

   @Override
   public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
      byte b = this.kind;
      Object obj = this.target;
      switch (b) {
         case 0:
            DropdownPopup dialogPopupMenu = (DropdownPopup) obj;
            AdapterView spinner = dialogPopupMenu.spinner;
            spinner.setSelection(n);
            // The spinner's own listener is fired only if one is set; the selection changes and
            // the popup is dismissed either way.
            if (spinner.getOnItemClickListener() != null) {
               spinner.performItemClick(view, n, dialogPopupMenu.adapter.getItemId(n));
            }
            dialogPopupMenu.dismiss();
            break;
         case 1:
            DropdownTextView autoCompleteTextView = (DropdownTextView) obj;
            PopupHolder popupHolder = autoCompleteTextView.listPopup;
            // A negative position means the click did not come from a row. The text then comes
            // from the list's current selection while the popup is showing, and otherwise from
            // null.
            autoCompleteTextView.setText(DropdownTextView.convertSelection(autoCompleteTextView,
                    n < 0 ? !popupHolder.popup.isShowing() ? null : popupHolder.dropDownList.getSelectedItem() : autoCompleteTextView.getAdapter().getItem(n)),
                    false);
            AdapterView.OnItemClickListener onItemClickListener = autoCompleteTextView.getOnItemClickListener();
            if (onItemClickListener != null) {
               // With no row view or no valid position, the click details are rebuilt from the
               // popup's selection. If the popup is hidden they become a null view, position -1
               // and id Long.MIN_VALUE.
               if (view == null || n < 0) {
                  if (!popupHolder.popup.isShowing()) {
                     view = null;
                  } else {
                     view = popupHolder.dropDownList.getSelectedView();
                  }
                  n = !popupHolder.popup.isShowing() ? -1 : popupHolder.dropDownList.getSelectedItemPosition();
                  if (!popupHolder.popup.isShowing()) {
                     l = Long.MIN_VALUE;
                  } else {
                     l = popupHolder.dropDownList.getSelectedItemId();
                  }
               }
               onItemClickListener.onItemClick(popupHolder.dropDownList, view, n, l);
            }
            popupHolder.dismiss();
            break;
         default:
            ((SearchView) obj).n(n);
            break;
      }
   }

   public ItemClickDispatcher(Object object, byte b) {
      this.kind = b;
      this.target = object;
   }
}
