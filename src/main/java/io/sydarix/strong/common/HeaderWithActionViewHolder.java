/*
 * Binds a header row that has an action button. bind sets the title and routes button clicks to
 * the Callback given at construction, so the owner decides what the button does.
 */
package io.sydarix.strong.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

public class HeaderWithActionViewHolder extends RecyclerView.ViewHolder {

	TextView headerField;
	ImageButton newRoutineButton;

	private final Callback callback;

	public HeaderWithActionViewHolder(View itemView, Callback callback) {
		super(itemView);

		this.callback = callback;
		headerField = itemView.findViewById(R.id.header);
		newRoutineButton = itemView.findViewById(R.id.new_routine);
	}

	public void bind(String header) {
		headerField.setText(header);
		// Set on every bind, replacing any listener left on this recycled row.
		newRoutineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onActionClicked();
			}
		});
	}

	public interface Callback {
		void onActionClicked();
	}
}
