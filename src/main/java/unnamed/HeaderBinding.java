package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a header layout, as its callers look them up and pass them in. Two headers share
 * this class: the help header (title and help button, kind 26) and the collapsible set-group
 * header (chevron, labels and bar, kind 16). The fields of the other kind stay null. The template
 * list's folder header (kind 1) is the help header with an icon (chevron) beside it.
 */
public final class HeaderBinding implements androidx.viewbinding.ViewBinding {

    public final byte kind;

    public final FrameLayout root;
    public final TextView titleText;
    public final ImageButton helpButton;
    public final ImageView chevron;
    public final LinearLayout labelsContainer;
    public final View bar;

    public HeaderBinding(TextView titleText, ImageButton helpButton, byte kind) {
        this.kind = kind;
        this.root = null;
        this.titleText = titleText;
        this.helpButton = helpButton;
        this.chevron = null;
        this.labelsContainer = null;
        this.bar = null;
    }

    public HeaderBinding(FrameLayout root, ImageView chevron, LinearLayout labelsContainer, View bar, byte kind) {
        this.kind = kind;
        this.root = root;
        this.titleText = null;
        this.helpButton = null;
        this.chevron = chevron;
        this.labelsContainer = labelsContainer;
        this.bar = bar;
    }

    public HeaderBinding(FrameLayout root, TextView titleText, ImageButton helpButton, ImageView chevron, byte kind) {
        this.kind = kind;
        this.root = root;
        this.titleText = titleText;
        this.helpButton = helpButton;
        this.chevron = chevron;
        this.labelsContainer = null;
        this.bar = null;
    }

    /** A template folder's header, kind 1: the help header's title and button, and an icon. */
    public static HeaderBinding inflateFolder(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout view = (FrameLayout) inflater.inflate(io.sydarix.strong.R.layout.list_header_with_action, parent, false);
        ImageView icon = new ImageView(view.getContext());
        view.addView(icon);
        TextView title = view.findViewById(io.sydarix.strong.R.id.header);
        ImageButton button = view.findViewById(io.sydarix.strong.R.id.new_routine);
        return new HeaderBinding(view, title, button, icon, (byte) 1);
    }

    /** A list's help header (list_header_with_action: title and action button), kind 26. */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(io.sydarix.strong.R.layout.list_header_with_action, parent, false);
        TextView title = view.findViewById(io.sydarix.strong.R.id.header);
        ImageButton button = view.findViewById(io.sydarix.strong.R.id.new_routine);
        return new HeaderBinding(title, button, (byte) 26);
    }

    @Override
    public View getRoot() {
        // The help header is passed in without its root: the title's parent is that root.
        return root != null ? root : (View) titleText.getParent();
    }
}
