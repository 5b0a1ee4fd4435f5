/*
 * Feeds a RecyclerView with exercise rows grouped under header rows, plus an optional chip row at
 * the top that shows the active query, body-part and exercise-type filters. setList copies the
 * query, filters and items into state the adapter owns but does not notify, so the caller must
 * refresh afterwards. Whenever any filter is active, adapter position 0 is the chip row and list
 * index i sits at position i + 1; getItemViewType, onBindViewHolder, getItemCount and
 * getPositionOfExercise all apply this offset. Checked exercises are kept as combined ids in
 * selectedUniqueIds, and row highlights are flipped through partial rebinds. What a row click does
 * depends on controllerState.
 */
package io.sydarix.strong.main.exercises;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.sydarix.strong.R;
import io.sydarix.strong.common.HeaderViewHolder;
import io.sydarix.strong.common.SoundEffectsBus;
import io.sydarix.strong.common.ThumbnailView;
import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExercisesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to notifyItemChanged so that a row only flips its selection highlight instead of
     * being bound again from scratch.
     */
    private static final String PAYLOAD_TOGGLE_CHECKBOX = "payload_toggle_checkbox";
    private static final int HEADER_TYPE = 1;
    private static final int ITEM_TYPE = 2;
    private static final int FILTER_TYPE = 3;

    private final List<ExerciseListItem> exerciseListItems;
    /**
     * Combined ids from UniquenessHelper for the checked exercises. In the single-select mode,
     * index 0 holds the one earlier selection. getSelectedExercises hands out this same list.
     */
    private final ArrayList<String> selectedUniqueIds;
    private final Context context;
    private final ExercisesFragment.ControllerState controllerState;
    /**
     * Kept final and reset in place by setList. The chip row and hasFilter both read its current
     * length.
     */
    private final StringBuffer query = new StringBuffer();
    private final Resources resources;
    private final Callback callback;
    /**
     * The adapter owns these filter lists. setList clears and refills them, so later changes to
     * the caller's lists do not reach the adapter.
     */
    private final List<BodyPartHelper.BodyPart> bodyPartFilter;
    private final List<ExerciseTypeHelper.ExerciseType> exerciseTypeFilter;

    public ExercisesListAdapter(Context context, ExercisesFragment.ControllerState controllerState, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.controllerState = controllerState;
        exerciseListItems = new ArrayList<>();
        selectedUniqueIds = new ArrayList<>();
        resources = context.getResources();
        bodyPartFilter = new ArrayList<>();
        exerciseTypeFilter = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The three view types come from getItemViewType. Any type other than header or item falls
        // through to the filter chip row.
        if (viewType == HEADER_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ITEM_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.exercise_list_item, parent, false);
            return new ExerciseViewHolder(view);
        } else {
            return new ExercisesListAdapter.ExerciseFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.exercises_chip_group, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position to a list index. For example, with the query "ben" active,
        // position 3 reads exerciseListItems.get(2). The filter row itself never reads the list.
        if (hasFilter()) {
            position -= 1;
        }
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            ExerciseListItem item = exerciseListItems.get(position);
            headerViewHolder.bind(context, item.getText(), -1);
        } else if (holder instanceof ExerciseViewHolder) {
            ExerciseListItem item = exerciseListItems.get(position);
            Exercise exercise = item.exercise;
            String exerciseId = exercise.getObjectId();
            // The thumbnail is looked up by drawable name, "thu" plus the lower-cased object id.
            // getIdentifier returns 0 when no such drawable exists, and a null id gives -1.
            int exerciseThumbnail = (exerciseId == null) ? -1 : resources.getIdentifier("thu"+exerciseId.toLowerCase(), "drawable", context.getPackageName());

            // -1 means the frequency has not been loaded yet
            if (item.getNumberOfCompletions() == -1) {
                // The frequency is fetched through the callback only once per item and then cached
                // in the item, so later rebinds of the same item skip the lookup.
                item.setNumberOfCompletions(callback.getExerciseFrequency(exercise));
            }

            ((ExerciseViewHolder) holder).bind(item, position, exerciseThumbnail);
        } else {
            ExerciseFilterViewHolder exerciseFilterViewHolder = (ExerciseFilterViewHolder) holder;
            exerciseFilterViewHolder.bind(query.toString(), bodyPartFilter, exerciseTypeFilter);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, and RecyclerView's three-argument method then
        // calls the two-argument one. Only the first payload is checked; a toggle payload just
        // flips the row's highlight without reading any data.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (payloads.get(0).equals(PAYLOAD_TOGGLE_CHECKBOX)) {
                ((ExerciseViewHolder) holder).toggleSelection();
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a body-part filter active, position 0 is FILTER_TYPE and position 1 checks
        // exerciseListItems.get(0).
        if (hasFilter()) {
            if (position == 0) {
                return FILTER_TYPE;
            }
            if (exerciseListItems.get(position - 1).isHeader()) {
                return HEADER_TYPE;
            } else {
                return ITEM_TYPE;
            }
        } else {
            if (exerciseListItems.get(position).isHeader()) {
                return HEADER_TYPE;
            } else {
                return ITEM_TYPE;
            }
        }
    }

    /**
     * Decides whether the chip row exists, so every position calculation depends on it. It can
     * change with each setList.
     */
    private boolean hasFilter() {
        return bodyPartFilter.size() > 0 || exerciseTypeFilter.size() > 0 || query.length() > 0;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the chip row while any filter is active.
        return hasFilter() ? exerciseListItems.size() + 1 : exerciseListItems.size();
    }

    public void setList(String query,
                        List<BodyPartHelper.BodyPart> bodyPartFilter,
                        List<ExerciseTypeHelper.ExerciseType> exerciseTypeFilter,
                        List<ExerciseListItem> exerciseListItems) {
        // The buffer is emptied and refilled rather than replaced, because the field is final.
        this.query.setLength(0);
        this.query.append(query);

        this.bodyPartFilter.clear();
        this.bodyPartFilter.addAll(bodyPartFilter);

        this.exerciseTypeFilter.clear();
        this.exerciseTypeFilter.addAll(exerciseTypeFilter);

        this.exerciseListItems.clear();
        this.exerciseListItems.addAll(exerciseListItems);
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes alters the adapter's
     * selection.
     */
    public ArrayList<String> getSelectedExercises() {
        return selectedUniqueIds;
    }

    /**
     * Returns the adapter position (including the chip-row offset) of the row whose combined id
     * matches, skipping headers. It returns -1 when the exercise is not in the current list, for
     * example because it was filtered out.
     */
    private int getPositionOfExercise(String uniqueExercise) {
        for (int i = 0; i < exerciseListItems.size(); i++) {
            ExerciseListItem item = exerciseListItems.get(i);
            if (item.isHeader()) {
                continue;
            }
            String itemCombinedId = UniquenessHelper.getCombinedIdForExercise(item.getExercise());
            if (itemCombinedId.equals(uniqueExercise)) {
                return hasFilter() ? i + 1 : i;
            }
        }
        return -1;
    }

    /**
     * Toggles membership and tells the callback the new state. It does not redraw anything; the
     * caller must notify for that.
     */
    public void checkExercise(Exercise exercise) {
        String uniqueExercise = UniquenessHelper.getCombinedIdForExercise(exercise);
        if (selectedUniqueIds.contains(uniqueExercise)) {
            selectedUniqueIds.remove(uniqueExercise);
            callback.onItemChecked(exercise, false);
        } else {
            selectedUniqueIds.add(uniqueExercise);
            callback.onItemChecked(exercise, true);
        }
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        final TextView textField;
        final TextView secondaryTextField;
        final TextView numberOfCompletionsField;
        final ThumbnailView thumbnailView;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.exercise_thumbnail_container);
            textField = itemView.findViewById(R.id.text);
            secondaryTextField = itemView.findViewById(R.id.secondary_text);
            numberOfCompletionsField = itemView.findViewById(R.id.exercises_number_of_completion);
        }

        public void bind(ExerciseListItem exerciseListItem, int position, int exerciseThumbnail) {
            Exercise exercise = exerciseListItem.getExercise();
            textField.setText(exerciseListItem.getText());
            String bodyPart = BodyPartHelper.getBodyPartsName(context, exercise.getBodyPartsValue());
            secondaryTextField.setText(bodyPart);

            // The count is left blank for 0 and for any negative value.
            String frequency = exerciseListItem.getNumberOfCompletions() > 0 ? String.format(Locale.getDefault(), "%d", exerciseListItem.getNumberOfCompletions()) : "";
            numberOfCompletionsField.setText(frequency);
            // The first character of the name is given to the thumbnail along with the resource
            // id.
            thumbnailView.init(exerciseThumbnail, exercise.getName().substring(0, 1));

            // ADD_EXERCISE allows any number of checked rows. VIEW_EXERCISE only reports clicks.
            // Every other state, including TRANSFER_EXERCISE_DATA, uses the single-select handler.
            if (controllerState == ExercisesFragment.ControllerState.ADD_EXERCISE) {
                initAddExerciseState(exercise);
            } else if (controllerState == ExercisesFragment.ControllerState.VIEW_EXERCISE){
                initViewExerciseState(position, exercise);
            } else {
                initSwapExerciseState(exercise);
            }
        }

        /**
         * Flips both highlights without checking selectedUniqueIds, so each click handler updates
         * the list first and notifies afterwards to keep the two in step.
         */
        void toggleSelection() {
            thumbnailView.toggleSelected();
            itemView.setSelected(!itemView.isSelected());
        }

        private void initViewExerciseState(int position, Exercise exercise) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the list index captured at bind time, after the chip-row offset
                    // has been removed, not the adapter position.
                    callback.onItemClicked(exercise, position);
                }
            });
        }

        private void initSwapExerciseState(Exercise exercise) {
            final String uniqueExercise = UniquenessHelper.getCombinedIdForExercise(exercise);
            // Holders are recycled, so the highlight is restored from selectedUniqueIds on every
            // bind.
            thumbnailView.setSelected(selectedUniqueIds.contains(uniqueExercise));
            itemView.setSelected(selectedUniqueIds.contains(uniqueExercise));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps at most one selection. Example: with A checked, a click on B removes
                    // A, toggles A's row through the payload, adds B, then toggles B's row,
                    // leaving only B highlighted. A click on a checked row simply unchecks it.
                    if (selectedUniqueIds.contains(uniqueExercise)) {
                        selectedUniqueIds.remove(uniqueExercise);
                        callback.onItemChecked(exercise, false);
                    } else {
                        if (selectedUniqueIds.size() > 0) {
                            String alreadyCheckedUniqueId = selectedUniqueIds.get(0);
                            int positionToFlip = getPositionOfExercise(alreadyCheckedUniqueId);
                            selectedUniqueIds.remove(alreadyCheckedUniqueId);
                            notifyItemChanged(positionToFlip, PAYLOAD_TOGGLE_CHECKBOX);
                        }
                        selectedUniqueIds.add(uniqueExercise);
                        callback.onItemChecked(exercise, true);
                    }
                    SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.EXERCISE_CHECKED);
                    // Uses the holder's current adapter position rather than the position captured
                    // at bind time.
                    notifyItemChanged(getAdapterPosition(), PAYLOAD_TOGGLE_CHECKBOX);
                }
            });
        }

        private void initAddExerciseState(Exercise exercise) {
            final String uniqueExercise = UniquenessHelper.getCombinedIdForExercise(exercise);
            thumbnailView.setSelected(selectedUniqueIds.contains(uniqueExercise));
            itemView.setSelected(selectedUniqueIds.contains(uniqueExercise));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // checkExercise updates the selection and the callback before the highlight is
                    // toggled, which toggleSelection relies on.
                    checkExercise(exercise);
                    SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.EXERCISE_CHECKED);
                    notifyItemChanged(getAdapterPosition(), PAYLOAD_TOGGLE_CHECKBOX);
                }
            });
        }
    }

    public class ExerciseFilterViewHolder extends RecyclerView.ViewHolder {
        final ChipGroup filterChipGroup;

        public ExerciseFilterViewHolder(View itemView) {
            super(itemView);
            filterChipGroup = itemView.findViewById(R.id.filter_chip_group);
        }

        public void bind(String query, List<BodyPartHelper.BodyPart> bodyPartFilter, List<ExerciseTypeHelper.ExerciseType> exerciseTypeFilter) {
            // The holder may be bound again, so old chips are cleared before the current filters
            // are rebuilt.
            filterChipGroup.removeAllViews();
            initQueryFilter(query);
            initBodyPartFilter(bodyPartFilter);
            initExerciseFilter(exerciseTypeFilter);
        }

        private void initQueryFilter(String query) {
            // An empty query produces no chip.
            if (query.isEmpty()) return;
            final Chip chip = createChip(query, "");
            // The chip is removed at once, and the callback is told to drop the query filter.
            chip.setOnCloseIconClickListener(v -> {
                filterChipGroup.removeView(chip);
                callback.onQueryFilterRemoved();
            });
            filterChipGroup.addView(chip);
        }

        private void initBodyPartFilter(List<BodyPartHelper.BodyPart> bodyPartFilter) {
            for (BodyPartHelper.BodyPart bodyPart : bodyPartFilter) {
                final Chip chip = createChip(bodyPart.getName(context), bodyPart);
                chip.setOnCloseIconClickListener(v -> {
                    filterChipGroup.removeView(chip);
                    // The tag holds the BodyPart that createChip stored on the chip.
                    callback.onBodyPartFilterRemoved((BodyPartHelper.BodyPart) chip.getTag());
                });
                filterChipGroup.addView(chip);
            }
        }

        private void initExerciseFilter(List<ExerciseTypeHelper.ExerciseType> exerciseTypeFilter) {
            for (ExerciseTypeHelper.ExerciseType exerciseType : exerciseTypeFilter) {
                final Chip chip = createChip(exerciseType.getName(context), exerciseType);
                chip.setOnCloseIconClickListener(v -> {
                    filterChipGroup.removeView(chip);
                    callback.onExerciseTypeFilterRemoved((ExerciseTypeHelper.ExerciseType) chip.getTag());
                });
                filterChipGroup.addView(chip);
            }
        }

        /**
         * The tag is "" for the query chip and the enum value for filter chips. In
         * TRANSFER_EXERCISE_DATA the close icon is hidden on exercise-type chips, so those filters
         * cannot be removed there. Chips are shown as selected and cannot be checked.
         */
        private Chip createChip(String name, Object tag) {
            Chip chip = (Chip) LayoutInflater.from(context).inflate(R.layout.chip, filterChipGroup, false);
            chip.setText(name);
            chip.setTag(tag);
            boolean isVisibleCloseIcon = !(tag instanceof ExerciseTypeHelper.ExerciseType && controllerState == ExercisesFragment.ControllerState.TRANSFER_EXERCISE_DATA);
            chip.setCloseIconVisible(isVisibleCloseIcon);
            chip.setCheckable(false);
            chip.setSelected(true);
            return chip;
        }
    }

    /**
     * The host implements this to receive selection changes, row clicks and chip removals, and to
     * supply completion counts.
     */
    public interface Callback {
        void onItemChecked(Exercise exercise, boolean added);
        void onItemClicked(Exercise exercise, int position);
        void onBodyPartFilterRemoved(BodyPartHelper.BodyPart bodyPart);
        void onExerciseTypeFilterRemoved(ExerciseTypeHelper.ExerciseType exerciseType);
        void onQueryFilterRemoved();
        int getExerciseFrequency(Exercise exercise);
    }
}
