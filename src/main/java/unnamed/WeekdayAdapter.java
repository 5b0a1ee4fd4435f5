/*
 * Lists the week's days starting at firstDay and wrapping past the last day. getItem and getView
 * map positions to day numbers the same way, and getView writes that day into the shared calendar
 * to read its localized names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.sydarix.strong.R;
import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
   public final Calendar calendar = CalendarFactory.create(null);
   public final int firstDay;
   /**
    * calendar is initialized first, so dayCount can read it here.
    */
   public final int dayCount = this.calendar.getMaximum(7);


   public WeekdayAdapter() {
      super();
      this.firstDay = this.calendar.getFirstDayOfWeek();
   }

   @Override
   public int getCount() {
      return this.dayCount;
   }

   @Override
   public Object getItem(int position) {
    if (position >= this.dayCount) {
         return null;
      } else {
         int day = position + this.firstDay;
         // With firstDay 2 and dayCount 7, position 6 gives 8, which wraps to 1; the result stays
         // within 1..dayCount only when firstDay is in that range.
         return day > this.dayCount ? day - this.dayCount : day;
      }
   }

   @Override
   public long getItemId(int position) {
      return 0L;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       TextView textView;
       if (convertView == null) {
          textView = (TextView) LayoutInflater.from(parent.getContext())
            .inflate(R.layout.multi_choice_weekday_item, parent, false);
       } else {
          textView = (TextView) convertView;
       }

      int dayIdx = position + this.firstDay;
      if (dayIdx > this.dayCount) {
         dayIdx -= this.dayCount;
      }

      this.calendar.set(7, dayIdx);
      TextView view = textView;
      // Field 7 is DAY_OF_WEEK; the text uses the narrow name (style 4) in the view's locale, and
      // the description uses the long name (style 2) in the default locale.
      view.setText(this.calendar.getDisplayName(7, 4, view.getResources().getConfiguration().locale));
      view.setContentDescription(String.format(
         parent.getContext().getString(R.string.calendar__weekday_description), this.calendar.getDisplayName(7, 2, Locale.getDefault())
      ));
      return view;
   }

   public WeekdayAdapter(int firstDay) {
      super();
      this.firstDay = firstDay;
   }
}
