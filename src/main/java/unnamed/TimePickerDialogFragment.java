/*
 * Shows a dialog that pairs a child calendar fragment with a time button and two action buttons,
 * all seeded from a millisecond timestamp passed in the arguments under KEY_TIME. onCreateView
 * inflates the layout, checks the required views, loads the timestamp into the shared calendar
 * field and wires DialogClickListener instances tagged 0, 1 and 2. onViewCreated then passes that
 * same time to a new CalendarFragment, installs it in the calendar container and attaches a
 * DatePickerListener, so it depends on onCreateView having run first. onStart sizes the window to
 * the display.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import java.text.DateFormat;
import java.util.Calendar;

public final class TimePickerDialogFragment extends BaseDialogFragment {
   public CalendarDialogBinding binding;
   public CalendarFragment calendarFragment;
   public Calendar calendar = Calendar.getInstance();
   public PickerViewModel viewModel;

   @Override
   public final Dialog createDialog() {
      // Builds a plain Dialog styled with the theme resource id that CommonUtils reports for the
      // current context.
      return new Dialog(this.requireContext(), CommonUtils.getAppTheme(this.getContext()).themeResId);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View root = inflater.inflate(R.layout.dialog_date_time_picker, container, false);
      // missingId always holds the id about to be looked up, so the error after the chain names
      // the first view that was not found.
      int missingId = R.id.divider_2;
      View divider = AppUtils.findChildViewById(root, R.id.divider_2);
      if (divider != null) {
         missingId = R.id.calendar_container;
         // Each lookup runs only when the one before it succeeded, and the first null jumps
         // straight to the error report.
         FrameLayout calendarContainer = (FrameLayout)AppUtils.findChildViewById(root, R.id.calendar_container);
         if (calendarContainer != null) {
            // The root is cast, so the layout's root element must be a ConstraintLayout or this
            // throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout)root;
            missingId = R.id.negative_button;
            MaterialButton leftButton = (MaterialButton)AppUtils.findChildViewById(root, R.id.negative_button);
            if (leftButton != null) {
               missingId = R.id.positive_button;
               MaterialButton rightButton = (MaterialButton)AppUtils.findChildViewById(root, R.id.positive_button);
               if (rightButton != null) {
                  missingId = R.id.start_time_button;
                  MaterialButton timeButton = (MaterialButton)AppUtils.findChildViewById(root, R.id.start_time_button);
                  if (timeButton != null) {
                     missingId = R.id.title_view_2;
                     TextView titleView = (TextView)AppUtils.findChildViewById(root, R.id.title_view_2);
                     if (titleView != null) {
                        missingId = R.id.title_3;
                        TextView labelView = (TextView)AppUtils.findChildViewById(root, R.id.title_3);
                        if (labelView != null) {
                           this.binding = new CalendarDialogBinding(layout, divider, leftButton, rightButton, timeButton, (byte)6);
                           Dialog dialog = this.getDialog();
                           if (dialog != null) {
                              // Feature 1 is Window.FEATURE_NO_TITLE, which hides the title bar;
                              // the null check skips this when there is no dialog.
                              dialog.requestWindowFeature(1);
                           }

                           Calendar selected = this.calendar;
                           // requireArguments throws if no arguments were set, and Bundle.getLong
                           // reads an absent KEY_TIME as 0, the epoch.
                           selected.setTimeInMillis(this.requireArguments().getLong("KEY_TIME"));
                           CalendarDialogBinding current = this.binding;
                           // binding was assigned just above; throwUninitialized raises the error
                           // and the throw after it marks the branch as one that never falls
                           // through.
                           if (current == null) {
                              Objects2.throwUninitialized("binding");
                              throw null;
                           }

                           ((MaterialButton)current.timeButton).setOnClickListener(new DialogClickListener(this, (byte)0));
                           current = this.binding;
                           if (current == null) {
                              Objects2.throwUninitialized("binding");
                              throw null;
                           }

                           MaterialButton timeView = (MaterialButton)current.timeButton;
                           Calendar time = this.calendar;
                           // Style 3 is DateFormat.SHORT, so the button shows a short time in the
                           // locale's format, such as 9:05 PM.
                           timeView.setText(DateFormat.getTimeInstance(3).format(time.getTime()));
                           current = this.binding;
                           if (current == null) {
                              Objects2.throwUninitialized("binding");
                              throw null;
                           }

                           ((MaterialButton)current.leftButton).setOnClickListener(new DialogClickListener(this, (byte)1));
                           current = this.binding;
                           if (current == null) {
                              Objects2.throwUninitialized("binding");
                              throw null;
                           }

                           ((MaterialButton)current.rightButton).setOnClickListener(new DialogClickListener(this, (byte)2));
                           current = this.binding;
                           if (current == null) {
                              Objects2.throwUninitialized("binding");
                              throw null;
                           }

                           // Returns the inflated root, which the binding holds as a
                           // ConstraintLayout.
                           return (ConstraintLayout)current.root;
                        }
                     }
                  }
               }
            }
         }
      }

      // Passes a message naming the missing resource to io.sentry.m.l and, if that returns, gives
      // back no view.
      io.sentry.m.l("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // With no dialog or window the size stays unchanged; for example, a display 2000 pixels tall
      // gives a height of 1800, with any fraction dropped by the int cast.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // full width, 90% of the display height
            window.setLayout(AppUtils2.getDisplayWidth(this.requireActivity()), (int)(AppUtils2.getDisplayHeight(this.requireActivity()) * 0.9));
         }
      }
   }

   @Override
   public final void onViewCreated(View view) {
      // Reads calendar, so KEY_TIME must already have been loaded by onCreateView; otherwise the
      // child shows the time at which this fragment was created.
      SelectionMode mode = SelectionMode.SINGLE;
      long selectedTime = this.calendar.getTimeInMillis();
      CalendarFragment fragment = new CalendarFragment();
      Bundle arguments = new Bundle();
      // The selection mode and preselected time reach the child only through its arguments bundle,
      // under these two keys.
      arguments.putSerializable("KEY_SELECT_TYPE", mode);
      arguments.putLong("KEY_PRE_SELECTED_TIME", selectedTime);
      fragment.setArguments(arguments);
      this.calendarFragment = fragment;
      // replace removes any fragment already in calendar_container and adds this one under the tag
      // CalendarFragment, and commit schedules the change instead of running it at once.
      androidx.fragment.app.FragmentManager registry = this.getChildFragmentManager();
      androidx.fragment.app.FragmentTransaction change = registry.beginTransaction();
      CalendarFragment current = this.calendarFragment;
      if (current == null) {
         Objects2.throwUninitialized("calendarFragment");
         throw null;
      }

      change.replace(R.id.calendar_container, current, "CalendarFragment");
      change.commit();
      current = this.calendarFragment;
      if (current == null) {
         Objects2.throwUninitialized("calendarFragment");
         throw null;
      }

      // The listener goes on the same instance that was committed, so date picks in the shown
      // calendar arrive at DatePickerListener.
      current.listener = new DatePickerListener(this);
   }
}
