/*
 * Routes clicks from many unrelated views through one listener class. The byte kind chosen at
 * construction picks a branch in onClick, and that branch casts target and payload to the pair of
 * types it expects. Many branches hand the click straight to a view model, callback or listener
 * reached through the target; others build intents, popup menus, anchored popups or alert dialogs.
 * All three fields are final, so a listener repeats the same action on every click. A kind paired
 * with objects of the wrong types fails with a ClassCastException on the first click.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import io.sydarix.lib.exercises.MergeException;
import io.sydarix.strong.R;
import io.sydarix.strong.pr.PRWorker;
import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.ui.main.exercises.ExerciseInstructionsActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;
import io.sydarix.strong.ui.settings.ImportCsvActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final byte kind;
    /**
     * First object the branch acts on; the type it must have depends on kind.
     */
    public final Object target;
    /**
     * Second object for the branch, such as the clicked model item or a listener. Like target, it
     * is cast according to kind.
     */
    public final Object payload;

    /**
     * Always builds the kind 9 listener, which passes the exercise to the holder's presenter host;
     * the int argument is ignored.
     */
    public ActionClickListener2(ItemViewHolder target, Exercise payload, int unused) {
        this.kind = 9;
        this.target = target;
        this.payload = payload;
    }

    /**
     * General form: the caller supplies the kind and must pass a target and payload of the types
     * that case casts to.
     */
    public ActionClickListener2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the weight branch (kind 27) assigns this, and it stays null there if the picked
        // text does not parse.
        Double d = null;
        // Each kind handles the click for a different screen element.
        switch (this.kind) {
            // Appends a new warm-up formula, with a random UUID and the fixed values 80 and 3, to
            // the dialog's view model list, then calls update once the list has changed.
            case 0:
                BindingViewHolder oneButtonActionCell = (BindingViewHolder) this.target;
                ActionHandler spinnerValueCell = (ActionHandler) this.payload;
                oneButtonActionCell.getBindingAdapterPosition();
                WarmUpSetsViewModel viewModel = ((WarmUpSetsActivityDialog) ((WorkoutItemAdapter) spinnerValueCell.target).source).getViewModel6();
                viewModel.setData.add(new WarmUpFormula(java.util.UUID.randomUUID().toString(), 80, 3));
                viewModel.update();
                return;
            // Passes the breadcrumb's value, not the breadcrumb itself, to the function.
            case 1:
                ((Function1) this.target).invoke(((BreadcrumbItem) this.payload).value);
                return;
            // Reports the string payload to the card's interaction listener; with no listener set,
            // the click does nothing.
            case 2:
                SectionCardView signupModel = (SectionCardView) this.target;
                String str = (String) this.payload;
                InteractionListener sectionListener = signupModel.interactionListener;
                if (sectionListener != null) {
                    sectionListener.onSelected(str);
                    return;
                }
                return;
            // Launches the sync-error-handling coroutine (kind 1) in the login view model's scope,
            // then sets the two binding labels to the sign-out and close-account strings.
            case 3:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                EditProfileBinding viewScope = (EditProfileBinding) this.payload;
                int profileFlag = EditProfileActivity.DEFAULT_FLAG;
                LoginViewModel loginViewModel = editProfileActivity.getViewModel();
                CoroutineLauncher.launch(ViewModelScopes.scope(loginViewModel), null, null, new SyncErrorHandlingCoroutine(loginViewModel, null, (byte) 1), 3);
                viewScope.primaryLabel.setText(editProfileActivity.getString(R.string.action_sign_out));
                viewScope.secondaryLabel.setText(editProfileActivity.getString(R.string.action_close_account));
                return;
            // Hands the group to the holder's group click function.
            case 4:
                ExerciseGroupHolder exerciseGroupHolder = (ExerciseGroupHolder) this.target;
                ExerciseGroup exerciseGroup = (ExerciseGroup) this.payload;
                exerciseGroupHolder.onGroupClick.invoke(exerciseGroup);
                return;
            // Opens a popup anchored to the clicked view with a fixed config (true, HIDDEN, false,
            // false). Its item clicks go to a note popup listener that holds both the callback and
            // the note cell.
            case 5:
                ActionPopupHandler callback = (ActionPopupHandler) this.target;
                NoteHeaderCell cell = (NoteHeaderCell) this.payload;
                Context context = view.getContext();
                // Throws NullPointerException before any popup is built if the view has no
                // context.
                Objects.requireNonNull(context);
                new DialogHolder(context, view, new PopupConfig(true, MetricState.HIDDEN, false, false), new NotePopupListener(callback, cell, (byte) 0)).show();
                return;
            // Works like kind 5, but the popup config copies the header cell's visibility,
            // expanded and selected state, and the popup reports straight to the payload listener.
            case 6:
                ExerciseHeaderCell cell2 = (ExerciseHeaderCell) this.target;
                ActionPopupHandler listener = (ActionPopupHandler) this.payload;
                Context context2 = view.getContext();
                Objects.requireNonNull(context2);
                new DialogHolder(context2, view, new PopupConfig(false, cell2.visibility, cell2.expanded, cell2.selected), listener).show();
                return;
            // Starts the full-screen chart for one exercise. The intent carries the EXERCISE
            // source, the exercise id and the entry's name() string.
            case 7:
                MenuTarget menuTarget = (MenuTarget) this.target;
                ExerciseInfoEntry exerciseInfoEntry = (ExerciseInfoEntry) this.payload;
                Context context3 = view.getContext();
                int chartIndex = FullScreenChartActivity.defaultIndex;
                Context intentContext = view.getContext();
                String exerciseKey = menuTarget.exercise.id;
                String chartType = exerciseInfoEntry.name();
                Intent chartIntent = new Intent(intentContext, FullScreenChartActivity.class);
                chartIntent.putExtra("type", ChartSource.EXERCISE);
                chartIntent.putExtra("keyId", exerciseKey);
                chartIntent.putExtra("keyChartType", chartType);
                context3.startActivity(chartIntent);
                return;
            // Opens the exercise editor through the fragment's result launcher, with the string
            // payload wrapped in NewExerciseArgs and no launch options.
            case 8:
                ExercisesFragment exercisesFragment = (ExercisesFragment) this.target;
                String it = (String) this.payload;
                exercisesFragment.getEditLauncher().launch(new NewExerciseArgs(it), null);
                return;
            // Forwards the exercise to the presenter host, which must implement ExerciseHost or
            // the cast fails.
            case 9:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.target;
                Exercise clickedExercise = (Exercise) this.payload;
                ((ExerciseHost) itemViewHolder.presenter.host).onExerciseClick(clickedExercise);
                return;
            // Submits the workout's current name as the note text to the view model.
            case 10:
                ExpandedWorkoutActivity expandedWorkoutActivity = (ExpandedWorkoutActivity) this.target;
                Workout feedItem = (Workout) this.payload;
                int workoutFlags = ExpandedWorkoutActivity.defaultFlags;
                expandedWorkoutActivity.getViewModel().onNoteSubmitted(feedItem, feedItem.getName());
                return;
            // Opens the workout in ExpandedWorkoutActivity with actions excluded and the button
            // shown. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in
            // the task. The result comes back with request code 0.
            case 11:
                FinishWorkoutActivity finishWorkoutActivity = (FinishWorkoutActivity) this.target;
                Workout workoutRecord = (Workout) this.payload;
                List dialogTags = FinishWorkoutActivity.DIALOG_TAGS;
                ExpandedWorkoutType type = ExpandedWorkoutType.EXCLUDE_ACTIONS;
                String workoutId = workoutRecord.id;
                Intent intent = new Intent(finishWorkoutActivity, ExpandedWorkoutActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_show_button", true);
                intent.putExtra("key_id", workoutId);
                intent.putExtra("key_type", type);
                finishWorkoutActivity.startActivityForResult(intent, 0, ActivityOptions.makeBasic().toBundle());
                return;
            // Selects the payload workout in the chart screen's view model.
            case 12:
                FullScreenChartActivity fullScreenChartActivity = (FullScreenChartActivity) this.target;
                Workout analyticsWorkoutRecord = (Workout) this.payload;
                int fullScreenIndex = FullScreenChartActivity.defaultIndex;
                fullScreenChartActivity.getViewModel().selectWorkout(analyticsWorkoutRecord);
                return;
            // Shows a wrong-date alert. The message is set through the builder's params, the
            // positive button hands the date to a confirm listener, and the negative button has no
            // listener.
            case 13:
                ImportCsvActivity importCsvActivity = (ImportCsvActivity) this.target;
                Date date = (Date) this.payload;
                AlertDialogBuilder builder = new AlertDialogBuilder(importCsvActivity, R.style.Theme_Strong_AlertDialog).setTitle(importCsvActivity.getString(R.string.import_wrong_date_title));
                String string = importCsvActivity.getString(R.string.import_wrong_date_message);
                builder.params.message = string;
                builder.setPositiveButton(importCsvActivity.getString(R.string.action_correct), new ConfirmDateListener(importCsvActivity, date, (byte) 1));
                builder.setNegativeButton(R.string.all__cancel, null).show();
                return;
            // Applies the selection info carried by the fragment's normal state.
            case 14:
                LogWorkoutFragment logWorkoutFragment = (LogWorkoutFragment) this.target;
                NormalState state = (NormalState) this.payload;
                logWorkoutFragment.getViewModel().applySelection(state.selectionInfo);
                return;
            // Hands the holder itself to the consumer; kind 16 does the same for a different
            // holder type.
            case 15:
                AppViewHolder appViewHolder = (AppViewHolder) this.target;
                DispatchConsumer listener2 = (DispatchConsumer) this.payload;
                listener2.accept(appViewHolder);
                return;
            case 16:
                ClickableItemHolder itemViewHolder2 = (ClickableItemHolder) this.target;
                DispatchConsumer listener3 = (DispatchConsumer) this.payload;
                listener3.accept(itemViewHolder2);
                return;
            // Merges the dialog's current exercise into the chosen target id. With no stored
            // dispatcher, the click does nothing and nothing is dismissed.
            case 17:
                ExerciseSwapDialogFragment exerciseSwapDialogFragment = (ExerciseSwapDialogFragment) this.target;
                String targetId = (String) this.payload;
                TaggedDispatcher stored = exerciseSwapDialogFragment.viewModel;
                if (stored != null) {
                    NewExerciseActivity activity = (NewExerciseActivity) stored.target;
                    ExerciseSwapDialogFragment dialog = (ExerciseSwapDialogFragment) stored.argument;
                    int initialIndex = NewExerciseActivity.INITIAL_INDEX;
                    ExerciseEditViewModel exerciseViewModel = activity.getViewModel();
                    try {
                        // Lets the checked MergeException be caught below.
                        if (false) {
                            throw (MergeException) null;
                        }
                        ExerciseMeasurementRepository exerciseMeasurementRepository = exerciseViewModel.exerciseRepository;
                        Exercise sourceExercise = exerciseViewModel.exercise;
                        if (sourceExercise == null) {
                            Objects2.throwUninitialized("exercise");
                            throw null;
                        }
                        // Both reads of the exercise require the view model's exercise to be set;
                        // if it is not, the merge is never attempted.
                        exerciseMeasurementRepository.mergeExercises(sourceExercise.id, targetId);
                        // Event 3 follows a successful merge and event 4 follows a MergeException,
                        // so exactly one of them is sent per merge attempt.
                        exerciseViewModel.sendEvent((byte) 3);
                        WorkManager workScheduler = exerciseViewModel.preferences;
                        // With KEEP, an already enqueued or running "pr" job stays in place, so
                        // repeated merges do not queue extra PRWorker runs.
                        workScheduler.enqueueUniqueWork("pr", ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(PRWorker.class).build());
                        Timber.Forest logger2 = Timber.Forest;
                        Exercise mergedExercise = exerciseViewModel.exercise;
                        if (mergedExercise == null) {
                            Objects2.throwUninitialized("exercise");
                            throw null;
                        }
                        logger2.i("Done merging from %s to %s", mergedExercise.id, targetId);
                    } catch (MergeException e) {
                        exerciseViewModel.sendEvent((byte) 4);
                        Timber.e(e);
                    }
                    // Runs after both a successful merge and a MergeException; any other exception
                    // skips these two calls. The dialog and activity here come from the stored
                    // dispatcher, not from this listener's target.
                    dialog.dismiss();
                    activity.finish();
                    return;
                }
                return;
            // Builds the settings popup for the item at the listener's current position. The
            // enable action's title flips with the item's enabled flag, and menu clicks go to a
            // kind 10 dispatcher holding the holder and the item.
            case 18:
                MenuViewHolder menuViewHolder = (MenuViewHolder) this.target;
                SimpleDrawableByKey listener4 = (SimpleDrawableByKey) this.payload;
                Context context4 = view.getContext();
                int position = listener4.getItemPosition();
                MenuItemModel menuItemModel = (MenuItemModel) menuViewHolder.menu.get(position);
                androidx.appcompat.widget.PopupMenu calendarDialogBinding = new androidx.appcompat.widget.PopupMenu(context4, view);
                calendarDialogBinding.inflate(R.menu.menu_items_settings);
                MenuItem findItem = calendarDialogBinding.getMenu().findItem(R.id.actionEnable);
                if (menuItemModel.enabled) {
                    findItem.setTitle(R.string.disable_exercise);
                } else {
                    findItem.setTitle(R.string.enable_exercise);
                }
                calendarDialogBinding.setOnMenuItemClickListener(new TaggedDispatcher(menuViewHolder, menuItemModel, (byte) 10));
                calendarDialogBinding.show();
                return;
            // An activated text view reports 0. Otherwise its text is parsed, so "12.5" reports
            // 12.5f and non-numeric text throws NumberFormatException. Both paths pass true.
            case 19:
                TextView textView2 = (TextView) this.target;
                FloatCallback callback2 = (FloatCallback) this.payload;
                if (!textView2.isActivated()) {
                    callback2.onValueChanged(Float.parseFloat(textView2.getText().toString()), true);
                    return;
                }
                callback2.onValueChanged(0.0f, true);
                return;
            // Toggles the header's folder by saving a copy with the collapsed flag inverted, then
            // reloads the templates. A folder id that is not found changes nothing.
            case 20:
                ItemListAdapter itemListAdapter = (ItemListAdapter) this.target;
                ExerciseHeaderRow workoutRepository2 = (ExerciseHeaderRow) this.payload;
                WorkoutRepository workoutRepository = itemListAdapter.getCallbacks();
                String folderId = workoutRepository2.folderKey;
                TemplatesViewModel templatesViewModel = ((TemplateListFragment) workoutRepository.primary).getViewModel();
                WidgetRepository repository = templatesViewModel.getWorkoutRepo();
                Folder folderFindFolder = repository.findFolder(folderId);
                if (folderFindFolder != null) {
                    WidgetRepository.save(repository, Folder.copy(folderFindFolder, null, 0, !folderFindFolder.collapsed, null, 247));
                    templatesViewModel.loadTemplates();
                    return;
                }
                return;
            // Creates a routine inside the empty folder, identified by its key.
            case 21:
                ItemListAdapter itemListAdapter2 = (ItemListAdapter) this.target;
                EmptyFolder workoutRepository4 = (EmptyFolder) this.payload;
                itemListAdapter2.getCallbacks().createRoutine(workoutRepository4.folderKey);
                return;
            // Opens the day details for the clicked workout's id.
            case 22:
                CalendarDayAdapter calendarDayAdapter = (CalendarDayAdapter) this.target;
                WorkoutSummary calendarWorkout = (WorkoutSummary) this.payload;
                calendarDayAdapter.getDayDetails().invoke(calendarWorkout.id);
                return;
            // Opens the exercise instructions for the exercise id, using the context of the
            // holder's item view.
            case 23:
                androidx.recyclerview.widget.RecyclerView.ViewHolder exerciseViewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) this.target;
                Exercise exercise = (Exercise) this.payload;
                Context context5 = exerciseViewHolder.itemView.getContext();
                String exerciseId = exercise.id;
                int instructionsFlag = ExerciseInstructionsActivity.DEFAULT_FLAG;
                Intent instructionsIntent = new Intent(context5, ExerciseInstructionsActivity.class);
                instructionsIntent.putExtra("key_exercise_id", exerciseId);
                context5.startActivity(instructionsIntent);
                return;
            // Set-type popup. A checked set with lockCompletedSets on only shakes the view and
            // opens nothing; each later read of item repeats the non-null check.
            case 24:
                SetViewHolder2 setViewHolder2 = (SetViewHolder2) this.target;
                TipDialogHost listener5 = (TipDialogHost) this.payload;
                CellSetData cellSetData = setViewHolder2.item;
                if (cellSetData == null) {
                    Objects2.throwUninitialized("item");
                    throw null;
                }
                if (cellSetData.lockCompletedSets && cellSetData.checked) {
                    AppUtils2.shakeView(view);
                    return;
                }
                Context context6 = view.getContext();
                Objects.requireNonNull(context6);
                // The popup reports back through a pair made of the holder and the tip dialog
                // host.
                TimerSectionHolder timerSectionHolder = new TimerSectionHolder(context6, view, new WorkoutRepository(setViewHolder2, listener5));
                CellSetData cellSetData2 = setViewHolder2.item;
                if (cellSetData2 == null) {
                    Objects2.throwUninitialized("item");
                    throw null;
                }
                // With timers off, the popup gets 0 and false regardless of the stored timer
                // settings.
                if (cellSetData2.timerEnabled) {
                    boolean hasTimer = cellSetData2.hasTimer;
                    int timerValue = cellSetData2.timerPreferenceValue;
                    timerSectionHolder.updateTimer(timerValue, hasTimer);
                } else {
                    timerSectionHolder.updateTimer(0, false);
                }
                CellSetData cellSetData3 = setViewHolder2.item;
                if (cellSetData3 == null) {
                    Objects2.throwUninitialized("item");
                    throw null;
                }
                SetType cellValueEnum = cellSetData3.setTag;
                timerSectionHolder.selectedType = cellValueEnum;
                LinearLayout linearLayout = timerSectionHolder.linearLayout;
                if (linearLayout == null) {
                    Objects2.throwUninitialized("linearLayout");
                    throw null;
                }
                // Applies a kind 29 dispatcher carrying the set's type to every child of the
                // popup's layout before the popup is shown.
                androidx.core.view.ViewGroupKt.forEach(linearLayout, new LambdaDispatcher2(cellValueEnum, (byte) 29));
                timerSectionHolder.showAnchored();
                setViewHolder2.itemView.clearFocus();
                return;
            // Check-button click. When the set is unchecked and the keyboard is shown, moveNext is
            // invoked first; for example, a set at index 2 calls it with 3. The item's check
            // function then runs in every case.
            case 25:
                SetViewHolder2 setViewHolder22 = (SetViewHolder2) this.target;
                Function2 moveNext = (Function2) this.payload;
                CellSetData cellSetData4 = setViewHolder22.item;
                if (cellSetData4 == null) {
                    Objects2.throwUninitialized("item");
                    throw null;
                }
                if (!cellSetData4.checked && setViewHolder22.getKeyboard().isKeyboardShown()) {
                    // 66 is KeyEvent.KEYCODE_ENTER
                    Integer enterKey = 66;
                    SetPosition setPosition = setViewHolder22.item;
                    if (setPosition == null) {
                        Objects2.throwUninitialized("item");
                        throw null;
                    }
                    moveNext.invoke(enterKey, Integer.valueOf(setPosition.index + 1));
                }
                CellSetData cellSetData5 = setViewHolder22.item;
                if (cellSetData5 != null) {
                    cellSetData5.check.invoke(cellSetData5);
                    return;
                } else {
                    Objects2.throwUninitialized("item");
                    throw null;
                }
            // Starts the billing flow for the plan's product details in the host activity.
            // requireActivity throws IllegalStateException if the fragment is not attached.
            case 26:
                UpgradeFragment.PlansFragment plansFragment = (UpgradeFragment.PlansFragment) this.target;
                PlanDetails planDetails = (PlanDetails) this.payload;
                SuspendOwner2 client = plansFragment.getViewModel().getBillingClient();
                android.app.Activity hostActivity = plansFragment.requireActivity();
                client.launchBillingFlow(hostActivity, planDetails.productDetails);
                return;
            // Joins the whole-number picker's value and the fraction picker's displayed text, so
            // 72 and "5" give "72.5". It parses that text and passes the number and KILOGRAMS to
            // the unit's convert. Then it dismisses the dialog and stores the result in the user's
            // settings preferences under the view model's settings key.
            case 27:
                WeightPickerDialogFragment numberPickerDialogFragment2 = (WeightPickerDialogFragment) this.target;
                WeightUnit unit = (WeightUnit) this.payload;
                WorkoutRepository workoutRepository3 = numberPickerDialogFragment2.viewModel;
                NumberPickerDialogBinding binding = numberPickerDialogFragment2.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                int value2 = ((NumberPicker) binding.minutePicker).getValue();
                NumberPickerDialogBinding binding2 = numberPickerDialogFragment2.binding;
                if (binding2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                String[] displayedValues = ((NumberPicker) binding2.fractionPicker).getDisplayedValues();
                NumberPickerDialogBinding binding3 = numberPickerDialogFragment2.binding;
                if (binding3 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                String enteredText = value2 + "." + displayedValues[((NumberPicker) binding3.fractionPicker).getValue()];
                WeightUnit weightUnit = WeightUnit.KILOGRAMS;
                String normalized = kotlin.text.StringsKt.toDoubleOrNull(enteredText) != null ? enteredText : null;
                if (normalized != null) {
                    Double parsed = kotlin.text.StringsKt.toDoubleOrNull(normalized);
                    if (parsed != null) {
                        d = unit.convert(parsed, weightUnit);
                    }
                }
                // Text that does not parse leaves d null, so this throws before the dialog is
                // dismissed or anything is saved.
                Objects.requireNonNull(d);
                ((WeightPickerDialogFragment) workoutRepository3.primary).dismiss(); // dismissInternal(false, false): what DialogFragment.dismiss() runs
                AccountViewModel settingsViewModel = ((SettingsActivity) workoutRepository3.secondary).viewModel20;
                UserRepository userRepository = settingsViewModel.userRepository;
                User user = ((UserRealmRepository) userRepository).getUser();
                // Writes the value into the settings object, then saves the whole settings object
                // through the repository.
                user.settings.preferences.put(settingsViewModel.getSettings(), DefaultValueKind.zeroDoubleDefault, d);
                UserRepository.updateSettings(userRepository, user.settings);
                return;
            // Note popup menu. The expand and collapse items are shown only as the note cell's
            // flags allow, and item clicks go to a kind 10 listener holding the holder, the view
            // and the cell.
            case 28:
                NoteCell noteCell = (NoteCell) this.target;
                NoteViewHolder handler = (NoteViewHolder) this.payload;
                Context context7 = view.getContext();
                androidx.appcompat.widget.PopupMenu calendarDialogBinding2 = new androidx.appcompat.widget.PopupMenu(context7, view);
                calendarDialogBinding2.inflate(R.menu.menu_items_note);
                android.view.Menu menu = calendarDialogBinding2.getMenu();
                menu.findItem(R.id.actionExpand).setVisible(noteCell.expandVisible);
                menu.findItem(R.id.actionCollapse).setVisible(noteCell.collapseVisible);
                calendarDialogBinding2.setOnMenuItemClickListener(new MenuClickListener(handler, view, noteCell, (byte) 10));
                calendarDialogBinding2.show();
                return;
            // Every kind not listed above, negatives included, forwards the event payload to the
            // observer callback.
            default:
                ((ObserverCallback) this.target).invoke((Event) this.payload);
                return;
        }
    }
}
