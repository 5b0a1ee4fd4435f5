package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.R;
import io.sydarix.strong.databinding.DialogNewVersionInfoBinding;

/**
 * What's new, shown once after the app was updated to a new release: the version in the title,
 * three feature lines, and a button to rate the app in the store.
 */
public final class NewVersionInfoDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogNewVersionInfoBinding binding = DialogNewVersionInfoBinding.inflate(inflater, container, false);
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding.newVersionTitle.setText(getString(R.string.new_version__whats_new, versionName()));
        addFeature(inflater, binding, R.string.new_version__label1);
        addFeature(inflater, binding, R.string.new_version__label2);
        addFeature(inflater, binding, R.string.new_version__label3);
        binding.leaveARatingButton.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
            dismiss();
        });
        binding.notLeaveARating.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    private void addFeature(LayoutInflater inflater, DialogNewVersionInfoBinding binding, int labelRes) {
        View feature = inflater.inflate(R.layout.feature_item, binding.featuresContainer, false);
        ((TextView) feature.findViewById(R.id.feature_label)).setText(labelRes);
        binding.featuresContainer.addView(feature);
    }

    private String versionName() {
        try {
            String name = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
