/*
 * Feeds a RecyclerView that shows a workout log as a flat list of cells, each read from cells as a
 * SetPosition. getItemViewType maps each cell's class to an integer. onCreateViewHolder inflates
 * the matching layout and binding for that integer. onBindViewHolder casts the holder back and
 * copies the cell's data into its views. The three methods must stay in step: a cell whose type is
 * N is bound with the holder class created for N, so a mismatch surfaces as a ClassCastException
 * during binding. Constructor callbacks and flags are handed only to the holders that use them, at
 * creation time.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.sydarix.strong.R;
import io.sydarix.strong.common.StrongCheckbox;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.log_workout.TimerView;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Every holder created here is a BindingViewHolder, and onBindViewHolder chooses which subclass to
 * cast to from the cell's class alone, not from the holder.
 */
public final class LogWorkoutAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Handed to TimerViewHolder (type 9) and SetViewHolder2 (types 12 and 13) when they are
     * created; not used during binding.
     */
    public final StrongKeyboard keyboard;
    /**
     * Reaches only SetViewHolder2, for the set rows of types 12 and 13.
     */
    public final boolean isCompact;
    /**
     * Passed to both TimerViewHolder and SetViewHolder2 at creation.
     */
    public final boolean isEditable;
    /**
     * Given only to TimerViewHolder, the holder created for view type 9.
     */
    public final Function0 onTimerStart;
    /**
     * Given only to EmptyViewHolder, the holder created for view type 0; the constructor rejects a
     * null value.
     */
    public final ActivityResultLauncher listener;
    /**
     * Passed to NoteViewHolder, the holder created for view type 11.
     */
    public final Function0 onRestStart;
    /**
     * Handed only to SetViewHolder2, together with onFieldChange and keyboard.
     */
    public final TipDialogHost preferences;
    /**
     * Shared by TimerViewHolder and SetViewHolder2, the two holders that edit values in place.
     */
    public final Function2 onFieldChange;
    /**
     * Backing data, read by position and cast to SetPosition. Nothing in this class adds to or
     * removes from it, so whoever fills it must also tell the adapter about changes; an element
     * that is not a SetPosition throws ClassCastException on its first read.
     */
    public final ArrayList cells=new ArrayList();

    public LogWorkoutAdapter(StrongKeyboard keyboard, boolean isCompact, boolean isEditable, Function0 onTimerStart, ActivityResultLauncher listener, Function0 onRestStart, TipDialogHost preferences, Function2 onFieldChange) {
        // Calling getClass() throws NullPointerException at once if listener is null, so a missing
        // launcher fails at construction rather than when a type 0 holder is first made; the other
        // parameters are not checked.
        listener.getClass();

        this.keyboard=keyboard;
        this.isCompact=isCompact;
        this.isEditable=isEditable;
        this.onTimerStart=onTimerStart;
        this.listener=listener;
        this.onRestStart=onRestStart;
        this.preferences=preferences;
        this.onFieldChange=onFieldChange;
    }

    @Override
    public final int getItemCount() {
        // One row per cell, with no extra header or footer rows.
        return this.cells.size();
    }

    @Override
    public final int getItemViewType(int position) {
        SetPosition cell=(SetPosition)this.cells.get(position);
        // EmptyCell is a single shared instance, so it is matched by equality before any
        // instanceof test.
        if (Objects2.equal(cell,EmptyCell.INSTANCE)) {
            return 0;
        }
        if (cell instanceof TimerButtonCell) {
            return 1;
        }
        if (cell instanceof AddExerciseCell) {
            return 2;
        }
        if (cell instanceof GroupCell) {
            return 3;
        }
        // Three header kinds share type 4 and therefore the same LogHeaderViewHolder, so each
        // header branch in onBindViewHolder resets the view state the other two may have set.
        if ((cell instanceof ExerciseHeaderCell)||(cell instanceof ColoredHeaderCell)||(cell instanceof NoteHeaderCell)) {
            return 4;
        }
        if (cell instanceof InputCell) {
            return 5;
        }
        if (cell instanceof SpacerCell) {
            return 6;
        }
        // Set rows are split by column count so that a holder built for one field column is never
        // recycled for a two-column row. For example, columns 2 gives 13, and columns 3 throws
        // "Invalid cell count 3". The value 7 is never returned, and onCreateViewHolder has no
        // case for it.
        if (cell instanceof CellSetData) {
            int columns=((CellSetData)cell).columns;
            if (columns==1) {
                return 12;
            }
            if (columns==2) {
                return 13;
            }
            throw new IllegalStateException("Invalid cell count " + columns);
        }
        if (cell instanceof NumberInputCell) {
            return 8;
        }
        if (cell instanceof TimerCell) {
            return 9;
        }
        if (cell instanceof ProgressCell) {
            return 10;
        }
        if (cell instanceof NoteCell) {
            return 11;
        }
        // Reached by any SetPosition subtype not listed above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(final BindingViewHolder bindingViewHolder, int position) {
        // Each cell class has exactly one branch below, tested in an order different from
        // getItemViewType. The branch chosen must cast to the holder class that onCreateViewHolder
        // built for that cell's type.
        SetPosition cell=(SetPosition)this.cells.get(position);
        if (cell instanceof NoteCell) {
            NoteViewHolder noteViewHolder=(NoteViewHolder)bindingViewHolder;
            NoteCell noteCell=(NoteCell)cell;
            NoteRowBinding noteBinding=noteViewHolder.binding;
            // While the note field has focus its text is left alone, so a rebind during typing
            // does not replace what the user is entering.
            if (!noteBinding.textInput.isFocused()) {
                noteBinding.textInput.setText(noteCell.text);
            }
            // The request flag is copied onto the holder on every bind; NoteViewHolder decides
            // what to do with it.
            noteViewHolder.focusRequested=noteCell.focusRequested;
            // The listener is rebuilt on each bind so it captures the current cell and holder, not
            // those of an earlier position the recycled holder showed.
            noteBinding.clearButton.setOnClickListener(new ActionClickListener2(noteCell,noteViewHolder, (byte)28));
            return;
        }
        if (cell instanceof ProgressCell) {
            RelativeTimeViewHolder progressViewHolder=(RelativeTimeViewHolder)bindingViewHolder;
            progressViewHolder.item=(ProgressCell)cell;
            // Any pending tickRunnable posted on this item view is dropped before the refresh, so
            // a recycled holder keeps no tick queued for the item it showed earlier.
            progressViewHolder.itemView.removeCallbacks(progressViewHolder.tickRunnable);
            progressViewHolder.updateRelativeTime();
            return;
        }
        if (cell instanceof ExerciseHeaderCell) {
            LogHeaderViewHolder headerViewHolder=(LogHeaderViewHolder)bindingViewHolder;
            final ExerciseHeaderCell exerciseHeaderCell=(ExerciseHeaderCell)cell;
            Integer color=exerciseHeaderCell.color;
            final ObjectPair link=exerciseHeaderCell.link;
            // The cell is kept on the holder so later callbacks act on the row now shown.
            headerViewHolder.item=exerciseHeaderCell;
            View itemView=headerViewHolder.itemView;
            // Selected and activated are cleared because a ColoredHeaderCell bound earlier to this
            // shared holder type may have set them.
            itemView.setSelected(false);
            itemView.setActivated(false);
            LoginBinding headerBinding=headerViewHolder.binding;
            View actionButton=(ImageButton)headerBinding.actionButton;
            TextView subtitle=(TextView)headerBinding.subtitle;
            View colorBar=(View)headerBinding.colorBar;
            View badgeContainer=(FrameLayout)headerBinding.badgeContainer;
            // Shown again because the ColoredHeaderCell branch hides it on the same holder type.
            actionButton.setVisibility(View.VISIBLE);
            // The badge container is shown only when there are badges; 0 and 8 are View.VISIBLE
            // and View.GONE.
            badgeContainer.setVisibility(!exerciseHeaderCell.badges.isEmpty()?0:8);
            ((TextView)headerBinding.title).setText(exerciseHeaderCell.title);
            // With no color the bar is hidden, and the -1 background passed in that case is not
            // seen.
            colorBar.setVisibility(color!=null?0:8);
            colorBar.setBackgroundColor(color!=null?color.intValue():-1);
            ((ImageView)headerBinding.icon).setVisibility(link==null?0:8);
            subtitle.setVisibility(link!=null?0:8);
            // With no link the subtitle keeps whatever text it held before, but it stays hidden.
            if (link!=null) {
                subtitle.setText((CharSequence)link.second);
            }
            ((FrameLayout)headerBinding.root).setOnClickListener(new ToggleClickListener(exerciseHeaderCell, (byte)0));
            // Set on every bind even when the badge container is hidden.
            badgeContainer.setOnClickListener(new ToggleClickListener(exerciseHeaderCell, (byte)1));
            actionButton.setOnClickListener(new ActionClickListener2(exerciseHeaderCell,headerViewHolder, (byte)6));
            return;
        }
        if (cell instanceof ColoredHeaderCell) {
            LogHeaderViewHolder headerViewHolder=(LogHeaderViewHolder)bindingViewHolder;
            final ColoredHeaderCell coloredHeaderCell=(ColoredHeaderCell)cell;
            View itemView=headerViewHolder.itemView;
            // The one selection flag drives both selected and activated, so the row's background
            // can react to either state.
            boolean selected=coloredHeaderCell.isSelected;
            itemView.setSelected(selected);
            itemView.setActivated(selected);
            LoginBinding headerBinding=headerViewHolder.binding;
            View actionButton=(ImageButton)headerBinding.actionButton;
            View colorBar=(View)headerBinding.colorBar;
            // Colored headers have no action button and no badges, so both are hidden here; the
            // exercise header branch shows them again.
            actionButton.setVisibility(View.GONE);
            ((FrameLayout)headerBinding.badgeContainer).setVisibility(View.GONE);
            ((TextView)headerBinding.title).setText(coloredHeaderCell.title);
            Integer color=coloredHeaderCell.color;
            colorBar.setVisibility(color==null?8:0);
            colorBar.setBackgroundColor(color!=null?color.intValue():-1);
            ((FrameLayout)headerBinding.root).setOnClickListener(new ClickDispatcher(coloredHeaderCell, (byte)15));
            return;
        }
        if (cell instanceof NoteHeaderCell) {
            LogHeaderViewHolder headerViewHolder=(LogHeaderViewHolder)bindingViewHolder;
            final NoteHeaderCell noteHeaderCell=(NoteHeaderCell)cell;
            View itemView=headerViewHolder.itemView;
            itemView.setSelected(false);
            itemView.setActivated(false);
            LoginBinding headerBinding=headerViewHolder.binding;
            View actionButton=(ImageButton)headerBinding.actionButton;
            View colorBar=(View)headerBinding.colorBar;
            actionButton.setVisibility(View.VISIBLE);
            ((FrameLayout)headerBinding.badgeContainer).setVisibility(View.GONE);
            ((TextView)headerBinding.title).setText(R.string.all__warm_up_sets_header);
            Integer color=noteHeaderCell.color;
            colorBar.setVisibility(color==null?8:0);
            colorBar.setBackgroundColor(color!=null?color.intValue():-1);
            // The arguments here are holder then cell, the reverse of the exercise header's call.
            actionButton.setOnClickListener(new ActionClickListener2(headerViewHolder,noteHeaderCell, (byte)5));
            ((FrameLayout)headerBinding.root).setOnClickListener(null);
            return;
        }
        if (cell instanceof GroupCell) {
            GroupViewHolder groupViewHolder=(GroupViewHolder)bindingViewHolder;
            GroupCell groupCell=(GroupCell)cell;
            // One label per child TextView of labelsContainer, matched by index.
            final ArrayList labels=groupCell.labels;
            HeaderBinding headerBinding=groupViewHolder.binding;
            View bar=headerBinding.bar;
            final ViewGroup labelsContainer=headerBinding.labelsContainer;
            Integer color=groupCell.color;
            bar.setVisibility(color!=null?0:8);
            headerBinding.bar.setBackgroundColor(color!=null?color.intValue():-1);
            ImageView chevron=headerBinding.chevron;
            // A collapsed group shows a down arrow and an expanded one shows an up chevron.
            if (groupCell.isCollapsed) {
                chevron.setImageResource(R.drawable.ic_keyboard_arrow_down);
            } else {
                chevron.setImageResource(R.drawable.ic_chevron_up);
            }
            // The label pool only grows. addRow is called until there are at least as many
            // children as labels, and it never shrinks.
            while (labels.size()>labelsContainer.getChildCount()) {
                groupViewHolder.addRow();
            }
            int size=labels.size();
            // Each label fills the child at the same index and makes it visible again, in case an
            // earlier bind with fewer labels hid it.
            for (int index=0;index<size;index++) {
                View childAt=labelsContainer.getChildAt(index);
                // getClass() throws NullPointerException if the child is missing; after the loop
                // above, each index below labels.size() exists.
                childAt.getClass();
                TextView textView=(TextView)childAt;
                textView.setVisibility(View.VISIBLE);
                textView.setText((CharSequence)labels.get(index));
            }
            int hiddenIndex=labels.size();
            int childCount=labelsContainer.getChildCount();
            // Surplus children are hidden, not removed. For example, 3 labels in a container of 5
            // show children 0 to 2 and set 3 and 4 to GONE.
            for (;hiddenIndex<childCount;hiddenIndex++) {
                labelsContainer.getChildAt(hiddenIndex).setVisibility(View.GONE);
            }
            return;
        }
        if (cell instanceof CellSetData) {
            final SetViewHolder2 setViewHolder2=(SetViewHolder2)bindingViewHolder;
            CellSetData cellSetData=(CellSetData)cell;
            TextFieldView[] textFieldViews=setViewHolder2.fieldViews;
            View itemView=setViewHolder2.itemView;
            SetType setType=cellSetData.setTag;
            CharSequence previousSet=cellSetData.previousSetFormatted;
            boolean checked=cellSetData.checked;
            // The cell is stored on the holder before any view is touched, so callbacks fired
            // during this bind see the new row.
            setViewHolder2.item=cellSetData;
            LogSetBinding setBinding=setViewHolder2.binding;
            View supersetBar=setBinding.supersetBar;
            final StrongCheckbox strongCheckbox=setBinding.checkbox;
            MaterialButton materialButton=setBinding.button;
            TextView noteText=setBinding.label;
            Integer supersetColor=cellSetData.supersetColor;
            // The superset bar is shown only when the row belongs to a superset color.
            supersetBar.setVisibility(supersetColor==null?8:0);
            setBinding.supersetBar.setBackgroundColor(supersetColor!=null?supersetColor.intValue():-1);
            // Field alpha goes to 0.0 when the set is checked and to 1.0 otherwise.
            setViewHolder2.setFieldsAlpha(checked?0.0f:1.0f);
            strongCheckbox.setEnabled(cellSetData.checkEnabled);
            // A view that has not been laid out takes the value through setChecked directly. Once
            // laid out, it takes the path below, which writes the field itself and runs the
            // animation.
            if (!itemView.isLaidOut()) {
                strongCheckbox.setChecked(checked);
            } else {
                // The old value is compared first, so rebinding with an unchanged state starts no
                // animation and calls no listener.
                boolean wasChecked=strongCheckbox.checked;
                boolean changed=wasChecked!=checked;
                strongCheckbox.checked=checked;
                if (changed) {
                    // Animation state is reset before the new direction starts, so a half-finished
                    // animation does not carry over.
                    strongCheckbox.inAnimating=false;
                    strongCheckbox.inAnimationProgress=0.0f;
                    if (checked) {
                        strongCheckbox.animateToChecked();
                    } else {
                        strongCheckbox.animateToUnchecked();
                    }
                    // The field was written directly, so the change listener is called by hand,
                    // and only when the value actually changed.
                    StrongCheckboxListener checkboxListener=strongCheckbox.onCheckedChangeListener;
                    if (checkboxListener!=null) {
                        checkboxListener.onCheckedChanged(strongCheckbox, strongCheckbox.checked);
                    }
                }
            }
            // The previous-set text and the note icon are exclusive: text when previousSet is
            // non-null, icon otherwise.
            noteText.setVisibility(previousSet!=null?0:8);
            noteText.setEnabled(cellSetData.resetPreviousSetEnabled);
            setBinding.noteIcon.setVisibility(previousSet==null?0:8);
            if (previousSet!=null) {
                noteText.setText(previousSet);
            }
            // A selected holder anchors a popup below its first field with a 500 ms duration, so
            // fieldViews must hold at least one element.
            if (setViewHolder2.isSelected) {
                final OrientationHelper helper=FillType.FILL_SET;
                EditText firstEditText=textFieldViews[0].editText;
                firstEditText.getClass();
                long duration=DurationKt.toDuration(500, DurationUnit.MILLISECONDS);
                helper.getClass();
                helper.showPopup(firstEditText, PopupAnchor.BOTTOM,duration,null);
            }
            // With no set type the label is the set number in the default color with ripple alpha
            // 64. For example, setNumber 3 gives "3". A set type supplies its own label and color,
            // with ripple alpha 127.
            String setLabel;
            int color;
            int rippleAlpha;
            if (setType==null) {
                setLabel=String.valueOf(cellSetData.setNumber);
                color=itemView.getContext().getColor(R.color.set_label_default);
                rippleAlpha=64;
            } else {
                setLabel=setType.label;
                color=itemView.getContext().getColor(setType.colorRes);
                rippleAlpha=127;
            }
            materialButton.setText(setLabel);
            materialButton.setTextColor(color);
            // The ripple reuses the button's text colors at the chosen alpha, so it always matches
            // the label color.
            materialButton.setRippleColor(materialButton.getTextColors().withAlpha(rippleAlpha));
            // Template tags are walked in order. Each non-exponent tag takes the next field view,
            // and each exponent tag attaches to the field just filled. For example, tags A,
            // B(exponent), C put A on field 0, B on field 0's exponent view and C on field 1. The
            // first tag must not be an exponent, and the count of non-exponent tags must not
            // exceed fieldViews.length, or indexing throws.
            Iterator iterator=cellSetData.cellTemplate.iterator();
            int fieldIndex=0;
            while (iterator.hasNext()) {
                ExerciseTag exerciseTag=(ExerciseTag)iterator.next();
                ValueFormatter2 valueFormatter=exerciseTag.cellType;
                // Values are looked up by the tag's cellType; a missing entry gives empty text and
                // an empty hint.
                CellValue cellValue=(CellValue)cellSetData.cells.get(valueFormatter);
                String fallback="";
                if (!exerciseTag.isExponent) {
                    TextFieldView textFieldView=textFieldViews[fieldIndex];
                    textFieldView.setPreferences(cellSetData.preferences);
                    textFieldView.setPreferenceProvider(cellSetData.settingProvider);
                    textFieldView.setCellType(valueFormatter);
                    // A focused field keeps its text unless the holder asks for a forced update,
                    // so typing survives rebinds.
                    if (!textFieldView.hasFocus()||setViewHolder2.forceTextUpdate) {
                        String text=cellValue!=null?cellValue.text:null;
                        if (text==null) {
                            text="";
                        }
                        textFieldView.setText(text);
                    }
                    String hint=cellValue!=null?cellValue.hint:null;
                    if (hint!=null) {
                        fallback=hint;
                    }
                    textFieldView.setHint(fallback);
                    // The exponent link is cleared here; a following exponent tag in this same
                    // loop sets it again.
                    textFieldView.exponentCellType=null;
                    textFieldView.exponentCell=null;
                    View exponentView=textFieldView.exponentView;
                    exponentView.getClass();
                    exponentView.setVisibility(View.GONE);
                    // The field stays focusable unless completed sets are locked and this set is
                    // checked. For example, lockCompletedSets true and checked true make it
                    // non-focusable.
                    textFieldView.setInputFocusable(!cellSetData.lockCompletedSets||!checked);
                    // The click listener is rebuilt for each field view on every bind.
                    textFieldView.editText.setOnClickListener(new ClickListener(textFieldView, (byte)12));
                    fieldIndex++;
                    continue;
                }
                // Attaches to the field before this one, since exponent tags do not advance
                // fieldIndex.
                TextFieldView previousField=textFieldViews[fieldIndex-1];
                previousField.exponentCellType=valueFormatter;
                TextView exponentView=previousField.exponentView;
                previousField.exponentCell=null;
                String exponentText=cellValue!=null?cellValue.text:null;
                exponentView.getClass();
                // The exponent view is visible only for non-null, non-empty text.
                exponentView.setVisibility(exponentText!=null&&exponentText.length()!=0?0:8);
                if (exponentText!=null) {
                    fallback=exponentText;
                }
                exponentView.setText(fallback);
            }
            // forceTextUpdate lasts for one bind; clearing it lets focus protect typed text again
            // on later binds.
            setViewHolder2.forceTextUpdate=false;
            return;
        }
        if (cell instanceof TimerCell) {
            final TimerViewHolder timerViewHolder=(TimerViewHolder)bindingViewHolder;
            final TimerCell timerCell=(TimerCell)cell;
            View itemView=timerViewHolder.itemView;
            // The cell is stored on the holder before updateRelativeTime runs, so that call works
            // on this cell.
            timerViewHolder.item=timerCell;
            TimerCellBinding timerBinding=timerViewHolder.binding;
            View colorBar=timerBinding.colorBar;
            TimerView timerView=timerBinding.timerView;
            Integer backgroundColor=timerCell.backgroundColor;
            colorBar.setVisibility(backgroundColor!=null?0:8);
            timerBinding.colorBar.setBackgroundColor(backgroundColor!=null?backgroundColor.intValue():-1);
            timerViewHolder.updateRelativeTime();
            // A view not yet laid out starts collapsed; views already on screen keep their
            // expanded state.
            if (!itemView.isLaidOut()) {
                timerView.setExpanded(false);
            }
            CellSet cellSet=timerCell.cellSet;
            UserPreferences userPreferences=timerCell.preferences;
            userPreferences.getClass();
            // The timer's embedded text field is set up as a REST_TIMER value with the cell's set
            // and preferences, and with no cell or preference provider.
            TextFieldView textFieldView=timerView.getTextFieldView();
            textFieldView.setPreferences(userPreferences);
            textFieldView.setCell(null);
            textFieldView.setCellSet(cellSet);
            textFieldView.setCellType(RestTimerMode.REST_TIMER);
            textFieldView.setPreferenceProvider(null);
            long timerValue=timerCell.timerValue;
            Date startDate=timerCell.startDate;
            // Dates become epoch milliseconds through Date.getTime(), and a null date stays null.
            Long startTime=startDate!=null?Long.valueOf(startDate.getTime()):null;
            Date pauseDate=timerCell.pauseDate;
            if (pauseDate!=null) {
                pauseDate.getTime();
            }
            Date endDate=timerCell.endDate;
            // forceReset is passed once and then cleared, so only the next bind after it is set
            // resets the timer.
            timerView.setTimer(timerValue,startTime,endDate!=null?Long.valueOf(endDate.getTime()):null,timerViewHolder.forceReset);
            timerViewHolder.forceReset=false;
            // Any queued timerUpdater is removed before scheduleTick, so a rebind does not leave
            // an older update waiting beside the new one.
            itemView.removeCallbacks(timerViewHolder.timerUpdater);
            timerViewHolder.scheduleTick();
            return;
        }
        if (cell instanceof InputCell) {
            SearchItemViewHolder inputViewHolder=(SearchItemViewHolder)bindingViewHolder;
            InputCell inputCell=(InputCell)cell;
            Integer color=inputCell.color;
            inputViewHolder.item=inputCell;
            SearchItemBinding inputBinding=inputViewHolder.binding;
            View textInput=(TextInputEditText)inputBinding.secondary;
            View colorBar=(View)inputBinding.tertiary;
            // Text is not overwritten while the field has focus.
            if (!textInput.hasFocus()) {
                ((TextInputEditText)inputBinding.secondary).setText(inputCell.text);
            }
            colorBar.setVisibility(color==null?8:0);
            colorBar.setBackgroundColor(color!=null?color.intValue():-1);
            // Called after the text update, so the height is based on the new content.
            inputViewHolder.syncHeight();
            return;
        }
        if (cell instanceof NumberInputCell) {
            ItemEditorViewHolder numberInputViewHolder=(ItemEditorViewHolder)bindingViewHolder;
            NumberInputCell numberInputCell=(NumberInputCell)cell;
            Integer color=numberInputCell.color;
            numberInputViewHolder.item=numberInputCell;
            SearchItemBinding inputBinding=numberInputViewHolder.binding;
            View editText=(EditText)inputBinding.secondary;
            View colorBar=(View)inputBinding.tertiary;
            // As with InputCell, a focused field keeps the user's text.
            if (!editText.hasFocus()) {
                ((EditText)inputBinding.secondary).setText(numberInputCell.text);
            }
            colorBar.setVisibility(color==null?8:0);
            colorBar.setBackgroundColor(color!=null?color.intValue():-1);
            // The height update runs after the text is set.
            numberInputViewHolder.updateHeight();
            return;
        }
        if (cell instanceof TimerButtonCell) {
            TimerButtonViewHolder timerButtonViewHolder=(TimerButtonViewHolder)bindingViewHolder;
            final TimerButtonCell timerButtonCell=(TimerButtonCell)cell;
            // The base text comes from the holder, not from the cell.
            String label=timerButtonViewHolder.label;
            long duration=timerButtonCell.durationMillis;
            AddTimerButtonBinding buttonBinding=timerButtonViewHolder.binding;
            View container=buttonBinding.container;
            final Button button=buttonBinding.button;
            Integer color=timerButtonCell.color;
            container.setVisibility(color==null?8:0);
            container.setBackgroundColor(color!=null?color.intValue():-1);
            button.setOnClickListener(new ClickDispatcher(timerButtonCell, (byte)1));
            // A zero duration shows the bare label; otherwise the duration is turned into whole
            // seconds. For example, 90000 ms passes 90 to formatSeconds, giving "label (formatted
            // 90)" in Locale.ROOT.
            button.setText(duration!=0L?String.format(Locale.ROOT,"%s (%s)",Arrays.copyOf(new Object[]{label,DurationFormat.formatSeconds(duration/1000L)},2)):label);
            return;
        }
        if (cell instanceof SpacerCell) {
            BindingViewHolder spacerViewHolder=(SpacerViewHolder)bindingViewHolder;
            // The spacer has no layout of its own, so its height comes only from this minimum.
            spacerViewHolder.itemView.setMinimumHeight(((SpacerCell)cell).height);
            return;
        }
        if (Objects2.equal(cell,EmptyCell.INSTANCE)) {
            BindingViewHolder emptyViewHolder=(EmptyViewHolder)bindingViewHolder;
            OrientationHelper orientationHelper=FillTypeBase.DEFAULT;
            View itemView=emptyViewHolder.itemView;
            itemView.getClass();
            // Each bind of the empty cell shows a popup anchored below the item view, with a 500
            // ms duration.
            orientationHelper.showPopup(itemView, PopupAnchor.BOTTOM, DurationKt.toDuration(500, DurationUnit.MILLISECONDS), null);
            return;
        }
        if (cell instanceof AddExerciseCell) {
            AddExerciseViewHolder addExerciseViewHolder=(AddExerciseViewHolder)bindingViewHolder;
            AddExerciseCell addExerciseCell=(AddExerciseCell)cell;
            // The listener is rebuilt on each bind to capture the current cell.
            addExerciseViewHolder.binding.button.setOnClickListener(new ClickDispatcher(addExerciseCell, (byte)7));
            return;
        }
        // Reached for any cell class without a branch above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater uses the parent's context, so inflated rows pick up the RecyclerView's
        // theme.
        LayoutInflater inflater=LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView adds item views itself.
                View view=inflater.inflate(R.layout.view_holder_add_exercise, viewGroup, false);
                // findChildViewById returns null when the ID is absent from the inflated layout.
                MaterialButton materialButton=(MaterialButton)ViewBindings.findChildViewById(view, R.id.view_holder_add_exercise_material_button);
                if (materialButton!=null) {
                    LinearLayout linearLayout=(LinearLayout)view;
                    ButtonCellBinding buttonCellBinding=new ButtonCellBinding(linearLayout, materialButton);
                    return new EmptyViewHolder(buttonCellBinding, this.listener);
                }
                // When a required child is missing, its resource name is passed to io.sentry.m.l
                // and no holder is returned.
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_holder_add_exercise_material_button)));
                return null;
            }
            case 1: {
                View view=inflater.inflate(R.layout.add_timer_button_item, viewGroup,false);
                // missingId tracks the ID being looked up, so the report names the first absent
                // child. For example, if the button exists but superset_bar does not, superset_bar
                // is reported.
                int missingId=R.id.add_timer_button_item_button;
                Button button=(Button)ViewBindings.findChildViewById(view, R.id.add_timer_button_item_button);
                if (button!=null) {
                    missingId=R.id.superset_bar;
                    View colorBar=ViewBindings.findChildViewById(view, R.id.superset_bar);
                    if (colorBar!=null) {
                        FrameLayout frameLayout=(FrameLayout)view;
                        AddTimerButtonBinding buttonBinding=new AddTimerButtonBinding(frameLayout, button, colorBar);
                        return new TimerButtonViewHolder(buttonBinding);
                    }
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 2: {
                View view=inflater.inflate(R.layout.view_holder_cancel,viewGroup,false);
                MaterialButton materialButton=(MaterialButton)ViewBindings.findChildViewById(view, R.id.view_holder_cancel_material_button);
                if (materialButton!=null) {
                    LinearLayout linearLayout=(LinearLayout)view;
                    ButtonCellBinding buttonCellBinding=new ButtonCellBinding(linearLayout, materialButton);
                    return new AddExerciseViewHolder(buttonCellBinding);
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_holder_cancel_material_button)));
                return null;
            }
            case 3: {
                View view=inflater.inflate(R.layout.set_headers_item,viewGroup,false);
                // Lookups run in a fixed order, and missingId is moved forward before each one.
                int missingId=R.id.chevron;
                ImageView chevron=(ImageView)ViewBindings.findChildViewById(view, R.id.chevron);
                if (chevron!=null) {
                    FrameLayout frameLayout=(FrameLayout)view;
                    missingId=R.id.labels_container;
                    LinearLayout labelsContainer=(LinearLayout)ViewBindings.findChildViewById(view, R.id.labels_container);
                    if (labelsContainer!=null) {
                        missingId=R.id.set_headers_item_text_view;
                        // These two text views are required to exist but are not kept in the
                        // binding.
                        if ((TextView)ViewBindings.findChildViewById(view, R.id.set_headers_item_text_view)!=null) {
                            missingId=R.id.set_headers_item_text_view_2;
                            if ((TextView)ViewBindings.findChildViewById(view, R.id.set_headers_item_text_view_2)!=null) {
                                missingId=R.id.superset_bar;
                                View bar=ViewBindings.findChildViewById(view, R.id.superset_bar);
                                if (bar!=null) {
                                    HeaderBinding headerBinding=new HeaderBinding(frameLayout,chevron,labelsContainer,bar, (byte)16);
                                    return new GroupViewHolder(headerBinding);
                                }
                            }
                        }
                    }
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 4: {
                View view=inflater.inflate(R.layout.set_group_list_item,viewGroup,false);
                int missingId=R.id.title_view;
                TextView titleView=(TextView)ViewBindings.findChildViewById(view, R.id.title_view);
                if (titleView!=null) {
                    missingId=R.id.icon_view_2;
                    ImageView iconView=(ImageView)ViewBindings.findChildViewById(view, R.id.icon_view_2);
                    if (iconView!=null) {
                        missingId=R.id.badge_container;
                        FrameLayout badgeContainer=(FrameLayout)ViewBindings.findChildViewById(view, R.id.badge_container);
                        if (badgeContainer!=null) {
                            missingId=R.id.subtitle_view;
                            TextView subtitleView=(TextView)ViewBindings.findChildViewById(view, R.id.subtitle_view);
                            if (subtitleView!=null) {
                                missingId=R.id.more_menu_button;
                                ImageButton actionButton=(ImageButton)ViewBindings.findChildViewById(view, R.id.more_menu_button);
                                if (actionButton!=null) {
                                    missingId=R.id.set_group_list_item_linear_layout;
                                    // This linear layout is required to exist but is not passed to
                                    // the binding.
                                    if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.set_group_list_item_linear_layout)!=null) {
                                        missingId=R.id.superset_bar;
                                        View colorBar=ViewBindings.findChildViewById(view, R.id.superset_bar);
                                        if (colorBar!=null) {
                                            FrameLayout frameLayout=(FrameLayout)view;
                                            LoginBinding loginBinding=new LoginBinding(frameLayout,titleView,iconView,badgeContainer,subtitleView,actionButton,colorBar, (byte)11);
                                            return new LogHeaderViewHolder(loginBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 5: {
                View view=inflater.inflate(R.layout.pinned_note_item,viewGroup,false);
                int missingId=R.id.note_field;
                TextInputEditText textInputEditText=(TextInputEditText)ViewBindings.findChildViewById(view, R.id.note_field);
                if (textInputEditText!=null) {
                    View colorBar=ViewBindings.findChildViewById(view, R.id.superset_bar);
                    if (colorBar!=null) {
                        FrameLayout frameLayout=(FrameLayout)view;
                        SearchItemBinding inputBinding=new SearchItemBinding((Object)frameLayout, textInputEditText,colorBar, (byte)25);
                        return new SearchItemViewHolder(inputBinding);
                    }
                    // Here missingId is updated after the failed lookup rather than before, which
                    // names the same ID either way.
                    missingId=R.id.superset_bar;
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 6: {
                Context context=viewGroup.getContext();
                context.getClass();
                // A bare View with no layout; its height is set during binding.
                View view=new View(context);
                return new SpacerViewHolder(view);
            }
            case 8: {
                View view=inflater.inflate(R.layout.progress_number_input_item,viewGroup,false);
                int missingId=R.id.note_field;
                EditText editText=(EditText)ViewBindings.findChildViewById(view, R.id.note_field);
                if (editText!=null) {
                    View colorBar=ViewBindings.findChildViewById(view, R.id.superset_bar);
                    if (colorBar!=null) {
                        FrameLayout frameLayout=(FrameLayout)view;
                        SearchItemBinding inputBinding=new SearchItemBinding((Object)frameLayout,editText,colorBar, (byte)28);
                        return new ItemEditorViewHolder(inputBinding);
                    }
                    missingId=R.id.superset_bar;
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 9: {
                View view=inflater.inflate(R.layout.timer_cell_item, viewGroup, false);
                int missingId=R.id.superset_bar;
                View colorBar=ViewBindings.findChildViewById(view, R.id.superset_bar);
                if (colorBar!=null) {
                    missingId=R.id.timer_view;
                    TimerView timerView=(TimerView)ViewBindings.findChildViewById(view, R.id.timer_view);
                    if (timerView!=null) {
                        FrameLayout frameLayout=(FrameLayout)view;
                        TimerCellBinding timerBinding=new TimerCellBinding(frameLayout,colorBar,timerView);
                        return new TimerViewHolder(timerBinding,this.keyboard,this.isEditable,this.onTimerStart,this.onFieldChange);
                    }
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 10: {
                View view=inflater.inflate(R.layout.layout_workout_head_subtitle,viewGroup,false);
                // The layout's root is itself the TextView, so it fills both fields of
                // TimerRowBinding.
                if (view!=null) {
                    TextView textView=(TextView)view;
                    TimerRowBinding timerRowBinding=new TimerRowBinding(textView,textView);
                    return new RelativeTimeViewHolder(timerRowBinding);
                }
                io.sentry.m.l("rootView");
                return null;
            }
            case 11: {
                View view=inflater.inflate(R.layout.layout_workout_head_title,viewGroup,false);
                int missingId=R.id.layout_workout_head_title_image_view;
                ImageView imageView=(ImageView)ViewBindings.findChildViewById(view, R.id.layout_workout_head_title_image_view);
                if (imageView!=null) {
                    missingId=R.id.layout_workout_head_title_text_view;
                    TextView textView=(TextView)ViewBindings.findChildViewById(view, R.id.layout_workout_head_title_text_view);
                    if (textView!=null) {
                        missingId=R.id.clear_button;
                        ImageButton clearButton=(ImageButton)ViewBindings.findChildViewById(view, R.id.clear_button);
                        if (clearButton!=null) {
                            missingId=R.id.text_input;
                            TextInputEditText textInput=(TextInputEditText)ViewBindings.findChildViewById(view, R.id.text_input);
                            if (textInput!=null) {
                                ConstraintLayout constraintLayout=(ConstraintLayout)view;
                                NoteRowBinding noteBinding=new NoteRowBinding(constraintLayout,imageView,textView,clearButton,textInput);
                                // The constructor's onRestStart callback goes to the note holder.
                                return new NoteViewHolder(noteBinding,this.onRestStart);
                            }
                        }
                    }
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 12:
            case 13: {
                View view=inflater.inflate(R.layout.exercise_log_header_item,viewGroup,false);
                int missingId=R.id.superset_icon;
                ImageView supersetIcon=(ImageView)ViewBindings.findChildViewById(view, R.id.superset_icon);
                if (supersetIcon!=null) {
                    missingId=R.id.labels_container;
                    LinearLayout linearLayout=(LinearLayout)ViewBindings.findChildViewById(view, R.id.labels_container);
                    if (linearLayout!=null) {
                        missingId=R.id.note_icon;
                        ImageView noteIcon=(ImageView)ViewBindings.findChildViewById(view, R.id.note_icon);
                        if (noteIcon!=null) {
                            missingId=R.id.note_text;
                            TextView noteText=(TextView)ViewBindings.findChildViewById(view, R.id.note_text);
                            if (noteText!=null) {
                                missingId=R.id.note_wrapper;
                                FrameLayout noteWrapper=(FrameLayout)ViewBindings.findChildViewById(view, R.id.note_wrapper);
                                if (noteWrapper!=null) {
                                    missingId=R.id.strong_checkbox;
                                    StrongCheckbox strongCheckbox=(StrongCheckbox)ViewBindings.findChildViewById(view, R.id.strong_checkbox);
                                    if (strongCheckbox!=null) {
                                        missingId=R.id.set_number_value;
                                        MaterialButton materialButton=(MaterialButton)ViewBindings.findChildViewById(view, R.id.set_number_value);
                                        if (materialButton!=null) {
                                            missingId=R.id.superset_bar;
                                            View supersetBar=ViewBindings.findChildViewById(view, R.id.superset_bar);
                                            if (supersetBar!=null) {
                                                missingId=R.id.exercise_log_header_item_frame_layout;
                                                // The frame layout is required to exist but is not
                                                // kept in the binding.
                                                if ((FrameLayout)ViewBindings.findChildViewById(view, R.id.exercise_log_header_item_frame_layout)!=null) {
                                                    FrameLayout frameLayout=(FrameLayout)view;
                                                    LogSetBinding setBinding=new LogSetBinding(frameLayout, supersetIcon,linearLayout,noteIcon,noteText,noteWrapper,strongCheckbox,materialButton, supersetBar);
                                                    // Types 12 and 13 share one layout and differ only
                                                    // in the column count given to the holder, matching
                                                    // getItemViewType's mapping of 1 to 12 and 2 to 13.
                                                    int columns=viewType==13?2:1;
                                                    return new SetViewHolder2(setBinding,columns,this.isCompact,this.isEditable,this.preferences,this.onFieldChange,this.keyboard);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            default:
                // Any type not produced by getItemViewType ends here, including 7.
                throw new IllegalStateException("Invalid viewType " + viewType);
        }
    }

    @Override
    public final void onViewAttachedToWindow(BindingViewHolder viewHolder) {
        // Only the text input holders of types 5 and 8 are handled; every other holder returns at
        // once.
        EditText secondary=null;
        if (viewHolder instanceof SearchItemViewHolder) {
            secondary=(TextInputEditText)((SearchItemViewHolder)viewHolder).binding.secondary;
        } else if (viewHolder instanceof ItemEditorViewHolder) {
            secondary=(EditText)((ItemEditorViewHolder)viewHolder).binding.secondary;
        }
        if (secondary==null) {
            return;
        }
        // Toggling enabled state resets the text field after the view is reattached
        secondary.setEnabled(false);
        secondary.setEnabled(true);
    }
}
