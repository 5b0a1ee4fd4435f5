package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff of a list copied before its update against the new list. Kind 0 (ActionLambda 8): the
 * log-workout rows, which keep their SetPosition id across rebuilds.
 */
public final class CopyFrom extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;
    public final byte kind;

    public CopyFrom(List oldList, List newList, byte kind) {
        this.oldList = oldList;
        this.newList = newList;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects2.areEqual(((SetPosition) oldList.get(oldItemPosition)).id, ((SetPosition) newList.get(newItemPosition)).id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects2.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    /** A changed row is rebound in its own holder, so a focused field keeps the focus (and the keys typed next). */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return newList.get(newItemPosition);
    }
}
