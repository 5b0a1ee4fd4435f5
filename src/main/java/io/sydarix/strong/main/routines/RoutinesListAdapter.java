/*
 * Renders a flat list of RoutineListItem rows, choosing one of five row layouts from each item's
 * flags and binding routine rows with their name, summary, notes and last-performed text. New data
 * is applied by diffing it against the current list, sending fine-grained notifications and then
 * refilling that same list object in place. Dragging is split into two steps: onItemMove only
 * animates, and onDrop commits the move to the list and reports the reordered custom routines.
 * Clicks and popup menu choices go out through Callback without being handled here.
 */
package io.sydarix.strong.main.routines;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.CompactSetGroupSummary;
import io.sydarix.strong.common.HeaderViewHolder;
import io.sydarix.strong.common.HeaderWithActionViewHolder;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.ui.popup.StrongPopupMenu;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements ItemTouchHelperAdapter so ReorderRoutineItemsCallback can pass drag events to
 * onItemMove, onDrop and onItemDismiss.
 */
public class RoutinesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReorderRoutineItemsCallback.ItemTouchHelperAdapter {

    /*
     * CALLBACK
     */

    public interface Callback {
        void onNewRoutineClicked();

        void onListItemClicked(Routine routine, int position);

        void onEditRoutineClicked(Routine routine, RoutineViewHolder holder);

        void onDuplicateRoutineClicked(Routine routine);

        void onArchiveRoutineClicked(Routine routine);

        void onShareRoutineClicked(Routine routine);

        void onDeleteRoutineClicked(Routine routine);

        void onMove(List<RoutineListItem> orderedMyRoutines);

        void onRenameRoutineClicked(Routine routine);
    }

    /*
     * VARIABLES
     */
    private static final int TYPE_HEADER_WITH_ACTION = 3;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_EMPTY_MY_ROUTINES = 4;
    private static final int TYPE_EMPTY_WORKOUT = 5;

    /**
     * The constructor's list is kept and changed in place: calculateDiff clears and refills it,
     * and onDrop removes and reinserts rows.
     */
    private List<RoutineListItem> routineListItems;
    private Callback callback;
    private Context context;


    /*
     * INIT
     */
    public RoutinesListAdapter(Context context, List<RoutineListItem> routineListItems, Callback callback) {
        super();
        this.context = context;
        this.routineListItems = routineListItems;
        this.callback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        // Any view type not matched here falls through to the routine_item layout and a
        // RoutineViewHolder.
        if (viewType == TYPE_HEADER_WITH_ACTION) {
            v = inflater.inflate(R.layout.list_header_with_action, viewGroup, false);
            return new HeaderWithActionViewHolder(v, new HeaderWithActionViewHolder.Callback() {
                @Override
                public void onActionClicked() {
                    callback.onNewRoutineClicked();
                }
            });
        } else if (viewType == TYPE_HEADER) {
            v = inflater.inflate(R.layout.list_header, viewGroup, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_EMPTY_MY_ROUTINES) {
            v = inflater.inflate(R.layout.empty_my_routines_item, viewGroup, false);
            return new EmptyMyRoutinesViewHolder(v);
        } else if (viewType == TYPE_EMPTY_WORKOUT) {
            // A plain anonymous holder is enough because nothing inside it is bound; its click
            // listener is set in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.start_empty_workout_button, viewGroup, false)) {
            };
        }
        v = LayoutInflater.from(context).inflate(R.layout.routine_item, viewGroup, false);
        return new RoutineViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branches must pick the same holder class that getItemViewType chose for the item, or
        // the casts throw ClassCastException.
        final RoutineListItem item = routineListItems.get(position);
        if (item.isCustomRoutinesSectionHeader()) {
            ((HeaderWithActionViewHolder) holder).bind(item.getHeader());
        } else if (item.isHeader()) {
            ((HeaderViewHolder) holder).bind(context, item.getHeader(), -1);
        } else if (item.isCustomRoutinesEmptyState()) {
            //We do nothing here, because empty state should be handled in the view
        } else if (item.isEmptyWorkoutRoutine()){

            // The position captured here is the one at bind time, unlike routine rows, which read
            // getAdapterPosition when clicked.
            holder.itemView.setOnClickListener(view -> callback.onListItemClicked(item.getRoutine(), position));

        } else { //a routine
            final Routine routine = item.getRoutine();
            ((RoutineViewHolder) holder).bind(routine, item.getLastTimePerformedString());
        }
    }

