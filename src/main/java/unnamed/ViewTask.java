package unnamed;

import android.widget.TextView;

/**
 * Run once before a dialog button's first draw (kind 2, ArchiveDialogFragment's update button):
 * the button, set to two lines, grows to as many lines as its header and detail text take.
 */
public final class ViewTask implements Runnable {
    public final TextView view;
    public final Object owner;
    public final int lines;
    public final byte kind;

    public ViewTask(TextView view, Object owner, int lines, byte kind) {
        this.view = view;
        this.owner = owner;
        this.lines = lines;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setLines(Math.max(lines, view.getLineCount()));
    }
}
