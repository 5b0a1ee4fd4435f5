package unnamed;

import io.sydarix.strong.ui.settings.StatisticsDateActivity;

import kotlin.jvm.functions.Function0;

public final class StatisticsDateSupplier implements Function0 {

   public final byte kind;
   public final StatisticsDateActivity activity;

   @Override
   public final Object invoke() {
      byte b = this.kind;
      StatisticsDateActivity activity = this.activity;
      // Kind 0 maps to the default factory, 1 to r(), and any other value to m(), so one class serves three
      // suppliers.
      switch (b) {
         case 0:
            return activity.getDefaultViewModelProviderFactory();
         case 1:
            return activity.r();
         default:
            return activity.m();
      }
   }

   public StatisticsDateSupplier(StatisticsDateActivity activity, byte b) {
      this.kind = b;
      this.activity = activity;
   }
}
