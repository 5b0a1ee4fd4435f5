/*
 * Callback for the upgrade screen that the kind byte sets to one of two roles. Kind 0 handles
 * upgrade events: it shows the store fragment once, reloads it, records a purchase result or
 * closes the activity. Any other kind receives an ErrorWrapper and has the activity show it. Every
 * path that completes returns Unit, and an unrecognised event type raises the no-branch error
 * instead.
 */
package unnamed;

import android.os.Bundle;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.ui.store.UpgradeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpgradeResultHandler implements Function1 {
   /**
    * 0 selects event handling; any other value selects error display.
    */
   public final byte kind;
   public final UpgradeActivity activity;

   public UpgradeResultHandler(UpgradeActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0: {
            UpgradeEvent event = (UpgradeEvent)o;
            int defaultValue = UpgradeActivity.DEFAULT_VALUE;
            Unit result;
            if (event instanceof ShowStoreEvent) {
               // Skips the replacement when a fragment with the store tag is already an
               // UpgradeFragment, so repeated show events do not stack or reset it.
               if (!(this.activity.getFragmentRegistry().findByTag("storeFragment") instanceof UpgradeFragment)) {
                  // The page comes from the launching intent and defaults to 0, then is forwarded
                  // to the fragment as its own "page" argument.
                  int page = this.activity.getIntent().getIntExtra("page", 0);
                  FragmentRegistry registry = this.activity.getFragmentRegistry();
                  FragmentChangeSet changeSet = new FragmentChangeSet(registry);
                  BaseFragment2 fragment = new UpgradeFragment();
                  Bundle arguments = new Bundle();
                  arguments.putInt("page", page);
                  fragment.setArguments(arguments);
                  // Replacing under the same tag is what makes the lookup above find this fragment
                  // on later events.
                  changeSet.replace(R.id.fragment_container, fragment, "storeFragment");
                  changeSet.commit(true, true);
               }

               result = Unit.INSTANCE;
               return result;
            } else {
               // Reload and reset are handled alike, both through the activity's
               // showStoreFragment.
               if (event instanceof StoreReloadEvent) {
                  this.activity.showStoreFragment();
               } else if (event instanceof StoreResetEvent) {
                  this.activity.showStoreFragment();
               } else if (event instanceof PurchaseEnd) {
                  // -1 is Android's RESULT_OK, so the purchase counts as successful even if the
                  // warning dialog is shown next.
                  this.activity.setResult(-1);
                  // With the warning flag set, the activity stays open and shows a confirm dialog;
                  // without it, the activity finishes at once.
                  if (((PurchaseEnd)event).warningForever) {
                     ConfirmDialog dialog = ConfirmDialog.newInstance((String)null, this.activity.getString(R.string.purchase__warning_title), this.activity.getString(R.string.purchase__warning_message), this.activity.getString(R.string.purchase__warning_ok));
                     // The dialog cannot be dismissed by touching outside it, so the user must
                     // confirm through its button.
                     dialog.requireArguments().putBoolean("cancelable_on_touch_outside", false);
                     dialog.confirmListener = new DialogCallback(dialog, this.activity, (byte)11);
                     dialog.show(this.activity.getFragmentRegistry(), "showUpgradeToForeverWarning");
                     result = Unit.INSTANCE;
                  } else {
                     this.activity.finish();
                     result = Unit.INSTANCE;
                  }
               } else {
                  // Only a close event is accepted at this point; any other type ends in the
                  // no-branch error.
                  if (!(event instanceof CloseEvent)) {
                     DispatchFunction2.throwNoWhenBranch();
                     return null;
                  }

                  this.activity.finish();
               }

               result = Unit.INSTANCE;
               return result;
            }
         }
         default: {
            // The argument must be an ErrorWrapper, otherwise the cast throws ClassCastException.
            ErrorWrapper wrapper = (ErrorWrapper)o;
            int defaultValue = UpgradeActivity.DEFAULT_VALUE;
            this.activity.showError(wrapper);
            return Unit.INSTANCE;
         }
      }
   }
}
