package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.sydarix.strong.R;

/**
 * The views of three layouts that hold a root and three views: the archive dialog (three buttons),
 * the bar types screen (list, add button, toolbar) and the plates screen (pager, tabs, toolbar).
 * Each caller reads the three views under its own names.
 */
public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogButtonsBinding(Object root, Object first, Object second, Object third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The plates screen: pager, tabs and toolbar of activity_plate_list. */
    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_plate_list, null, false);
        return new DialogButtonsBinding(view, view.findViewById(R.id.view_pager), view.findViewById(R.id.tabs),
                view.findViewById(R.id.toolbar));
    }

    @Override
    public View getRoot() {
        return (View) root;
    }

    public Object getPositiveButton() {
        return first;
    }

    public Object getNeutralButton() {
        return second;
    }

    public Object getNegativeButton() {
        return third;
    }

    public Object getRecycler() {
        return first;
    }

    public Object getFab() {
        return second;
    }

    public ViewPager getPager() {
        return (ViewPager) first;
    }

    public TabLayout getTabs() {
        return (TabLayout) second;
    }

    public androidx.appcompat.widget.Toolbar getToolbar() {
        return (androidx.appcompat.widget.Toolbar) third;
    }
}
