/*
 * Runs the settings screen. onCreate inflates the settings layout and confirms that every required
 * child view exists. It then packs the found views into a SettingsLayoutBinding, fetches an
 * AccountViewModel, attaches click, switch and insets listeners, and observes the view model's
 * uiState and workInfos. Later handlers read what onCreate and onCreateOptionsMenu leave behind:
 * binding and viewModel20 serve the logout dialogs and the sync action, and syncMenuItem is
 * matched by reference when a menu item is chosen. Support mail is assembled from device, user and
 * workout-count data and handed to a SENDTO chooser. A lazily built ComponentManager, guarded by a
 * lock, is used at creation, at destruction and for component lookup.
 */
package io.sydarix.strong.ui.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import io.sentry.m;
import io.sentry.x4;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.pr.PRWorker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.AccountViewModel;
import unnamed.ActivityCallback;
import unnamed.ActivityInjector;
import unnamed.AlertDialogFragment;
import unnamed.BaseActivity;
import unnamed.ComponentManager;
import unnamed.ConfirmDialogFragment2;
import unnamed.DisplayInfo;
import io.sydarix.strong.util.MenuUtil;
import unnamed.HasComponent;
import unnamed.LocalStore;
import unnamed.LogoutAction;
import unnamed.LogoutConfirmListener;
import unnamed.MultiTypeHolder;
import unnamed.FinishIncompleteSetsBehavior;
import unnamed.RealmUtil;
import unnamed.SettingsActionListener;
import unnamed.SettingsClickListener;
import unnamed.SettingsLayoutBinding;
import unnamed.SettingsObserver;
import unnamed.SettingsSwitchListener;
import unnamed.StatelessCallback;
import unnamed.StringBuilders;
import unnamed.SyncScheduler;
import unnamed.SyncStatus;
import unnamed.UpgradeArgs;
import unnamed.User;
import unnamed.UserRealmRepository;
import unnamed.UserRepository;
import unnamed.WorkoutRepository;

import androidx.work.ExistingWorkPolicy;
import androidx.lifecycle.ViewModelStore;
import androidx.work.Data;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ViewModelFactories;
import androidx.work.WorkManager;
import unnamed.ThrowIllegalArgumentKt;
import androidx.core.view.ViewCompat;
import kotlin.reflect.KClass;
import androidx.work.OneTimeWorkRequest;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkRequest;

/**
 * Activity for the settings screen. As a HasComponent it exposes generatedComponent(), which is
 * backed by the same lazily created ComponentManager that injectOnCreate and onDestroy use. The
 * fields are public and mutable, so the listener objects built with this activity can read and
 * write them directly.
 */
public class SettingsActivity extends BaseActivity implements HasComponent {
    /**
     * Set only in onCreate, and only after every required view was found. It is null before that
     * and on the missing-view path. The listener wiring in onCreate reads it right after it is
     * built.
     */
    public SettingsLayoutBinding binding;
    /**
     * The sync item from the inflated menu, kept so onOptionsItemSelected can compare the chosen
     * item by reference. It is null before onCreateOptionsMenu runs. It stays null if the menu has
     * no R.id.action_sync item, and then the sync branch can never match.
     */
    public MenuItem syncMenuItem;
    /**
     * Obtained in onCreate from a ViewModelProvider over the ViewModelStore returned by r().
     * showLogoutDialog and the sync menu action dereference it without a null check, so they must
     * only run after onCreate has reached the view-model step.
     */
    public AccountViewModel viewModel20;
    /**
     * Read by sendSupportEmail, which casts it to UserRealmRepository. Any other implementation
     * stored here makes that cast throw ClassCastException.
     */
    public UserRepository sessionStore;
    /**
     * Read by sendSupportEmail for the active-log count and for its primary store. The primary
     * store is cast to LocalStore before a query is built on it.
     */
    public WorkoutRepository database;
    /**
     * Monitor used only while componentManager is being created. Reads after the instance exists
     * do not take it.
     */
    public final Object lock;
    /**
     * volatile so a thread that reads a non-null value also sees the fully built ComponentManager.
     * The unlocked first check in componentManager() relies on that.
     */
    public volatile ComponentManager componentManager;
    public boolean injected;
    public boolean isDirty;
    /**
     * The three launchers are final and built in the constructor. Each activity instance therefore
     * pairs its contracts with their callbacks exactly once, before any lifecycle method of this
     * class runs.
     */
    public final ActivityResultLauncher importLauncher;
    public final ActivityResultLauncher csvExportLauncher;
    public final ActivityResultLauncher zipExportLauncher;
    public static final int defaultFlag = 0;

    /**
     * The lock is assigned first, so it exists before anything can reach componentManager(). Next
     * the injector listener is added, then the three launchers are built, each from a contract
     * object and a callback.
     */
    public SettingsActivity() {
        lock = new Object();
        injected = false;
        // addOnContextAvailableListener is the AndroidX hook whose listeners run during creation,
        // once the activity has a Context. The ActivityInjector passed here carries this activity
        // and a byte tag.
        addOnContextAvailableListener(new ActivityInjector(this, (byte) 24));
        isDirty = false;
        // OpenDocument lets the user pick an existing document. Its result is a content Uri, or
        // null if the picker is dismissed.
        ActivityResultContracts.OpenDocument importLauncherContract = new ActivityResultContracts.OpenDocument();
        // The import callback is built from a byte alone and holds no reference to this activity.
        // The two export callbacks below, by contrast, are given this.
        this.importLauncher = this.J(new StatelessCallback((byte) 27), importLauncherContract);
        // CreateDocument with a MIME type asks the user for a location and name for a new document
        // of that type. The callback receives the chosen Uri, or null on cancel.
        ActivityResultContracts.CreateDocument csvExportLauncherContract = new ActivityResultContracts.CreateDocument("text/csv");
        // ActivityCallback tag 1 is paired with the CSV contract. Tag 2 goes to the ZIP launcher
        // and tag 0 is used in sendSupportEmail, so the three tags in this activity are distinct.
        this.csvExportLauncher = this.J(new ActivityCallback(this, (byte) 1), csvExportLauncherContract);
        // Same pattern as the CSV launcher, using the ZIP MIME type and ActivityCallback tag 2.
        ActivityResultContracts.CreateDocument zipExportLauncherContract = new ActivityResultContracts.CreateDocument("application/zip");
        this.zipExportLauncher = this.J(new ActivityCallback(this, (byte) 2), zipExportLauncherContract);
    }

