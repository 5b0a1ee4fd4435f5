/*
 * Anchored popup menu that lists one row per SetType, each with a title, a description and an info
 * button. A timer line follows the rows and stays hidden until updateTimer shows it. createContent
 * must run before updateTimer, since it assigns timerView. Clicks go through RowClickListener and
 * TimerClickListener, with a byte selecting the action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import io.sydarix.strong.R;

public final class TimerSectionHolder extends AnchoredPopup {
  public final Context context;
  public final WorkoutRepository listener;
  public LinearLayout linearLayout;
  public TextView timerView;
  public SetType selectedType;

  public TimerSectionHolder(final Context context, final View anchorView, final WorkoutRepository listener) {
    super(context, anchorView);

    this.context = context;
    this.listener = listener;
    // Sets the gravity inherited from AnchoredPopup to start alignment.
    gravity = GravityCompat.START;
  }

  @Override
  public final LinearLayout createContent(final LayoutInflater inflater) {
    linearLayout = new LinearLayout(inflater.getContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);

    for (final SetType type : SetType.values()) {
      final var row = inflater.inflate(R.layout.menu_item_exercise_set, linearLayout, false);
      final TextView setTypeTitle = row.findViewById(R.id.set_type_title);
      final ImageButton infoButton = row.findViewById(R.id.set_type_info_button);
      final TextView setTypeDescription = row.findViewById(R.id.set_type_description);

      // First view of the row layout that could not be found, or 0 when all are present
      final int missingId = setTypeTitle == null ? R.id.set_type_title
          : infoButton == null ? R.id.set_type_info_button
          : setTypeDescription == null ? R.id.set_type_description
          : 0;
      // Any absent view reports its resource name and aborts with null, leaving the rows added so
      // far inside linearLayout.
      if (missingId != 0) {
        io.sentry.m.l("Missing required view with ID: ".concat(row.getResources().getResourceName(missingId)));
        return null;
      }

      setTypeTitle.setText(type.label);
      setTypeTitle.setTextColor(inflater.getContext().getColor(type.colorRes));
      // The switch expression must cover every SetType constant, so adding a constant fails
      // compilation until its description is added here.
      final var description = switch (type) {
        case WARM_UP -> R.string.warm_up_description;
        case DROP_SET -> R.string.drop_set_description;
        case FAILURE -> R.string.failure_set_description;
      };
      setTypeDescription.setText(inflater.getContext().getString(description));

      // Byte 0 marks the info button's listener and byte 1 the whole row's listener; both carry
      // the same type.
      infoButton.setOnClickListener(new RowClickListener(this, type, (byte) 0));
      row.setOnClickListener(new RowClickListener(this, type, (byte) 1));
      row.setTag(type);
      linearLayout.addView(row);
    }

    final var rootView = inflater.inflate(R.layout.menu_item_exercise_timer, linearLayout, false);
    linearLayout.addView(rootView);
    if (rootView == null) {
      io.sentry.m.l("rootView");
      return null;
    }

    timerView = (TextView) rootView;
    // Hidden until updateTimer decides whether to show the start label or the remaining time.
    timerView.setVisibility(View.GONE);

    return linearLayout;
  }

  public void updateTimer(final int remainingSeconds, final boolean canStart) {
    // canStart takes precedence over remainingSeconds: the start label is shown whatever the
    // count.
    if (canStart) {
      timerView.setCompoundDrawablesRelativeWithIntrinsicBounds(timerView.getContext().getDrawable(R.drawable.ic_timer_start), null, null, null);
      timerView.setText(R.string.timer_start);
      timerView.setVisibility(View.VISIBLE);
      timerView.setOnClickListener(new TimerClickListener(this, (byte) 0));
    } else {
      // With remainingSeconds at 0 or less, the view is hidden and keeps its previous click
      // listener. A value such as 90 shows the clock icon with the formatted remaining time.
      timerView.setVisibility(remainingSeconds > 0 ? View.VISIBLE : View.GONE);
      if (remainingSeconds > 0) {
        timerView.setCompoundDrawablesRelativeWithIntrinsicBounds(timerView.getContext().getDrawable(R.drawable.ic_timer_clock), null, null, null);
        timerView.setText(context.getString(R.string.timer_remaining, DurationFormat.formatSeconds(remainingSeconds)));
        timerView.setOnClickListener(new TimerClickListener(this, (byte) 1));
      }
    }
  }
}
