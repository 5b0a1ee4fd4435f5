/*
 * Drives drag-and-drop on the template list, and kind chooses between two modes: kind 0 reorders
 * whole folders by their editable header rows, and any other kind moves single templates within or
 * between folders. When getMovementFlags accepts a row it also reshapes the shown list, either to
 * folder rows only or with an EmptyFolder placeholder. onMove then edits the adapter's item list
 * in place as the row passes others. clearView reads that list back at the drop, writes the new
 * order to the repository, reloads the templates and diffs them into the fragment's adapter. The
 * fragment is reached by casting the adapter callbacks' primary to TemplateListFragment.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public final class DragSwipeCallback extends ItemTouchCallback {
    /**
     * 0 selects folder reordering and every other value selects template moving, except in
     * canDropOver, whose own filter applies only for 1 and otherwise defers to the superclass.
     */
    public final byte kind;
    /**
     * Adapter whose item list onMove mutates and clearView reads back; the kind 0 branches check
     * it for null, the other branches use it directly.
     */
    public final ItemListAdapter adapterHolder;

    public DragSwipeCallback(ItemListAdapter itemListAdapter, byte b) {
        this.kind = b;
        this.adapterHolder = itemListAdapter;
    }

    /**
     * For kind 1 a target is accepted if it is a non-header row tagged "Editable" or a
     * FooterViewHolder, and even then only while its view has a height above zero; every other
     * target is refused.
     */
    @Override
    public boolean canDropOver(RecyclerView recyclerView, BindingViewHolder current, BindingViewHolder target) {
        switch (this.kind) {
            case 1:
                // These getClass calls only make a null argument throw at once.
                recyclerView.getClass();
                current.getClass();
                target.getClass();
                View view_target = target.itemView;
                // The && terms group before ||, so a footer passes without the tag check.
                if (!(target instanceof HeaderViewHolder) && view_target.getTag() != null && Objects2.equal(view_target.getTag(), "Editable") || (target instanceof FooterViewHolder)) {
                    return view_target.getHeight() > 0;
                }
                return false;
            default:
                return super.canDropOver(recyclerView, current, target);
        }
    }

    /**
     * Runs when a drag ends: kind 0 saves the folder order, other kinds save which templates sit
     * in which folder, and both then reload and rediff the fragment's list.
     */
    @Override
    public final void clearView(RecyclerView recyclerView, BindingViewHolder holder) {
        switch (this.kind) {
            case 0: {
                recyclerView.getClass();
                holder.getClass();
                super.clearView(recyclerView, holder);
                final ItemListAdapter itemListAdapter = this.adapterHolder;
                // For kind 0 nothing is saved when no adapter was given.
                if (itemListAdapter != null) {
                    // Undoes the dimming that getMovementFlags switched on when the folder drag
                    // began.
                    itemListAdapter.setDimmed(false);
                    final WorkoutRepository dragFunctions = itemListAdapter.getCallbacks();
                    ArrayList list = itemListAdapter.getItems();
                    // Snapshot of the rows as onMove left them.
                    final List copy = kotlin.collections.CollectionsKt.toList(list);
                    TemplateListFragment templateListFragment = (TemplateListFragment) dragFunctions.primary;
                    TemplatesViewModel viewModel = templateListFragment.getViewModel();
                    WidgetRepository widgetRepo = viewModel.getWorkoutRepo();
                    ArrayList arrayList = new ArrayList();
                    // Only folder header rows carry the order, and their position among themselves
                    // becomes the folder index.
                    for (Object next : copy) {
                        if (next instanceof ExerciseHeaderRow) {
                            arrayList.add(next);
                        }
                    }
                    // renumber the folders in their new on-screen order
                    ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
                    int i = 0;
                    for (Object obj : arrayList) {
                        int i2 = i + 1;
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Each header's folder is fetched by key and copied with its index i, so
                        // for headers A, B, C the copies get 0, 1 and 2.
                        Folder findFolder = widgetRepo.findFolder(((ExerciseHeaderRow) obj).folderKey);
                        findFolder.getClass();
                        arrayList2.add(Folder.copy(findFolder, null, i, false, null, 251));
                        i = i2;
                    }
                    // All renumbered folders are stored together before the list is rebuilt from
                    // the repository.
                    WidgetRepository.replaceFolders(widgetRepo, arrayList2);
                    viewModel.loadTemplates();
                    ItemListAdapter itemListAdapter2 = templateListFragment.adapter;
                    if (itemListAdapter2 == null) {
                        Objects2.throwUninitialized("adapter");
                        throw null;
                    }
                    // Rebuilds the fragment's adapter from the view model's template state and
                    // dispatches only the diff, so changed rows are notified one by one rather
                    // than the whole list.
                    DiffUtil.DiffResult submitItems = itemListAdapter2.submitItems((List) templateListFragment.getViewModel().getTemplatesState().getValue());
                    ItemListAdapter itemListAdapter3 = templateListFragment.adapter;
                    if (itemListAdapter3 == null) {
                        Objects2.throwUninitialized("adapter");
                        throw null;
                    }
                    submitItems.dispatchUpdatesTo(itemListAdapter3);
                    // Rebinds the first row and every header whose type is not CUSTOM with payload
                    // 3; these are the same rows getMovementFlags notified with payload 2.
                    itemListAdapter.notifyItemChanged(0, 3);
                    int i3 = 0;
                    for (Object obj2 : list) {
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ListRow listRow = (ListRow) obj2;
                        if ((listRow instanceof ExerciseHeaderRow) && ((ExerciseHeaderRow) listRow).type != ExerciseType.CUSTOM) {
                            itemListAdapter.notifyItemChanged(i3, 3);
                        }
                        i3 = i4;
                    }
                }
                return;
            }
            default: {
                recyclerView.getClass();
                holder.getClass();
                super.clearView(recyclerView, holder);
                View itemView = holder.itemView;
                // Resets the dragged card look set in getMovementFlags.
                if (itemView instanceof MaterialCardView) {
                    ((MaterialCardView) itemView).setDragged(false);
                    itemView.setAlpha(1.0f);
                }
                ItemListAdapter itemListAdapter4 = this.adapterHolder;
                final WorkoutRepository dragFunctions2 = itemListAdapter4.getCallbacks();
                final List copy2 = kotlin.collections.CollectionsKt.toList(itemListAdapter4.getItems());
                TemplateListFragment templateListFragment2 = (TemplateListFragment) dragFunctions2.primary;
                TemplatesViewModel viewModel2 = templateListFragment2.getViewModel();
                // group the rows into folders with their templates
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                String str = null;
                boolean collapsed = false;
                // Each header opens a new group and closes the previous one, and SetRow template
                // ids go to the open group. Rows before the first header are dropped when that
                // header replaces the buffer. For [header a, S1, S2, header b] this yields a:[S1,
                // S2] and b:[], each group keeping its header's collapsed flag.
                for (ListRow listRow2 : (List<ListRow>) copy2) {
                    if (listRow2 instanceof ExerciseHeaderRow) {
                        if (str != null) {
                            arrayList3.add(new SupersetGroup(str, collapsed, arrayList4));
                        }
                        ExerciseHeaderRow exerciseHeaderRow = (ExerciseHeaderRow) listRow2;
                        str = exerciseHeaderRow.folderKey;
                        collapsed = exerciseHeaderRow.collapsed;
                        arrayList4 = new ArrayList();
                    } else if (listRow2 instanceof SetRow) {
                        arrayList4.add(((SetRow) listRow2).templateId);
                    }
                }
                // Closes the last group; an empty list yields no groups at all.
                if (str != null) {
                    arrayList3.add(new SupersetGroup(str, collapsed, arrayList4));
                }
                WidgetRepository widgetRepo2 = viewModel2.getWorkoutRepo();
                widgetRepo2.getClass();
                // The groups are handed to the repository's data channel as a transaction of kind
                // 3, not written here.
                widgetRepo2.dataChannel.enqueue(new RealmTransaction2(arrayList3, (byte) 3));
                // The list is then reloaded and diffed into the adapter as in the kind 0 branch.
                viewModel2.loadTemplates();
                ItemListAdapter itemListAdapter5 = templateListFragment2.adapter;
                if (itemListAdapter5 == null) {
                    Objects2.throwUninitialized("adapter");
                    throw null;
                }
                DiffUtil.DiffResult submitItems2 = itemListAdapter5.submitItems((List) templateListFragment2.getViewModel().getTemplatesState().getValue());
                ItemListAdapter itemListAdapter6 = templateListFragment2.adapter;
                if (itemListAdapter6 == null) {
                    Objects2.throwUninitialized("adapter");
                    throw null;
                }
                submitItems2.dispatchUpdatesTo(itemListAdapter6);
                return;
            }
        }
    }

    /**
     * Decides which rows can be dragged and, when a row qualifies, prepares the list for that
     * drag; rows that do not qualify get 0.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, BindingViewHolder holder) {
        ItemListAdapter itemListAdapter2 = this.adapterHolder;
        int i = 0;
        recyclerView.getClass();
        holder.getClass();
        switch (this.kind) {
            case 0: {
                // Kind 0 drags only header rows tagged "Editable".
                if (!(holder instanceof HeaderViewHolder) || !Objects2.equal(holder.itemView.getTag(), "Editable")) {
                    return ItemTouchCallback.makeMovementFlags(0, 0);
                }
                // With no adapter the header still gets drag flags, but the list is not changed.
                if (itemListAdapter2 != null) {
                    // Stays dimmed until clearView turns it off.
                    itemListAdapter2.setDimmed(true);
                    TemplateListFragment templateListFragment = (TemplateListFragment) itemListAdapter2.getCallbacks().primary;
                    Iterable iterable = (Iterable) templateListFragment.getViewModel().getTemplatesFlow().getValue();
                    // while dragging folders only headers and folder rows are shown
                    ArrayList arrayList = new ArrayList();
                    for (Object next : iterable) {
                        ListRow listRow = (ListRow) next;
                        if (listRow instanceof HeaderItem) {
                            arrayList.add(next);
                        } else if (listRow instanceof ExerciseHeaderRow) {
                            arrayList.add(next);
                        }
                    }
                    ItemListAdapter itemListAdapter4 = templateListFragment.adapter;
                    if (itemListAdapter4 == null) {
                        Objects2.throwUninitialized("adapter");
                        throw null;
                    }
                    // The folder-only list replaces the shown one through a diff.
                    DiffUtil.DiffResult submitItems = itemListAdapter4.submitItems(arrayList);
                    ItemListAdapter itemListAdapter5 = templateListFragment.adapter;
                    if (itemListAdapter5 == null) {
                        Objects2.throwUninitialized("adapter");
                        throw null;
                    }
                    submitItems.dispatchUpdatesTo(itemListAdapter5);
                    // Rebinds the first row and each non-CUSTOM header with payload 2; clearView
                    // later sends payload 3 to the same rows.
                    itemListAdapter2.notifyItemChanged(0, 2);
                    int i2 = 0;
                    for (Object obj : itemListAdapter2.getItems()) {
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ListRow listRow2 = (ListRow) obj;
                        if ((listRow2 instanceof ExerciseHeaderRow) && ((ExerciseHeaderRow) listRow2).type != ExerciseType.CUSTOM) {
                            itemListAdapter2.notifyItemChanged(i2, 2);
                        }
                        i2 = i3;
                    }
                }
                // Drag flags 3 and swipe flags 0, returned after the list is prepared.
                return ItemTouchCallback.makeMovementFlags(3, 0);
            }
            default: {
                View itemView = holder.itemView;
                // Other kinds drag only non-header rows tagged "Editable"; every other row keeps i
                // at 0, and 0 is returned as the flags.
                if (!(holder instanceof HeaderViewHolder) && itemView.getTag() != null && Objects2.equal(itemView.getTag(), "Editable")) {
                    // Marks the card as dragged; clearView reverses this.
                    if (itemView instanceof MaterialCardView) {
                        ((MaterialCardView) itemView).setDragged(true);
                        itemView.setAlpha(1.0f);
                    }

                    TemplateListFragment templateListFragment2 = (TemplateListFragment) itemListAdapter2.getCallbacks().primary;
                    ArrayList list = itemListAdapter2.getItems();
                    int i4 = holder.getAdapterPosition();
                    int from = -1;
                    // -1 is RecyclerView's value for no adapter position, and then the list and
                    // app bar are left as they are.
                    if (i4 != -1) {
                        // rowBel is the row just before the dragged one and rowAbv the row just
                        // after it, or null past the end.
                        ListRow rowBel = (ListRow) list.get(i4 - 1);
                        ListRow rowAbv = (ListRow) CollectionUtils.getOrNull(i4 + 1, list);
                        // the dragged template is alone in its folder: show a placeholder so the folder stays visible
                        if ((rowBel instanceof ExerciseHeaderRow) && (rowAbv == null || (rowAbv instanceof ExerciseHeaderRow))) {
                            // For rows [header f, T, header g] with T at 1, rowBel is header f and
                            // rowAbv is header g, so folder f gets a placeholder.
                            String folderKey = ((ExerciseHeaderRow) rowBel).folderKey;
                            folderKey.getClass();
                            // The placeholder goes into a copy of the full template list from the
                            // view model, not into the adapter's list.
                            ArrayList mutableList = (ArrayList) CollectionUtils.toMutableList((Collection) templateListFragment2.getViewModel().getTemplatesFlow().getValue());
                            int i5 = 0;
                            // from becomes the index of f's header in that copy. If no header
                            // matches it stays -1; then no placeholder is added, but the copy is
                            // still submitted.
                            for (ListRow next2 : (ArrayList<ListRow>) mutableList) {
                                if ((next2 instanceof ExerciseHeaderRow) && Objects2.equal(((ExerciseHeaderRow) next2).folderKey, folderKey)) {
                                    from = i5;
                                    break;
                                }
                                i5++;
                            }
                            if (from >= 0) {
                                int i6 = from + 1;
                                // Scans past the folder's rows to the next header or to the end
                                // and inserts the placeholder there; for [f, T, g] from is 0, the
                                // scan stops at index 2, and the result is [f, T, EmptyFolder f,
                                // g].
                                while (true) {
                                    if (i6 >= mutableList.size()) {
                                        i6 = mutableList.size();
                                        break;
                                    } else if (mutableList.get(i6) instanceof ExerciseHeaderRow) {
                                        break;
                                    } else {
                                        i6++;
                                    }
                                }
                                mutableList.add(i6, new EmptyFolder(folderKey));
                            }
                            ItemListAdapter itemListAdapter6 = templateListFragment2.adapter;
                            if (itemListAdapter6 == null) {
                                Objects2.throwUninitialized("adapter");
                                throw null;
                            }
                            DiffUtil.DiffResult submitItems2 = itemListAdapter6.submitItems(mutableList);
                            ItemListAdapter itemListAdapter7 = templateListFragment2.adapter;
                            if (itemListAdapter7 == null) {
                                Objects2.throwUninitialized("adapter");
                                throw null;
                            }
                            submitItems2.dispatchUpdatesTo(itemListAdapter7);
                        }
                        // Collapses the app bar with animation for every positioned drag of this
                        // kind, not only for a lone template.
                        MainActivity mainActivity = templateListFragment2.activity;
                        if (mainActivity != null) {
                            ((AppBarLayout) mainActivity.binding.appBar).setExpanded(false, true);
                        }
                    }
                    // Drag flags 15 and swipe flags 0.
                    i = ItemTouchCallback.makeMovementFlags(15, 0);
                }

                return i;
            }
        }
    }

    /**
     * Folder drags (kind 0) do not start on long press; template drags do.
     */
    @Override
    public final boolean isLongPressDragEnabled() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    /**
     * Applies each step of a drag to the adapter's item list in place and tells the adapter which
     * rows changed; returning false refuses the step.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, BindingViewHolder source, BindingViewHolder target) {
        ItemListAdapter itemListAdapter = this.adapterHolder;
        recyclerView.getClass();
        source.getClass();
        switch (this.kind) {
            case 0: {
                boolean z = false;
                // The target must be an editable header, and source and target are taken in
                // position order, so the rows move the same way whichever direction the drag goes.
                if (target instanceof HeaderViewHolder && Objects2.equal(target.itemView.getTag(), "Editable") && itemListAdapter != null) {
                    ArrayList list = itemListAdapter.getItems();
                    int i4 = Math.min(source.getAdapterPosition(), target.getAdapterPosition());
                    int i5 = Math.max(source.getAdapterPosition(), target.getAdapterPosition());
                    // The upper block is its header plus countItemsAfter(i4) rows, and each pass
                    // moves the row at i4 to index i4 + i6 - 1. With i4 = 1, 2 rows after it, and
                    // 1 row after i5 = 4, i6 is 5, and each of the 3 passes moves index 1 to index
                    // 5, so [x, A, a1, a2, B, b1, y] becomes [x, B, b1, A, a1, a2, y].
                    int iCountItemsAfter = itemListAdapter.countItemsAfter(i4);
                    int i6 = itemListAdapter.countItemsAfter(i5) + (iCountItemsAfter + 2);
                    int i7 = iCountItemsAfter + 1;
                    // move the upper folder with all its rows below the lower folder
                    for (int i = 0; i < i7; i++) {
                        ListRow row = (ListRow) list.remove(i4);
                        int i8 = i4 + i6 - 1;
                        list.add(i8, row);
                        itemListAdapter.notifyItemRangeChanged(i4, i8);
                    }
                    z = true;
                }
                return z;
            }
            default: {
                // Both positions are read before the list is changed.
                final int from = source.getAdapterPosition();
                final int to = target.getAdapterPosition();
                Timber.Forest.v("from:%d to:%d", Integer.valueOf(from), Integer.valueOf(to));
                ArrayList list2 = itemListAdapter.getItems();
                final ListRow rowTo = (ListRow) list2.get(to);
                final ListRow rowFrom = (ListRow) list2.get(from);

                // Only SetRow sources can move; any other source returns false.
                if (rowFrom instanceof SetRow) {
                    SetRow setRow = (SetRow) rowFrom;
                    String str_from = setRow.folderKey;

                    boolean z;
                    // z is true when the target is a template or placeholder of the same folder.
                    if (rowTo instanceof SetRow) {
                        z = Objects2.equal(((SetRow) rowTo).folderKey, str_from);
                    } else if (rowTo instanceof EmptyFolder) {
                        z = Objects2.equal(((EmptyFolder) rowTo).folderKey, str_from);
                    } else {
                        z = false;
                    }
                    if (z) {
                        // Dropping onto the row's own folder placeholder is refused, and a
                        // same-folder move is a plain remove and insert at the target index.
                        if (rowTo instanceof EmptyFolder) {
                            return false;
                        }
                        list2.add(to, list2.remove(from));
                        itemListAdapter.notifyItemRangeChanged(from, to);
                    } else {
                        // the template moves into another folder
                        String str_to;
                        // The target folder key comes from a template, placeholder or folder
                        // header; any other row type refuses the move.
                        if (rowTo instanceof SetRow) {
                            str_to = ((SetRow) rowTo).folderKey;
                        } else if (rowTo instanceof EmptyFolder) {
                            str_to = ((EmptyFolder) rowTo).folderKey;
                        } else if (rowTo instanceof ExerciseHeaderRow) {
                            str_to = ((ExerciseHeaderRow) rowTo).folderKey;
                        } else {
                            return false;
                        }
                        // Moving down, the removal shifts the target up by one, so inserting at to
                        // - 1 puts the row just above the target: from 2 and to 5 leave it at
                        // index 4 with the target at 5. Moving up, index to has the same effect.
                        if (from < to) {
                            int i2 = to - 1;
                            list2.add(i2, list2.remove(from));
                            itemListAdapter.notifyItemRangeChanged(from, i2);
                        } else {
                            list2.add(to, list2.remove(from));
                            itemListAdapter.notifyItemRangeChanged(from, to);
                        }
                        // The moved row is replaced by a copy that carries the new folder key.
                        list2.set(from < to ? to - 1 : to, SetRow.copyDefault(setRow, str_to, null, 383));
                        // Header counts follow the move: the old folder's header loses one and the
                        // new one gains one, and a key that indexOfId does not find leaves that
                        // header untouched.
                        int iIndexOfId = itemListAdapter.indexOfId(str_from);
                        int iIndexOfId2 = itemListAdapter.indexOfId(str_to);
                        if (iIndexOfId >= 0) {
                            Object obj = list2.get(iIndexOfId);
                            obj.getClass();
                            ExerciseHeaderRow exerciseHeaderRow2 = (ExerciseHeaderRow) obj;
                            list2.set(iIndexOfId, ExerciseHeaderRow.withCount(exerciseHeaderRow2, exerciseHeaderRow2.count - 1L));
                            itemListAdapter.notifyItemChanged(iIndexOfId);
                        }
                        if (iIndexOfId2 >= 0) {
                            Object obj2 = list2.get(iIndexOfId2);
                            obj2.getClass();
                            ExerciseHeaderRow exerciseHeaderRow3 = (ExerciseHeaderRow) obj2;
                            list2.set(iIndexOfId2, ExerciseHeaderRow.withCount(exerciseHeaderRow3, exerciseHeaderRow3.count + 1L));
                            itemListAdapter.notifyItemChanged(iIndexOfId2);
                        }
                    }
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Swiping does nothing beyond the null check.
     */
    @Override
    public final void onSwiped(BindingViewHolder bindingViewHolder) {
        bindingViewHolder.getClass();
    }
}
