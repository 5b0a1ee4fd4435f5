package unnamed;

import io.sydarix.strong.ui.settings.ImportCsvActivity;

import kotlin.jvm.functions.Function0;

/**
 * The three producers of ImportCsvActivity's view-model lazy: kind 0 the factory, 1 the store and
 * any other kind the creation extras.
 */
public final class ImportCsvSupplier implements Function0 {

   public final byte kind;
   public final ImportCsvActivity activity;

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return activity.getDefaultViewModelProviderFactory();
         case 1:
            return activity.getViewModelStore();
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }

   public ImportCsvSupplier(ImportCsvActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
