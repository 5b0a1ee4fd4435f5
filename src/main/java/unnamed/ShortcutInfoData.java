package unnamed;

import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * Plain mutable holder for shortcut fields. Nothing is set until assigned, and enabled starts
 * false.
 */
public final class ShortcutInfoData {
	public MainActivity activity;
	public String shortLabel;
	public Intent[] intents;
	public String longLabel;
	public String description;
	public IconCompat icon;
	public boolean enabled;
	public PersistableBundle extras;
}
