/*
 * Drives the workout-logging list as a RecyclerView adapter that turns LogWorkoutData's flat
 * sequence of header, set-group, set, note, set-header, padding and button items into view
 * holders, and sends user actions from those holders out through its own Callback interface. Every
 * position is resolved through LogWorkoutData, which also answers the position lookups used by the
 * notify calls, so the data model and the notifications have to describe the same list. Partial
 * refreshes travel as string payloads handled by the three-argument onBindViewHolder. A
 * Handler-driven chronometer rewrites the subtitle once per second while a start date is set, and
 * a shared selectedSetGroups list tracks set groups picked for superset linking.
 */
package io.sydarix.strong.log_workout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.common.SoundEffectsBus;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.common.keyboard.CustomKeyboardBus;
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.databinding.LayoutWorkoutHeadNotesBinding;
import io.sydarix.strong.databinding.LayoutWorkoutHeadSubtitleBinding;
import io.sydarix.strong.databinding.LayoutWorkoutHeadTitleBinding;
import io.sydarix.strong.databinding.ViewHolderAddExerciseBinding;
import io.sydarix.strong.log_workout.ViewHolders.AddExerciseButtonViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.AddSetButtonViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.CancelWorkoutButtonViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.DurationViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.NoteViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.PaddingViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.RepsOnlyViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.SecondsAndMetersViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.SetGroupViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.SetHeadersViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.SupersetColor;
import io.sydarix.strong.log_workout.ViewHolders.WeightRepsViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.WorkoutHeader;
import io.sydarix.strong.log_workout.data.ExerciseSetItem;
import io.sydarix.strong.log_workout.data.LogWorkoutData;
import io.sydarix.strong.log_workout.data.LogWorkoutItem;
import io.sydarix.strong.log_workout.data.Note;
import io.sydarix.strong.log_workout.data.NotesItem;
import io.sydarix.strong.log_workout.data.PaddingItem;
import io.sydarix.strong.log_workout.data.ParentItem;
import io.sydarix.strong.log_workout.data.SetGroupItem;
import io.sydarix.strong.log_workout.data.SetHeadersItem;
import io.sydarix.strong.log_workout.data.SubtitleItem;
import io.sydarix.strong.log_workout.data.TitleItem;
import io.sydarix.strong.log_workout.rest_timer.RestTimerBus;
import io.sydarix.strong.log_workout.rest_timer.RestTimerEvent;
import io.sydarix.strong.util.ListUtil;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.WorkoutHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Acts as the callback for every holder it creates, so holders report adapter positions or model
 * objects and the adapter maps them back to LogWorkoutData items before touching the host
 * Callback.
 */
