/*
 * Feeds a RecyclerView with two fixed header rows, the profile item at position 0 and the
 * dashboard header with an add action at position 1, followed by one card per supported widget.
 * setData keeps every widget it receives in allWidgets and only those with a non-null type in
 * widgets, which is what the rows show, and shifts change-set indexes by the header count before
 * notifying. Drag reordering arrives through WidgetTouchHelperCallback: onMove reorders only the
 * shown list while the finger moves, and onDrop reorders allWidgets and writes the new indexes to
 * Realm in one transaction. itemsDidMove makes the next setData after a drop skip its per-item
 * notifications, since the rows were already moved on screen.
 */
package io.sydarix.strong.main.profile.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.HeaderWithActionViewHolder;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.chart.StrongLineChart;
import io.sydarix.strong.data.charts.data.StrongLineData;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.instruction.ExerciseChartInstruction;
import io.sydarix.strong.data.charts.view.ChartMarkerView;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.main.profile.viewHolders.ProfileItemViewHolder;
import io.sydarix.strong.main.profile.viewHolders.WidgetViewHolder;
import io.sydarix.strong.main.profile.widgets.nutrition.CardViewListener;
import io.sydarix.strong.util.Condition;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.WidgetUtil;
import io.sydarix.strong.util.helpers.ChartHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WidgetTouchHelperCallback.Callback {

    /**
     * View types are chosen purely by position in getItemViewType: 0 is the profile header, 1 the
     * dashboard header, and every position from 2 on is a widget card.
     */
    private static final int VIEW_TYPE_WIDGET = 0;
    private static final int VIEW_TYPE_HEADER = -1;
    private static final int VIEW_TYPE_HEADER_WITH_ACTION = 1;

    /**
     * Sent with notifyItemChanged from setData; the payload bind does a full rebind only when the
     * first payload is this same object.
     */
    public static final String PAYLOAD_DATA_CHANGED = "PAYLOAD_DATA_CHANGED";
    private static final String PAYLOAD_INDEX_CHANGED = "PAYLOAD_INDEX_CHANGED";

    private CardViewListener cardViewListener;
    private View.OnClickListener addWidgetListener;
    /**
     * Duration in milliseconds of the elevation animations run when a drag starts and stops.
     */
    private int ANIMATION_DURATION;
    private Context context;
    /**
     * Only widgets with a non-null type, in setData order; the widget at index k is shown at
     * adapter position k + 2.
     */
    private List<Widget> widgets = new ArrayList<>();
    /**
     * Every widget passed to setData, unsupported ones included, so that indexes written in onDrop
     * cover the whole stored list.
     */
    private List<Widget> allWidgets = new ArrayList<>();
    private RealmDB realmDB = RealmDB.getInstance();
    private View.OnClickListener connectToGoogleFit;
    private WidgetAdapter.AvatarCallback avatarCallback;

    /**
     * Offset between adapter positions and indexes into widgets; every access to widgets subtracts
     * it.
     */
    private final int numberOfHeaders = 2;
    /**
     * Set in onDrop and cleared at the end of every setData, so exactly one setData call after a
     * drop skips its notifications.
     */
    private boolean itemsDidMove = false;

    /**
     * Handed to ProfileItemViewHolder.bind for the row at position 0.
     */
    public interface AvatarCallback {
        void pickPhoto();
        void deleteAvatar();
    }

    public WidgetAdapter(Context context, View.OnClickListener addWidgetListener, CardViewListener cardViewListener, int animationDuration, View.OnClickListener connectToGoogleFit, AvatarCallback avatarCallback) {
        this.context = context;
        this.addWidgetListener = addWidgetListener;
        this.cardViewListener = cardViewListener;
        ANIMATION_DURATION = animationDuration;
        this.connectToGoogleFit = connectToGoogleFit;
        this.avatarCallback = avatarCallback;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder v;
        switch (viewType) {
            case VIEW_TYPE_WIDGET:
            // Any unknown view type also falls through to a widget card.
            default:
                ViewWrapperCardView view = new ViewWrapperCardView(parent.getContext());
                v = new WidgetViewHolder(view);
                break;
            case VIEW_TYPE_HEADER_WITH_ACTION:
                HeaderWithActionViewHolder.Callback callback = new HeaderWithActionViewHolder.Callback() {
                    @Override
                    public void onActionClicked() {
                        // The add-widget listener receives the RecyclerView itself as the clicked
                        // view, not the header's action button.
                        addWidgetListener.onClick(parent);
                    }
                };

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView adds the item view to itself.
                View headerWithActionView = inflater.inflate(R.layout.list_header_with_action, parent, false);
                v = new HeaderWithActionViewHolder(headerWithActionView, callback);
                break;
            case VIEW_TYPE_HEADER:
                v = new ProfileItemViewHolder(parent);
        }
        return v;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        switch (getItemViewType(i)) {
            case VIEW_TYPE_HEADER_WITH_ACTION:
                HeaderWithActionViewHolder headerHolder = (HeaderWithActionViewHolder) holder;
                Context context = holder.itemView.getContext();
                headerHolder.bind(context.getString(R.string.profile__dashboard));
                break;
            case VIEW_TYPE_WIDGET:
                WidgetViewHolder widgetViewHolder = (WidgetViewHolder) holder;
                ViewWrapperCardView view = (ViewWrapperCardView) widgetViewHolder.itemView;

                // Position 2 maps to widgets[0], position 3 to widgets[1], and so on.
                Widget widget = widgets.get(i - numberOfHeaders);
                boolean isDataAccessible = WidgetUtil.isDataAccessible(widget);
                boolean hasGoal = WidgetUtil.hasGoal(widget);
                view.setWidgetData(widget);
                view.setDataAccessible(isDataAccessible);
                view.setOptionLabels(WidgetUtil.getOptionLabels(widget, hasGoal));
                view.setOptionListener((option, total) -> {
                    // The position is read when the option is clicked rather than captured at bind
                    // time, so it stays correct after the row moves; the last flag is true only
                    // for the final option, e.g. option 2 of total 3.
                    cardViewListener.onOptionClicked(holder.getAdapterPosition(), view, option, option == total - 1);
                });
                // Exercise widgets draw a line chart built from the exercise's set groups, looked
                // up through the exerciseId parameter.
                if (widget.getType() == WidgetType.EXERCISE) {
                    Exercise exercise = realmDB.getExerciseByUniqueId(widget.getParameterProperty("exerciseId").getAsString());
                    if (exercise == null) {
                        // Leaving the switch here also skips the placeholder setup and invalidate
                        // below for this card.
                        break;
                    }
                    ChartInstruction chartInstruction = ExerciseChartInstruction.createChartInstruction(this.context, realmDB, exercise, realmDB.getSetGroupsOfExerciseOldestFirst(exercise));
                    // Restricts the instruction to the widget's single chart type, and the first
                    // chart returned is used as the line data.
                    chartInstruction.chartTypes = new ChartType[] { (ChartType) widget.getChartType() };
                    final StrongLineData lineData = (StrongLineData) ChartHelper.getAllCharts(chartInstruction).get(0);
                    final StrongLineChart chart = new StrongLineChart(this.context, false, chartInstruction.timeFrame.start,
                            chartInstruction.timeFrame.numberOfDays, lineData);
                    // 175 dp converted to pixels for the current screen density.
                    chart.setMinimumHeight((int) UIUtil.dpToPixels(this.context, 175));
                    chart.setMarker(new ChartMarkerView(this.context, R.layout.chart_marker_view));
                    view.setView(chart);
                    view.setDataEmpty(false);
                    view.setTitle(exercise.getName());
                    view.setSubtitle(chartInstruction.chartTypes[0].getLabel(chartInstruction));

                    // The show/hide trend line option is offered only when the instruction has a
                    // trend line.
                    if (chartInstruction.trendLine != null) {
                        JsonElement showTrendLineJson = widget.getParameterProperty("showTrendLine");
                        // A missing showTrendLine parameter counts as false.
                        boolean showTrendLine = showTrendLineJson != null && showTrendLineJson.getAsBoolean();

                        if (showTrendLine) {
                            chart.setTrendLine(chartInstruction.trendLine);
                        }

                        // The toggle label is put in front, e.g. labels [a, b] become [toggle, a,
                        // b], so the listener sees the toggle as option 0 and every existing
                        // option one index later.
                        int[] newLabels = new int[view.getOptionLabels().length + 1];
                        newLabels[0] = showTrendLine ? R.string.profile__hide_trend_line : R.string.profile__show_trend_line;
                        for (int j = 0; j < view.getOptionLabels().length; j++) {
                            newLabels[j + 1] = view.getOptionLabels()[j];
                        }
                        view.setOptionLabels(newLabels);
                    }
                } else {
                    WidgetUtil.setView(view, realmDB);
                    view.setTitle(WidgetUtil.getTitle(widget, this.context));
                    // Clears any subtitle left by an exercise widget that was previously bound to
                    // this recycled holder.
                    view.setSubtitle(null);
                }

                view.setPlaceholderText(WidgetUtil.getPlaceholderText(widget, isDataAccessible));
                view.setPlaceholderAction(WidgetUtil.getPlaceholderAction(widget, view, isDataAccessible));
                // Only nutrition placeholders get the Google Fit listener; other types get null so
                // a listener from an earlier bind does not stay attached.
                if (view.getPlaceholderAction() != null) {
                    if (widget.getType() == WidgetType.NUTRITION) {
                        view.getPlaceholderAction().setOnClickListener(connectToGoogleFit);
                    } else {
                        view.getPlaceholderAction().setOnClickListener(null);
                    }
                }

                // Forces the card to redraw with the new contents.
                view.invalidate();
                break;
            case VIEW_TYPE_HEADER:
                // The header row always binds the current user read from the database.
                User user = realmDB.getUser();
                ProfileItemViewHolder itemViewHolder = ((ProfileItemViewHolder) holder);
                itemViewHolder.bind(user, realmDB, avatarCallback);
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, and so does a first payload that is the
        // PAYLOAD_DATA_CHANGED object (compared by reference); any other payload leaves the holder
        // unchanged.
        if (payloads.isEmpty() || payloads.get(0) == PAYLOAD_DATA_CHANGED) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // With no widgets there are still two rows, the two headers.
        return widgets.size() + numberOfHeaders;
    }

    /**
     * Returns adapter positions: always 0 first, then each matching widget's stored index plus 2,
     * in list order; e.g. matches with stored indexes 0 and 3 give [0, 2, 5].
     */
    public Integer[] indexOf(Condition<Widget> condition) {
        List<Integer> positions = new LinkedList<>();
        positions.add(0); // the header position is always included

        Observable
                .fromIterable(widgets)
                .filter(condition::check)
                .map(w -> w.getIndex() + numberOfHeaders)
                .blockingSubscribe(positions::add);

        Integer[] list = new Integer[positions.size()];
        positions.toArray(list);

        return list;
    }

    public void setData(List<Widget> widgets, OrderedCollectionChangeSet changeSet) {
        allWidgets.clear();
        allWidgets.addAll(widgets);

        this.widgets.clear();
        this.widgets.addAll(removeUnsupportedWidgets(widgets));

        // With no change set, for example on the first load, every row is refreshed.
        if (changeSet == null) {
            notifyDataSetChanged();
        } else if (!itemsDidMove) {

            // Each change-set index is shifted past the two header rows before notifying; the
            // order of these calls is deletions, then insertions, then changes.
            for (int index : changeSet.getDeletions()) {
                notifyItemRemoved(index + numberOfHeaders);
            }

            for (int index : changeSet.getInsertions()) {
                notifyItemInserted(index + numberOfHeaders);
            }

            for (int index : changeSet.getChanges()) {
                notifyItemChanged(index + numberOfHeaders, PAYLOAD_DATA_CHANGED);
            }
        }
        // Reset on every call, with or without a change set, so only the call right after a drop
        // is skipped.
        itemsDidMove = false;
    }

    /**
     * Only a null type counts as unsupported.
     */
    private boolean isWidgetSupported(Widget w) {
        return w.getType() != null;
    }

    /**
     * Keeps the input order, so shown positions follow the order of the stored list.
     */
    private List<Widget> removeUnsupportedWidgets(List<Widget> widgets) {
        List<Widget> supportedWidgets = new ArrayList<>();
        for (Widget widget : widgets) {
            if (isWidgetSupported(widget)) {
                supportedWidgets.add(widget);
            }
        }
        return supportedWidgets;
    }

    // WidgetTouchHelperCallback.Callback methods

    @Override
    public void onStartDrag(@NonNull RecyclerView.ViewHolder holder) {
        // Lifts the dragged card by 8 pixels of translation Z, easing out, so it appears raised
        // above its neighbours.
        ObjectAnimator anim = ObjectAnimator.ofFloat(holder.itemView, "translationZ", 8f);
        anim.setInterpolator(new DecelerateInterpolator(1.8f));
        anim.setDuration(ANIMATION_DURATION);
        anim.start();
    }

    @Override
    public void onStopDrag(@NonNull RecyclerView.ViewHolder holder) {
        // Lowers the card back to its resting elevation of zero.
        ObjectAnimator anim = ObjectAnimator.ofFloat(holder.itemView, "translationZ", 0f);
        anim.setInterpolator(new DecelerateInterpolator(1.8f));
        anim.setDuration(ANIMATION_DURATION);
        anim.start();
    }

    @Override
    public void onMove(int fromAdapterPosition, int toAdapterPosition) {
        // Moves only the in-memory shown list; e.g. from 3 to 5 moves widgets[1] to widgets[3].
        // Nothing is stored until onDrop.
        Widget w = widgets.remove(fromAdapterPosition - numberOfHeaders);
        widgets.add(toAdapterPosition - numberOfHeaders, w);
        notifyItemMoved(fromAdapterPosition, toAdapterPosition);
    }

    @Override
    public void onDrop(int fromAdapterPosition, int toAdapterPosition) {
        // Set before the Realm write so that the following setData does not repeat the move
        // already shown.
        itemsDidMove = true;

        int fromIndex = allWidgets.indexOf(widgets.get(fromAdapterPosition - numberOfHeaders));
        int toIndex = allWidgets.indexOf(widgets.get(toAdapterPosition - numberOfHeaders));
        Widget w = allWidgets.remove(fromIndex);
        allWidgets.add(toIndex, w);
        // try-with-resources closes the Realm instance once the transaction has run.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (int i = 0; i < allWidgets.size(); i++) {
                    // Only widgets whose stored index differs from their list position are
                    // rewritten and flagged as locally changed; e.g. stored indexes [1, 0, 2]
                    // become [0, 1, 2] and only the first two are flagged.
                    if (allWidgets.get(i).getIndex() != i) {
                        allWidgets.get(i).setIndex(i);
                        allWidgets.get(i).setLocalChanges(true);
                    }
                }

            });
        }

    }

    @Override
    public int getMovementFlags(int position) {
        // Only widget rows can be dragged, and only up or down; headers and NO_POSITION (-1)
        // return no flags, so they cannot be picked up, and no row can be swiped.
        if (position >= numberOfHeaders && position < widgets.size() + numberOfHeaders) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    @Override
    public boolean shouldMove(int fromAdapterPosition, int toAdapterPosition) {

        int fromWidgetIndex = fromAdapterPosition - numberOfHeaders;
        int toWidgetIndex = toAdapterPosition - numberOfHeaders;

        // Both ends must fall on widget rows, so a header is never a drop target; e.g. 3 to 1
        // gives toWidgetIndex -1 and is refused.
        return fromWidgetIndex >= 0 && toWidgetIndex >= 0 && fromWidgetIndex < widgets.size() && toWidgetIndex < widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_HEADER;
            case 1:
                return VIEW_TYPE_HEADER_WITH_ACTION;
            default:
                return VIEW_TYPE_WIDGET;
        }
    }
}
