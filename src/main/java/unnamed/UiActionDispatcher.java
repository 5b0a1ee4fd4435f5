/*
 * Implements one Kotlin Function1 whose behaviour is picked by a byte kind fixed at construction,
 * so a single class can serve as many unrelated callbacks. Each call casts the stored target and
 * the argument to the types that kind expects. It then updates views, queries the Realm store,
 * launches an activity, or hands off to a handler, and returns Unit or a computed value. The only
 * state kept between calls is the resumed flag used by kind 16; kind and target are final. Any
 * throwable from a branch is rethrown unchanged through sneakyThrow, including checked ones, so
 * callers see the original exception.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import android.content.Context;
import android.text.Layout;
import android.text.format.DateUtils;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.ui.intro.FragmentIntroLogin;
import io.sydarix.strong.ui.intro.FragmentIntroSignup;
import io.sydarix.strong.ui.intro.FragmentIntroWelcome;
import io.sydarix.strong.ui.intro.FragmentSessionExpired;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.ui.main.exercises.ExerciseInstructionsActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.strong.ui.settings.ImportCsvActivity;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class UiActionDispatcher implements Function1 {
   /**
    * Selects which branch of invoke runs. Kinds 0 through 28 each have their own case, and every
    * other value falls through to the default file-path check. A kind paired with the wrong target
    * type fails with ClassCastException at the branch's first cast.
    */
   public final byte kind;
   /**
    * Receiver of the action, stored untyped and cast per kind. In the shown cases a null target is
    * handled only by kind 23 (no predicate) and kind 27 (no current group).
    */
   public final Object target;
   /**
    * One-shot guard read only by kind 16. It is never reset, so a dispatcher built for that kind
    * resumes its continuation at most once over its whole life.
    */
   private final AtomicBoolean resumed = new AtomicBoolean(false);

   /**
    * Takes the target first and the kind second. The pair is fixed for the object's life, so each
    * distinct callback needs its own dispatcher.
    */
   public UiActionDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      // Each call runs exactly one case, which either returns or throws. The result depends on the
      // kind: Unit for UI updates, a List for kind 8, a new object for kinds 14, 21 and 22, a
      // Boolean for kind 23 and the default, an ExerciseGroup for kind 27, and null when a branch
      // gives up.
      try {
         byte kind = this.kind;
         // These locals are fresh on every call. gone holds View.GONE (8). position starts at 0
         // and is used as View.VISIBLE in kind 11 and as the month index in kind 4. none is the
         // null returned when a branch gives up, and accepted is kind 23's answer when no
         // predicate exists.
         int gone = 8;
         int position = 0;
         Object none = null;
         boolean accepted = true;
         Object target = this.target;
         switch (kind) {
            case 0: {
               WorkoutController controller = (WorkoutController) target;
               Object[] args = new Object[1];
               ExerciseGroup group = (ExerciseGroup) value;
               WorkoutDetailViewModel viewModel = controller.detailViewModel;
               String groupId = group.id;
               args[0] = groupId;
               RealmRepository repository = (RealmRepository) viewModel.repository;
               // Looks up the set group by id using a Realm positional placeholder. first().find()
               // yields null when no row matches, and that case reaches the IllegalStateException
               // below rather than a NullPointerException.
               SetGroupRealm setGroup = (SetGroupRealm) ((LocalStore) repository.realm)
                     .query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().find();
               WorkoutRealm workoutRealm;
               Workout workout;
               // The workout is mapped only when both the set group and its linked workout exist;
               // if either is missing, workout stays null.
               if (setGroup != null && (workoutRealm = setGroup.getWorkout()) != null) {
                  workout = MiscUtilKt.toWorkoutDefault(workoutRealm);
               } else {
                  workout = null;
               }
               if (workout != null) {
                  String workoutId = workout.id;
                  if (workoutId != null) {
                     // Opens the expanded workout with actions excluded and returns early.
                     // Reaching the throw below means there was no set group, no workout, or a
                     // workout without an id. For example, group id "g1" gives "No workout found
                     // for set group id g1".
                     controller.launchActivity(WorkoutController.expandedWorkoutIntent(controller.requireHostContext(), ExpandedWorkoutType.EXCLUDE_ACTIONS, workoutId));
                     return Unit.INSTANCE;
                  }
               }
               throw new IllegalStateException("No workout found for set group id ".concat(groupId));
            }
            case 1: {
               BaseActivity activity = (ExerciseInstructionsActivity) target;
               String mediaUrl = (String) value;
               InstructionsHelper helper = activity.getInstructionsHelper();
               // A null helper means the media URL is dropped without effect.
               if (helper != null) {
                  helper.setMediaUrl(mediaUrl);
               }
               return Unit.INSTANCE;
            }
            case 2: {
               SearchFragment fragment = (SearchFragment) target;
               ScreenState state = (ScreenState) value;
               // The fragment's list is cleared and refilled in place, so anything already holding
               // a reference to it sees the new media. Each source item is copied field by field
               // into a MediaItem.
               List mediaItems = fragment.pendingCallbacks;
               mediaItems.clear();
               Iterable media = state.media;
               UnitPair weightUnits = state.weightUnits;
               Exercise exercise = state.exercise;
               // sizeOrDefault only sets the list's starting capacity; it does not limit how many
               // items are added.
               ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(media, 10));
               for (MediaItem3 item : (Iterable<MediaItem3>) media) {
                  items.add(new MediaItem(item.mediaId, item.mediaUri, item.isVideo, item.failed, item.uploadFailed));
               }
               mediaItems.addAll(items);
               String instructions = PickLocalizedKt.pickLocalized(exercise.instructions);
               boolean empty = TextUtils.isEmpty(instructions);
               WorkoutDetailBinding binding = fragment.binding;
               // With no localized instructions, the header, the text and the expand button are
               // all hidden, and building the numbered steps is skipped.
               if (empty) {
                  binding.instructionsHeader.setVisibility(View.GONE);
                  fragment.binding.instructionsText.setVisibility(View.GONE);
                  fragment.binding.expandButton.setVisibility(View.GONE);
               } else {
                  TextView instructionsText = binding.instructionsText;
                  SpannableStringBuilder builder = new SpannableStringBuilder();
                  // Each "||"-separated step gets its own numbered paragraph
                  Iterator iterator = kotlin.text.StringsKt.split(instructions, new String[]{"||"}, false, 0).iterator();
                  int step = 0;
                  while (iterator.hasNext()) {
                     Object next = iterator.next();
                     int number = step + 1;
                     String line = (String) next;
                     // Each step is followed by a blank line, and its span covers only the step's
                     // own characters. For "Grip||Lift" the builder becomes "Grip\n\nLift\n\n",
                     // with step 1 on 0–4 and step 2 on 6–10; trimEnd then drops the trailing
                     // newlines.
                     int start = builder.length();
                     ((Appendable) builder).append(line).append('\n');
                     ((Appendable) builder).append('\n');
                     builder.setSpan(new NumberedMarginSpan(number), start, line.length() + start, 0);
                     step = number;
                  }
                  instructionsText.setText(kotlin.text.StringsKt.trimEnd(builder, new char[]{'\n'}));
                  // The five-line cap is set before the ellipsis test, so the test measures the
                  // capped text.
                  fragment.binding.instructionsText.setMaxLines(5);
                  TextView laidOutText = fragment.binding.instructionsText;
                  // The layout is read only when the view is laid out and no new layout is
                  // pending. Otherwise the check is deferred to a layout-change listener, because
                  // the current layout would be stale or absent.
                  if (laidOutText.isLaidOut() && !laidOutText.isLayoutRequested()) {
                     Layout layout = laidOutText.getLayout();
                     boolean ellipsized;
                     // Only the last line is checked. A nonzero ellipsis count there means text
                     // was cut off, which shows the expand button (VISIBLE 0, otherwise GONE 8)
                     // and marks the instructions as expandable.
                     if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                        ellipsized = true;
                     } else {
                        ellipsized = false;
                     }
                     fragment.binding.expandButton.setVisibility(ellipsized ? 0 : 8);
                     fragment.setInstructionsExpandable(ellipsized);
                  } else {
                     laidOutText.addOnLayoutChangeListener(new LayoutChangeHandler(fragment, (byte) 2));
                  }
               }
               // Notes are left alone while the edit field has focus, so a new state does not
               // overwrite text being typed. A null prompts value hides the whole notes container.
               if (!fragment.binding.notesEditText.isFocused()) {
                  String notes = exercise.prompts;
                  WorkoutDetailBinding notesBinding = fragment.binding;
                  if (notes == null) {
                     notesBinding.notesContainer.setVisibility(View.GONE);
                  } else {
                     notesBinding.notesContainer.setVisibility(View.VISIBLE);
                     fragment.binding.notesEditText.setText(notes);
                  }
               }
               TextView bodyPartText = fragment.binding.bodyPartText;
               String bodyPart;
               // The body-part label is the formatted name of the first tag. It falls back to the
               // "none" string when there are no tags or the first tag is null.
               if (exercise.collectTags().isEmpty()) {
                  bodyPart = fragment.getString(R.string.all__none);
               } else {
                  TagRef first = (TagRef) CollectionUtils.firstOrNull(exercise.collectTags());
                  if (first != null) {
                     bodyPart = NameFormatter.formatName(first.getName());
                  } else {
                     bodyPart = fragment.getString(R.string.all__none);
                  }
               }
               bodyPartText.setText(bodyPart);
               ExerciseCategory equipment = exercise.primaryConfig;
               // A null primaryConfig shows the literal "Unknown" rather than a string resource.
               fragment.binding.categoryText.setText(equipment != null ? fragment.getString(ExerciseCategoryLabels.labelRes(equipment)) : "Unknown");
               // Option rows are rebuilt on every state, so removing all views first keeps rows
               // from piling up across updates.
               fragment.binding.optionsContainer.removeAllViews();
               Context context = fragment.requireContext();
               ActionRow historyRow = new ActionRow(context);
               String historyLabel = fragment.getString(R.string.all__rest_timer_settings);
               historyRow.setText(historyLabel);
               historyRow.setOnClickListener(new RowClickListener(fragment, context, state, (byte) 1));
               fragment.binding.optionsContainer.addView(historyRow);
               UnitPair distanceUnits = state.distanceUnits;
               // A weight row is added only when the state carries weight units. Its label comes
               // from the selected unit, else from the fallback; when nothing is selected, the
               // label is wrapped in the default-unit format string.
               if (weightUnits != null) {
                  Object chosen = weightUnits.selected;
                  WeightUnit weightUnit = (WeightUnit) chosen;
                  String unitLabel = fragment.getString(weightUnit != null ? WeightUnitLabels.labelResId(weightUnit) : WeightUnitLabels.labelResId((WeightUnit) weightUnits.fallback));
                  ActionRow weightRow = new ActionRow(context);
                  String weightTitle = fragment.getString(R.string.profile__weight_title);
                  weightRow.setText(weightTitle);
                  if (chosen == null) {
                     unitLabel = fragment.getString(R.string.all__default_unit, unitLabel);
                  }
                  weightRow.setSecondaryText(unitLabel);
                  weightRow.setOnClickListener(new UnitPickerClickListener(fragment, state, (byte) 0));
                  fragment.binding.optionsContainer.addView(weightRow);
               }
               // Built the same way as the weight row. Rows always appear in this order: the first
               // row, then weight, then distance, each unit row only if its units are present.
               if (distanceUnits != null) {
                  Object chosen = distanceUnits.selected;
                  DistanceUnit distanceUnit = (DistanceUnit) chosen;
                  String unitLabel = fragment.getString(distanceUnit != null ? DistanceUnitLabels.labelResId(distanceUnit) : DistanceUnitLabels.labelResId((DistanceUnit) distanceUnits.fallback));
                  ActionRow distanceRow = new ActionRow(context);
                  String distanceTitle = fragment.getString(R.string.profile__distance_title);
                  distanceRow.setText(distanceTitle);
                  if (chosen == null) {
                     unitLabel = fragment.getString(R.string.all__default_unit, unitLabel);
                  }
                  distanceRow.setSecondaryText(unitLabel);
                  distanceRow.setOnClickListener(new UnitPickerClickListener(fragment, state, (byte) 1));
                  fragment.binding.optionsContainer.addView(distanceRow);
               }
               return Unit.INSTANCE;
            }
            case 3: {
               ExpandedHeaderCell cell = (ExpandedHeaderCell) target;
               HeaderEvent event = (HeaderEvent) value;
               // Passes the cell itself along with the event, so the listener can tell which cell
               // fired.
               cell.listener.invoke(cell, event);
               return Unit.INSTANCE;
            }
            case 4: {
               ResultsGridFragment fragment = (ResultsGridFragment) target;
               RecordsGridState state = (RecordsGridState) value;
               ((LinearLayout) fragment.binding.recordsContainer).removeAllViews();
               ((LinearLayout) fragment.binding.totalsContainer).removeAllViews();
               // Both containers were emptied just above, so each state fully replaces the
               // previous rows.
               Map totals = state.totals;
               MonthGrid grid = state.monthGrid;
               for (Map.Entry entry : (Set<Map.Entry>) totals.entrySet()) {
                  ExerciseTotalType type = (ExerciseTotalType) entry.getKey();
                  int labelRes;
                  // Each total type maps to its label string. An unmatched type calls
                  // noWhenBranchMatched, and the method returns null without adding the remaining
                  // rows.
                  switch (type) {
                     case TOTAL_REPS:
                        labelRes = R.string.all__total_reps_label;
                        break;
                     case TOTAL_VOLUME:
                        labelRes = R.string.all__total_volume_label;
                        break;
                     case TOTAL_WEIGHT_ADDED:
                        labelRes = R.string.all__total_weight_added_label;
                        break;
                     case TOTAL_WEIGHT_ASSISTED:
                        labelRes = R.string.all__total_weight_assisted_label;
                        break;
                     case TOTAL_DURATION:
                        labelRes = R.string.all__total_duration_label;
                        break;
                     case TOTAL_DISTANCE:
                        labelRes = R.string.all__total_distance_label;
                        break;
                     default:
                        BranchErrors.noWhenBranchMatched();
                        return none;
                  }
                  String label = fragment.getString(labelRes);
                  String total = (String) entry.getValue();
                  // The inflater is created on first use and cached on the fragment, so later rows
                  // and later states reuse it.
                  LayoutInflater inflater = fragment.cachedInflater;
                  if (inflater == null) {
                     inflater = fragment.onGetLayoutInflater(null);
                     fragment.cachedInflater = inflater;
                  }
                  ViewGroup container = (LinearLayout) fragment.binding.totalsContainer;
                  View row = inflater.inflate(R.layout.lifetime_stats_item, container, false);
                  container.addView(row);
                  // missingId follows the last id looked up, so the report names the view that was
                  // actually absent. For example, if label_view exists but value_view does not,
                  // missingId has already moved to value_view.
                  int missingId = R.id.label_view;
                  TextView labelView = (TextView) ViewBindings.findChildViewById(row, R.id.label_view);
                  if (labelView != null) {
                     missingId = R.id.value_view;
                     TextView valueView = (TextView) ViewBindings.findChildViewById(row, R.id.value_view);
                     if (valueView != null) {
                        labelView.setText(label);
                        valueView.setText(total);
                        continue;
                     }
                  }
                  // After reporting, the branch returns null. Rows already added stay in place,
                  // and the records, show-all button and grid updates are skipped.
                  io.sentry.m.l("Missing required view with ID: "
                        .concat(row.getResources().getResourceName(missingId)));
                  return none;
               }
               for (Map.Entry entry : (Set<Map.Entry>) state.records.entrySet()) {
                  String label = fragment.requireContext().getString(RecordLabels.labelRes((RecordType) entry.getKey()));
                  String record = (String) entry.getValue();
                  // A null record value is shown as an en dash placeholder.
                  if (record == null) {
                     record = "\u2013";
                  }
                  LayoutInflater inflater = fragment.cachedInflater;
                  if (inflater == null) {
                     inflater = fragment.onGetLayoutInflater(null);
                     fragment.cachedInflater = inflater;
                  }
                  ViewGroup container = (LinearLayout) fragment.binding.recordsContainer;
                  View row = inflater.inflate(R.layout.personal_record_item, container, false);
                  container.addView(row);
                  int missingId = R.id.label_view_2;
                  TextView labelView = (TextView) ViewBindings.findChildViewById(row, R.id.label_view_2);
                  if (labelView != null) {
                     missingId = R.id.value_view_2;
                     TextView valueView = (TextView) ViewBindings.findChildViewById(row, R.id.value_view_2);
                     if (valueView != null) {
                        labelView.setText(label);
                        valueView.setText(record);
                        continue;
                     }
                  }
                  io.sentry.m.l("Missing required view with ID: "
                        .concat(row.getResources().getResourceName(missingId)));
                  return none;
               }
               ((Button) fragment.binding.showAllButton).setVisibility(state.showAllRecords ? 0 : 8);
               // Without a month grid the grid container is hidden; with one, all twelve positions
               // are written.
               if (grid == null) {
                  ((ConstraintLayout) fragment.binding.gridContainer).setVisibility(View.GONE);
               } else {
                  ValuePair rows = grid.rows;
                  String[] labels = grid.labels;
                  // Each of the twelve positions sets the month label and the two value strings
                  // from rows.first and rows.second. The three view arrays and the three string
                  // arrays must each hold at least twelve entries, or an index exception escapes.
                  for (; position < 12; position++) {
                     TextView monthView = fragment.firstColumnViews[position];
                     monthView.setText(labels[position]);
                     TextView topView = fragment.secondColumnViews[position];
                     topView.setText(((String[]) rows.first)[position]);
                     TextView bottomView = fragment.thirdColumnViews[position];
                     bottomView.setText(((String[]) rows.second)[position]);
                  }
               }
               return Unit.INSTANCE;
            }
            case 5: {
               ExpandedTemplateActivity activity = (ExpandedTemplateActivity) target;
               ExpandedTemplateUiState state = (ExpandedTemplateUiState) value;
               String title = state.title;
               // The title goes to both the activity and the collapsing toolbar, and the toolbar
               // is invalidated so it redraws the new text.
               activity.setTitle(title);
               ((CollapsingToolbarLayout) activity.binding.collapsingToolbar).setTitle(title);
               ((CollapsingToolbarLayout) activity.binding.collapsingToolbar).invalidate();
               DialogBinding binding = activity.binding;
               AppUtils2.syncToolbarHeight((AppBarLayout) binding.appBar, (CollapsingToolbarLayout) binding.collapsingToolbar, (Toolbar) binding.toolbar);
               String subtitle;
               // Shared templates get an empty subtitle. Otherwise the subtitle reads "last
               // performed" with either the never string or a relative time span in days measured
               // from now.
               if (state.isSharedTemplate) {
                  subtitle = "";
               } else {
                  Date lastPerformed = state.lastPerformedDate;
                  subtitle = activity.getString(R.string.routine_preview__last_performed,
                        lastPerformed == null ? activity.getString(R.string.all__never)
                        : DateUtils.getRelativeTimeSpanString(lastPerformed.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));
               }
               TemplateAdapter adapter = activity.getAdapter();
               List templateItems = state.setGroups;
               // The adapter's listener, items, subtitle and 16 dp horizontal padding are all set
               // before notifyChanged, so the refresh shows the complete new state.
               adapter.listener = activity;
               ArrayList adapterItems = (ArrayList) adapter.items;
               adapterItems.clear();
               adapterItems.addAll(templateItems);
               adapter.subtitle = subtitle;
               adapter.horizontalPadding = (int) ToastUtils.dpToPx(activity, 16.0F);
               TemplateAdapter refreshed = activity.getAdapter();
               refreshed.notifyChanged();
               // This branch only shows, labels and wires the button; it does not hide the button
               // when the flag is false.
               if (state.showSharedTemplateButton) {
                  ((Button) activity.binding.button).setVisibility(View.VISIBLE);
                  ((Button) activity.binding.button).setText(activity.getString(R.string.all__start_workout));
                  ((Button) activity.binding.button).setOnClickListener(new ExpandedTemplateClickListener(activity, (byte) 3));
               }
               // Asks the activity to rebuild its options menu from the new state.
               activity.invalidateOptionsMenu();
               return Unit.INSTANCE;
            }
            case 6: {
               ExpandedWorkoutActivity activity = (ExpandedWorkoutActivity) target;
               ExpandedWorkoutState state = (ExpandedWorkoutState) value;
               // A null state is ignored. When a state is present, the actions and notes sections
               // always follow their flags.
               if (state != null) {
                  User details = state.details;
                  Workout workout = state.getWorkout();
                  ((LinearLayout) activity.getBinding().actionsSection).setVisibility(state.showActions ? 0 : 8);
                  ((LinearLayout) activity.getBinding().notesSection).setVisibility(state.showNotes ? 0 : 8);
                  // Shared workouts get the repeat button and a visible share button, and
                  // bindWorkout receives false here versus true in the branch below.
                  if (activity.getType() == ExpandedWorkoutType.SHARED_WORKOUT && workout != null && details != null) {
                     activity.getBinding().collapsingToolbarLayout.setTitle(workout.getName());
                     activity.getBinding().expandedWorkoutLayout.setVisibility(View.VISIBLE);
                     activity.getBinding().expandedWorkoutLayout.bindWorkout(activity, details, workout, false);
                     ((Button) activity.getBinding().primaryButton).setVisibility(View.VISIBLE);
                     ((Button) activity.getBinding().primaryButton).setText(activity.getString(R.string.all__repeat_workout));
                     ((MaterialButton) activity.getBinding().shareButton).setVisibility(View.VISIBLE);
                     ((Button) activity.getBinding().primaryButton).setOnClickListener(new WorkoutClickListener(activity, (byte) 1));
                     ((MaterialButton) activity.getBinding().shareButton).setOnClickListener(new ShareClickListener(activity, workout, (byte) 10));
                  } else if (workout != null && details != null) {
                     // A deleted workout closes the screen with result code 0, which is
                     // Activity.RESULT_CANCELED.
                     if (workout.deleted) {
                        activity.setResult(0);
                        activity.finish();
                     } else {
                        activity.getBinding().collapsingToolbarLayout.setTitle(workout.getName());
                        activity.getBinding().expandedWorkoutLayout.setVisibility(View.VISIBLE);
                        activity.getBinding().expandedWorkoutLayout.bindWorkout(activity, details, workout, true);
                        // Otherwise the primary button gets a 16 dp top margin and the share
                        // button is hidden. The button label is the continue string when the
                        // status is COMPLETE, else the view string. If workout or details is null,
                        // nothing beyond section visibility changes.
                        ViewGroup.LayoutParams layoutParams = ((Button) activity.getBinding().primaryButton).getLayoutParams();
                        ((LinearLayout.LayoutParams) layoutParams).topMargin = Math.round(ContextUtils.dpToPx(16));
                        ((Button) activity.getBinding().primaryButton).setVisibility(View.VISIBLE);
                        ((Button) activity.getBinding().primaryButton)
                              .setText(activity.getString(workout.getStatus() == DayStatusType.COMPLETE ? R.string.all__continue_workout : R.string.all__view_workout));
                        ((MaterialButton) activity.getBinding().shareButton).setVisibility(View.GONE);
                        ((Button) activity.getBinding().primaryButton).setOnClickListener(new WorkoutClickListener(activity, (byte) 0));
                     }
                  }
               }
               return Unit.INSTANCE;
            }
            case 7: {
               ChipFilterDialogFragment fragment = (ChipFilterDialogFragment) target;
               Object[] args = new Object[1];
               List selected = (List) value;
               TextView countText = (TextView) fragment.getBinding().title;
               // The count is the list size formatted into the string resource; for example, three
               // selected items pass 3.
               args[0] = selected.size();
               countText.setText(fragment.getString(R.string.exercises__count_selected, args));
               return Unit.INSTANCE;
            }
            case 8: {
               ExerciseSortController controller = (ExerciseSortController) target;
               ExercisesUiState state = (ExercisesUiState) value;
               String query = state.query;
               List exercises = state.exercises;
               List customExercises = state.customExercises;
               SortKey order = state.currentSortingOption;
               boolean ascending = state.sortAscending;
               Context context = controller.context;
               ArrayList list;
               // A non-null query returns the filtered rows in filter order with no extra sort.
               // The chosen sort option applies only when the query is null.
               if (query != null) {
                  Iterable filtered = controller.filterExercises(query, exercises, customExercises, controller.languageCode);
                  list = new ArrayList<>(CollectionSizes.sizeOrDefault(filtered, 10));
                  for (ExerciseSortItem row : (Iterable<ExerciseSortItem>) filtered) {
                     list.add(new ExerciseSortItem(row.exercise, row.count));
                  }
               } else {
                  SortKey byName = SortKey.NAME;
                  String languageCode = controller.languageCode;
                  // Each sort option pre-sorts with a comparator picked by direction, copies the
                  // rows, then calls ExerciseSortItem.sort with the same key and direction.
                  if (order == byName) {
                     List rows = controller.filterExercises(null, exercises, customExercises, languageCode);
                     Iterable sorted;
                     if (ascending) {
                        sorted = CollectionUtils.sortedWith(rows, new ExerciseComparator((byte) 21));
                     } else {
                        sorted = CollectionUtils.sortedWith(rows, new ExerciseComparator((byte) 22));
                     }
                     list = new ArrayList<>(CollectionSizes.sizeOrDefault(sorted, 10));
                     for (ExerciseSortItem row : (Iterable<ExerciseSortItem>) sorted) {
                        list.add(new ExerciseSortItem(row.exercise, row.count));
                     }
                     ExerciseSortItem.sort(context, list, SortKey.NAME, ascending);
                  } else if (order == SortKey.FREQUENCY) {
                     List rows = controller.filterExercises(null, exercises, customExercises, languageCode);
                     Iterable sorted;
                     if (ascending) {
                        sorted = CollectionUtils.sortedWith(rows, new ExerciseComparator((byte) 23));
                     } else {
                        sorted = CollectionUtils.sortedWith(rows, new ExerciseComparator((byte) 24));
                     }
                     list = new ArrayList<>(CollectionSizes.sizeOrDefault(sorted, 10));
                     for (ExerciseSortItem row : (Iterable<ExerciseSortItem>) sorted) {
                        list.add(new ExerciseSortItem(row.exercise, row.count));
                     }
                     ExerciseSortItem.sort(context, list, SortKey.FREQUENCY, ascending);
                  } else {
                     List rows = controller.filterExercises(null, exercises, customExercises, languageCode);
                     Iterable sorted;
                     if (ascending) {
                        sorted = CollectionUtils.sortedWith(rows, new ExerciseComparator((byte) 25));
                     } else {
                        sorted = CollectionUtils.sortedWith(rows, new ExerciseComparator((byte) 26));
                     }
                     list = new ArrayList<>(CollectionSizes.sizeOrDefault(sorted, 10));
                     for (ExerciseSortItem row : (Iterable<ExerciseSortItem>) sorted) {
                        list.add(new ExerciseSortItem(row.exercise, row.count, row.lastPerformed));
                     }
                     ExerciseSortItem.sort(context, list, SortKey.LAST_PERFORMED, ascending);
                  }
               }
               // Unlike most kinds, this branch returns the built list instead of Unit.
               return list;
            }
            case 9: {
               FinishWorkoutActivity activity = (FinishWorkoutActivity) target;
               String name = (String) value;
               FinishWorkoutViewModel viewModel = activity.getViewModel();
               // The rename is handed off as a task in the view model's scope, and the saved toast
               // is shown straight after the launch call.
               CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new SaveNameTask(viewModel, name, null, (byte) 5), 3);
               ToastUtils.showToast(activity, activity.getString(R.string.all__workout_saved));
               return Unit.INSTANCE;
            }
            case 10: {
               SaveUseCase resolver = (SaveUseCase) target;
               FontRequest request = (FontRequest) value;
               WeightSpec weight = request.weight;
               int style = request.style;
               int synthesis = request.synthesis;
               Object cacheKey = request.cacheKey;
               // Resolves a copy of the request with its first argument set to null and every
               // other field kept, and returns only the result's value.
               return resolver.resolve(new FontRequest(null, weight, style, synthesis, cacheKey)).value;
            }
            case 11: {
               FragmentIntroLogin login = (FragmentIntroLogin) target;
               // While loading, the inputs and buttons are disabled and the progress bar is shown.
               // The submit button becomes INVISIBLE (4) rather than GONE, keeping its space, and
               // goes back to VISIBLE through position, which is still 0.
               Boolean loading = (Boolean) value;
               ((TextInputLayout) login.binding.email).setEnabled(!loading);
               ((TextInputLayout) login.binding.password).setEnabled(!loading);
               ((ProgressBar) login.binding.progress).setVisibility(loading.booleanValue() ? 0 : gone);
               ((Button) login.binding.submit).setEnabled(!loading);
               ((Button) login.binding.submit).setVisibility(loading.booleanValue() ? 4 : position);
               ((Button) login.binding.reset).setEnabled(!loading);
               return Unit.INSTANCE;
            }
            case 12: {
               FragmentIntroSignup signup = (FragmentIntroSignup) target;
               // Same pattern as login, except the submit button becomes GONE while loading.
               Boolean loading = (Boolean) value;
               ((TextInputLayout) signup.binding.second).setEnabled(!loading);
               ((TextInputLayout) signup.binding.third).setEnabled(!loading);
               ((TextInputLayout) signup.binding.fifth).setEnabled(!loading);
               ((ProgressBar) signup.binding.fourth).setVisibility(loading.booleanValue() ? 0 : 8);
               ((Button) signup.binding.first).setEnabled(!loading);
               ((Button) signup.binding.first).setVisibility(!loading.booleanValue() ? 0 : gone);
               return Unit.INSTANCE;
            }
            case 13: {
               FragmentIntroWelcome welcome = (FragmentIntroWelcome) target;
               Boolean loading = (Boolean) value;
               // Dismissibility follows the loading flag directly, while each button is enabled
               // only when not loading.
               welcome.setDismissible(loading);
               ((Button) welcome.binding.fifth).setEnabled(!loading);
               ((Button) welcome.binding.seventh).setEnabled(!loading);
               ((MaterialButton) welcome.binding.fourth).setEnabled(!loading);
               ((MaterialButton) welcome.binding.third).setEnabled(!loading);
               ((MaterialButton) welcome.binding.first).setEnabled(!loading);
               return Unit.INSTANCE;
            }
            case 14: {
               EventSource source = (EventSource) target;
               LocalListener listener = (LocalListener) value;
               // Returns a new registration that pairs the source with the given listener.
               return new LocalListenerRegistration(source, listener, (byte) 1);
            }
            case 15: {
               FragmentSessionExpired expired = (FragmentSessionExpired) target;
               Boolean loading = (Boolean) value;
               // Dismissal is turned off when loading ends; starting to load leaves the current
               // setting unchanged.
               if (!loading) {
                  expired.setDismissible(false);
               }
               SessionExpiredBinding binding = expired.binding;
               binding.progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
               binding.loginButton.setVisibility(!loading.booleanValue() ? 0 : gone);
               binding.emailLayout.setEnabled(!loading);
               binding.passwordLayout.setEnabled(!loading);
               binding.forgotPasswordButton.setEnabled(!loading);
               binding.logoutButton.setEnabled(!loading);
               return Unit.INSTANCE;
            }
            case 16: {
               Continuation continuation = (Continuation) target;
               // Resume only once, even if invoked repeatedly
               if (this.resumed.compareAndSet(false, true)) {
                  continuation.resumeWith(Unit.INSTANCE);
               }
               return Unit.INSTANCE;
            }
            case 17: {
               StateHandler host = (StateHandler) target;
               DrawScope scope = (DrawScope) value;
               // Both the canvas and the graphics layer come from the draw context. With no
               // handler set, drawing does nothing.
               Canvas canvas = scope.getDrawContext().getCanvas();
               Function2 handler = host.handler;
               if (handler != null) {
                  handler.invoke(canvas, scope.getDrawContext().getGraphicsLayer());
               }
               return Unit.INSTANCE;
            }
            case 18: {
               ObservedValue holder = (ObservedValue) target;
               CallbackHolder callback = (CallbackHolder) value;
               // The value is stored before the listener fires, so a listener that reads the
               // holder sees the new callback.
               holder.setValue(callback);
               Function1 listener = holder.listener;
               if (listener != null) {
                  listener.invoke(callback);
               }
               return Unit.INSTANCE;
            }
            case 19: {
               Object[] args = new Object[1];
               MeasurementType measurement = (MeasurementType) target;
               LocalStore query = (LocalStore) value;
               args[0] = measurement.code;
               // For the target measurement type, each stored measurement that still has a
               // lastChangedOnHealthConnect value has it cleared to null. A type with no such rows
               // changes nothing.
               for (MeasurementRealm realm : (Iterable<MeasurementRealm>) (Iterable) query.query(Reflection.getOrCreateKotlinClass(MeasurementRealm.class),
                     "lastChangedOnHealthConnect != nil AND measurementTypeValue == $0",
                     Arrays.copyOf(args, 1)).find()) {
                  realm.setLastChangedOnHealthConnect(null);
               }
               return Unit.INSTANCE;
            }
            case 20: {
               ImportCsvActivity activity = (ImportCsvActivity) target;
               Unit unit;
               // Finishing is skipped while the import view model reports busy; Unit is returned
               // either way.
               if (activity.getViewModel().getItemsFlow().getValue().busy) {
                  unit = Unit.INSTANCE;
               } else {
                  activity.finish();
                  unit = Unit.INSTANCE;
               }
               return unit;
            }
            case 21: {
               ObserverHolder holder = (ObserverHolder) target;
               // Kinds 21 and 22 both wrap their target in a new ObserverAdapter and differ only
               // in the byte passed.
               return new ObserverAdapter(holder, (byte) 0);
            }
            case 22: {
               ObserverOwner owner = (ObserverOwner) target;
               return new ObserverAdapter(owner, (byte) 2);
            }
            case 23: {
               Predicate predicate = (Predicate) target;
               // With no predicate, every value is accepted and the result is true.
               return predicate != null ? predicate.test(value) : accepted;
            }
            case 24: {
               // Kinds 24 and 25 hand the error wrapper to the target, through onError and
               // showError respectively.
               unnamed.ErrorHandler host = (LogWorkoutActivity) target;
               ErrorWrapper wrapper = (ErrorWrapper) value;
               host.onError(wrapper);
               return Unit.INSTANCE;
            }
            case 25: {
               ErrorHandler host = (ErrorHandler) target;
               ErrorWrapper wrapper = (ErrorWrapper) value;
               host.showError(wrapper);
               return Unit.INSTANCE;
            }
            case 26:
               ((LogWorkoutViewModel) target).finishWorkout((Boolean) value);
               return Unit.INSTANCE;
            case 27: {
               ExerciseGroup current = (ExerciseGroup) target;
               ExerciseGroup candidate = (ExerciseGroup) value;
               // Keeps the current group unless the candidate's id differs, and with no current
               // group the candidate is compared against null. For example, current "a" with
               // candidate "a" returns current, while candidate "b" returns the candidate.
               return !Objects2.areEqual(candidate.id, current != null ? current.id : none) ? candidate : current;
            }
            case 28:
               return ((IntegerHandler) target).handle((Integer) value);
            default:
               // Any kind not listed treats the target as a set of absolute paths and returns true
               // for files not in it. A set holding "/x/a.csv" rejects that file and accepts
               // "/x/b.csv".
               return !((Set) target).contains(((File) value).getAbsolutePath());
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves unwrapped. sneakyThrow never returns normally;
         // the outer throw only gives the catch block an ending Java accepts.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from Appendable.append) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so this cast does no runtime check, and the original exception object is
      // thrown as it is.
      throw (T) thrown;
   }
}
