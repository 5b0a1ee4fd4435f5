/*
 * Shows a full-width "what's new" dialog that lists three feature labels from string resources
 * under a title containing a version string. Its theme comes from the application theme read
 * through SharedPreferencesHelper. The rate button reports through OnNewVersionInfoInteraction and
 * then closes the dialog, while the other button only closes it. couldShowDialog is a static check
 * that callers can run on a version code before creating the dialog with getInstance.
 */
package io.sydarix.strong.main.new_version_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.R;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

public class NewVersionDialog extends DialogFragment {

    LinearLayout featuresContainer;
    Button rateUsButton;
    Button notRateUsButton;
    TextView titleField;
    private OnNewVersionInfoInteraction onNewVersionInfoInteraction;

    public static NewVersionDialog getInstance() {
        final Bundle args = new Bundle();
        final NewVersionDialog newVersionDialog = new NewVersionDialog();
        newVersionDialog.setArguments(args);
        return newVersionDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog itself is created, for it to take
        // effect.
        setStyle(STYLE_NO_FRAME, SharedPreferencesHelper.getApplicationTheme(getContext()).fragmentWideDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_new_version_info, container, false);
        this.featuresContainer = view.findViewById(R.id.features_container);
        this.rateUsButton = view.findViewById(R.id.leave_a_rating_button);
        this.notRateUsButton = view.findViewById(R.id.not_leave_a_rating);
        this.titleField = view.findViewById(R.id.new_version_title);
        // Removes the dialog window's title bar so only the inflated layout is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        titleField.setText(getString(R.string.new_version__whats_new, "2.7.10"));
        addMainFeature(inflater, R.string.new_version__label1);
        addMainFeature(inflater, R.string.new_version__label2);
        addMainFeature(inflater, R.string.new_version__label3);
        initOnClickListeners();
        return view;
    }

    private void addMainFeature(LayoutInflater inflater, int resId) {
        // Inflates against the container so the item gets matching layout params, but with
        // attachToRoot false so that the addView below adds it exactly once.
        final View featureLayout = inflater.inflate(R.layout.feature_item, this.featuresContainer, false);
        final TextView titleField = featureLayout.findViewById(R.id.feature_label);
        titleField.setText(resId);
        this.featuresContainer.addView(featureLayout);
    }

    public void setOnInteractionCallback(OnNewVersionInfoInteraction onNewVersionInfoInteraction) {
        this.onNewVersionInfoInteraction = onNewVersionInfoInteraction;
    }

    private void initOnClickListeners() {
        this.rateUsButton.setOnClickListener(view -> {
            // The callback is invoked without a null check, so setOnInteractionCallback must be
            // called before this button can be tapped.
            onNewVersionInfoInteraction.rateUsClicked();
            dismiss();
        });
        this.notRateUsButton.setOnClickListener(view -> dismiss());
    }

    public static boolean couldShowDialog(int versionCode) {
        // For example, 209 gives true and 210 gives false.
        return versionCode < 210;
    }

    public interface OnNewVersionInfoInteraction {
        void rateUsClicked();
    }
}
