/*
 * DiffUtil callback comparing an old list with a new one, where the type byte chooses how. Type 0
 * matches ItemEntry rows by id, compares contents with Objects2.areEqual and returns Unit as the
 * change payload. Type 1 matches ListRow rows by id and shows an empty list as one placeholder
 * row. Other types read new items from a WorkoutItemAdapter and match NamedBase rows by name.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.Unit;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final Object newList;
    public final byte type;
    public final List oldList;

    public ListDiffCallback(List list, Object list2, byte type) {
        super();
        this.type = type;
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPos, int newItemPos) {
        switch (this.type) {
            case 0:
                return Objects2.areEqual(this.oldList.get(oldItemPos), ((List) this.newList).get(newItemPos));
            case 1:
                List list = this.oldList;
                List other = (List) this.newList;
                // Empty lists are shown as a single placeholder row
                if (list.isEmpty() || other.isEmpty()) {
                    // Example: old empty, new with 3 rows gives sizes 1 and 3; every pair touching
                    // the placeholder returns false, so DiffUtil removes the placeholder and
                    // inserts 3 rows. The guard also keeps get(0) from being called on an empty
                    // list.
                    return list.isEmpty() && other.isEmpty();
                }
                return Objects2.areEqual(list.get(oldItemPos), other.get(newItemPos));
            default:
                return Objects2.areEqual(this.oldList.get(oldItemPos), ((WorkoutItemAdapter) this.newList).items.get(newItemPos));
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPos, int newItemPos) {
        switch (this.type) {
            case 0:
                return Objects2.areEqual(((ItemEntry) this.oldList.get(oldItemPos)).id, ((ItemEntry) ((List) this.newList).get(newItemPos)).id);
            case 1:
                List list = this.oldList;
                List other = (List) this.newList;
                if (list.isEmpty() || other.isEmpty()) {
                    return list.isEmpty() && other.isEmpty();
                }
                return Objects2.areEqual(((ListRow) list.get(oldItemPos)).id, ((ListRow) other.get(newItemPos)).id);
            default:
                return Objects2.areEqual(((NamedBase) this.oldList.get(oldItemPos)).name, ((NamedBase) ((WorkoutItemAdapter) this.newList).items.get(newItemPos)).name);
        }
    }

    @Override
    public Object getChangePayload(int oldItemPos, int newItemPos) {
        switch (this.type) {
            case 0:
                // A non-null payload makes RecyclerView pass the change to the adapter with that
                // payload instead of treating it as a plain change.
                return Unit.INSTANCE;
            default:
                return super.getChangePayload(oldItemPos, newItemPos);
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.type) {
            case 0:
                return ((List) this.newList).size();
            case 1:
                int number = ((List) this.newList).size();
                // Size 0 is reported as 1 so that the placeholder row is counted.
                return number < 1 ? 1 : number;
            default:
                return ((WorkoutItemAdapter) this.newList).items.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.type) {
            case 1:
                int number = this.oldList.size();
                return number < 1 ? 1 : number;
            default:
                return this.oldList.size();
        }
    }
}
