/*
 * Binds a row of two input column titles and applies the superset bar color.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.view.View;
import android.widget.TextView;

import io.sydarix.strong.R;

public class SetHeadersViewHolder extends SupersetViewHolder {

    View superSetBar;

    @Override public View getSupersetBar() {return superSetBar;}

    TextView firstInputTitleField;
    TextView secondInputTitleField;

    public SetHeadersViewHolder(View itemView) {
        super(itemView);

        superSetBar = itemView.findViewById(R.id.superset_bar);

        firstInputTitleField = itemView.findViewById(R.id.first_input_title);
        secondInputTitleField = itemView.findViewById(R.id.second_input_title);
    }

    public void bind(String inputTitle01, String inputTitle02, int superSetColor) {
        // Only null hides the first title; an empty string keeps it visible but blank. The second
        // title has no such check.
        if (inputTitle01 == null) {
            firstInputTitleField.setVisibility(View.GONE);
        } else {
            firstInputTitleField.setVisibility(View.VISIBLE);

            firstInputTitleField.setText(inputTitle01);
        }

        secondInputTitleField.setText(inputTitle02);

        setSuperSetColor(superSetColor);
    }

}
