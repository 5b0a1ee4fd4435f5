package io.sydarix.strong.ui.main.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExerciseMeasurementRepository;
import unnamed.MainTab;
import unnamed.MeasurementFragment;
import unnamed.MeasurementType;
import unnamed.MetricSample;
import unnamed.SingletonComponentImpl;

/**
 * The measure tab: a body weight typed into the log dialog and saved is stored and shows in the
 * tab's list; a type that needs pro sends a free user to the upgrade screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementsTest extends FromTheStart {

    @Test
    public void logsABodyWeight() throws Exception {
        MainActivity main = signUp("weigher");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(MainTab.MEASURE.menuItemId);
        ShadowLooper.idleMainLooper();

        main.findViewById(R.id.fab_log_measurement).performClick();
        Intent toLog = started(LogMeasurementDialogActivity.class);
        assertNotNull("the button opens the log dialog", toLog);
        LogMeasurementDialogActivity dialog = Robolectric.buildActivity(LogMeasurementDialogActivity.class, toLog).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("lbs", ((TextView) dialog.findViewById(R.id.unit_label)).getText().toString());
        dialog.getTextFieldView().editText.setText("82.5");
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        show("Log measurement", dialog);

        // stored in kilograms
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        ExerciseMeasurementRepository repository = component.exerciseMeasurementRepository();
        assertEquals(1, repository.getMeasurementsByType(MeasurementType.WEIGHT).size());
        assertEquals(82.5 * 0.45359237, ((MetricSample) repository.getMeasurementsByType(MeasurementType.WEIGHT).get(0)).value, 1e-6);
        // the tab's list shows it under the chart
        RecyclerView list = main.findViewById(R.id.measurement_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        show("Measure", main);
        assertTrue(texts(list).contains("\n82.5 "));

        // a length needs pro: a free user is sent to the upgrade screen
        ((MeasurementFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.MEASURE.tag)).measurementType = MeasurementType.CHEST;
        main.findViewById(R.id.fab_log_measurement).performClick();
        assertNotNull("a pro type opens the upgrade screen", started(UpgradeActivity.class));
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
