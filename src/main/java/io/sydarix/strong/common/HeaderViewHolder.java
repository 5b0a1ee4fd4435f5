/*
 * Binds a list header row by writing a title and a workout count, using a quantity string so the
 * count takes the correct plural form for the locale.
 */
package io.sydarix.strong.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

	TextView headerField;
	TextView numberOfWorkoutsField;

	public HeaderViewHolder(View itemView) {
		super(itemView);

		headerField = itemView.findViewById(R.id.header);
		numberOfWorkoutsField = itemView.findViewById(R.id.number_of_workouts);
	}

	public void bind(Context context, String header, int numberOfWorkouts) {
		headerField.setText(header);

		// -1 means no count; the text is cleared so a recycled row does not keep a count from an
		// earlier bind.
		if (numberOfWorkouts == -1) {
			numberOfWorkoutsField.setText("");
		} else {
			numberOfWorkoutsField.setText(context.getResources()
					.getQuantityString(R.plurals.all__number_of_workouts, numberOfWorkouts, numberOfWorkouts));
		}
	}
}
