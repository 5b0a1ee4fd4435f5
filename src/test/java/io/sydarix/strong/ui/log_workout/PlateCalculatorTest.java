/*
 * Drives the log-workout sheet under Robolectric to check the plates key of the app's number
 * keyboard on a barbell weight field. Both tests go through one helper that signs up a fresh user,
 * can write a pro expiration into the stored user record, starts an empty workout, adds a stored
 * barbell exercise through the picker, types 100 and presses the middle key of the button row. The
 * helper leaves the activity, sheet, component and exercise in fields that the tests read after it
 * returns. The free test expects the upgrade prompt and no plates view. The pro test rebuilds the
 * expected bar and plates from the stored preferences and checks that they add up to 100.
 */
package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.data.user.UserRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.common.keyboard.ButtonsKeyboardView;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BarType;
import unnamed.BarbellPlatesView;
import unnamed.CollectionUtils;
import unnamed.DefaultValueKind;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.ExerciseTypeEnum;
import unnamed.Formatters;
import unnamed.LocalStore;
import unnamed.LogWorkoutFragment;
import unnamed.SingletonComponentImpl;
import unnamed.UserRealmRepository;
import unnamed.UserPreferences;
import unnamed.UserRepository;
import unnamed.WeightUnit;
import unnamed.WeightUnitKey;
import unnamed.WeightUnitLabels;

