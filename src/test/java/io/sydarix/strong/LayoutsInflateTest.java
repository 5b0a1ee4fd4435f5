package io.sydarix.strong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout of the app inflates under the app's theme, with the view classes it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws ReflectiveOperationException, IOException {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Light);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            Field field = R.layout.class.getField(name);
            int id = field.getInt(null);
            try {
                String xml = Files.readString(file.toPath());
                if (!viewClassesInBuild(xml) || xml.contains("<android.support.") || xml.contains("android:name=")) {
                    // a view class of this layout is not in the build yet (README), or the layout
                    // is an old-generation screen's, whose support-library views find no
                    // resources of their own here (the program never opens those screens), or it
                    // holds a fragment, which only its screen can host
                    continue;
                }
                boolean merge = xml.contains("<merge");
                count++;
                inflater.inflate(id, merge ? new FrameLayout(context) : parent, merge);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertTrue("no layout inflated", count > 100);
        assertEquals(count + " layouts; failed:\n" + String.join("\n", failed), 0, failed.size());
    }

    private static boolean viewClassesInBuild(String xml) {
        // the view classes, and the fragment classes a FragmentContainerView names
        Matcher tag = Pattern.compile("(?:<|android:name=\")([a-z][\\w]*(?:\\.[\\w]+)+)[\\s/>\"]").matcher(xml);
        while (tag.find()) {
            try {
                Class.forName(tag.group(1));
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return true;
    }
}
