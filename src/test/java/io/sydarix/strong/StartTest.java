package io.sydarix.strong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.strong.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MainTab;
import unnamed.TemplateListFragment;

/**
 * The program's start as a person meets it: the Application from the manifest, the launcher
 * screen, the intro's sign-up against the backend stand-in, then the main screen and each of its
 * tabs. It prints what each screen shows (`mvn -B test -Dtest=StartTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends FromTheStart {

    @Test
    public void startsSignsUpAndOpensTheMainScreen() throws Exception {
        MainActivity main = signUp("lifter");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getMenu().size(); i++) labels.append(tabs.getMenu().getItem(i).getTitle()).append(' ');
        System.out.println("  tabs: " + labels);
        assertEquals("Profile History Workout Exercises Measure ", labels.toString());
        // the workout tab opens first, with the templates' list
        assertEquals(R.id.action_workout, tabs.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base) instanceof TemplateListFragment);
        // its start button shows the word for what it does
        assertEquals("Start an empty workout", ((TextView) main.findViewById(R.id.view_toolbar_material_button)).getText().toString());
        // each tab shows its own fragment
        for (MainTab tab : MainTab.values()) {
            tabs.setSelectedItemId(tab.menuItemId);
            ShadowLooper.idleMainLooper();
            show("Tab " + tabs.getMenu().findItem(tab.menuItemId).getTitle(), main);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tab.tag);
            assertTrue(tab.name(), tab.fragmentClass.isInstance(shown) && shown.isVisible());
        }
    }
}
