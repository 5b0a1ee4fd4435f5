package unnamed;

import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * Plain mutable holder for shortcut fields. Nothing is set until assigned, and ranked starts
 * false.
 */
public final class ShortcutInfoData {
	public MainActivity context;
	public String shortLabel;
	public Intent[] intents;
	public String longLabel;
	public String id;
	public IconCompat icon;
	public boolean ranked;
	public PersistableBundle extras;
}
