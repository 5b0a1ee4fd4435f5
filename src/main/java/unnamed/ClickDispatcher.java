/*
 * Routes a View click to one of many handlers, chosen by the byte code fixed at construction. The
 * target object is cast to whatever type that code expects. Each branch does one UI action, such
 * as dismissing a dialog, finishing an activity, starting an activity or toggling view state, and
 * then returns. Codes 0 to 28 have explicit branches, and any other value falls through to the
 * password-visibility toggle. A code paired with a target of the wrong type fails with
 * ClassCastException only when the click happens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.ui.main.exercises.ExerciseInstructionsActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types.CellTypeDropAreasContainerView;
import io.sydarix.strong.ui.main.exercises.records_detail.ExerciseRecordsDetailActivity;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.ui.media.MediaViewerActivity;
import io.sydarix.strong.ui.settings.AppearanceChooserActivity;
import io.sydarix.strong.ui.settings.BarsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {
	/**
	 * Selects the switch branch in onClick and never changes after construction.
	 */
	public final byte kind;
	/**
	 * The object the chosen branch acts on; its runtime type must match what the branch for kind
	 * casts to.
	 */
	public final Object target;

	public ClickDispatcher(Object obj, byte kind) {
		this.kind = kind;
		this.target = obj;
	}

	@Override
	public final void onClick(View v) {
		byte b = kind;
		// Starts at 1 and is reused as a flag: in the calendar branch it stays 1 when the clicked
		// day was already selected, and in the default branch it stays 1 when the text is
		// currently masked.
		int i = 1;
		Object obj = target;
		switch (b) {
			case 0:
				((ResultCallbackHolder) obj).callback.accept(Unit.INSTANCE, null);
				return;
			case 1:
				TimerButtonCell timerButtonCell = (TimerButtonCell) obj;
				timerButtonCell.action.invoke(timerButtonCell);
				return;
			case 2:
				((AddWidgetBottomSheetFragment) obj).dismiss();
				return;
			case 3:
				// A null listener makes the click do nothing.
				Callbacks dialogActionListener = ((ConfirmDialogFragment2) obj).listener;
				if (dialogActionListener != null) {
					dialogActionListener.performAction();
					return;
				}
				return;
			case 4:
				AppearanceChooserActivity appearanceChooserActivity = (AppearanceChooserActivity) obj;
				appearanceChooserActivity.finish();
				return;
			case 5:
				BarsActivity barsActivity = (BarsActivity) obj;
				EditFieldsDialogFragment editFieldsDialogFragment = new EditFieldsDialogFragment();
				Listener2 listener2 = new Listener2(editFieldsDialogFragment, barsActivity, (byte) 21);
				editFieldsDialogFragment.listener = listener2;
				// The fragment's listener is set before show, so the dialog already has it when it
				// appears under the tag "create".
				editFieldsDialogFragment.show(barsActivity.getSupportFragmentManager(), "create");
				return;
			case 6:
				CalendarDialog calendarDialog = (CalendarDialog) obj;
				calendarDialog.dismiss();
				return;
			case 7:
				((AddExerciseCell) obj).action.invoke();
				return;
			case 8:
				ExponentCellView exponentCellView = (ExponentCellView) obj;
				// Flips the optional flag, refreshes the base cell and swaps the background to the
				// drawable matching the new state, before telling the listener.
				exponentCellView.setOptional(!exponentCellView.getOptional());
				exponentCellView.updateBaseCell();
				exponentCellView.binding.root.setBackground(exponentCellView.getContext().getDrawable(exponentCellView.optional ? R.drawable.flexibility_cell_start_top : R.drawable.normal_cell_start_top));
				ExponentCallback optionalChangeListener = exponentCellView.optionalChangeListener;
				if (optionalChangeListener != null) {
					ValueFormatter2 valueFormatter2 = exponentCellView.baseCellType;
					if (valueFormatter2 == null) {
						// baseCellType must be set before this view can be clicked; otherwise this
						// throws.
						Objects2.throwUninitialized("baseCellType");
						throw null;
					}
					String baseCellTypeName = valueFormatter2.name;
					boolean optional = exponentCellView.getOptional();
					CellTypeDropAreasContainerView cellTypeDropAreasContainerView = (CellTypeDropAreasContainerView) ((MultiRoleAdapter) optionalChangeListener).value;
					// The view's position among the container layout's children is used as its
					// index into cellTemplates. A view that is not a child gives -1, and the
					// template list is left alone.
					int indexOfChild = ((LinearLayout) cellTypeDropAreasContainerView.binding.root).indexOfChild(exponentCellView);
					if (indexOfChild >= 0) {
						List<ExerciseTag> list = cellTypeDropAreasContainerView.cellTemplates;
						// The template at that index is replaced by a copy carrying the cell type
						// resolved from the base cell's name and the negated optional flag.
						list.set(indexOfChild, ExerciseTag.copyWith(list.get(indexOfChild), AppUtils2.cellTypeOrThrow(baseCellTypeName), !optional, 4));
						return;
					}
					return;
				}
				return;
			case 9:
				InputHolder inputHolder = (InputHolder) obj;
				EditText editText = inputHolder.editText;
				if (editText != null) {
					Editable text = editText.getText();
					// Focus moves to the edit text only when the clicked view held focus, and this
					// happens before the text is cleared and update() runs.
					if (v.hasFocus()) {
						inputHolder.editText.requestFocus();
					}
					if (text != null) {
						text.clear();
					}
					inputHolder.update();
					return;
				}
				return;
			case 10:
				DailyMacroDialogActivity dailyMacroDialogActivity = (DailyMacroDialogActivity) obj;
				NutrientDialogListener outputCallback = dailyMacroDialogActivity.stateListener;
				// The chosen macro preset comes from the clicked view's tag, so every such view
				// must carry MacroValues. It is applied to the state and percentages of the
				// activity the listener points at.
				MacroValues macroValues = (MacroValues) v.getTag();
				DailyMacroDialogActivity dailyMacroDialogActivity2 = (DailyMacroDialogActivity) outputCallback.target;
				dailyMacroDialogActivity2.macroState.applyMacros(macroValues);
				dailyMacroDialogActivity2.setPercentages(macroValues);
				return;
			case 11:
				CalendarDayViewHolder calendarDayViewHolder = (CalendarDayViewHolder) obj;
				CalendarAdapter calendarAdapter = calendarDayViewHolder.adapterData;
				String str = calendarAdapter.selectionPayloadKey;
				DateFilter dateFilter = calendarAdapter.selectedDays;
				View view = calendarDayViewHolder.itemView;
				Calendar calendar = calendarDayViewHolder.calendar;
				SelectionMode selectionMode = calendarAdapter.selectMode;
				SelectionMode selectionMode2 = SelectionMode.MULTIPLE;
				// MULTIPLE mode rejects days before today with a shake, and the selection is left
				// unchanged.
				if (selectionMode == selectionMode2) {
					Date time = calendar.getTime();
					time.getClass();
					if (DateHelper.isBeforeToday(time)) {
						AppUtils2.shakeView(view);
						return;
					}
				}
				SelectionMode selectionMode3 = SelectionMode.SINGLE;
				// SINGLE mode rejects days after the current moment the same way. NONE skips the
				// whole selection update.
				if (selectionMode == selectionMode3 && calendar.getTime().after(new Date())) {
					AppUtils2.shakeView(view);
					return;
				}
				if (selectionMode != SelectionMode.NONE) {
					Date time2 = calendar.getTime();
					time2.getClass();
					dateFilter.getClass();
					ArrayList<Date> arrayList = dateFilter.dates;
					// Linear search for an equal date. A match is removed and leaves i at 1, which
					// toggles the day off. No match sets i to 0.
					Iterator<Date> it = arrayList.iterator();
					while (true) {
						if (!it.hasNext()) {
							i = 0;
							break;
						}
						Date next = it.next();
						if (Objects2.areEqual(next, time2)) {
							arrayList.remove(next);
							break;
						}
					}
					// Redraws the clicked day so it reflects the toggle.
					calendarAdapter.notifyDayChanged(calendarDayViewHolder.getBindingAdapterPosition(), str);
					// In SINGLE mode, a date still in the list is the earlier selection. Its
					// adapter position is this day's position minus daysBetween(earlier, clicked);
					// for example, position 20 with daysBetween 3 redraws position 17. The list is
					// then emptied, so at most one date stays selected.
					if (selectionMode == selectionMode3 && !arrayList.isEmpty()) {
						Date date = arrayList.get(0);
						Calendar instance = Calendar.getInstance();
						instance.setTime(date);
						calendarAdapter.notifyDayChanged(calendarDayViewHolder.getBindingAdapterPosition() - DateHelper.daysBetween(instance, calendar), str);
						arrayList.clear();
					}
					// Only a day that was not already selected is added, so clicking a selected
					// day just deselects it.
					if (i == 0) {
						Date time3 = calendar.getTime();
						time3.getClass();
						arrayList.add(time3);
					}
					// When a binding is set, the CalendarFragment's listener, if any, gets the
					// clicked date and the holder's selectedItems.
					MultiRoleAdapter multiRoleAdapter2 = calendarAdapter.binding;
					if (multiRoleAdapter2 != null) {
						Date time4 = calendar.getTime();
						time4.getClass();
						List<Integer> list2 = calendarDayViewHolder.selectedItems;
						list2.getClass();
						DateSelectionListener dateSelectionListener = ((CalendarFragment) multiRoleAdapter2.value).listener;
						if (dateSelectionListener != null) {
							dateSelectionListener.onSelectionChanged(time4, list2);
							return;
						}
						return;
					}
					return;
				}
				return;
			case 12:
				((Refreshable) obj).refresh();
				return;
			case 13:
				ExerciseInstructionsActivity exerciseInstructionsActivity = (ExerciseInstructionsActivity) obj;
				exerciseInstructionsActivity.finish();
				return;
			case 14:
				SearchFragment searchFragment = (SearchFragment) obj;
				HelpTag.STICKY_NOTES.show(searchFragment, true);
				return;
			case 15:
				ColoredHeaderCell coloredHeaderCell = (ColoredHeaderCell) obj;
				coloredHeaderCell.action.invoke(coloredHeaderCell);
				return;
			case 16:
				Context context = (Context) obj;
				// Information dialog with a single OK button; its null click listener means OK
				// only closes the dialog.
				new TintedMaterialDialog(context, 0).setTitle(R.string.sync_workouts).setMessage(R.string.sync_workouts_alert).setPositiveButton(R.string.action_ok, null).show();
				return;
			case 17:
				ResultsGridFragment resultsGridFragment = (ResultsGridFragment) obj;
				Context requireContext = resultsGridFragment.requireContext();
				// The view model is scoped to the hosting activity, so it shares state with other
				// fragments there. Its state value must be non-null, or the getClass check throws
				// NullPointerException.
				ExerciseDetailViewModel detailUi2 = new ViewModelProvider(resultsGridFragment.requireActivity()).get(ExerciseDetailViewModel.class);
				Object value = detailUi2.stateRef.getValue();
				value.getClass();
				String str2 = ((ScreenState) value).exercise.id;
				str2.getClass();
				Intent intent = new Intent(requireContext, ExerciseRecordsDetailActivity.class);
				// The records screen receives the exercise id under "key_exercise_id".
				intent.putExtra("key_exercise_id", str2);
				requireContext.startActivity(intent);
				return;
			case 18:
				ActionButtonHolder actionButtonHolder = (ActionButtonHolder) obj;
				actionButtonHolder.presenter.launch(new UpgradeArgs(2), null);
				return;
			case 19:
				ChipFilterDialogFragment chipFilterDialogFragment = (ChipFilterDialogFragment) obj;
				chipFilterDialogFragment.dismiss();
				return;
			case 20:
				FinishWorkoutActivity finishWorkoutActivity = (FinishWorkoutActivity) obj;
				finishWorkoutActivity.getViewModel().submit();
				return;
			case 21:
				Function0<Unit> function02 = ((HeaderViewHolder) obj).action;
				if (function02 != null) {
					function02.invoke();
					return;
				}
				return;
			case 22:
				((ErrorHolder) obj).fail();
				throw null;
			case 23:
				TrendItem chartHolder = (TrendItem) obj;
				// Both contexts come from the same view. The chart screen is told the source is
				// MEASUREMENT, along with which measurement type to plot.
				Context context2 = v.getContext();
				Context context3 = v.getContext();
				MeasurementType measurementType = chartHolder.measurementType;
				Intent intent2 = new Intent(context3, FullScreenChartActivity.class);
				intent2.putExtra("type", ChartSource.MEASUREMENT);
				intent2.putExtra("keyChartType", measurementType);
				context2.startActivity(intent2);
				return;
			case 24:
				NutrientViewHolder nutrientViewHolder = (NutrientViewHolder) obj;
				nutrientViewHolder.upgradeLauncher.launch(new UpgradeArgs(2), null);
				return;
			case 25:
				MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) obj;
				// finishAfterTransition lets any return transition play before the activity
				// closes.
				mediaViewerActivity.finishAfterTransition();
				return;
			case 26:
				ExerciseSwapDialogFragment exerciseSwapDialogFragment = (ExerciseSwapDialogFragment) obj;
				exerciseSwapDialogFragment.dismiss();
				return;
			case 27:
				MacroViewHolder macroViewHolder = (MacroViewHolder) obj;
				macroViewHolder.healthConnectAction.invoke();
				return;
			case 28:
				CaloriesViewHolder caloriesViewHolder = (CaloriesViewHolder) obj;
				caloriesViewHolder.healthConnectAction.invoke();
				return;
			default:
				PasswordToggle passwordToggle = (PasswordToggle) obj;
				TextView textView = passwordToggle.textView;
				if (textView != null) {
					// The cursor end is saved because the transformation method is swapped below,
					// and it is restored afterwards; a value of -1 means there is no selection,
					// and nothing is restored.
					int selectionEnd = textView.getSelectionEnd();
					TextView textView2 = passwordToggle.textView;
					if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
						i = 0;
					}
					// Masked text is revealed by removing the transformation; unmasked text is
					// masked again.
					if (i != 0) {
						passwordToggle.textView.setTransformationMethod(null);
					} else {
						passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					if (selectionEnd >= 0) {
						passwordToggle.textView.setSelection(selectionEnd);
					}
					passwordToggle.update();
					return;
				}
				return;
		}
	}
}
