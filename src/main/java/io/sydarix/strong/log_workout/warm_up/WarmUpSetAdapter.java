/*
 * Drives the warm-up list in a RecyclerView. Each row comes from WarmUpListData, whose items
 * report a view type that selects one of four holders. The work-set weight is kept in kilograms;
 * when the work-set row changes, updateWorkSet parses the text again and refreshes the warm-up set
 * range, so each row shows its formula applied to the new weight. Clicks, additions and swipe
 * deletions go out through Callback, and each change to the list is applied to WarmUpListData
 * before the matching notify call.
 */
package io.sydarix.strong.log_workout.warm_up;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.CustomKeyboardBus;
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent;
import io.sydarix.strong.data.models.realm.WarmUpFormula;
import io.sydarix.strong.log_workout.ReorderItemsCallback;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.warm_up.data.WarmUpItem;
import io.sydarix.strong.log_workout.warm_up.data.WarmUpListData;
import io.sydarix.strong.log_workout.warm_up.data.WarmUpSetItem;
import io.sydarix.strong.log_workout.warm_up.view_holders.AddSetButtonViewHolder;
import io.sydarix.strong.log_workout.warm_up.view_holders.SetHeadersViewHolder;
import io.sydarix.strong.log_workout.warm_up.view_holders.WarmUpSetViewHolder;
import io.sydarix.strong.log_workout.warm_up.view_holders.WorkSetViewHolder;
import io.sydarix.strong.util.WeightUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.List;
import java.util.Locale;

public class WarmUpSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReorderItemsCallback.ItemTouchHelperAdapter {
    /**
     * onCreateViewHolder compares item view types against these constants and treats any value
     * other than the first three as the work-set row.
     */
    public static final int VIEW_TYPE_SETS = 0;
    public static final int VIEW_TYPE_SET_HEADERS = 1;
    public static final int VIEW_TYPE_ADD_SET_BUTTON = 2;
    public static final int VIEW_TYPE_WORKSET = 3;

    /**
     * Sent by warmUpFormulaChanged so a set row only updates its two texts instead of being fully
     * rebound.
     */
    private static final String PAYLOAD_UPDATE_RIGHT_TEXT = "updateTexts";

    private WarmUpListData warmUpListData;
    private Callback callback;
    private double barWeight;
    /**
     * The work-set weight in kilograms; -1 marks no value and is shown as an empty field.
     */
    private double workSet;
    /**
     * The unit code handed to every formatter and converter; no method here changes it after
     * construction.
     */
    private int weightUnitValue;
    private Context context;

    public WarmUpSetAdapter(Context context, WarmUpListData warmUpListData, double workSet, double barWeight, int weightUnitValue) {
        this.context = context;
        this.warmUpListData = warmUpListData;

        this.workSet = workSet;

        this.barWeight = barWeight;
        this.weightUnitValue = weightUnitValue;
    }

