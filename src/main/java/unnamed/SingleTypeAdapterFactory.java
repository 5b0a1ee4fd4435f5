/*
 * Hands out one preset adapter when the requested raw type matches a rule picked by kind: kind 0
 * matches only Number, and any other kind matches Calendar or GregorianCalendar. Any other type
 * yields null, so the caller can move on.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class SingleTypeAdapterFactory implements AdapterFactory {
   public final byte kind;
   public final ValueAdapter adapter;

   public SingleTypeAdapterFactory(ValueAdapter adapter, byte kind) {
      this.kind = kind;
      this.adapter = adapter;
   }

   @Override
   public final ValueAdapter create(JsonMapper mapper, TypeDescriptor type) {
      byte kind = this.kind;
      ValueAdapter adapter = this.adapter;
      switch (kind) {
         case 0:
            // Compares exact classes, so a subclass such as Integer gets null.
            return type.rawType == Number.class ? (NumberAdapter)adapter : null;
         default: {
            Class rawType = type.rawType;
            return rawType == Calendar.class || rawType == GregorianCalendar.class ? (CalendarAdapter)adapter : null;
         }
      }
   }

   @Override
   public String toString() {
      byte kind = this.kind;
      // Only kind 1 gets the descriptive string; every other kind falls back to Object.toString.
      return kind == 1 ? "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + (CalendarAdapter)this.adapter + "]" : super.toString();
   }
}