    /**
     * Maps an incomplete-sets behavior to the string resource that describes it, by the constant's
     * position in the enum: ordinal 0 gives the ask text, 1 the complete text and 2 the discard
     * text. The argument must be non-null, because ordinal() is called on it directly and null
     * throws NullPointerException.
     */
    public static int toStringResId(FinishIncompleteSetsBehavior ctx) {
        switch (ctx.ordinal()) {
            case 0:
                return R.string.settings__incomplete_sets_ask;
            case 1:
                return R.string.settings__incomplete_sets_complete;
            case 2:
                return R.string.settings__incomplete_sets_discard;
            default:
                // Reached only for an ordinal of 3 or more, which means a constant this switch
                // does not list; such a value throws instead of returning a string. Because the
                // mapping goes by ordinal, reordering the enum constants would silently change
                // which text each value gets.
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Lazily creates one ComponentManager per activity. The unlocked check avoids taking the lock
     * on every call once the instance exists. The second check inside the lock stops two threads
     * from each creating their own instance.
     */
    public final ComponentManager componentManager() {
        if (componentManager != null) {
        } else {
            synchronized(lock) {
                if (componentManager != null) {
                } else {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs the superclass onCreate first, then calls c() on the ComponentManager, creating the
     * manager if needed. onCreate calls this before any view work, so this step completes before
     * inflation and listener wiring.
     */
    public final void injectOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().c();
    }

    /**
     * Chooses a logout prompt from viewModel20.resolveLogoutAction(confirm). SYNC_AND_LOGOUT opens
     * a three-button alert. DISCARD_WORKOUT_AND_LOGOUT opens a destructive confirm dialog about
     * discarding the workout. Any other action opens a plain logout confirm, but only when confirm
     * is true. This method only shows dialogs; the button the user presses is handled by the
     * listener given to each dialog.
     */
    public final void showLogoutDialog(boolean confirm) {
        // Requires viewModel20 to have been set by onCreate. The result depends on the view
        // model's state as well as on confirm, so the same call can open different dialogs at
        // different times.
        LogoutAction action = viewModel20.resolveLogoutAction(confirm);
        if (action == LogoutAction.SYNC_AND_LOGOUT) {
            String title = getString(R.string.settings__not_synced_title);
            String message = getString(R.string.settings__not_synced_message);
            String positiveText = getString(R.string.settings__log_out);
            String negativeText = getString(R.string.all__cancel);
            // The neutral button text is a literal rather than a string resource, so it does not
            // follow the app's translations the way the other three texts do.
            String neutralText = "Sync now";
            boolean cancelable = true;
            AlertDialogFragment dialog = new AlertDialogFragment();
            Bundle args = new Bundle();
            // The alert's texts travel in a Bundle under plain string keys, which the fragment
            // must read with identical spelling. Fragment arguments set this way are kept by the
            // framework when the fragment is recreated.
            args.putString("title_for_alert_dialog", title);
            args.putString("message_for_alert_dialog", message);
            args.putString("positive_button_text", positiveText);
            args.putString("negative_button_text", negativeText);
            args.putString("neutral_button_text", neutralText);
            args.putBoolean("cancelable_on_touch_outside", cancelable);
            dialog.setArguments(args);
            // The listener is stored in a plain field rather than in the arguments.
            // MultiTypeHolder tag 23 wraps this activity.
            dialog.listener = new MultiTypeHolder(this, (byte) 23);
            String tag = "notAllDataSyncedDialog";
            // The tag lets the fragment manager find this dialog later with findFragmentByTag.
            // Each of the three dialog paths uses a different tag.
            dialog.show(getSupportFragmentManager(), tag);
        } else if (action == LogoutAction.DISCARD_WORKOUT_AND_LOGOUT) {
            String message = getString(R.string.all__discard_workout_question);
            String detail = getString(R.string.all__discard_workout_detail);
            String positiveText = getString(R.string.all__yes);
            String negativeText = getString(R.string.all__cancel);
            // newInstance receives the message, the detail and both button texts. The Bundle it
            // attaches is then extended below before the dialog is shown.
            ConfirmDialogFragment2 dialog = ConfirmDialogFragment2.newInstance(message, detail, positiveText, negativeText);
            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // this depends on newInstance attaching a Bundle. Writing into that same Bundle before
            // show() means the fragment sees the added key when it is created.
            Bundle args = dialog.requireArguments();
            boolean destructive = true;
            args.putBoolean("destructive", destructive);
            // LogoutConfirmListener receives this activity, the dialog and a tag. Tag 1 marks the
            // discard-workout prompt here and tag 0 the plain logout prompt below, which is how
            // the two confirm paths are told apart.
            LogoutConfirmListener listener = new LogoutConfirmListener(this, dialog, (byte) 1);
            dialog.listener = listener;
            String tag = "confirmCancelWorkoutMain";
            dialog.show(getSupportFragmentManager(), tag);
        } else {
            // When the action is neither of the two above and confirm is false, no dialog appears
            // and the method returns without effect.
            if (confirm) {
                String title = getString(R.string.settings__log_out_question);
                // The plain logout prompt passes null where the discard-workout prompt passes a
                // detail string.
                String detail = null;
                String positiveText = getString(R.string.settings__log_out);
                String negativeText = getString(R.string.all__cancel);
                ConfirmDialogFragment2 dialog = ConfirmDialogFragment2.newInstance(title, detail, positiveText, negativeText);
                Bundle args = dialog.requireArguments();
                boolean destructive = true;
                args.putBoolean("destructive", destructive);
                LogoutConfirmListener listener = new LogoutConfirmListener(this, dialog, (byte) 0);
                dialog.listener = listener;
                String tag = "confirmLogout";
                dialog.show(getSupportFragmentManager(), tag);
            }
        }
    }

    /**
     * Builds a support email and offers it through a chooser. The body lists device model, OS
     * release, app version, plan name, user id, registration line and active-log count, and the
     * subject gets the app version appended. The data Uri is assembled by hand with
     * percent-encoding. The chooser starts only if some installed activity handles SENDTO for that
     * Uri; otherwise the method returns without showing anything.
     */
    public final void sendSupportEmail(String emailAddress, String subject) {
        UserRepository sessionStore = this.sessionStore;
        // data[0] ends up as the active-log count printed in the body. data[1] receives the count
        // from the workout query below.
        int[] data = new int[2];
        WorkoutRepository workoutRepository = this.database;
        // x4.b receives a label and ActivityCallback tag 0 before any data is read.
        x4.b("support-email", new ActivityCallback(this, (byte) 0));
        // getUser() must return a user, because user.created, user.getPlan() and user.id are all
        // dereferenced later without a null check.
        User user = ((UserRealmRepository) sessionStore).getUser();
        // This count is the number later printed after "Workouts logged: ".
        data[0] = workoutRepository.countActiveLogs();
        // database.primary is cast to LocalStore. Any other type held there throws
        // ClassCastException.
        LocalStore primary = (LocalStore) workoutRepository.primary;
        Object[] objectArray = new Object[3];
        // The query parameters are positional: $0 is "WORKOUT" for logType, $1 is false for
        // inProgress and $2 is false for isGlobal. The count therefore covers workout logs that
        // are neither in progress nor global. The chained assignment puts the same Boolean in
        // slots 2 and 1.
        objectArray[2] = objectArray[1] = Boolean.FALSE;
        objectArray[0] = "WORKOUT";
        // addServerChangeFilter wraps the query before it is counted. find() yields a Number,
        // which is read as a long and then narrowed to int, so a count above Integer.MAX_VALUE
        // would wrap around in data[1].
        data[1] = (int) ((Number) RealmUtil.addServerChangeFilter(primary.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "logType == $0 AND inProgress == $1 AND isGlobal == $2", Arrays.copyOf(objectArray, 3))).count().find()).longValue();
        // The creation date may be null. In that case the registration line stays "Date
        // registered: " with nothing after it.
        Date date = user.created;
        String text = "Date registered: ";
        if (date != null) {
            // Locale.ENGLISH keeps month names in English whatever the device language. The
            // pattern gives the full month name, the day without padding, a comma and a four-digit
            // year.
            Locale locale = Locale.ENGLISH;
            SimpleDateFormat formatter = new SimpleDateFormat("MMMM d, yyyy", locale);
            String registered = formatter.format(date);
            text = text + registered;
        }

        // Body layout, one item per line: "Model: " with Build.MODEL, "Android OS: " with
        // Build.VERSION.RELEASE, the fixed version line, the plan's enum name, and then the pieces
        // appended below.
        StringBuilder sb = new StringBuilder();
        String prev = "Model: ";
        sb.append(prev);
        String model = Build.MODEL;
        sb.append(model);
        String suffix = "\nAndroid OS: ";
        sb.append(suffix);
        // suffix is reused as a scratch variable; here it holds the OS release rather than a
        // separator.
        suffix = Build.VERSION.RELEASE;
        sb.append(suffix);
        suffix = "\nStrong version: v6.3 (603031)\n";
        // The version line ends with a newline, so the plan name begins a line of its own.
        sb.append(suffix);
        // name() gives the enum constant's declared name, not a localized label. A null plan
        // throws NullPointerException here.
        sb.append(user.getPlan().name());
        suffix = "\n";
        sb.append(suffix);
        // StringBuilders.appendAll receives the builder and then, in order, the user id, a
        // newline, the registration line and the label that precedes the workout count.
        StringBuilders.appendAll(sb, user.id, suffix, text, "\nWorkouts logged: ");
        int logs = data[0];
        // appendAndBuild receives the active-log count from data[0] and a trailing blank line. Its
        // String result becomes the body placed in the Uri below.
        String message = StringBuilders.appendAndBuild(sb, logs, "\n\n");

        // ACTION_SENDTO with a data Uri asks for an app that sends to that address. No Intent
        // extras are set, because the subject and body travel in the Uri's query.
        Intent intent = new Intent("android.intent.action.SENDTO");
        // Uri.encode escapes every character outside letters, digits and _-!.~'()*, except the
        // characters passed as allowed. Passing ":" keeps a scheme separator in the address
        // intact, while a character such as @ becomes %40.
        emailAddress = Uri.encode(emailAddress, ":");
        // The suffix is added before encoding, so its spaces are escaped along with the rest of
        // the subject. For example, subject "Help" encodes to Help%20v6.3%20(603031); dots and
        // parentheses are left unchanged.
        subject = subject.concat(" v6.3 (603031)");
        subject = Uri.encode(subject);
        // Subject and body are each encoded, so spaces, newlines, ? and & inside them cannot be
        // read as query structure. A newline in the body, for example, becomes %0A.
        emailAddress = emailAddress + "?subject=" + subject + "&body=" + Uri.encode(message);
        Uri uri = Uri.parse(emailAddress);

        intent.setData(uri);
        PackageManager packageManager = getPackageManager();
        // resolveActivity returns null when no installed activity matches the intent. The chooser
        // starts only in the other case, so on a device with no handler the method neither shows
        // anything nor throws.
        ComponentName info = intent.resolveActivity(packageManager);
        if (info != null) {
            String title = getString(R.string.settings__delete_account_title);
            // createChooser wraps the SENDTO intent so the user picks the sending app each time,
            // under the title string fetched just above.
            Intent chooser = Intent.createChooser(intent, title);
            startActivity(chooser);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the ComponentManager on first use, like every other caller of componentManager().
        ComponentManager map = componentManager();
        return map.d();
    }

    /**
     * Takes the superclass's factory from super.l() and returns it wrapped by
     * ViewModelFactories.activityFactory together with this activity.
     */
    @Override
    public final ViewModelProvider.Factory l() {
        ViewModelProvider.Factory base = super.l();
        return ViewModelFactories.activityFactory(this, base);
    }

    /**
     * Builds the screen in one guarded sequence. It injects, inflates, and looks up each required
     * view. Only if every lookup succeeds does it create the binding, get the view model, show the
     * layout and wire listeners and observers. If any lookup fails, control falls out of the
     * nesting to the report at the end, and none of the later setup happens.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Runs first, so super.onCreate and the ComponentManager step both finish before any view
        // work.
        this.injectOnCreate(bundle);
        // Inflated with no parent and attachToRoot false. The tree is attached only later through
        // setContentView(binding.rootLayout), and only if every required view is found.
        View layout = this.getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int viewId = R.id.app_bar_layout;
        // The app bar layout is only checked for presence and is not passed to the binding. Nine
        // views are handled this way: app_bar_layout, fragment_settings_text_view_9,
        // settings_other_services_title, settings_profile_title,
        // settings_support_facebook_account_name, settings_support_help_and_support,
        // settings_support_title, settings_timer_title and fragment_settings_text_view_11.
        if ((AppBarLayout) ViewBindings.findChildViewById(layout, viewId) != null) {
            viewId = R.id.appearance_chosen;
            // findChildViewById searches the descendants of the inflated root, not the root
            // itself, and returns null when no view has the id. The cast then checks the view's
            // class, so a type change in the layout throws ClassCastException instead of being
            // reported as a missing view.
            TextView compatTextView = (TextView) ViewBindings.findChildViewById(layout, viewId);
            if (compatTextView != null) {
                viewId = R.id.fragment_settings_text_view;
                TextView compatTextView2 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                if (compatTextView2 != null) {
                    viewId = R.id.fragment_settings_text_view_2;
                    TextView compatTextView3 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                    if (compatTextView3 != null) {
                        viewId = R.id.fragment_settings_material_button;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(layout, viewId);
                        if (materialButton != null) {
                            viewId = R.id.fragment_settings_text_view_3;
                            TextView compatTextView4 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                            if (compatTextView4 != null) {
                                viewId = R.id.fragment_settings_progress_bar;
                                // Example: if the layout has no fragment_settings_progress_bar,
                                // this lookup returns null while viewId holds that id. Every
                                // enclosing if is then skipped, and the report reads "Missing
                                // required view with ID: " followed by that id's full resource
                                // name.
                                ProgressBar cPBar = (ProgressBar) ViewBindings.findChildViewById(layout, viewId);
                                if (cPBar != null) {
                                    viewId = R.id.fragment_settings_text_view_4;
                                    TextView compatTextView5 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                    if (compatTextView5 != null) {
                                        viewId = R.id.fragment_settings_text_view_5;
                                        TextView compatTextView6 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                        if (compatTextView6 != null) {
                                            viewId = R.id.fragment_settings_linear_layout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                            if (linearLayout != null) {
                                                viewId = R.id.fragment_settings_linear_layout_2;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                if (linearLayout2 != null) {
                                                    viewId = R.id.fragment_settings_text_view_6;
                                                    TextView compatTextView7 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                    if (compatTextView7 != null) {
                                                        viewId = R.id.fragment_settings_linear_layout_3;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                        if (linearLayout3 != null) {
                                                            viewId = R.id.fragment_settings_text_view_7;
                                                            TextView compatTextView8 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                            if (compatTextView8 != null) {
                                                                viewId = R.id.fragment_settings_linear_layout_4;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                if (linearLayout4 != null) {
                                                                    viewId = R.id.fragment_settings_text_view_8;
                                                                    TextView compatTextView9 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                    if (compatTextView9 != null) {
                                                                        viewId = R.id.fragment_settings_linear_layout_5;
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                        if (linearLayout5 != null) {
                                                                            viewId = R.id.fragment_settings_text_view_9;
                                                                            if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                viewId = R.id.fragment_settings_switch_compat;
                                                                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                if (switchCompat != null) {
                                                                                    viewId = R.id.settings_accounts_issues;
                                                                                    TextView compatTextView11 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                    if (compatTextView11 != null) {
                                                                                        viewId = R.id.settings_app_version;
                                                                                        // The local names do not follow the ids they hold.
                                                                                        // tv_settings_email holds settings_app_version and
                                                                                        // tv_settings_plan holds settings_bug_report, so
                                                                                        // track each view by its R.id, not by its variable
                                                                                        // name, when editing this chain.
                                                                                        TextView tv_settings_email = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                        if (tv_settings_email != null) {
                                                                                            viewId = R.id.settings_appearance;
                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                            if (linearLayout6 != null) {
                                                                                                viewId = R.id.settings_bar_types_container;
                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                if (linearLayout7 != null) {
                                                                                                    viewId = R.id.settings_bug_report;
                                                                                                    TextView tv_settings_plan = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                    if (tv_settings_plan != null) {
                                                                                                        viewId = R.id.settings_edit_profile;
                                                                                                        TextView tv_settings_plan_expiry = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                        if (tv_settings_plan_expiry != null) {
                                                                                                            viewId = R.id.tv_settings_plnk;
                                                                                                            TextView tv_settings_plnk = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                            if (tv_settings_plnk != null) {
                                                                                                                viewId = R.id.settings_export_data_container;
                                                                                                                // plan_features_ly holds the export-data container.
                                                                                                                // Likewise, heavySetsNotAllowed_ll, footerActions1,
                                                                                                                // priority_notice and plan_alert_layout hold
                                                                                                                // whatever ids are assigned just before their
                                                                                                                // lookups.
                                                                                                                LinearLayout plan_features_ly = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                if (plan_features_ly != null) {
                                                                                                                    viewId = R.id.heavy_sets_not_allowed_ll;
                                                                                                                    LinearLayout heavySetsNotAllowed_ll = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                    if (heavySetsNotAllowed_ll != null) {
                                                                                                                        viewId = R.id.footer_actions1;
                                                                                                                        LinearLayout footerActions1 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                        if (footerActions1 != null) {
                                                                                                                            viewId = R.id.settings_feature_request;
                                                                                                                            TextView priority_notice = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                            if (priority_notice != null) {
                                                                                                                                viewId = R.id.settings_language_container;
                                                                                                                                LinearLayout plan_alert_layout = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                if (plan_alert_layout != null) {
                                                                                                                                    viewId = R.id.settings_never_sleep_container;
                                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                    if (relativeLayout != null) {
                                                                                                                                        viewId = R.id.fragment_settings_switch_compat_2;
                                                                                                                                        SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                        if (switchCompat2 != null) {
                                                                                                                                            viewId = R.id.settings_other_services_fit_container;
                                                                                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                            if (relativeLayout2 != null) {
                                                                                                                                                viewId = R.id.fragment_settings_switch_compat_3;
                                                                                                                                                SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                if (switchCompat3 != null) {
                                                                                                                                                    viewId = R.id.settings_other_services_title;
                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                                                                                        viewId = R.id.settings_plate_calculator_container;
                                                                                                                                                        LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                        if (linearLayout13 != null) {
                                                                                                                                                            viewId = R.id.settings_previous_set_container;
                                                                                                                                                            LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                            if (linearLayout14 != null) {
                                                                                                                                                                viewId = R.id.settings_profile_title;
                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                                                                                                    viewId = R.id.tv_settings_fb;
                                                                                                                                                                    TextView tv_settings_fb = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                    if (tv_settings_fb != null) {
                                                                                                                                                                        viewId = R.id.fragment_settings_linear_layout_6;
                                                                                                                                                                        LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                        if (linearLayout15 != null) {
                                                                                                                                                                            viewId = R.id.settings_show_update_routine;
                                                                                                                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                            if (relativeLayout3 != null) {
                                                                                                                                                                                viewId = R.id.fragment_settings_switch_compat_4;
                                                                                                                                                                                SwitchCompat switchCompat4 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                if (switchCompat4 != null) {
                                                                                                                                                                                    viewId = R.id.fragment_settings_switch_compat_5;
                                                                                                                                                                                    SwitchCompat switchCompat5 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                    if (switchCompat5 != null) {
                                                                                                                                                                                        viewId = R.id.settings_sound_effects_container;
                                                                                                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                        if (relativeLayout4 != null) {
                                                                                                                                                                                            viewId = R.id.fragment_settings_switch_compat_6;
                                                                                                                                                                                            SwitchCompat switchCompat6 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                            if (switchCompat6 != null) {
                                                                                                                                                                                                viewId = R.id.settings_statistics_date;
                                                                                                                                                                                                TextView compatTextView20 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                if (compatTextView20 != null) {
                                                                                                                                                                                                    viewId = R.id.settings_statistics_date_container;
                                                                                                                                                                                                    LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                    if (linearLayout16 != null) {
                                                                                                                                                                                                        viewId = R.id.settings_support_facebook_account_name;
                                                                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                                                                                                                                            viewId = R.id.settings_support_facebook_container;
                                                                                                                                                                                                            // compatTextView22 is typed RelativeLayout despite
                                                                                                                                                                                                            // its name, because the container id it looks up is
                                                                                                                                                                                                            // cast to that class.
                                                                                                                                                                                                            RelativeLayout compatTextView22 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                            if (compatTextView22 != null) {
                                                                                                                                                                                                                viewId = R.id.settings_support_help_and_support;
                                                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                                                                                                                                                    viewId = R.id.settings_support_title;
                                                                                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                                                                                                                                                        viewId = R.id.fragment_settings_relative_layout;
                                                                                                                                                                                                                        RelativeLayout compatTextView25 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                        if (compatTextView25 != null) {
                                                                                                                                                                                                                            viewId = R.id.settings_support_twitter_account_name;
                                                                                                                                                                                                                            TextView compatTextView26 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                            if (compatTextView26 != null) {
                                                                                                                                                                                                                                viewId = R.id.settings_support_twitter_container;
                                                                                                                                                                                                                                RelativeLayout compatTextView27 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                if (compatTextView27 != null) {
                                                                                                                                                                                                                                    viewId = R.id.fragment_settings_switch_compat_7;
                                                                                                                                                                                                                                    SwitchCompat switchCompat7 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                    if (switchCompat7 != null) {
                                                                                                                                                                                                                                        viewId = R.id.settings_timer_auto_full_screen_container;
                                                                                                                                                                                                                                        RelativeLayout relativeLayout19 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                        if (relativeLayout19 != null) {
                                                                                                                                                                                                                                            viewId = R.id.fragment_settings_switch_compat_8;
                                                                                                                                                                                                                                            SwitchCompat switchCompat8 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                            if (switchCompat8 != null) {
                                                                                                                                                                                                                                                viewId = R.id.settings_timer_increment_chosen;
                                                                                                                                                                                                                                                TextView compatTextView28 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                if (compatTextView28 != null) {
                                                                                                                                                                                                                                                    viewId = R.id.settings_timer_increment_container;
                                                                                                                                                                                                                                                    LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                    if (linearLayout21 != null) {
                                                                                                                                                                                                                                                        viewId = R.id.settings_timer_sound_effect_chosen;
                                                                                                                                                                                                                                                        TextView compatTextView29 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                        if (compatTextView29 != null) {
                                                                                                                                                                                                                                                            viewId = R.id.settings_timer_sound_effects_container;
                                                                                                                                                                                                                                                            LinearLayout linearLayout22 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                            if (linearLayout22 != null) {
                                                                                                                                                                                                                                                                viewId = R.id.settings_timer_title;
                                                                                                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                                                                                                                                                                                                    viewId = R.id.settings_timer_vibrate_container;
                                                                                                                                                                                                                                                                    RelativeLayout relativeLayout20 = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                    if (relativeLayout20 != null) {
                                                                                                                                                                                                                                                                        viewId = R.id.fragment_settings_switch_compat_9;
                                                                                                                                                                                                                                                                        SwitchCompat switchCompat9 = (SwitchCompat) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                        if (switchCompat9 != null) {
                                                                                                                                                                                                                                                                            viewId = R.id.settings_units_distance_chosen;
                                                                                                                                                                                                                                                                            TextView compatTextView31 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                            if (compatTextView31 != null) {
                                                                                                                                                                                                                                                                                viewId = R.id.settings_units_distance_container;
                                                                                                                                                                                                                                                                                LinearLayout linearLayout23 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                if (linearLayout23 != null) {
                                                                                                                                                                                                                                                                                    viewId = R.id.settings_units_first_weekday_chosen;
                                                                                                                                                                                                                                                                                    TextView compatTextView32 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                    if (compatTextView32 != null) {
                                                                                                                                                                                                                                                                                        viewId = R.id.settings_units_first_weekday_container;
                                                                                                                                                                                                                                                                                        LinearLayout linearLayout24 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                        if (linearLayout24 != null) {
                                                                                                                                                                                                                                                                                            viewId = R.id.settings_units_resistance_weight_chosen;
                                                                                                                                                                                                                                                                                            TextView compatTextView33 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                            if (compatTextView33 != null) {
                                                                                                                                                                                                                                                                                                viewId = R.id.settings_units_resistance_weight_container;
                                                                                                                                                                                                                                                                                                LinearLayout linearLayout25 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                                if (linearLayout25 != null) {
                                                                                                                                                                                                                                                                                                    viewId = R.id.settings_units_size_chosen;
                                                                                                                                                                                                                                                                                                    TextView compatTextView34 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                                    if (compatTextView34 != null) {
                                                                                                                                                                                                                                                                                                        viewId = R.id.settings_units_size_container;
                                                                                                                                                                                                                                                                                                        LinearLayout linearLayout26 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                                        if (linearLayout26 != null) {
                                                                                                                                                                                                                                                                                                            viewId = R.id.settings_units_weight_chosen;
                                                                                                                                                                                                                                                                                                            TextView compatTextView35 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                                            if (compatTextView35 != null) {
                                                                                                                                                                                                                                                                                                                viewId = R.id.settings_units_weight_container;
                                                                                                                                                                                                                                                                                                                LinearLayout linearLayout27 = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                                                if (linearLayout27 != null) {
                                                                                                                                                                                                                                                                                                                    viewId = R.id.settings_weight_title;
                                                                                                                                                                                                                                                                                                                    TextView compatTextView36 = (TextView) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                                                    if (compatTextView36 != null) {
                                                                                                                                                                                                                                                                                                                        viewId = R.id.fragment_settings_text_view_11;
                                                                                                                                                                                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(layout, viewId) != null) {
                                                                                                                                                                                                                                                                                                                            viewId = R.id.toolbar;
                                                                                                                                                                                                                                                                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(layout, viewId);
                                                                                                                                                                                                                                                                                                                            if (toolbar != null) {
                                                                                                                                                                                                                                                                                                                                // The binding constructor is positional: the root
                                                                                                                                                                                                                                                                                                                                // cast to RelativeLayout, then the 69 found views in
                                                                                                                                                                                                                                                                                                                                // lookup order, leaving out the nine presence-only
                                                                                                                                                                                                                                                                                                                                // views. Adding, removing or reordering a lookup
                                                                                                                                                                                                                                                                                                                                // needs the same change here and in
                                                                                                                                                                                                                                                                                                                                // SettingsLayoutBinding, or views land in the wrong
                                                                                                                                                                                                                                                                                                                                // fields. A root of any other type throws
                                                                                                                                                                                                                                                                                                                                // ClassCastException.
                                                                                                                                                                                                                                                                                                                                binding = new SettingsLayoutBinding((RelativeLayout) layout, compatTextView, compatTextView2, compatTextView3, materialButton, compatTextView4, cPBar, compatTextView5, compatTextView6, linearLayout, linearLayout2, compatTextView7, linearLayout3, compatTextView8, linearLayout4, compatTextView9, linearLayout5, switchCompat, compatTextView11, tv_settings_email, linearLayout6, linearLayout7, tv_settings_plan, tv_settings_plan_expiry, tv_settings_plnk, plan_features_ly, heavySetsNotAllowed_ll, footerActions1, priority_notice, plan_alert_layout, relativeLayout, switchCompat2, relativeLayout2, switchCompat3, linearLayout13, linearLayout14, tv_settings_fb, linearLayout15, relativeLayout3, switchCompat4, switchCompat5, relativeLayout4, switchCompat6, compatTextView20, linearLayout16, compatTextView22, compatTextView25, compatTextView26, compatTextView27, switchCompat7, relativeLayout19, switchCompat8, compatTextView28, linearLayout21, compatTextView29, linearLayout22, relativeLayout20, switchCompat9, compatTextView31, linearLayout23, compatTextView32, linearLayout24, compatTextView33, linearLayout25, compatTextView34, linearLayout26, compatTextView35, linearLayout27, compatTextView36, toolbar);
                                                                                                                                                                                                                                                                                                                                // The provider is built from three parts: the store
                                                                                                                                                                                                                                                                                                                                // returned by r(), the default factory and the
                                                                                                                                                                                                                                                                                                                                // default creation extras.
                                                                                                                                                                                                                                                                                                                                ViewModelStore store = r();
                                                                                                                                                                                                                                                                                                                                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                                                                                                                                                                                                                                                                                                CreationExtras extras = getDefaultViewModelCreationExtras();
                                                                                                                                                                                                                                                                                                                                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                                                                                                                                                                                                                                                                                                // getQualifiedName returns null for local and
                                                                                                                                                                                                                                                                                                                                // anonymous classes. That case goes to the throw
                                                                                                                                                                                                                                                                                                                                // below instead of producing a key.
                                                                                                                                                                                                                                                                                                                                KClass modelClass = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
                                                                                                                                                                                                                                                                                                                                String qualifiedName = modelClass.getQualifiedName();
                                                                                                                                                                                                                                                                                                                                if (qualifiedName != null) {
                                                                                                                                                                                                                                                                                                                                    // The key has the same form as the default key used
                                                                                                                                                                                                                                                                                                                                    // by ViewModelProvider.get(Class), "DefaultKey:"
                                                                                                                                                                                                                                                                                                                                    // plus the qualified class name. Any other default
                                                                                                                                                                                                                                                                                                                                    // lookup of AccountViewModel in the same store
                                                                                                                                                                                                                                                                                                                                    // therefore gets this same instance.
                                                                                                                                                                                                                                                                                                                                    viewModel20 = (AccountViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                                                                                                                                                                                                                                                                                                                                    // The layout is shown only once the binding and the
                                                                                                                                                                                                                                                                                                                                    // view model exist; all listeners and observers are
                                                                                                                                                                                                                                                                                                                                    // attached after this point.
                                                                                                                                                                                                                                                                                                                                    setContentView(binding.rootLayout);
                                                                                                                                                                                                                                                                                                                                    RelativeLayout root = binding.rootLayout;
                                                                                                                                                                                                                                                                                                                                    StatelessCallback insetsListener = new StatelessCallback((byte) 28);
                                                                                                                                                                                                                                                                                                                                    // Window insets are handled by two listeners:
                                                                                                                                                                                                                                                                                                                                    // StatelessCallback 28 on the root and 29 on
                                                                                                                                                                                                                                                                                                                                    // binding.row5. Neither one holds a reference to
                                                                                                                                                                                                                                                                                                                                    // this activity.
                                                                                                                                                                                                                                                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                                                                                                                                                                                                                                                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(binding.row5, new StatelessCallback((byte) 29));
                                                                                                                                                                                                                                                                                                                                    // Installs the binding's toolbar as the action bar.
                                                                                                                                                                                                                                                                                                                                    // The menu inflated in onCreateOptionsMenu then
                                                                                                                                                                                                                                                                                                                                    // appears on it, and its up button arrives as
                                                                                                                                                                                                                                                                                                                                    // android.R.id.home.
                                                                                                                                                                                                                                                                                                                                    setSupportActionBar(binding.toolbar);
                                                                                                                                                                                                                                                                                                                                    // SettingsActionListener covers eleven views, with
                                                                                                                                                                                                                                                                                                                                    // tags 0 to 10 each used once. SettingsClickListener
                                                                                                                                                                                                                                                                                                                                    // covers thirty views, with tags 0 to 29 each used
                                                                                                                                                                                                                                                                                                                                    // once. Every instance is built from this activity
                                                                                                                                                                                                                                                                                                                                    // and a tag, so the tag alone tells two instances of
                                                                                                                                                                                                                                                                                                                                    // a class apart. Giving two views the same tag would
                                                                                                                                                                                                                                                                                                                                    // make them behave alike.
                                                                                                                                                                                                                                                                                                                                    binding.label10.setOnClickListener(new SettingsActionListener(this, (byte) 8));
                                                                                                                                                                                                                                                                                                                                    binding.row11.setOnClickListener(new SettingsClickListener(this, (byte) 8));
                                                                                                                                                                                                                                                                                                                                    binding.row22.setOnClickListener(new SettingsClickListener(this, (byte) 19));
                                                                                                                                                                                                                                                                                                                                    binding.row20.setOnClickListener(new SettingsActionListener(this, (byte) 0));
                                                                                                                                                                                                                                                                                                                                    binding.row21.setOnClickListener(new SettingsActionListener(this, (byte) 2));
                                                                                                                                                                                                                                                                                                                                    binding.row18.setOnClickListener(new SettingsActionListener(this, (byte) 3));
                                                                                                                                                                                                                                                                                                                                    binding.row19.setOnClickListener(new SettingsActionListener(this, (byte) 4));
                                                                                                                                                                                                                                                                                                                                    binding.row3.setOnClickListener(new SettingsActionListener(this, (byte) 5));
                                                                                                                                                                                                                                                                                                                                    binding.row4.setOnClickListener(new SettingsActionListener(this, (byte) 6));
                                                                                                                                                                                                                                                                                                                                    binding.label11.setOnClickListener(new SettingsActionListener(this, (byte) 7));
                                                                                                                                                                                                                                                                                                                                    binding.container9.setOnClickListener(new SettingsActionListener(this, (byte) 9));
                                                                                                                                                                                                                                                                                                                                    binding.row16.setOnClickListener(new SettingsActionListener(this, (byte) 10));
                                                                                                                                                                                                                                                                                                                                    binding.container7.setOnClickListener(new SettingsClickListener(this, (byte) 0));
                                                                                                                                                                                                                                                                                                                                    binding.container8.setOnClickListener(new SettingsClickListener(this, (byte) 1));
                                                                                                                                                                                                                                                                                                                                    binding.row17.setOnClickListener(new SettingsClickListener(this, (byte) 2));
                                                                                                                                                                                                                                                                                                                                    binding.label26.setOnClickListener(new SettingsClickListener(this, (byte) 3));
                                                                                                                                                                                                                                                                                                                                    binding.saveButton.setOnClickListener(new SettingsClickListener(this, (byte) 4));
                                                                                                                                                                                                                                                                                                                                    binding.container4.setOnClickListener(new SettingsClickListener(this, (byte) 5));
                                                                                                                                                                                                                                                                                                                                    binding.container2.setOnClickListener(new SettingsClickListener(this, (byte) 6));
                                                                                                                                                                                                                                                                                                                                    binding.container1.setOnClickListener(new SettingsClickListener(this, (byte) 7));
                                                                                                                                                                                                                                                                                                                                    binding.row13.setOnClickListener(new SettingsClickListener(this, (byte) 9));
                                                                                                                                                                                                                                                                                                                                    binding.row9.setOnClickListener(new SettingsClickListener(this, (byte) 10));
                                                                                                                                                                                                                                                                                                                                    binding.row8.setOnClickListener(new SettingsClickListener(this, (byte) 11));
                                                                                                                                                                                                                                                                                                                                    binding.row6.setOnClickListener(new SettingsClickListener(this, (byte) 12));
                                                                                                                                                                                                                                                                                                                                    binding.row7.setOnClickListener(new SettingsClickListener(this, (byte) 13));
                                                                                                                                                                                                                                                                                                                                    binding.row15.setOnClickListener(new SettingsClickListener(this, (byte) 14));
                                                                                                                                                                                                                                                                                                                                    binding.row2.setOnClickListener(new SettingsClickListener(this, (byte) 15));
                                                                                                                                                                                                                                                                                                                                    binding.row12.setOnClickListener(new SettingsClickListener(this, (byte) 16));
                                                                                                                                                                                                                                                                                                                                    binding.row1.setOnClickListener(new SettingsClickListener(this, (byte) 17));
                                                                                                                                                                                                                                                                                                                                    binding.row10.setOnClickListener(new SettingsClickListener(this, (byte) 18));
                                                                                                                                                                                                                                                                                                                                    binding.label12.setOnClickListener(new SettingsClickListener(this, (byte) 20));
                                                                                                                                                                                                                                                                                                                                    binding.label9.setOnClickListener(new SettingsClickListener(this, (byte) 21));
                                                                                                                                                                                                                                                                                                                                    binding.label5.setOnClickListener(new SettingsClickListener(this, (byte) 22));
                                                                                                                                                                                                                                                                                                                                    binding.label14.setOnClickListener(new SettingsClickListener(this, (byte) 23));
                                                                                                                                                                                                                                                                                                                                    binding.container6.setOnClickListener(new SettingsClickListener(this, (byte) 24));
                                                                                                                                                                                                                                                                                                                                    binding.container5.setOnClickListener(new SettingsClickListener(this, (byte) 25));
                                                                                                                                                                                                                                                                                                                                    binding.container3.setOnClickListener(new SettingsClickListener(this, (byte) 26));
                                                                                                                                                                                                                                                                                                                                    binding.row14.setOnClickListener(new SettingsClickListener(this, (byte) 27));
                                                                                                                                                                                                                                                                                                                                    binding.label13.setOnClickListener(new SettingsClickListener(this, (byte) 28));
                                                                                                                                                                                                                                                                                                                                    // Set once at creation from DisplayInfo.of(this).
                                                                                                                                                                                                                                                                                                                                    binding.label1.setText(DisplayInfo.of(this).text);
                                                                                                                                                                                                                                                                                                                                    // toggle5 and toggle1 get click listeners, not
                                                                                                                                                                                                                                                                                                                                    // checked-change listeners, so they react to taps
                                                                                                                                                                                                                                                                                                                                    // but not to checked changes made in code.
                                                                                                                                                                                                                                                                                                                                    binding.toggle5.setOnClickListener(new SettingsClickListener(this, (byte) 29));
                                                                                                                                                                                                                                                                                                                                    binding.toggle1.setOnClickListener(new SettingsActionListener(this, (byte) 1));
                                                                                                                                                                                                                                                                                                                                    // SettingsSwitchListener tags 0 to 6 are used, one
                                                                                                                                                                                                                                                                                                                                    // per switch. CompoundButton calls these listeners
                                                                                                                                                                                                                                                                                                                                    // whenever the checked state changes, including
                                                                                                                                                                                                                                                                                                                                    // changes made in code, so a later setChecked on
                                                                                                                                                                                                                                                                                                                                    // these switches triggers them as well.
                                                                                                                                                                                                                                                                                                                                    binding.toggle9.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 0));
                                                                                                                                                                                                                                                                                                                                    binding.toggle7.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 1));
                                                                                                                                                                                                                                                                                                                                    binding.toggle8.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 2));
                                                                                                                                                                                                                                                                                                                                    binding.toggle6.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 3));
                                                                                                                                                                                                                                                                                                                                    binding.toggle3.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 4));
                                                                                                                                                                                                                                                                                                                                    binding.toggle4.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 5));
                                                                                                                                                                                                                                                                                                                                    binding.toggle2.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 6));
                                                                                                                                                                                                                                                                                                                                    // On successful creation label2 is always hidden and
                                                                                                                                                                                                                                                                                                                                    // row8 always shown, whatever the layout declares.
                                                                                                                                                                                                                                                                                                                                    binding.label2.setVisibility(View.GONE);
                                                                                                                                                                                                                                                                                                                                    binding.row8.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                                                                                                                                    // Observers come last, after every view has its
                                                                                                                                                                                                                                                                                                                                    // listener. LiveData.observe with this activity as
                                                                                                                                                                                                                                                                                                                                    // owner delivers values only while the activity is
                                                                                                                                                                                                                                                                                                                                    // at least started, and it removes the observer on
                                                                                                                                                                                                                                                                                                                                    // destroy. The latest value is delivered once the
                                                                                                                                                                                                                                                                                                                                    // activity becomes active.
                                                                                                                                                                                                                                                                                                                                    viewModel20.uiState.observe(this, new SettingsObserver(this, (byte) 0));
                                                                                                                                                                                                                                                                                                                                    // workInfos is the same LiveData that
                                                                                                                                                                                                                                                                                                                                    // onOptionsItemSelected reads to see whether sync is
                                                                                                                                                                                                                                                                                                                                    // IN_PROGRESS.
                                                                                                                                                                                                                                                                                                                                    viewModel20.workInfos.observe(this, new SettingsObserver(this, (byte) 1));
                                                                                                                                                                                                                                                                                                                                    // Normal exit. Only the failure paths reach the code
                                                                                                                                                                                                                                                                                                                                    // after the nested blocks.
                                                                                                                                                                                                                                                                                                                                    return;
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                // Reached only when getQualifiedName returned null.
                                                                                                                                                                                                                                                                                                                                // viewModel20 stays unset and the content view is
                                                                                                                                                                                                                                                                                                                                // never installed.
                                                                                                                                                                                                                                                                                                                                ThrowIllegalArgumentKt.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                                                                                                                                                                                                                                                                                                                                return;
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. viewId still holds the id of the first missing
        // view, because each id is stored before its lookup and the chain stops at the first null.
        String message = "Missing required view with ID: ";
        Resources res = layout.getResources();
        // getResourceName returns the full package:type/entry name of the id. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        message = message.concat(res.getResourceName(viewId));
        // m.l receives the message. On this path the binding, view model, content view, listeners
        // and observers are never set up.
        m.l(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the sync menu into the options menu. Returning true below makes the menu show.
        this.getMenuInflater().inflate(R.menu.menu_sync, menu);
        int id = R.id.action_sync;
        // Kept for the reference check in onOptionsItemSelected. findItem returns null if the menu
        // lacks this id.
        this.syncMenuItem = menu.findItem(id);
        // MenuUtil.applyTheme runs after inflation, so it receives the menu with its items already
        // in place.
        MenuUtil.applyTheme(this, menu);
        return true;
    }

    /**
     * super.onDestroy runs first. componentManager() creates a ComponentManager if none exists
     * yet, so this always has an instance to call, even if none was made earlier.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ComponentManager map = componentManager();
        map.a();
    }

    /**
     * Handles, in order, the up button, the store item and the sync item, and passes anything else
     * to the superclass. Each of the three handled cases returns true after acting.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button behaves the same as the back button.
            this.onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_store) {
            UpgradeArgs args = new UpgradeArgs(null);
            // viewModel here is the inherited field, not viewModel20. launch receives UpgradeArgs
            // built with null, plus a null second argument.
            this.viewModel.launch(args, null);
            return true;
        }
        // success becomes true on every path through the sync branch, so that branch always
        // reports the item as handled.
        boolean success = false;
        // Matched by reference against the item saved in onCreateOptionsMenu, not by id.
        if (item == this.syncMenuItem) {
            AccountViewModel vm = this.viewModel20;
            WorkManager wm = vm.workManager;
            // While sync is IN_PROGRESS a tap does nothing and leaves pendingRetries unchanged,
            // yet still counts as handled.
            if (vm.workInfos.getValue() == SyncStatus.IN_PROGRESS) {
                success = true;
            } else {
                // pendingRetries counts the taps that started or restarted sync on this view
                // model. Example: a first tap at 0 enqueues the PR work, calls startSync, and
                // moves the counter to 1. A later tap while sync is not in progress calls
                // restartSync and moves it to 2.
                int pendingRetries = vm.pendingRetries;
                if (pendingRetries == 0) {
                    WorkManager workManager = wm;
                    String tag = "pr";
                    // A one-time request for PRWorker, whose input data holds invalidate set to
                    // true.
                    WorkRequest.Builder prWorkRequest = new OneTimeWorkRequest.Builder(PRWorker.class);
                    // LinkedHashMap keeps insertion order, and Data takes the map's entries as its
                    // key-value pairs.
                    LinkedHashMap hashMap2 = new LinkedHashMap<>();
                    Boolean v0_1 = Boolean.TRUE;
                    hashMap2.put("invalidate", v0_1);
                    Data inputData = new Data(hashMap2);

                    Data.toByteArrayInternalV1(inputData);
                    OneTimeWorkRequest.Builder prWorkRequestBuilder2 = (OneTimeWorkRequest.Builder) prWorkRequest.setInputData(inputData);

                    OneTimeWorkRequest prWorkRequest2 = prWorkRequestBuilder2.build();
                    // Unique work named "pr" with APPEND_OR_REPLACE: if work under that name is
                    // still pending or running, the new request is chained after it. If the
                    // existing chain has failed or been cancelled, a fresh chain starts instead of
                    // inheriting that failure.
                    ExistingWorkPolicy replacePolicy = ExistingWorkPolicy.APPEND_OR_REPLACE;
                    workManager.enqueueUniqueWork(tag, replacePolicy, prWorkRequest2);
                    WorkManager wm2 = workManager;
                    // startSync receives the same WorkManager and true, right after the PR request
                    // is enqueued.
                    SyncScheduler.startSync(wm2, true);
                    success = true;
                } else {
                    WorkManager wm3 = wm;
                    // Later taps skip the PR work and call restartSync instead of startSync.
                    SyncScheduler.restartSync(wm3, true);
                    success = true;
                }
                // Incremented after both the first-start and the restart paths, but never on the
                // in-progress path. As an int it would wrap only after Integer.MAX_VALUE
                // increments.
                vm.pendingRetries = vm.pendingRetries + 1;

            }

            // Returns true on every sync path, so the superclass never sees the sync item.
            return success;
        }
        // Any other item reaches the superclass. So does the sync item itself when syncMenuItem
        // was never set, because the reference check above then fails.
        return super.onOptionsItemSelected(item);
    }
}
