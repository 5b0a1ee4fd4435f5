package io.sydarix.strong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.backend.BackendStandIn;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;

import unnamed.ImageLoader;
import unnamed.MainTab;
import unnamed.TemplateListFragment;

/**
 * The program's start as a person meets it: the Application from the manifest, the launcher
 * screen, the intro's sign-up against the backend stand-in, then the main screen with its tabs.
 * It prints what each screen shows (`mvn -B test -Dtest=StartTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendStandIn backend;

    // StrongApplication sets up the image loader once per process; each test has its own application.
    @After
    public void forgetImageLoader() {
        ImageLoader.singleton = null;
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        backend.start(8080); // the app's server_url
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void startsSignsUpAndOpensTheMainScreen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent toIntro = shadowOf(first).getNextStartedActivity();
        assertEquals(ActivityIntro.class.getName(), toIntro.getComponent().getClassName());

        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, toIntro).setup().get();
        show("Intro", intro);
        intro.findViewById(R.id.log_in_button).performClick();
        ShadowLooper.idleMainLooper();
        show("Sign up", intro);
        ((TextView) intro.findViewById(R.id.sign_up_username_input)).setText("lifter");
        ((TextView) intro.findViewById(R.id.sign_up_email_input)).setText("lifter@example.org");
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText("Squat-Bench-Dead-2026");
        intro.findViewById(R.id.confirm_sign_up_button).performClick();
        Intent toMain = null;
        for (int i = 0; i < 200 && toMain == null; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) toMain = next;
            }
            Thread.sleep(50);
        }
        assertNotNull("sign-up opens the main screen", toMain);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ShadowLooper.idleMainLooper();
        show("Main screen", main);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getMenu().size(); i++) labels.append(tabs.getMenu().getItem(i).getTitle()).append(' ');
        System.out.println("  tabs: " + labels);
        assertEquals("Profile History Workout Exercises Measure ", labels.toString());
        // the workout tab opens first, with the templates' list
        assertEquals(R.id.action_workout, tabs.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base) instanceof TemplateListFragment);
        // each tab shows its own fragment
        for (MainTab tab : MainTab.values()) {
            tabs.setSelectedItemId(tab.menuItemId);
            ShadowLooper.idleMainLooper();
            show("Tab " + tabs.getMenu().findItem(tab.menuItemId).getTitle(), main);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tab.tag);
            assertTrue(tab.name(), tab.fragmentClass.isInstance(shown) && shown.isVisible());
        }
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName() + " '" + activity.getTitle() + "'");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!text.isEmpty()) System.out.println(indent + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
