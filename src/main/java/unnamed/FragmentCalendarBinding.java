/*
 * Inflates or binds the fragment_calendar layout and holds its root LinearLayout, header TextView
 * and RecyclerView. inflate always inflates without attaching and attaches afterwards if asked,
 * and both paths end in bind, which looks up each required child by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds the calendar page: the month label above the grid of days.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final RecyclerView recycleCalendar;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView labelHeader, @NonNull RecyclerView recycleCalendar) {
    this.rootView = rootView;
    this.labelHeader = labelHeader;
    this.recycleCalendar = recycleCalendar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, which bind needs; a null
    // parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first child
    // not found.
    missingId: {
      id = R.id.label_header;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.recycle_calendar;
      RecyclerView recycleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recycleCalendar == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException.
      return new FragmentCalendarBinding((LinearLayout) rootView, labelHeader, recycleCalendar);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
