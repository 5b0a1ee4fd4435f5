package io.sydarix.strong.ui.main.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import unnamed.ExerciseMeasurementRepository;
import unnamed.MainTab;
import unnamed.MeasurementItem;
import unnamed.MeasurementFragment;
import unnamed.MeasurementType;
import unnamed.MetricSample;
import unnamed.RecyclerListFragment;

/**
 * The measure tab: its list of measurement types, grouped, whose rows open a type's screen (a type
 * that needs pro sends a free user to the upgrade screen); a body weight typed into the log
 * dialog, dated back and saved, is stored and shows on the type's screen and in the list (a save
 * with no value is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementsTest extends FromTheStart {

    @Test
    public void listsTheTypesAndOpensOne() throws Exception {
        MainActivity main = signUp("measurer");
        RecyclerListFragment list = openType(main, MeasurementType.CHEST);
        // a header for each of the two groups and a row for each type
        assertEquals(2 + MeasurementType.values().length, list.adapter.getItemCount());
        MeasurementFragment chest = (MeasurementFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base);
        assertEquals(MeasurementType.CHEST, chest.measurementType);
        show("Chest", main);

        // a length needs pro: a free user is sent to the upgrade screen
        main.findViewById(R.id.fab_log_measurement).performClick();
        assertNotNull("a pro type opens the upgrade screen", started(UpgradeActivity.class));
    }

    @Test
    public void logsABodyWeight() throws Exception {
        MainActivity main = signUp("weigher");
        RecyclerListFragment types = openType(main, MeasurementType.WEIGHT);

        main.findViewById(R.id.fab_log_measurement).performClick();
        Intent toLog = started(LogMeasurementDialogActivity.class);
        assertNotNull("the button opens the log dialog", toLog);
        LogMeasurementDialogActivity dialog = Robolectric.buildActivity(LogMeasurementDialogActivity.class, toLog).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("lbs", ((TextView) dialog.findViewById(R.id.unit_label)).getText().toString());
        ExerciseMeasurementRepository repository = component().exerciseMeasurementRepository();
        // it opens empty; save with no value is refused with the invalid-value text: the dialog stays open and stores nothing
        assertEquals("", dialog.getTextFieldView().getText().toString());
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(dialog.getString(R.string.measurements__dialog_error_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        assertEquals(0, repository.getMeasurementsByType(MeasurementType.WEIGHT).size());
        dialog.getTextFieldView().editText.setText("82.5");
        // dated back a day through the date button's picker
        dialog.findViewById(R.id.date_button).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) dialog.getSupportFragmentManager().findFragmentByTag("MeasurementDatePicker")).getDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        show("Log measurement", dialog);
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("save closes the dialog", dialog.isFinishing());

        // stored in kilograms, on the day picked
        assertEquals(1, repository.getMeasurementsByType(MeasurementType.WEIGHT).size());
        MetricSample stored = (MetricSample) repository.getMeasurementsByType(MeasurementType.WEIGHT).get(0);
        assertEquals(82.5 * 0.45359237, stored.value, 1e-6);
        Calendar day = Calendar.getInstance();
        day.setTime(stored.date);
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));
        // the type's screen shows it under the chart, and back on the list the weight's row
        RecyclerView list = main.findViewById(R.id.measurement_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        show("Weight", main);
        assertTrue(texts(list).contains("\n82.5 "));
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        show("Measure", main);
        assertTrue(texts(types.getRecyclerView()).contains("Weight\n82.5 "));

        // cancel closes the dialog and stores nothing
        LogMeasurementDialogActivity again = Robolectric.buildActivity(LogMeasurementDialogActivity.class, toLog).setup().get();
        again.getTextFieldView().editText.setText("90");
        again.findViewById(R.id.cancel_button).performClick();
        assertTrue("cancel closes the dialog", again.isFinishing());
        assertEquals(1, repository.getMeasurementsByType(MeasurementType.WEIGHT).size());
    }

    /** Opens the measure tab and taps the type's row in its list, which opens the type's screen; returns the list's tab. */
    public static RecyclerListFragment openType(MainActivity main, MeasurementType type) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.MEASURE.menuItemId);
        ShadowLooper.idleMainLooper();
        show("Measure", main);
        RecyclerListFragment tab = (RecyclerListFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.MEASURE.tag);
        int position = 0;
        while (!(tab.adapter.items.get(position) instanceof MeasurementItem) || ((MeasurementItem) tab.adapter.items.get(position)).measurementType != type) position++;
        tab.getRecyclerView().scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        tab.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return tab;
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
