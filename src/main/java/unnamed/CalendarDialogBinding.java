package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

/**
 * Two shapes under one name, by constructor:
 * - the main screen's tab host: keeps one visible tab fragment in container. Each tab's fragment
 *   is added once under its tag; switching hides the current one (capped at CREATED) and shows
 *   the other (RESUMED). current is the visible fragment, found again by its saved tag
 *   ("current_fragment") after recreation.
 * - the sync host of the main screen's presenter: context, the app settings (last sync times)
 *   and current, the pending-workout source.
 * - the views of StrongKeyboard: number pad, picker, separator, button column, timer controls and
 *   the overlay container.
 * - the views of ResultsGridFragment (fragment_results_grid): rootView and clearAllButton; the
 *   fragment keeps its cells itself.
 * - the views of TimePickerDialogFragment (dialog_date_time_picker): root, divider and its three
 *   buttons.
 */
public final class CalendarDialogBinding {
    public final Object manager;
    public final Object container;
    public final Object activity;
    public final Object context;
    public final Object settings;
    public Object current;
    public Object numberKeyboard;
    public Object pickerKeyboard;
    public Object separator;
    public Object buttonsKeyboard;
    public Object timerKeyboard;
    public Object overlayContainer;
    public Object rootView;
    public Object clearAllButton;
    public Object recordsContainer, totalsContainer, showAllButton, gridContainer; // UiActionDispatcher 4 (another layout version): nothing sets them
    public Object root, divider, leftButton, rightButton, timeButton;
    /** A counter some callers keep here (LambdaTask kind 0 counts it down). */
    public Object state;

    public CalendarDialogBinding(AppCompatActivity activity, ViewGroup container, Bundle savedInstanceState) {
        this.activity = activity;
        this.context = activity;
        this.container = container;
        this.manager = activity.getSupportFragmentManager();
        this.settings = null;
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("current_fragment");
            if (tag != null && !tag.isEmpty()) {
                current = ((FragmentManager) manager).findFragmentByTag(tag);
            }
        }
    }

    public CalendarDialogBinding(Context context, AppSettings settings, DataSource pendingWorkouts) {
        this.activity = null;
        this.container = null;
        this.manager = null;
        this.context = context;
        this.settings = settings;
        this.current = pendingWorkouts;
    }

    public CalendarDialogBinding(Object numberKeyboard, Object pickerKeyboard, Object separator, Object buttonsKeyboard,
            Object timerKeyboard, Object overlayContainer) {
        this.activity = null;
        this.container = null;
        this.manager = null;
        this.context = null;
        this.settings = null;
        this.numberKeyboard = numberKeyboard;
        this.pickerKeyboard = pickerKeyboard;
        this.separator = separator;
        this.buttonsKeyboard = buttonsKeyboard;
        this.timerKeyboard = timerKeyboard;
        this.overlayContainer = overlayContainer;
    }

    public CalendarDialogBinding(ScrollView rootView, Object navBar, Object c7a, Object c7b, Object c7c, Object c10a, Object c10b,
            Object c10c, Object c4a, Object c4b, Object c4c, Object c3a, Object c3b, Object c3c, Object middleLayout, Object c8a,
            Object c8b, Object c8c, Object c0a, Object c0b, Object c0c, Object bottomLayout, Object c6a, Object c6b, Object c6c,
            Object clearAllButton, Object c5a, Object c5b, Object c5c, Object c9a, Object c9b, Object c9c, Object c2a, Object c2b,
            Object c2c, Object c11a, Object c11b, Object c11c, Object c1a, Object c1b, Object c1c, Object constraintContainer) {
        this.activity = null;
        this.container = null;
        this.manager = null;
        this.context = null;
        this.settings = null;
        this.rootView = rootView;
        this.clearAllButton = clearAllButton;
    }

    public CalendarDialogBinding(Object root, Object divider, Object leftButton, Object rightButton, Object timeButton, byte layout) {
        this.activity = null;
        this.container = null;
        this.manager = null;
        this.context = null;
        this.settings = null;
        this.root = root;
        this.divider = divider;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.timeButton = timeButton;
    }

    /**
     * Shows the tab's fragment; nothing happens when it is already visible. Returns false for a
     * tab without a fragment class.
     */
    public boolean show(MainTab tab) {
        if (tab.fragmentClass == null) {
            return false;
        }
        FragmentManager fragmentManager = (FragmentManager) manager;
        Fragment shown = (Fragment) current;
        Fragment existing = fragmentManager.findFragmentByTag(tab.tag);
        if (existing != null && existing == shown) {
            return true;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
            transaction.setMaxLifecycle(shown, Lifecycle.State.CREATED);
        }
        if (existing == null) {
            Fragment created = fragmentManager.getFragmentFactory().instantiate(
                    tab.fragmentClass.getClassLoader(), tab.fragmentClass.getName());
            created.setArguments(tab.arguments());
            transaction.add(((ViewGroup) container).getId(), created, tab.tag);
            current = created;
        } else {
            transaction.show(existing);
            transaction.setMaxLifecycle(existing, Lifecycle.State.RESUMED);
            current = existing;
        }
        transaction.commit();
        return true;
    }
}
