/*
 * Handles values collected for the intro screen. Kind 0 shows the value as an error on the
 * activity, and every other kind navigates to the next intro destination.
 */
package unnamed;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.ui.intro.ActivityIntro;

import kotlin.Unit;

public final class IntroEventHandler implements uo2 {
   public final byte kind;
   public final ActivityIntro activity;

   public IntroEventHandler(ActivityIntro activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object b(Object value, b61 continuation) {
      byte kind = this.kind;
      ActivityIntro activity = this.activity;
      switch(kind) {
      case 0:
         activity.showError((ErrorWrapper)value);
         return Unit.INSTANCE;
      default:
         // The cast requires a Unit value; any other type throws ClassCastException before
         // navigation happens.
         Unit unit = (Unit)value;
         activity.getNavController().b(R.id.intro_navigate_next);
         return Unit.INSTANCE;
      }
   }
}
