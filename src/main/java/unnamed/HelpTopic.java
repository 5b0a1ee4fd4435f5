package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.sydarix.strong.R;

/**
 * A help topic: a title and a text shown in a dialog. Unless forced (a help button), a topic is
 * shown only the first time; that it was seen is kept in the default preferences as "help:name".
 */
public abstract class HelpTopic {
    public final String name;
    public final int titleRes;
    public final int textRes;

    public HelpTopic(String name, int titleRes, int textRes) {
        this.name = name;
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    public final void show(Context context, boolean force) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = "help:" + name;
        if (!force && preferences.getBoolean(key, false)) {
            return;
        }
        preferences.edit().putBoolean(key, true).apply();
        new MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setMessage(textRes)
                .setPositiveButton(R.string.all__ok, null)
                .show();
    }

    public final void show(Fragment fragment, boolean force) {
        show(fragment.requireContext(), force);
    }
}