public class LogWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        SetGroupViewHolder.Callback,
        ExerciseSetViewHolder.Callback,
        AddSetButtonViewHolder.Callback,
        NoteViewHolder.Callback,
        CancelWorkoutButtonViewHolder.Callback,
        AddExerciseButtonViewHolder.Callback,
        ReorderItemsCallback.ItemTouchHelperAdapter {

    /**
     * Payload keys passed to notifyItemChanged and notifyItemRangeChanged. The payload overload of
     * onBindViewHolder switches on them, and each case casts the holder to one specific type, so a
     * key must only be sent to a row of that type. A key without a matching case falls to the
     * default branch, which only logs.
     */
    private static final String PAYLOAD_UPDATE_LEFT_TEXT = "UpdateLeft";
    private static final String PAYLOAD_UPDATE_RIGHT_TEXT = "UpdateRight";
    private static final String PAYLOAD_CHECK_OFF_CHECKBOX = "CheckOffCheckbox";
    private static final String PAYLOAD_SUPERSET_LINK_CHANGED = "SupersetLinkChanged";
    private static final String PAYLOAD_SET_FOCUS = "SetFocus";
    private static final String PAYLOAD_UPDATE_ALL_TEXT = "UpdateAll";
    /**
     * Drives both the set-number and the "previous" column refresh. It is sent over a whole set
     * group's rows after a set is deleted or a tag changes.
     */
    private static final String PAYLOAD_UPDATE_SET_NUMBER_AND_PREVIOUS_FIELD = "SetNumber";
    private static final String PAYLOAD_EDIT_TITLE = "EditTitle";
    private static final String PAYLOAD_UPDATE_TITLE = "UpdateTitle";
    private static final String PAYLOAD_UPDATE_SUBTITLE = "UpdateSubtitle";
    private static final String PAYLOAD_UPDATE_NOTES = "UpdateNotes";
    private static final String PAYLOAD_UPDATE_NOTE = "UpdateNote";
    private static final String PAYLOAD_PIN_NOTE = "PinNote";

    /**
     * View type ids returned by LogWorkoutData.getViewType and switched on in onCreateViewHolder.
     * Each id must match a case there; any other value gets the empty placeholder holder.
     */
    public static final int VIEW_TYPE_PARENT_SET_GROUP = 1;
    public static final int VIEW_TYPE_CANCEL_WORKOUT_BUTTON = 2;
    public static final int VIEW_TYPE_CHILD_REPS_WEIGHT_TYPE = 3;
    public static final int VIEW_TYPE_CHILD_SECONDS_METERS_TYPE = 4;
    public static final int VIEW_TYPE_CHILD_SECONDS_ONLY_TYPE = 5;
    public static final int VIEW_TYPE_CHILD_REPS_ONLY_TYPE = 6;
    public static final int VIEW_TYPE_CHILD_NOTE = 7;
    public static final int VIEW_TYPE_CHILD_ADD_SET_BUTTON = 9;
    public static final int VIEW_TYPE_CHILD_SET_HEADERS = 10;
    public static final int VIEW_TYPE_PADDING = 11;
    public static final int VIEW_TYPE_ADD_EXERCISE_BUTTON = 12;
    public static final int VIEW_TYPE_WORKOUT_HEAD_TITLE = 13;
    public static final int VIEW_TYPE_WORKOUT_HEAD_SUBTITLE = 14;
    public static final int VIEW_TYPE_WORKOUT_HEAD_NOTES = 15;

    /**
     * Used to inflate layouts, to create set holders and to resolve superset colors through
     * WorkoutHelper.
     */
    private Context context;
    /**
     * Handed to every exercise-set holder. This adapter itself uses it only for the tag write in
     * saveTagToExerciseSet.
     */
    private Realm realm;

    // data
    private LogWorkoutState state;
    /**
     * Source of truth for every position, item and view type. setData replaces it without sending
     * any notification.
     */
    private LogWorkoutData logWorkoutData;
    private final User user;
    /**
     * Host side of the adapter. getItemCount, the payload handlers and most delegations
     * dereference it without a null check, so it has to be set for the adapter to work. Only the
     * two text watchers check it for null.
     */
    private Callback callback;

    // chronometer
    private WeakReference<TextView> subtitleTextView = null;
    /**
     * Receives each formatted elapsed-time string before the subtitle view is updated. It may call
     * stopChronometer from inside the call, which the runnable checks for afterwards.
     */
    private Action1<String> chronometerCallback = null;
    /**
     * Epoch milliseconds of the workout start. Zero means stopped, and the runnable stops itself
     * when it sees zero.
     */
    private long startDate = 0;
    /**
     * Non-null only between initChronometer and stopChronometer. initChronometer uses the null
     * check so that a second call does not start a second repost chain.
     */
    private Handler chronometerHandler = null;
    /**
     * One tick of the chronometer. It formats the time from startDate to now, hands the result to
     * chronometerCallback, writes it into the subtitle view if that view is still alive, and then
     * reposts itself 1000 ms later. When runOnce is set, the tick refreshes the text without
     * reposting, so binding can update the subtitle immediately without adding a second chain next
     * to the one already queued on the handler.
     */
    private Runnable chronometerRunnable = new Runnable() {
        @Override
        public void run() {
            // Covers both a stop that happened while this tick was queued and a direct call after
            // stopping. Calling stopChronometer again also removes any queued tick.
            if (startDate == 0 || chronometerHandler == null) {
                // chronometer is set to 0 stop any post chronometer run cycle
                stopChronometer();
                return;
            }

            // Elapsed time is recomputed from wall-clock time on every tick rather than
            // accumulated, so a late or skipped tick does not make the displayed value drift.
            String elapsedTime = DurationFormatter.timeElapsedWithLeadingZero(startDate, System.currentTimeMillis());

            // update logworkout
            if (chronometerCallback != null) {
                chronometerCallback.call(elapsedTime);
            }

            // chronometerCallback may have called stopChronometer, which nulls the handler.
            // Without this re-check, the postDelayed at the end would dereference null.
            if (chronometerHandler == null) {
                // do not post next runnable if `stopChronometer` was called inside callback above
                return;
            }

            // update subtitle text
            if (subtitleTextView != null && subtitleTextView.get() != null) {
                // The weak reference may have been cleared by onViewRecycled or by garbage
                // collection. In that case only the callback receives the value.
                subtitleTextView.get().setText(elapsedTime);
            }

            // runOnce is consumed by this single synchronous call. The chain already queued on the
            // handler keeps running separately.
            if (runOnce) {
                runOnce = false;
            } else {
                // continue updating
                chronometerHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Set only by the full bind of the subtitle holder, just before it calls the runnable
     * directly.
     */
    private boolean runOnce;

    /**
     * Forwards every keystroke in the title field to the host and mirrors it into logWorkoutData,
     * so a later full bind shows the edited title. The full bind detaches this watcher around its
     * own setText, so text set by code is not reported back as a user edit.
     */
    private TextWatcher workoutTitleTextChangedListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checked here even though most other uses of callback are not checked.
            if (callback != null) {
                callback.onWorkoutTitleChange(s.toString());
            }

            // update internal data
            logWorkoutData.setTitle(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same pattern for the workout notes field. It is given to NotesViewHolder.bind, which decides
     * how it is attached.
     */
    private TextWatcher notesTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (callback != null) {
                callback.onWorkoutNotesChanged(s.toString());
            }

            // update internal data
            logWorkoutData.setNotes(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Stored exactly as passed in by the constructor, so the owner and the adapter share one list.
     * onSetGroupChosen toggles entries, and onSupersetLinkingChanged and clearSelectedSetGroups
     * empty it. Membership is tested with contains, which relies on SetGroupItem equality.
     */
    private List<SetGroupItem> selectedSetGroups;

    private static final int headersCount = 3; // title, subtitle, notes

    /**
     * Only stores references. Nothing is bound until the RecyclerView asks for counts and holders.
     */
    public LogWorkoutAdapter(Context context,
                             Realm realm,
                             LogWorkoutState state,
                             LogWorkoutData logWorkoutData,
                             User user,
                             Callback callback,
                             List<SetGroupItem> selectedSetGroups) {

        this.context = context;
        this.realm = realm;
        this.state = state;
        this.logWorkoutData = logWorkoutData;
        this.user = user;
        this.callback = callback;
        this.selectedSetGroups = selectedSetGroups;
    }

    /**
     * Maps each view type to a layout and a holder. Set holders, the set-group holder and button
     * holders receive this adapter as their callback, while the header and padding holders get no
     * callback.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_PARENT_SET_GROUP:
                View setGroupViewHolder = layoutInflater.inflate(R.layout.set_group_list_item, parent, false);
                holder = new SetGroupViewHolder(layoutInflater, setGroupViewHolder, user, this);
                break;
            case VIEW_TYPE_CANCEL_WORKOUT_BUTTON:
                View view = layoutInflater.inflate(R.layout.view_holder_cancel, parent, false);
                holder = new CancelWorkoutButtonViewHolder(view, this);
                break;
            // The four set variants share exercise_set_list_item and differ only in the holder
            // class, which decides which fields the row shows.
            case VIEW_TYPE_CHILD_REPS_WEIGHT_TYPE:
                View weightRepsHolder = layoutInflater.inflate(R.layout.exercise_set_list_item, parent, false);
                holder = new WeightRepsViewHolder(context, weightRepsHolder, realm, user, this);
                break;
            case VIEW_TYPE_CHILD_SECONDS_METERS_TYPE:
                View secondsMetersHolder = layoutInflater.inflate(R.layout.exercise_set_list_item, parent, false);
                holder = new SecondsAndMetersViewHolder(context, secondsMetersHolder, realm, user, this);
                break;
            case VIEW_TYPE_CHILD_SECONDS_ONLY_TYPE:
                View durationHolder = layoutInflater.inflate(R.layout.exercise_set_list_item, parent, false);
                holder = new DurationViewHolder(context, durationHolder, realm, user, this);
                break;
            case VIEW_TYPE_CHILD_REPS_ONLY_TYPE:
                View repsOnlyHolder = layoutInflater.inflate(R.layout.exercise_set_list_item, parent, false);
                holder = new RepsOnlyViewHolder(context, repsOnlyHolder, realm, user, this);
                break;
            case VIEW_TYPE_CHILD_NOTE:
                View cardView = layoutInflater.inflate(R.layout.pinned_note_item, parent, false);
                holder = new NoteViewHolder(cardView, this);
                break;
            case VIEW_TYPE_CHILD_ADD_SET_BUTTON:
                View addSetViewHolder = layoutInflater.inflate(R.layout.add_set_button_view_holder, parent, false);
                holder = new AddSetButtonViewHolder(addSetViewHolder, this);
                break;
            case VIEW_TYPE_CHILD_SET_HEADERS:
                View setHeadersViewHolder = layoutInflater.inflate(R.layout.set_headers_item, parent, false);
                holder = new SetHeadersViewHolder(setHeadersViewHolder);
                break;
            case VIEW_TYPE_PADDING:
                View paddingViewHolder = layoutInflater.inflate(R.layout.view_holder_padding, parent, false);
                holder = new PaddingViewHolder(paddingViewHolder);
                break;

            case VIEW_TYPE_ADD_EXERCISE_BUTTON:
                // These holders are built from generated view bindings instead of a raw inflated
                // View.
                ViewHolderAddExerciseBinding binding = ViewHolderAddExerciseBinding.inflate(layoutInflater, parent, false);
                holder = new AddExerciseButtonViewHolder(binding, this);
                break;

            case VIEW_TYPE_WORKOUT_HEAD_TITLE:
                LayoutWorkoutHeadTitleBinding headTitleBinding = LayoutWorkoutHeadTitleBinding.inflate(layoutInflater, parent, false);
                holder = new WorkoutHeader.TitleViewHolder(headTitleBinding);
                break;

            case VIEW_TYPE_WORKOUT_HEAD_SUBTITLE:
                LayoutWorkoutHeadSubtitleBinding headSubtitleBinding = LayoutWorkoutHeadSubtitleBinding.inflate(layoutInflater, parent, false);
                holder = new WorkoutHeader.SubtitleViewHolder(headSubtitleBinding);
                break;

            case VIEW_TYPE_WORKOUT_HEAD_NOTES:
                LayoutWorkoutHeadNotesBinding headNotesBinding = LayoutWorkoutHeadNotesBinding.inflate(layoutInflater, parent, false);
                holder = new WorkoutHeader.NotesViewHolder(headNotesBinding);
                break;

            // An unknown view type is reported to Sentry and gets an empty placeholder View, so
            // the list keeps running instead of throwing here.
            default:
                Sentry.captureException(new IllegalStateException("Invalid viewType:" + viewType));
                holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }
        return holder;
    }

    /**
     * Full bind. It first works out the superset color for holders that implement SupersetColor,
     * using the holder's own item when that item is a set group and otherwise the parent found
     * from the child position; -1 means the group is not in a superset. It then dispatches on the
     * holder class and pulls that row's item from logWorkoutData.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // cache data from dataModel
        LogWorkoutItem data = logWorkoutData.getItem(position);

        ExerciseSet exerciseSet;

        // TODO: this is inefficient to always generate superset color, optimize
        SetGroupItem setGroupItem;
        int supersetColor;
        // The parent of any child row whose holder implements SupersetColor is cast to
        // SetGroupItem, so such rows may only appear under set groups.
        if (holder instanceof SupersetColor) {
            if (data instanceof SetGroupItem) {
                setGroupItem = (SetGroupItem) data;
            } else {
                ParentItem parentItem = logWorkoutData.getParentItemFromChildPosition(position);
                setGroupItem = (SetGroupItem) parentItem;
            }

            supersetColor = getSuperSetColor(setGroupItem.setGroup);
        } else {
            setGroupItem = null;
            supersetColor = -1;
        }

        // bind correct view based on the holder type
        if (holder instanceof ExerciseSetViewHolder) {

            // The row is drawn with correctedSetNumber rather than the stored set number. The
            // matching set from the last performance comes from getPreviousExerciseSet.
            ExerciseSetItem setItem = (ExerciseSetItem) logWorkoutData.getChildItem(position);
            exerciseSet = setItem.exerciseSet;

            ExerciseSet previousExerciseSet = getPreviousExerciseSet(setItem);

            ExerciseSetViewHolder exerciseSetViewHolder = (ExerciseSetViewHolder) holder;
            exerciseSetViewHolder.bind(state, exerciseSet, previousExerciseSet, supersetColor, setItem.correctedSetNumber);

        } else if (holder instanceof AddSetButtonViewHolder) {
            ((AddSetButtonViewHolder) holder).bind(setGroupItem, supersetColor);
        } else if (holder instanceof SetGroupViewHolder) {
            SetGroupViewHolder setGroupViewHolder = (SetGroupViewHolder) holder;

            // An invalid managed SetGroup throws here. An invalid list of previous sets is only
            // logged as a breadcrumb and replaced with null, so the group still binds, just
            // without previous values.
            SetGroup workingSetGroup = setGroupItem.getSetGroup();
            List<ExerciseSet> previousExerciseSets = setGroupItem.previousExerciseSets;

            if (!RealmObject.isValid(workingSetGroup)) {
                throw new IllegalArgumentException("SetGroup is not valid");
            }
            if (previousExerciseSets instanceof RealmList && !((RealmList) previousExerciseSets).isValid()) {
                Sentry.addBreadcrumb("ExerciseSetList of previous exerciseSets is not valid. Setting it to null.");
                previousExerciseSets = null;
            }
            // Drives the selection highlight while a superset is being built.
            boolean isSelected = selectedSetGroups.contains(setGroupItem);
            setGroupViewHolder.bind(workingSetGroup, isSelected, supersetColor, previousExerciseSets);
        } else if (holder instanceof NoteViewHolder) {
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            Note note = (Note) logWorkoutData.getChildItem(position);
            noteViewHolder.bind(note.note, note.isPinned, supersetColor);
        } else if (holder instanceof SetHeadersViewHolder) {
            ParentItem parentItem = logWorkoutData.getParentItemFromChildPosition(position);
            SetGroupItem headersSetGroupItem = (SetGroupItem) parentItem;
            // The first column header is passed as null when the exercise type has its first input
            // disabled, for example when a type has only one input.
            boolean isFirstInputVisible = ExerciseTypeHelper.firstFieldIsEnabled(headersSetGroupItem.setGroup);

            SetHeadersViewHolder setHeadersViewHolder = (SetHeadersViewHolder) holder;
            SetHeadersItem setHeadersItem = (SetHeadersItem) logWorkoutData.getChildItem(position);

            setHeadersViewHolder.bind(isFirstInputVisible ? setHeadersItem.firstInputTitle : null, setHeadersItem.secondInputTitle, supersetColor);
        } else if (holder instanceof PaddingViewHolder) {
            PaddingItem paddingItem = (PaddingItem) logWorkoutData.getItem(position);
            PaddingViewHolder paddingViewHolder = (PaddingViewHolder) holder;
            // PaddingItem.size is used as a minimum height in pixels, as View.setMinimumHeight
            // expects.
            paddingViewHolder.itemView.setMinimumHeight(paddingItem.size);
        } else if (holder instanceof WorkoutHeader.TitleViewHolder) {
            WorkoutHeader.TitleViewHolder titleViewHolder = (WorkoutHeader.TitleViewHolder) holder;
            // The watcher is removed before setText so the text set here is not echoed to
            // onWorkoutTitleChange. Removing it first also keeps a rebound holder from ending up
            // with two copies of the same watcher, since TextView keeps every listener that is
            // added.
            titleViewHolder.getTitleView().removeTextChangedListener(workoutTitleTextChangedListener);
            titleViewHolder.getTitleView().setText(logWorkoutData.getTitle());

            titleViewHolder.getTitleView().addTextChangedListener(workoutTitleTextChangedListener);

            // Called after the text is set, because the width is adjusted to the text now in the
            // view.
            titleViewHolder.adjustTitleViewWidth();

            // The method reference is evaluated on the callback held at bind time.
            titleViewHolder.getMoreMenuView().setOnClickListener(callback::onWorkoutMenuClick);

        } else if (holder instanceof WorkoutHeader.SubtitleViewHolder) {
            // hold a weak reference to the current subtitle view
            WorkoutHeader.SubtitleViewHolder subtitleViewHolder = (WorkoutHeader.SubtitleViewHolder) holder;
            // A weak reference, so the adapter does not keep a recycled header view alive. The
            // chronometer runnable writes through this reference on every tick.
            subtitleTextView = new WeakReference<>(subtitleViewHolder.getSubtitleView());

            // When the chronometer is stopped, the stored subtitle is shown. When it is running,
            // one synchronous tick fills in the elapsed time at once instead of leaving the new
            // view blank for up to a second.
            if (chronometerHandler == null) {
                subtitleTextView.get().setText(logWorkoutData.getSubtitle());
            } else {
                // update the text once from the running chronometer
                runOnce = true;
                chronometerRunnable.run();
            }


        } else if (holder instanceof WorkoutHeader.NotesViewHolder) {
            WorkoutHeader.NotesViewHolder holder1 = (WorkoutHeader.NotesViewHolder) holder;
            // The notes text and the shared notesTextWatcher are handed to the holder together.
            holder1.bind(logWorkoutData.getNotes(), notesTextWatcher);

        }
    }

    /**
     * Processes every payload in the list in order; RecyclerView can merge several payloads for
     * one position into a single call. Each case casts the holder and item to the types its
     * payload is sent for, so a payload reaching another row type would throw ClassCastException.
     * An empty list goes to the super call at the end, which runs the full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {

            for (Object object : payloads) {
                switch ((String) object) {
                    // Sent by transferPreviousValues after values were copied into a set. It
                    // redraws both fields, the checkbox, the field alpha (0 when checked, matching
                    // the end state of the fade in onCheckedChange) and the previous column.
                    case PAYLOAD_UPDATE_ALL_TEXT: {
                        ExerciseSetItem setItem = (ExerciseSetItem) logWorkoutData.getChildItem(position);
                        ExerciseSetViewHolder exerciseSetViewHolder = (ExerciseSetViewHolder) holder;
                        // left and right text
                        exerciseSetViewHolder.updateLeftText(setItem.exerciseSet);
                        exerciseSetViewHolder.updateRightText(setItem.exerciseSet);

                        // is exerciseSet checked?
                        exerciseSetViewHolder.updateCheckbox(setItem.exerciseSet);
                        exerciseSetViewHolder.setFieldsAlpha(setItem.exerciseSet.isChecked() ? 0f : 1f);

                        ExerciseSet previousExerciseSet = getPreviousExerciseSet(setItem);
                        exerciseSetViewHolder.initPreviousField(setItem.exerciseSet, previousExerciseSet);
                        break;
                    }
                    case PAYLOAD_UPDATE_SET_NUMBER_AND_PREVIOUS_FIELD: {
                        // Renumbers one set row and recomputes its previous column, because the
                        // corrected number decides which previous set is matched.
                        ExerciseSetItem setItem = (ExerciseSetItem) logWorkoutData.getItem(position);
                        ExerciseSetViewHolder exerciseSetViewHolder = (ExerciseSetViewHolder) holder;
                        exerciseSetViewHolder.initSetNumberField(setItem.exerciseSet, setItem.correctedSetNumber);

                        ExerciseSet previousExerciseSet = getPreviousExerciseSet(setItem);
                        exerciseSetViewHolder.initPreviousField(setItem.exerciseSet, previousExerciseSet);
                        break;
                    }
                    case PAYLOAD_SUPERSET_LINK_CHANGED: {
                        // set supersetColor
                        SetGroupItem setGroupItem = (SetGroupItem) logWorkoutData.getParentItem(position);
                        SetGroupViewHolder setGroupViewHolder = (SetGroupViewHolder) holder;
                        setGroupViewHolder.clearSelection();
                        setGroupViewHolder.setSuperSetColor(getSuperSetColor(setGroupItem.getSetGroup()));
                        break;
                    }
                    case PAYLOAD_UPDATE_LEFT_TEXT: {
                        ExerciseSetItem setItem = (ExerciseSetItem) logWorkoutData.getChildItem(position);
                        ExerciseSetViewHolder exerciseSetViewHolder = (ExerciseSetViewHolder) holder;
                        exerciseSetViewHolder.updateLeftText(setItem.exerciseSet);
                        break;
                    }
                    case PAYLOAD_UPDATE_RIGHT_TEXT: {
                        ExerciseSetItem setItem = (ExerciseSetItem) logWorkoutData.getChildItem(position);
                        ExerciseSetViewHolder exerciseSetViewHolder = (ExerciseSetViewHolder) holder;
                        exerciseSetViewHolder.updateRightText(setItem.exerciseSet);
                        break;
                    }
                    case PAYLOAD_CHECK_OFF_CHECKBOX: {
                        ExerciseSetItem setItem = (ExerciseSetItem) logWorkoutData.getChildItem(position);
                        ExerciseSetViewHolder exerciseSetViewHolder = (ExerciseSetViewHolder) holder;
                        exerciseSetViewHolder.checkOffCheckbox(setItem.exerciseSet);
                        break;
                    }

                    case PAYLOAD_SET_FOCUS: {
                        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
                        noteViewHolder.setFocusToInputField();
                        break;
                    }

                    case PAYLOAD_EDIT_TITLE: {
                        WorkoutHeader.TitleViewHolder titleViewHolder = (WorkoutHeader.TitleViewHolder) holder;

                        TextInputEditText titleView = titleViewHolder.getTitleView();

                        // Set user focus on the title edit-text, and bring up keyboard
                        titleView.postDelayed(() -> {
                            callback.showOriginalKeyboard();
                            titleView.selectAll();
                        }, 200);

                        titleView.requestFocus();
                        titleViewHolder.adjustTitleViewWidth();
                        break;
                    }

                    case PAYLOAD_UPDATE_TITLE: {
                        WorkoutHeader.TitleViewHolder titleViewHolder = (WorkoutHeader.TitleViewHolder) holder;
                        titleViewHolder.getTitleView().setText(logWorkoutData.getTitle());
                        titleViewHolder.adjustTitleViewWidth();
                        break;
                    }

                    case PAYLOAD_UPDATE_SUBTITLE: {
                        // hold a weak reference to the current subtitle view
                        WorkoutHeader.SubtitleViewHolder subtitleViewHolder = (WorkoutHeader.SubtitleViewHolder) holder;
                        // The reference is taken again because this holder may not be the one
                        // bound last. When this payload comes from setWorkoutSubtitle, the
                        // chronometer has already been stopped there, so the stored subtitle text
                        // is shown.
                        subtitleTextView = new WeakReference<>(subtitleViewHolder.getSubtitleView());

                        // should we start chronometer or just set text?
                        if (chronometerHandler == null) {
                            subtitleTextView.get().setText(logWorkoutData.getSubtitle());
                        } else {
                            chronometerRunnable.run();
                        }
                        break;
                    }

                    case PAYLOAD_UPDATE_NOTES: {
                        WorkoutHeader.NotesViewHolder notesViewHolder = (WorkoutHeader.NotesViewHolder) holder;
                        // Sets the text while the watcher stays attached.
                        notesViewHolder.getNotesView().setText(logWorkoutData.getNotes());
                        break;
                    }

                    case PAYLOAD_UPDATE_NOTE: {
                        // Used for pinned copies of a note in other set groups after
                        // noteHasChanged has updated their text in the model.
                        Note note = (Note) logWorkoutData.getChildItem(position);
                        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
                        noteViewHolder.setText(note.note);
                        break;
                    }

                    case PAYLOAD_PIN_NOTE: {
                        Note note = (Note) logWorkoutData.getChildItem(position);
                        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
                        noteViewHolder.setPinned(note.isPinned);
                        break;
                    }

                    // Unknown payloads only log and leave the row as it was.
                    default: {
                        Log.i("LogWorkoutAdapter", "Current payload not implemented yet: " + object);
                    }
                }
            }
        }

        // With no payloads the super implementation calls the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * When the subtitle holder is recycled, the weak reference is cleared so chronometer ticks
     * stop writing into a view that may be reused elsewhere. The next subtitle bind creates a
     * fresh reference. The reference exists by then, because the subtitle bind sets it before this
     * holder can be recycled.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof WorkoutHeader.SubtitleViewHolder) {
            subtitleTextView.clear();
        }
    }

    /**
     * Finds the set from the previous performance that the "previous" column of a row shows.
     * Warm-up sets are matched by their stored setNumber and all other sets by correctedSetNumber,
     * and WorkoutHelper picks from the group's previousExerciseSets with the warm-up flag. For
     * example, a warm-up set stored as number 2 is looked up with 2 whatever its corrected number
     * is.
     */
    private ExerciseSet getPreviousExerciseSet(ExerciseSetItem exerciseSetItem) {
        ExerciseSet exerciseSet = exerciseSetItem.exerciseSet;
        boolean isWarmUp = ExerciseSetTag.isWarmUp(exerciseSet);

        int setNumberForPreviousFieldCalculation;
        if (isWarmUp) {
            setNumberForPreviousFieldCalculation = exerciseSet.getSetNumber();
        } else {
            setNumberForPreviousFieldCalculation = exerciseSetItem.correctedSetNumber;
        }

        return WorkoutHelper.previousExerciseSet(isWarmUp,
                exerciseSetItem.setGroupItem.previousExerciseSets,
                setNumberForPreviousFieldCalculation);
    }

    /**
     * Returns the -1 sentinel for a set group with no superset order, the same value bind uses for
     * holders that take no color.
     */
    private int getSuperSetColor(SetGroup setGroup) {
        Integer superSetOrder = setGroup.getSuperSetOrder();
        if (superSetOrder == null) {
            return -1;
        } else {
            return WorkoutHelper.getSuperSetColor(context, superSetOrder);
        }
    }

    /**
     * In collapsed mode only parent items are counted, one row per parent, while expanded mode
     * counts every item. The same adapter position therefore means different things in each mode;
     * getCollapsedPosition and getExpandedPosition translate between them.
     */
    @Override
    public int getItemCount() {
        if (callback.isCollapsedMode()) {
            return logWorkoutData.parentItems.size();
        } else {
            return logWorkoutData.getNumberOfItems();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The data model decides the row type, and onCreateViewHolder must have a case for every
        // value it can return.
        return logWorkoutData.getViewType(position);
    }

    /**
     * Lets the host target a single set row for its own notifications.
     */
    public int getPositionOfExerciseSet(ExerciseSet exerciseSet) {
        return logWorkoutData.getPositionOfExerciseSet(exerciseSet);
    }

    /**
     * Targeted refreshes of one set row through payloads, so only the changed part of the row is
     * redrawn.
     */
    public void updateLeftText(ExerciseSet exerciseSet) {
        notifyItemChanged(logWorkoutData.getPositionOfExerciseSet(exerciseSet), PAYLOAD_UPDATE_LEFT_TEXT);
    }

    public void updateRightText(ExerciseSet exerciseSet) {
        notifyItemChanged(logWorkoutData.getPositionOfExerciseSet(exerciseSet), PAYLOAD_UPDATE_RIGHT_TEXT);
    }

    public void checkOffCheckbox(ExerciseSet exerciseSet) {
        notifyItemChanged(logWorkoutData.getPositionOfExerciseSet(exerciseSet), PAYLOAD_CHECK_OFF_CHECKBOX);
    }

    // life cycle
    //--------------------------------------------------------------------------------------------//

    public void setData(LogWorkoutData logWorkoutData) {
        // No notification is sent; refreshing the list is left to the caller.
        this.logWorkoutData = logWorkoutData;
    }

    // ItemTouchHelperAdapter
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onDragFinished() {
        // Forwarded so the host can handle the end of a drag.
        callback.onDragFinished();
    }

    /**
     * Only a set group dropped onto another set group is accepted; any other pair returns false
     * and ItemTouchHelper does not move the row. The host is told about the move before the local
     * swap. The positions index parentItems directly, which matches the adapter positions only
     * when collapsed mode makes getItemCount return parentItems.size().
     */
    @Override
    public boolean onItemDragged(int fromPosition, int toPosition) {
        LogWorkoutItem fromItem = logWorkoutData.getItem(fromPosition);
        LogWorkoutItem toItem = logWorkoutData.getItem(toPosition);

        // only allow dragging of set groups
        if (fromItem instanceof SetGroupItem &&
                toItem instanceof SetGroupItem) {
            SetGroupItem fromSetGroupItem = (SetGroupItem) fromItem;
            SetGroupItem toSetGroupItem = (SetGroupItem) toItem;
            callback.onItemDragged(fromSetGroupItem.setGroup, toSetGroupItem.setGroup);

            Collections.swap(logWorkoutData.parentItems, fromPosition, toPosition);


            notifyItemMoved(fromPosition, toPosition);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Hides the custom keyboard, then decides how a swiped row is handled. For a set, an invalid
     * Realm object or a set whose values ExerciseTypeHelper rejects leads to different paths, and
     * any other set asks the host to confirm. For a note, empty text is deleted at once and any
     * other text asks for confirmation. Any other row is simply rebound so it returns to its
     * place.
     */
    @Override
    public void onItemSwiped(int position) {
        CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));

        LogWorkoutItem item = logWorkoutData.getItem(position);
        Log.d(getClass().getSimpleName(), "onItemSwiped(" + position + ")");

        // Every swipeable position must map to an item, so a null here is treated as a broken
        // model instead of being ignored.
        if (item == null) {
            throw new IllegalStateException("`logWorkoutData.getItem(position)` must not return null");
        }

        if (item instanceof ExerciseSetItem) {
            ExerciseSetItem exerciseSetItem = (ExerciseSetItem) item;
            ExerciseSet exerciseSet = exerciseSetItem.exerciseSet;

            // Reading fields of an invalid Realm object throws, so this validity check has to come
            // before isInvalid reads the set.
            if (!exerciseSet.isValid()) { // weird edge case
                callback.promptDeleteExerciseSet(position);
            } else if (ExerciseTypeHelper.isInvalid(exerciseSet)) {
                // just delete silently
                deleteExerciseSetAndSetGroupIfNeeded(position);
            } else {
                // prompt before delete
                callback.promptDeleteExerciseSet(position);
            }
        } else if (item instanceof Note) {
            Note note = (Note) logWorkoutData.getChildItem(position);
            // An empty note has nothing worth confirming, so it goes straight to deleteNote.
            if (note.note.isEmpty()) {
                deleteNote(position);
            } else {
                callback.promptDeleteNote(position, note.isPinned);
            }
        } else {
            // ItemTouchHelper leaves a swiped row moved aside, and rebinding it draws it back in
            // its normal place.
            notifyItemChanged(position);
        }
    }

    // swipe left/right

    public void deleteNote(int position) {
        // Plays the delete sound, has the host delete the note from storage, removes it from its
        // set group item and notifies the removal, then hides the keyboard. A pinned note is also
        // removed, by the same index, from every other set group of the same exercise. For
        // example, deleting pinned note 0 in one of three bench groups removes pinnedNotes[0] from
        // the other two as well.
        Note note = (Note) logWorkoutData.getItem(position);

        SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.SET_DELETED);

        // delete from realm
        callback.deleteNote(note);

        // delete from data model and notify
        SetGroupItem setGroupItem = note.setGroupItem;
        setGroupItem.removeNote(note);
        notifyItemRemoved(position);

        callback.hideOriginalKeyboard();

        // delete the pinned note from other exercises
        if (note.isPinned) {
            // Selects set groups of the same exercise (same exercise unique id) but a different
            // set group unique id, which are the groups that carry copies of the pinned note.
            List<SetGroupItem> setGroupItems = ListUtil.cast(ListUtil.filter(logWorkoutData.parentItems, parentItem -> {
                if (parentItem instanceof SetGroupItem) {
                    SetGroupItem setGroupItem1 = (SetGroupItem) parentItem;
                    return setGroupItem1.setGroup.getExercise().getUniqueId().equals(note.setGroupItem.setGroup.getExercise().getUniqueId()) &&
                            !setGroupItem1.setGroup.getUniqueId().equals(note.setGroupItem.setGroup.getUniqueId());
                }
                return false;
            }), SetGroupItem.class);


            for (SetGroupItem setGroupItem1 : setGroupItems) {
                // Relies on every group of the exercise keeping its pinned notes in the same
                // order, so one index refers to the same note in each group. The position is
                // looked up before the removal, while the note is still in the model.
                Note pinnedNote = setGroupItem1.pinnedNotes.get(note.index);
                int indexForNote = logWorkoutData.getPositionOfItem(pinnedNote);
                setGroupItem1.pinnedNotes.remove(note.index);
                notifyItemRemoved(indexForNote);
            }
        }
    }

    public void cancelDeleteNote(int position) {
        // Rebinds the swiped row so it returns to its normal place after a cancelled delete.
        notifyItemChanged(position);
    }

    public void deleteExerciseSetAndSetGroupIfNeeded(int exerciseSetPosition) {
        // If the swiped set is the last one in its group, the whole set group is deleted through
        // the host with the exercise dialog flag set to true. Otherwise only the set is removed.
        ExerciseSetItem exerciseSetItem = (ExerciseSetItem) logWorkoutData.getItem(exerciseSetPosition);
        SetGroupItem setGroupItem = exerciseSetItem.setGroupItem;

        if (setGroupItem.exerciseSetItems.size() == 1) {
            deleteSetGroup(setGroupItem, true);
        } else {
            deleteExerciseSet(exerciseSetPosition, setGroupItem, exerciseSetItem);
        }
    }

    private void deleteExerciseSet(int exerciseSetPosition, SetGroupItem setGroupItem, ExerciseSetItem exerciseSetItem) {
        // Removes the row and notifies listeners of the deleted set, then has the host delete it
        // from storage and renumber the group. recreateItem rebuilds the derived numbering, and
        // the remaining rows get the set-number payload. For example, deleting set 2 of 4
        // refreshes three rows starting at the first remaining set.
        notifyItemRemoved(exerciseSetPosition);
        SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.SET_DELETED);

        RestTimerBus.getInstance().postRestTimerEvent(RestTimerEvent.createExerciseSetDeletedEvent(exerciseSetItem.exerciseSet));
        setGroupItem.exerciseSetItems.remove(exerciseSetItem);

        callback.deleteExerciseSet(exerciseSetItem.exerciseSet);
        callback.updateSetNumbers(setGroupItem.getSetGroup());

        // Runs after the host's renumbering, so the corrected numbers are rebuilt from the updated
        // set numbers.
        setGroupItem.recreateItem();

        Log.d(getClass().getSimpleName(), "deleteExerciseSet");
        // Guards get(0); an emptied group has no rows left to renumber.
        if (!setGroupItem.isEmpty()) {
            ExerciseSetItem firstItem = setGroupItem.exerciseSetItems.get(0);
            notifyItemRangeChanged(logWorkoutData.getPositionOfItem(firstItem), setGroupItem.exerciseSetItems.size(), PAYLOAD_UPDATE_SET_NUMBER_AND_PREVIOUS_FIELD);
        }
    }

    public void deleteSetGroup(SetGroupItem setGroupItem, boolean showDeleteExerciseDialog) {
        // Deletion of the group, with or without the dialog, is left entirely to the host.
        callback.deleteSetGroup(setGroupItem.getSetGroup(), showDeleteExerciseDialog);
    }

    public void cancelDeleteExerciseSet(int position) {
        notifyItemChanged(position);
    }

    // callback methods
    //--------------------------------------------------------------------------------------------//

    public List<SetGroup> getSelectedSetGroups() {
        // Collects the SetGroups behind the current selection, in selection order, into a new
        // list. The selection list itself is left unchanged.
        List<SetGroup> setGroups = new RealmList<>();
        for (SetGroupItem setGroupItem : selectedSetGroups) {
            setGroups.add(setGroupItem.getSetGroup());
        }
        return setGroups;
    }

    public void clearSelectedSetGroups() {
        // Clears the shared list in place, so the owner sees the change as well.
        selectedSetGroups.clear();
    }

    public void onSupersetLinkingChanged() {
        // Every selected group's row is refreshed before the selection is cleared. Clearing first
        // would leave nothing to iterate, and the linked rows would keep their old colors.
        for (SetGroupItem setGroupItem : selectedSetGroups) {
            notifyItemChanged(logWorkoutData.getPositionOfSetGroup(setGroupItem.getSetGroup()), PAYLOAD_SUPERSET_LINK_CHANGED);
        }
        selectedSetGroups.clear();
    }


    @Override
    public void onSetGroupChosen(SetGroup setGroup) {
        // Toggles membership, so the same group cannot be added twice. The host is told after
        // every change.
        SetGroupItem setGroupItem = logWorkoutData.getSetGroupItem(setGroup);
        if (selectedSetGroups.contains(setGroupItem)) {
            selectedSetGroups.remove(setGroupItem);
        } else {
            selectedSetGroups.add(setGroupItem);
        }
        callback.notifySetGroupSelectionChanged();
    }

    @Override
    public void onExerciseNameClicked(Exercise exercise) {
        callback.onExerciseClick(exercise);
    }

    @Override
    public void onAddNoteClicked(int positionInList) {
        // The set group item inserts the note and returns its adapter position. The host stores
        // it, and the row is inserted. The focus payload and the keyboard are posted 500 ms later,
        // so they run after the insert has been handled. new Handler() binds to the calling
        // thread's looper, so this must be called on a looper thread.
        SetGroupItem setGroupItem = (SetGroupItem) logWorkoutData.getParentItem(positionInList);

        final int notePosition = setGroupItem.addNote(positionInList);

        callback.addNote(notePosition, setGroupItem.getSetGroup());
        notifyItemInserted(notePosition);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(notePosition, PAYLOAD_SET_FOCUS);
                callback.showOriginalKeyboard();
            }
        }, 500);
    }

    @Override
    public void onAddWarmUpSetsClicked(int positionInList) {
        // The holder reports a position, which is resolved to its parent set group before going to
        // the host.
        SetGroupItem setGroupItem = (SetGroupItem) logWorkoutData.getParentItem(positionInList);
        callback.warmUpSetsClick(setGroupItem.getSetGroup());
    }

    @Override
    public void onDeleteSetGroupClicked(int positionInList) {
        // Uses the SetGroupItem overload of the host's deleteSetGroup, unlike deleteSetGroup
        // above, which passes the SetGroup and a dialog flag.
        SetGroupItem setGroupItem = (SetGroupItem) logWorkoutData.getParentItem(positionInList);
        callback.deleteSetGroup(setGroupItem);
    }


    // SetGroupViewHolderCallback
    //--------------------------------------------------------------------------------------------//

    public SetGroupItem getSetGroupItem(int positionWorking) {
        // Resolves any position inside a group to that group's parent item.
        return (SetGroupItem) logWorkoutData.getParentItem(positionWorking);
    }

    // ExerciseSetViewHolderCallback
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onCheckedChange(boolean isChecked, ExerciseSetViewHolder exerciseSetViewHolder) {

        // Checking a set pulses the row from scale 1 to 1.1 and back in 225 ms; unchecking has no
        // pulse. The fields then fade from 1 to 0 when checked and from 0 to 1 when unchecked. The
        // fade finds setFieldsAlpha on the holder by reflection through the "fieldsAlpha" property
        // name, so renaming that setter makes the fade fail without any compile error.
        if (isChecked) {
            // animate scale
            ValueAnimator animate = ValueAnimator.ofFloat(1f, 1.1f, 1f);
            animate.addUpdateListener(animation -> {
                exerciseSetViewHolder.itemView.setScaleX((float) animation.getAnimatedValue());
                exerciseSetViewHolder.itemView.setScaleY((float) animation.getAnimatedValue());
            });

            animate.setInterpolator(new DecelerateInterpolator());
            animate.setDuration(225);
            animate.start();
        }

        // animate fade out
        ObjectAnimator fieldsAlpha = ObjectAnimator.ofFloat(exerciseSetViewHolder, "fieldsAlpha", isChecked ? 1f : 0f, isChecked ? 0f : 1f);
        fieldsAlpha.setDuration(225);
        fieldsAlpha.start();
    }

    @Override
    public void onCreateSupersetClicked(int positionWorking, float superSetTouchPositionX) {

        // A holder that is not attached reports NO_POSITION (-1). That case is reported to Sentry
        // and ignored instead of being used as an index.
        if (positionWorking == RecyclerView.NO_POSITION) {
            Sentry.captureException(new IllegalStateException("Could not create superset: adapterPosition == -1"));
            return;
        }

        // Any earlier selection is cleared, the host starts superset creation with both the
        // expanded and collapsed positions, and this group is then added as the first member,
        // which also tells the host that the selection changed.
        SetGroupItem setGroupItem = (SetGroupItem) logWorkoutData.getItem(positionWorking);

        // start creating superset
        clearSelectedSetGroups();
        callback.createSuperset(positionWorking, logWorkoutData.getCollapsedPosition(positionWorking), superSetTouchPositionX);
        onSetGroupChosen(setGroupItem.getSetGroup());
    }

    @Override
    public void onMoreMenuClicked(SetGroupViewHolder setGroupViewHolder, ImageButton moreMenuButton, SetGroup setGroup) {
        callback.showMoreMenu(setGroupViewHolder, moreMenuButton, setGroup);
    }

    @Override
    public boolean isEditMode() {
        // For the holders, "edit mode" is the host's collapsed mode.
        return callback.isCollapsedMode();
    }

    @Override
    public void transferPreviousValues(int adapterPosition, ExerciseSet workingSet, ExerciseSet previousSet) {
        // Creating a new routine, editing a routine and editing a performed workout copy the
        // previous values into the set's own values; any other state, such as a live workout,
        // copies them into expected values. The row is then fully redrawn with the update-all
        // payload.
        if (state.isCreatingNewRoutine() ||
                state == LogWorkoutState.EDIT_ROUTINE ||
                state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) {
            callback.transferPreviousValuesToValues(workingSet, previousSet);
        } else {
            callback.transferPreviousValuesToExpectedValues(workingSet, previousSet);
        }

        // update view
        notifyItemChanged(adapterPosition, PAYLOAD_UPDATE_ALL_TEXT);
    }

    @Override
    public void onSetTagChanged(int adapterPosition, ExerciseSetTag workingSetTag) {
        // The new tag is saved to the set, the group's rows are rebuilt, and every set row in the
        // group gets the set-number payload. The whole range is refreshed because a tag change can
        // move the set into or out of the warm-up numbering and shift the corrected numbers of the
        // other sets.
        ExerciseSetItem exerciseSetItem = (ExerciseSetItem) logWorkoutData.getChildItem(adapterPosition);
        SetGroupItem setGroupItem = (SetGroupItem) logWorkoutData.getParentItemFromChildPosition(adapterPosition);

        // save the change
        saveTagToExerciseSet(exerciseSetItem.exerciseSet, workingSetTag);

        // update exerciseSetItem list
        setGroupItem.recreateItem();

        // update view
        ExerciseSetItem firstItem = setGroupItem.exerciseSetItems.get(0);
        notifyItemRangeChanged(logWorkoutData.getPositionOfItem(firstItem), setGroupItem.exerciseSetItems.size(), PAYLOAD_UPDATE_SET_NUMBER_AND_PREVIOUS_FIELD);
    }

    /**
     * executeTransaction runs the block synchronously inside a Realm write transaction, which
     * Realm requires for changing a managed object.
     */
    private void saveTagToExerciseSet(ExerciseSet exerciseSet, ExerciseSetTag value) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                exerciseSet.setTagsValue(value.getValue());
            }
        });
    }

    @Override
    public boolean isOscillateOnClickAttempt() {
        // This and the following query methods only pass the host's settings through to the set
        // holders.
        return callback.isOscillateOnClickAttempt();
    }

    @Override
    public boolean isHighlightOnClickAttempt() {
        return callback.isHighlightOnClickAttempt();
    }

    @Override
    public boolean isCheckboxClickEnabled() {
        return callback.isCheckboxClickEnabled();
    }

    @Override
    public boolean isShowLockIcon() {
        return callback.isShowLockIcon();
    }

    @Override
    public void showTagMenu(ExerciseSetViewHolder exerciseSetViewHolder, View anchor, ExerciseSetTag currentTag) {
        // The menu is shown by the host, with this holder and the anchor view passed along so it
        // can position the menu.
        callback.showTagMenu(exerciseSetViewHolder, anchor, currentTag);
    }

    @Override
    public void onAddSetClicked(SetGroupItem setGroupItem) {
        // Adding a set is left entirely to the host.
        callback.onAddSetClicked(setGroupItem);
    }

    @Override
    public void noteInFocus(int adapterPosition) {
        // The host is told which note row has focus, by adapter position.
        callback.noteInFocus(adapterPosition);
    }

    @Override
    public void onPinNoteClicked(int adapterPosition) {
        // Toggles a note between pinned and regular. The group item moves it and returns the note
        // object that now represents it; the position of that object says where the row went. The
        // row is restyled with the pin payload and moved if its position changed. The same change
        // is then applied to every other set group of the same exercise, depending on
        // note.isPinned as read at that point.
        Note note = (Note) logWorkoutData.getChildItem(adapterPosition);
        SetGroupItem setGroupItem = note.setGroupItem;

        // pin or un pin note
        int indexForNote;
        if (note.isPinned) {
            Note regularNote = setGroupItem.unPinNote(note);
            callback.unPinNote(setGroupItem.getSetGroup(), note.note, note.index);
            indexForNote = logWorkoutData.getPositionOfItem(regularNote);
        } else {
            Note pinnedNote = setGroupItem.pinNote(note);
            callback.pinNote(setGroupItem.getSetGroup(), note.index);
            indexForNote = logWorkoutData.getPositionOfItem(pinnedNote);
        }

        notifyItemChanged(adapterPosition, PAYLOAD_PIN_NOTE);

        // Pinning or unpinning can move the note to the other part of the group's note list, so
        // the row may move as well as change.
        if (indexForNote != adapterPosition) {
            notifyItemMoved(adapterPosition, indexForNote);
        }

        // un pin or propagated note to other exercises that contain the same note
        List<SetGroupItem> setGroupItems = ListUtil.cast(ListUtil.filter(logWorkoutData.parentItems, parentItem -> {
            if (parentItem instanceof SetGroupItem) {
                SetGroupItem setGroupItem1 = (SetGroupItem) parentItem;
                return setGroupItem1.setGroup.getExercise().getUniqueId().equals(setGroupItem.setGroup.getExercise().getUniqueId()) && !setGroupItem1.setGroup.getUniqueId().equals(setGroupItem.setGroup.getUniqueId());
            }
            return false;
        }), SetGroupItem.class);

        for (SetGroupItem setGroupItem1 : setGroupItems) {
            if (note.isPinned) { // un-pin note
                // The copy in the other group is found by the same index. Its position is read
                // before removal so the removal notification points at the right row.
                Note persistentNote = setGroupItem1.pinnedNotes.get(note.index);
                int indexForNote1 = logWorkoutData.getPositionOfItem(persistentNote);
                setGroupItem1.removeNote(persistentNote);
                notifyItemRemoved(indexForNote1);
            } else { // create a persistent note of the note and pin it
                Note newNote = note;
                Note persistentNote = setGroupItem1.pinNote(newNote);
                // Pinned notes sit right after their set group row, in index order, so a copy's
                // position is the group's position plus 1 plus its index. For example, a group at
                // position 10 with a new pinned note at index 0 inserts at 11.
                int indexForNote2 = logWorkoutData.getPositionOfItem(setGroupItem1) + 1 + persistentNote.index;
                notifyItemInserted(indexForNote2);
            }
        }
    }

    @Override
    public void noteHasChanged(String whatsInTheEditorString, int adapterPosition) {
        // Writes the edited text into the note item, then stores it through the host as a pinned
        // or a regular note, by index. For a pinned note, the same-index pinned copy in every
        // other group of the same exercise gets the new text and is refreshed with the note
        // payload. For example, a copy in a group at position 4 with index 1 is redrawn at 4 + 1 +
        // 1 = 6.
        Note note = (Note) logWorkoutData.getChildItem(adapterPosition);
        note.note = whatsInTheEditorString;
        SetGroupItem setGroupItem = note.setGroupItem;

        if (note.isPinned) { // update database
            callback.updatePinnedNote(setGroupItem.setGroup, whatsInTheEditorString, note.index);
        } else { // update database
            callback.updateRegularNote(setGroupItem.getSetGroup(), whatsInTheEditorString, note.index);
        }

        // sync change with any other view holder of same exercise
        if (note.isPinned) {
            List<SetGroupItem> setGroupItems = ListUtil.cast(ListUtil.filter(logWorkoutData.parentItems, parentItem -> {
                if (parentItem instanceof SetGroupItem) {
                    SetGroupItem setGroupItem1 = (SetGroupItem) parentItem;
                    return setGroupItem1.setGroup.getExercise().getUniqueId().equals(setGroupItem.setGroup.getExercise().getUniqueId()) && !setGroupItem1.setGroup.getUniqueId().equals(setGroupItem.setGroup.getUniqueId());
                }
                return false;
            }), SetGroupItem.class);

            for (SetGroupItem setItem : setGroupItems) {
                // Same position rule as for pinning: the first pinned note sits right after the
                // group row.
                int indexForNote = logWorkoutData.getPositionOfItem(setItem) + 1;

                // update data model
                Note persistentNote = setItem.pinnedNotes.get(note.index);
                persistentNote.note = note.note;
                notifyItemChanged(indexForNote + note.index, PAYLOAD_UPDATE_NOTE);
            }
        }
    }

    // CancelWorkoutButtonViewHolderCallback
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onCancelWorkoutClicked() {
        // Cancelling the workout is left to the host.
        callback.cancelWorkout();
    }

    // AddExerciseButtonViewHolder.Callback
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onAddExerciseClicked() {
        // Adding an exercise is left to the host.
        callback.addExercise();
    }

    public int getCollapsedPosition(int position) {
        // Converts an expanded-mode position to the matching position in collapsed mode.
        return logWorkoutData.getCollapsedPosition(position);
    }

    // Adding and removing paddings
    //--------------------------------------------------------------------------------------------//

    public void addPadding(int top, int bottom) {
        // Only positive sizes add padding items; zero or negative values are skipped.
        // logWorkoutData receives this adapter along with the size.
        if (top > 0)
            logWorkoutData.addPaddingTop(this, top);
        if (bottom > 0)
            logWorkoutData.addPaddingBottom(this, bottom);
    }

    public void removePadding() {
        // logWorkoutData receives this adapter when removing the padding items.
        logWorkoutData.removePadding(this);
    }

    public int getExpandedPosition(int position) {
        // Converts a collapsed-mode position back to the matching expanded-mode position.
        return logWorkoutData.getExpandedPosition(position);
    }

    // ReorderItemsCallback   -  Callback methods
    //--------------------------------------------------------------------------------------------//

    @Override
    public boolean isReorderEnabled() {
        // ItemTouchHelper asks this before allowing a drag; the host decides.
        return callback.isReorderEnabled();
    }

    /**
     * Everything the adapter leaves to its host: storing and deleting sets, set groups and notes,
     * renumbering, keyboard and menus, confirmation prompts, and the mode queries that affect
     * counts and holder behavior. Within this adapter, the tag write in saveTagToExerciseSet is
     * the only direct Realm write.
     */
    public interface Callback {
        void onDragFinished();

        /**
         * Receives the SetGroups of both dragged rows before the adapter swaps them locally.
         */
        void onItemDragged(SetGroup fromSetGroup, SetGroup toSetGroup);

        /**
         * Called with true when a swipe removed the last set of a group.
         */
        void deleteSetGroup(SetGroup setGroup, boolean showDeleteExerciseDialog);

        void cancelWorkout();

        /**
         * Called from the delete action of a set group row.
         */
        void deleteSetGroup(SetGroupItem setGroupItem);

        void promptDeleteNote(int position, boolean isPinned);

        void promptDeleteExerciseSet(int adapterPosition);

        void addNote(int positionOfNewNote, SetGroup setGroup);

        void showMoreMenu(SetGroupViewHolder holder, ImageButton view, SetGroup setGroup);

        void notifySetGroupSelectionChanged();

        void warmUpSetsClick(SetGroup setGroup);

        void createSuperset(int adapterPosition, int setGroupPosition, float superSetTouchPositionX);

        void transferPreviousValuesToValues(ExerciseSet workingSet, ExerciseSet previousSet);
        void transferPreviousValuesToExpectedValues(ExerciseSet workingSet, ExerciseSet previousSet);

        void showTagMenu(ExerciseSetViewHolder exerciseSetViewHolder, View view, ExerciseSetTag currentTag);

        void showOriginalKeyboard();

        void onAddSetClicked(SetGroupItem setGroupItem);

        void hideOriginalKeyboard();

        void noteInFocus(int adapterPosition);

        /**
         * The result is not used by onPinNoteClicked.
         */
        PersistentNote pinNote(SetGroup setGroup, int index);

        void unPinNote(SetGroup setGroup, String note, int index);

        void updatePinnedNote(SetGroup setGroup, String whatsInTheEditorString, int index);

        void updateRegularNote(SetGroup setGroup, String whatsInTheEditorString, int index);

        void deleteNote(Note note);

        void deleteExerciseSet(ExerciseSet exerciseSet);

        void updateSetNumbers(SetGroup setGroup);

        /**
         * Drives getItemCount and isEditMode, so a change of mode has to be followed by a full
         * refresh of the list.
         */
        boolean isCollapsedMode();

        void onWorkoutTitleChange(String s);

        void onWorkoutNotesChanged(String string);

        boolean isReorderEnabled();

        boolean isOscillateOnClickAttempt();

        boolean isHighlightOnClickAttempt();

        void onExerciseClick(Exercise exercise);

        boolean isCheckboxClickEnabled();

        void addExercise();

        void onWorkoutMenuClick(View v);

        void showSetTagHelp(ExerciseSetTag tag, Action0 nothing);

        boolean isShowLockIcon();
    }

    /**
     * The model is updated first, so the title payload binds the new text. indexOf finds the
     * position of the single title row.
     */
    public void setWorkoutTitle(String title) {
        logWorkoutData.setTitle(title);
        notifyItemChanged(logWorkoutData.indexOf(TitleItem.class), PAYLOAD_UPDATE_TITLE);
    }

    public void editWorkoutTitle() {
        // Only sends the edit-title payload, which moves focus to the title and opens the
        // keyboard.
        notifyItemChanged(logWorkoutData.indexOf(TitleItem.class), PAYLOAD_EDIT_TITLE);
    }

    public void setWorkoutSubtitle(String subtitle) {
        // The chronometer is stopped first so that the next tick does not overwrite the fixed
        // subtitle, and so that the payload handler sees a null handler and shows this text.
        stopChronometer();
        logWorkoutData.setSubtitle(subtitle);
        notifyItemChanged(logWorkoutData.indexOf(SubtitleItem.class), PAYLOAD_UPDATE_SUBTITLE);
    }


    /**
     * The start date and callback are replaced on every call, but the runnable is posted only when
     * no handler exists. A second call while running therefore changes the start date without
     * starting a second repost chain. The first tick runs on the next pass of the calling thread's
     * looper, since new Handler() binds to it.
     */
    public void initChronometer(long startDate, Action1<String> callback) {
        this.startDate = startDate;
        this.chronometerCallback = callback;
        if (chronometerHandler == null) {
            // initialize
            this.chronometerHandler = new Handler();

            // start chronometer
            chronometerHandler.post(chronometerRunnable);
        }
    }

    public void stopChronometer() {
        // Zeroing the start date also stops a tick that is already running, through its check at
        // the top.
        this.startDate = 0;

        if (chronometerHandler != null) {
            // Removing queued ticks ends the repost chain; nulling the handler then makes
            // initChronometer start a new one next time.
            chronometerHandler.removeCallbacks(chronometerRunnable);
        }
        this.chronometerHandler = null;

        this.chronometerCallback = null;
    }

    public void setWorkoutNotes(String notes) {
        // The model is updated first, and the notes row is then refreshed with the notes payload.
        logWorkoutData.setNotes(notes);
        notifyItemChanged(logWorkoutData.indexOf(NotesItem.class), PAYLOAD_UPDATE_NOTES);
    }

    public void onRemovedExerciseSets(SetGroup setGroup, int positionStart, int itemCount) {
        notifyItemRangeRemoved(logWorkoutData.getExerciseSetOffset(setGroup) + itemCount, positionStart);
    }

    public void onChangedExerciseSets(SetGroup setGroup, int positionStart, int itemCount) {
        notifyItemRangeChanged(logWorkoutData.getExerciseSetOffset(setGroup) + itemCount, positionStart);
    }

    public void onAddedExerciseSets(SetGroup setGroup, int positionStart, int itemCount) {
        notifyItemRangeInserted(logWorkoutData.getExerciseSetOffset(setGroup) + itemCount, positionStart);
    }

    public void onAddedExerciseSet(ExerciseSetItem exerciseSetItem) {
        // The item must already be in the model, or the position lookup cannot find it.
        notifyItemInserted(logWorkoutData.getPositionOfItem(exerciseSetItem));
    }

    public int getSetGroupChildCount(SetGroup setGroup) {
        // Counts the group's child rows plus one for the group row itself; for example, 3 children
        // give 4.
        return logWorkoutData.getSetGroupItem(setGroup).getChildSize() + 1;
    }

    public int getSetGroupPosition(SetGroup srcSetGroup) {
        // Expanded-mode position of the set group's row.
        return logWorkoutData.getPositionOfSetGroup(srcSetGroup);
    }
}