/**
 * The log keyboard's plates key on a weight field: a free user gets the upgrade prompt, which
 * leads to the upgrade screen; a pro user gets the plates for the typed weight above the keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class PlateCalculatorTest extends FromTheStart {
    /**
     * These fields are set by pressPlatesAt100 and stay null until it has run.
     */
    private MainActivity main;
    private LogWorkoutFragment sheet;
    private SingletonComponentImpl component;
    private Exercise bench;

    /** Signs up, starts an empty workout with a barbell exercise, types 100 in its weight field and presses the plates key. */
    private StrongKeyboard pressPlatesAt100(boolean pro) throws Exception {
        // A random six-character suffix gives each sign-up its own name, so the two tests never
        // share a user name.
        main = signUp("plates" + UUID.randomUUID().toString().substring(0, 6));
        component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        if (pro) {
            // the account holds pro until next year (as the server's record would bring it)
            ((UserRealmRepository) component.userRepositoryProvider.get()).store.write(store -> {
                UserRealm user = (UserRealm) CollectionUtils.firstOrNull(((LocalStore) store).query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE").results());
                // The expiration is in seconds since the epoch: now plus 365 days of 86400 seconds
                // each, so 1,000,000 becomes 32,536,000.
                user.setProExpirationDate(RealmInstant.Companion.from(System.currentTimeMillis() / 1000 + 365 * 86400L, 0));
                return Unit.INSTANCE;
            });
            // Reading back through the repository makes the test fail here if the write did not
            // make the current user pro.
            assertTrue(((UserRepository) component.userRepositoryProvider.get()).currentUser().isPro());
        }
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        // The sheet appears asynchronously, so this polls up to 100 times with 50 ms sleeps (about
        // five seconds), idling the main looper each time; if it never appears, sheet stays null
        // and the next use throws.
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        bench = new Exercise(UUID.randomUUID().toString(),
                Collections.singletonMap("custom", "Bench Press"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048);
        // The exercise is stored before the picker opens, so the picker's list can show it.
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{bench});
        // Scrolling to the last adapter position lays out the add-exercise row so that its button
        // can be found.
        sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        sheet.requireView().findViewById(R.id.view_holder_add_exercise_material_button).performClick();
        Intent toPicker = started(AddExerciseActivity.class);
        AddExerciseActivity picker = Robolectric.buildActivity(AddExerciseActivity.class, toPicker).setup().get();
        ShadowLooper.idleMainLooper();
        tapRowShowing(picker.getWindow().getDecorView(), "Bench Press");
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.primary_fab).performClick();
        ShadowLooper.idleMainLooper();
        // The picker was built on its own, so its result code and intent are handed to the main
        // activity by hand.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();

        SetViewHolder2 row = setRow();
        assertNotNull("the exercise has a set row", row);
        // Clicking the edit text gives it the focus and brings up the app's keyboard inside the
        // sheet.
        row.fieldViews[0].editText.performClick();
        ShadowLooper.idleMainLooper();
        // Keys 1, 0, 0 type 100; idling after each click lets the sheet apply one key before the
        // next one arrives.
        for (int key : new int[]{R.id.keyboard_1, R.id.keyboard_0, R.id.keyboard_0}) {
            sheet.requireView().findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
        // the list binds the typed value into a fresh row
        assertEquals("100", setRow().fieldViews[0].getText().toString());

        // the weight field's keys: increment controls, plates, next
        StrongKeyboard keyboard = sheet.sheetViews.strongKeyboard;
        ButtonsKeyboardView keys = (ButtonsKeyboardView) keyboard.keyboardViews.buttonsKeyboard;
        assertEquals("the weight field offers the plates key", 3, keys.getChildCount());
        // Index 1 is the plates key, the middle one of the three.
        keys.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return keyboard;
    }

    /** The first set row the list shows. */
    private SetViewHolder2 setRow() {
        // Only attached children are scanned, so a set row that is scrolled out of view gives
        // null.
        for (int i = 0; i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (holder instanceof SetViewHolder2) return (SetViewHolder2) holder;
        }
        return null;
    }

    /** Clicks the list row (a RecyclerView's child) that shows the text. */
    private static boolean tapRowShowing(View view, String text) {
        // A row is a ViewGroup whose parent is a RecyclerView; the click goes to the row, not to
        // the matching text view, and if performClick returns false the search goes on through the
        // other subtrees.
        if (view.getParent() instanceof RecyclerView && view instanceof ViewGroup && shows(view, text)) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRowShowing(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        // Depth-first search: true if this view or any descendant is a TextView whose text equals
        // the string exactly; contentEquals compares the characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aFreeUserGetsTheUpgradePrompt() throws Exception {
        StrongKeyboard keyboard = pressPlatesAt100(false);
        // extraView is the slot above the keys; null means nothing is shown there.
        assertNull("no plates for a free user", keyboard.extraView);
        DialogFragment payWall = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("payWallDialog");
        assertNotNull("the upgrade prompt shows", payWall);
        // button1 is the dialog's positive button.
        payWall.requireDialog().findViewById(android.R.id.button1).performClick();
        assertNotNull("the prompt leads to the upgrade screen", started(UpgradeActivity.class));
    }

    @Test
    public void aProUserSeesThePlates() throws Exception {
        StrongKeyboard keyboard = pressPlatesAt100(true);
        assertNull("no upgrade prompt for a pro", main.getSupportFragmentManager().findFragmentByTag("payWallDialog"));
        assertTrue("the plates show above the keys", keyboard.extraView instanceof BarbellPlatesView);
        show("Plates for 100", main);
        BarbellPlatesView plates = (BarbellPlatesView) keyboard.extraView;
        // the bar and the plates come from the stored plate settings (PlatesActivity's): the bar, and per side the
        // available plates of the weight's unit that load the rest of 100
        UserPreferences stored = ((UserRepository) component.userRepositoryProvider.get()).currentUser().settings.preferences;
        // The unit, bar type, bar weight and plate list are each looked up in the user's
        // preferences with the exercise as the key.
        WeightUnit unit = (WeightUnit) stored.get(WeightUnitKey.KEY, bench);
        // The bar type converts the stored bar weight into the field's unit, so a bar stored in
        // another unit still compares correctly.
        double bar = ((BarType) stored.get(DefaultValueKind.customDefault, bench)).convertWeight(((Number) stored.get(DefaultValueKind.zeroDoubleDefault, bench)).doubleValue(), unit);
        String unitLabel = main.getString(WeightUnitLabels.labelResId(unit));
        assertEquals(Formatters.formatNumber(bar) + " " + unitLabel, plates.binding.barWeightText.getText().toString());
        assertEquals("100 " + unitLabel, plates.binding.totalWeightText.getText().toString());
        List<String> available = new ArrayList<>();
        for (Object plate : (Iterable<?>) stored.get(DefaultValueKind.enumListDefault, bench)) {
            // Only plates in the field's unit count, and they are compared as formatted strings,
            // so the view has to format its labels the same way.
            if (((ExerciseTypeEnum) plate).unit == unit) available.add(Formatters.formatNumber(((ExerciseTypeEnum) plate).weight));
        }
        LinearLayout stack = plates.binding.platesLayout;
        double perSide = 0;
        for (int i = 0; i < stack.getChildCount(); i++) {
            String label = ((TextView) stack.getChildAt(i).findViewById(R.id.plate_weight_label)).getText().toString();
            assertTrue(label + " is an available plate", available.contains(label));
            // Each label in the stack is added once, giving the load on one side.
            perSide += Double.parseDouble(label);
        }
        // Both sides carry the same plates, so the total is the bar plus twice one side: a 20 bar
        // with 40 per side gives 20 + 80 = 100; the 0.001 tolerance absorbs rounding from the
        // parsed decimals.
        assertEquals("the plates load the weight on the bar", 100.0, bar + 2 * perSide, 0.001);

        // the plates key again takes them away
        ((ViewGroup) ((ButtonsKeyboardView) keyboard.keyboardViews.buttonsKeyboard)).getChildAt(1).performClick();
        // No looper idle comes before this check, so the plates view has to be cleared within the
        // click itself.
        assertNull(keyboard.extraView);
    }
}