    @Override
    public int getItemViewType(int position) {
        final RoutineListItem routineListItem = routineListItems.get(position);
        // Empty-workout is tested first and the custom section header before isHeader, so an item
        // that sets several flags gets the earlier type.
        if (routineListItem.isEmptyWorkoutRoutine()) {
            return TYPE_EMPTY_WORKOUT;
        } else if (routineListItem.isCustomRoutinesSectionHeader()) { //Ordering of conditionals is important
            return TYPE_HEADER_WITH_ACTION;
        } else if (routineListItem.isHeader()) {
            return TYPE_HEADER;
        } else if (routineListItem.isCustomRoutinesEmptyState()) {
            return TYPE_EMPTY_MY_ROUTINES;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return routineListItems.size();
    }


    /*
     * UPDATE VIEW
     */
    public void updateRoutines(List<RoutineListItem> items) {
        calculateDiff(items);
    }

    private void calculateDiff(List<RoutineListItem> items) {
        // The incoming rows are copied, so the diff and the refill below read a snapshot and not
        // the caller's list.
        final LinkedList<RoutineListItem> newRoutineList = new LinkedList<>(items);
        // Passing true makes DiffUtil detect moves, so reordered routines animate as moves and not
        // as a removal plus an insertion.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return routineListItems.size();
            }

            @Override
            public int getNewListSize() {
                return newRoutineList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                RoutineListItem oldRoutineListItem = routineListItems.get(oldItemPosition);
                RoutineListItem newRoutineListItem = newRoutineList.get(newItemPosition);


                // Two routine rows are the same item when their Routine objects are equal, and two
                // header rows when their header values are equal. Any other pair matches only when
                // both sides are the same single-instance kind of row.
                if (oldRoutineListItem.getRoutine() != null && newRoutineListItem.getRoutine() != null) {
                    return oldRoutineListItem.getRoutine().equals(newRoutineListItem.getRoutine());
                } else if (oldRoutineListItem.isHeader() && newRoutineListItem.isHeader()) {
                    return oldRoutineListItem.getHeader().equals(newRoutineListItem.getHeader());
                }
                return oldRoutineListItem.isEmptyWorkoutRoutine() && newRoutineListItem.isEmptyWorkoutRoutine()
                        || (oldRoutineListItem.isCustomRoutinesEmptyState() && newRoutineListItem.isCustomRoutinesEmptyState())
                        || (oldRoutineListItem.isCustomRoutinesSectionHeader() && newRoutineListItem.isCustomRoutinesSectionHeader());
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                final RoutineListItem oldRoutineListItem = routineListItems.get(oldItemPosition);
                final RoutineListItem newRoutineListItem = newRoutineList.get(newItemPosition);
                // Switching between the empty state and a custom routine always counts as changed.
                // Rows with no routine count as unchanged. Routine rows match only if the
                // template's set group summary, name and notes are all equal, so renaming a
                // routine gives an onChanged for its row and a rebind.
                if ((oldRoutineListItem.isCustomRoutinesEmptyState() && newRoutineListItem.isCustomRoutine())
                    || newRoutineListItem.isCustomRoutinesEmptyState() && oldRoutineListItem.isCustomRoutine()) {
                    return false;
                } else if (oldRoutineListItem.getRoutine() == null || newRoutineListItem.getRoutine() == null) {
                    return true;
                } else {
                    Routine oldRoutine = oldRoutineListItem.getRoutine();
                    Routine newRoutine = newRoutineListItem.getRoutine();

                    return oldRoutine.getTemplateWorkout().getSetGroupSummary().equals(newRoutine.getTemplateWorkout().getSetGroupSummary()) &&
                            oldRoutine.getTemplateWorkout().getName().equals(newRoutine.getTemplateWorkout().getName()) &&
                            oldRoutine.getTemplateWorkout().getNotes().equals(newRoutine.getTemplateWorkout().getNotes());
                }
            }
        }, true);

        // Notifications are sent before the backing list is refilled; onChanged drops the payload,
        // so a changed row is rebound in full.
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count);
            }
        });

        // Refilled in place and not reassigned, so every holder of this list object sees the new
        // rows.
        routineListItems.clear();
        routineListItems.addAll(newRoutineList);
    }

    /*
     * DRAG AND SWIPE
     */

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the displayed position moves while dragging; the backing list is left as it is
        // until onDrop commits the whole move.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onDrop(int fromPosition, int toPosition) {
        // The move is a single remove and insert: dragging from 4 to 6 removes the row at 4 and
        // inserts it at 6, shifting rows 5 and 6 up by one.
        RoutineListItem item = routineListItems.remove(fromPosition);
        routineListItems.add(toPosition, item);

        // Custom routines are taken to start at index 3, and the slice ends at the first header at
        // or after that index. With routines at 3, 4 and 5 and the next header at 6, subList(3, 6)
        // passes those three in their new order.
        int myRoutinesHeaderIndex = -1;
        for (int i = 3; i < routineListItems.size(); i++) {
            if (routineListItems.get(i).isHeader()) {
                myRoutinesHeaderIndex = i;
                break;
            }
        }
        // subList is a live view of routineListItems, not a copy.
        callback.onMove(routineListItems.subList(3, myRoutinesHeaderIndex));
    }

    /**
     * Swipes do nothing; rows are only dragged.
     */
    @Override
    public void onItemDismiss(int position) {
        //Noop
    }


    /*
     * ROUTINE ITEM VIEW HOLDER
     */

    public class RoutineViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor and reused every time the holder is rebound.
         */
        final TextView titleField;
        final TextView lastTimePerformedTextView;
        final CompactSetGroupSummary compactSetGroupSummary;
        final TextView notesField;
        final ImageButton moreMenuButton;

        public RoutineViewHolder(View v) {
            super(v);
            titleField = v.findViewById(R.id.routine_item_title);
            lastTimePerformedTextView = v.findViewById(R.id.last_time_performed);
            compactSetGroupSummary = v.findViewById(R.id.setgroups_container);
            notesField = v.findViewById(R.id.routine_item_notes);
            moreMenuButton = v.findViewById(R.id.more_menu_button);
        }

        public void bind(final Routine routine, String lastTimePerformedString) {

            // Global and free-workout routines hide the menu; archived ones keep it but are tagged
            // NotEditable. Only active custom routines get the Editable tag.
            if (routine.isGlobal() || routine.isFreeWorkout()) {
                moreMenuButton.setVisibility(View.GONE);
                itemView.setTag("NotEditable");
            } else if (routine.isArchived()) {
                moreMenuButton.setVisibility(View.VISIBLE);
                itemView.setTag("NotEditable");
            } else {
                moreMenuButton.setVisibility(View.VISIBLE);
                itemView.setTag("Editable");
            }

            // The template must be non-null here, and lastTimePerformedString must be non-null; an
            // empty string hides the label.
            Workout template = routine.getTemplateWorkout();

            titleField.setText(template.getName());
            if (lastTimePerformedString.isEmpty()) {
                lastTimePerformedTextView.setVisibility(View.GONE);
            } else {
                lastTimePerformedTextView.setVisibility(View.VISIBLE);
                lastTimePerformedTextView.setText(lastTimePerformedString);
            }
            // Only set groups that are not hidden go into the compact summary.
            compactSetGroupSummary.initSetGroups(template.getSetGroupsNotHidden());
            if (TextUtils.isEmpty(template.getNotes())) {
                notesField.setVisibility(View.GONE);
            } else {
                notesField.setVisibility(View.VISIBLE);
                notesField.setText(template.getNotes());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so it reflects moves made after
                    // this bind.
                    callback.onListItemClicked(routine, getAdapterPosition());
                }
            });

            moreMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopUpMenu(context, routine, view);
                }
            });
        }

        /**
         * The archive entry's title switches between archive and un-archive according to the
         * routine's current state. Every click is reported as handled, including ids that match no
         * branch.
         */
        private void showPopUpMenu(final Context context, final Routine routine, View anchor) {
            final PopupMenu popup = new StrongPopupMenu(context, anchor);
            popup.inflate(R.menu.menu_routine_list_item);

            final MenuItem archiveItem = popup.getMenu().findItem(R.id.pop_up_archive);
            if (routine.isArchived()) {
                archiveItem.setTitle(context.getString(R.string.routine_list__menu_un_archive));
            } else {
                archiveItem.setTitle(context.getString(R.string.all__menu_archive));
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    int id = item.getItemId();
                    if (id == R.id.pop_up_edit) {
                        callback.onEditRoutineClicked(routine, RoutineViewHolder.this);
                    } else if (id == R.id.pop_up_rename) {
                        callback.onRenameRoutineClicked(routine);
                    } else if (id == R.id.pop_up_duplicate) {
                        callback.onDuplicateRoutineClicked(routine);
                    } else if (id == R.id.pop_up_archive) {
                        callback.onArchiveRoutineClicked(routine);
                    } else if (id == R.id.pop_up_share) {
                        callback.onShareRoutineClicked(routine);
                    } else if (id == R.id.pop_up_delete) {
                        callback.onDeleteRoutineClicked(routine);
                    }
                    return true;
                }
            });
            popup.show();
        }

    }

    /*
     * DRAG AND DROP STUFF
     */

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Holder for the empty custom-routines row; it binds nothing, and onBindViewHolder leaves it
     * untouched.
     */
    public class EmptyMyRoutinesViewHolder extends RecyclerView.ViewHolder {
        public EmptyMyRoutinesViewHolder(View v) {
            super(v);
        }
    }
}