    /**
     * Click, add and swipe handlers call this callback without a null check, so it must be set
     * before the user interacts with the list.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the backing list without any notify call, so the caller must refresh the
     * RecyclerView itself.
     */
    public void setData(WarmUpListData warmUpListData) {
        this.warmUpListData = warmUpListData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SETS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_set_item, parent, false);
            return new WarmUpSetViewHolder(view, new WarmUpSetViewHolder.Callback() {
                @Override
                public void onFirstColumnClicked(TextFieldView clickedView, int adapterPosition) {
                    // The holder reports only a position; the formula is looked up here, and the
                    // cast relies on that position holding a set item.
                    WarmUpSetItem warmUpSetItem = (WarmUpSetItem) warmUpListData.getItem(adapterPosition);

                    callback.onFirstColumnClicked(clickedView, adapterPosition, warmUpSetItem.warmUpFormula);
                }
            });
        } else if (viewType == VIEW_TYPE_SET_HEADERS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_set_headers_item, parent, false);
            return new SetHeadersViewHolder(view);
        } else if (viewType == VIEW_TYPE_ADD_SET_BUTTON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_add_set_button_item, parent, false);
            return new AddSetButtonViewHolder(view, new AddSetButtonViewHolder.Callback() {
                @Override
                public void onAddSetClicked(int adapterPosition) {
                    // The host supplies the new formula; WarmUpListData chooses where it goes and
                    // returns that position, so only the inserted row is animated.
                    WarmUpFormula warmUpFormula = callback.onAddSetClicked();

                    int addedAtPosition = warmUpListData.addWarmUpFormula(warmUpFormula);
                    notifyItemInserted(addedAtPosition);
                }
            });
        } else {
            // This branch covers VIEW_TYPE_WORKSET and any other unmatched type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warm_up_workset_item, parent, false);
            return new WorkSetViewHolder(view, new WorkSetViewHolder.Callback() {

                @Override
                public void onWorkSetClicked(TextFieldView textFieldView) {
                    callback.onWorkSetClicked(textFieldView);
                }

                @Override
                public void onWorkSetChanged(String newWorkSetValue) {
                    // Each edit of the work-set field recomputes the warm-up rows at once.
                    updateWorkSet(newWorkSetValue);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WarmUpItem warmUpItem = warmUpListData.getItem(position);

        if (holder instanceof WarmUpSetViewHolder) {
            WarmUpSetItem warmUpSetItem = (WarmUpSetItem) warmUpItem;

            String leftString = warmUpSetItem.warmUpFormula.getFormattedFormula();
            String rightString = getWarmUpFormattedString(context, workSet, warmUpSetItem.warmUpFormula, weightUnitValue);
            ((WarmUpSetViewHolder) holder).bind(leftString, rightString);
        } else if (holder instanceof AddSetButtonViewHolder) {
            ((AddSetButtonViewHolder) holder).bind();
        } else if (holder instanceof WorkSetViewHolder) {
            String workSetText;
            String title = context.getString(R.string.warm_up_sets__work_set, UnitHelper.getWeightUnitString(context, weightUnitValue));

            // -1 leaves the field empty; otherwise the stored kilograms are formatted in the
            // chosen unit.
            if (workSet == -1) {
                workSetText = "";
            } else {
                workSetText = WeightFormatter.getInstance().getKilogramsAsString(workSet, weightUnitValue, true);
            }

            ((WorkSetViewHolder) holder).bind(title, workSetText);

            final String finalWorkSetText = workSetText;
            // The work-set refresh is posted 50 ms later instead of running inside the bind, so
            // its range notify happens outside the current bind pass; an empty text makes it a
            // no-op.
            new Handler().postDelayed(() -> updateWorkSet(finalWorkSetText), 50);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is checked; an empty list or an unknown payload falls back to a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (payloads.get(0).equals(PAYLOAD_UPDATE_RIGHT_TEXT)) {
                // Both casts rely on this payload being sent only for positions that
                // warmUpFormulaChanged found for a formula.
                WarmUpSetItem warmUpSetItem = (WarmUpSetItem) warmUpListData.getItem(position);

                String leftString = warmUpSetItem.warmUpFormula.getFormattedFormula();
                String rightString = getWarmUpFormattedString(context, workSet, warmUpSetItem.warmUpFormula, weightUnitValue);
                ((WarmUpSetViewHolder) holder).updateTexts(leftString, rightString);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    /**
     * Builds the right-column text. The formula's weight for the given work set is converted from
     * kilograms to the chosen unit, rounded by roundWarmUpWeight, and then compared with
     * barWeight. At or below the bar weight, 5 reps read "Bar × 5"; above it, the shared
     * weight-and-reps summary is used.
     */
    private String getWarmUpFormattedString(Context context, double workSet, WarmUpFormula warmUpFormula, int weightUnitValue) {
        int reps = warmUpFormula.getReps();
        double kilogramsToChosen = WeightUtil.kilogramsToChosenWeightMetric(warmUpFormula.getWeight(workSet), weightUnitValue);
        double kilogramsWithIncrement = WeightUtil.roundWarmUpWeight(kilogramsToChosen, weightUnitValue);

        if (kilogramsWithIncrement <= barWeight) {
            return String.format(Locale.getDefault(), "Bar × %d", reps);
        } else {
            return FormatterHelper.getWeightAndRepsSummary(context, weightUnitValue, kilogramsWithIncrement, reps, null);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the item list, so every mutation of warmUpItems must be
        // followed by a matching notify.
        return warmUpListData.warmUpItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        WarmUpItem warmUpItem = warmUpListData.getItem(position);
        return warmUpItem.getViewType();
    }

    public List<WarmUpFormula> getData() {
        return warmUpListData.getWarmUpFormulas();
    }

    public double getWorkSet() {
        return workSet;
    }

    /**
     * Converts text typed in the chosen unit back to kilograms and refreshes the warm-up set rows.
     */
    public void updateWorkSet(String newWorkSetValue) {
        if (TextUtils.isEmpty(newWorkSetValue)) {
            // Keep the previous work set while the field is empty
            return;
        }

        Double workSetKilograms = WeightFormatter.getInstance().kilogramsFromString(newWorkSetValue, weightUnitValue);

        // A null parse result is stored as 0 kilograms, so the rows still recompute instead of
        // keeping the old weight.
        this.workSet = workSetKilograms == null ? 0 : workSetKilograms;

        // The first slot holds the first set position and the second holds how many rows to
        // refresh; a start of -1 means there are no set rows.
        int[] warmUpSetPositions = warmUpListData.getWarmUpSetsPositions();
        int startPosition = warmUpSetPositions[0];
        if (startPosition != -1) {
            int itemCount = warmUpSetPositions[1];
            notifyItemRangeChanged(startPosition, itemCount);
        }
    }

    public void warmUpFormulaChanged(WarmUpFormula warmUpFormula) {
        // -1 means the formula is not in the list, so nothing is refreshed.
        int adapterPosition = warmUpListData.getPositionOfWarmUpFormula(warmUpFormula);

        if (adapterPosition != -1) {
            notifyItemChanged(adapterPosition, PAYLOAD_UPDATE_RIGHT_TEXT);
        }
    }

    @Override
    public boolean onItemDragged(int startPosition, int targetPosition) {
        return false;
    }

    @Override
    public void onItemSwiped(final int position) {
        CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));

        final WarmUpSetItem warmUpSetItem = (WarmUpSetItem) warmUpListData.getItem(position);

        // The callback runs before removal, while the position and formula still describe the
        // swiped row; the cast requires that position to hold a set item.
        callback.onSetDeleted(position, warmUpSetItem.warmUpFormula);

        warmUpListData.removeItem(warmUpSetItem);

        // The item is removed from the data first, so getItemCount already reports the smaller
        // size when the removal is notified.
        notifyItemRemoved(position);
    }

    @Override
    public boolean isReorderEnabled() {
        return true;
    }

    @Override
    public void onDragFinished() {}

    /*
     ***********************************************************************************************
     *                                  INTERFACES
     ***********************************************************************************************
     */

    public interface Callback {
        /**
         * Receives the tapped field, the row position, and the formula that the adapter looked up
         * for that row.
         */
        void onFirstColumnClicked(TextFieldView clickedView, int adapterPosition, WarmUpFormula warmUpFormula);
        void onSetDeleted(int adapterPosition, WarmUpFormula warmUpFormula);
        /**
         * Must return the formula to insert; the adapter adds it to the list and notifies the
         * insertion.
         */
        WarmUpFormula onAddSetClicked();
        void onWorkSetClicked(TextFieldView textFieldView);
    }
}
