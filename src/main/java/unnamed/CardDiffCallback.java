package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The diff of the log screen's cards between two states: a card is the same item when it keeps its
 * SetPosition id, and has the same contents when it equals its counterpart.
 */
public final class CardDiffCallback extends DiffUtil.Callback {
    public final List oldCards;
    public final List newCards;
    public final byte kind;

    public CardDiffCallback(List oldCards, List newCards, byte kind) {
        this.oldCards = oldCards;
        this.newCards = newCards;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return oldCards.size();
    }

    @Override
    public int getNewListSize() {
        return newCards.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects2.areEqual(((SetPosition) oldCards.get(oldItemPosition)).id, ((SetPosition) newCards.get(newItemPosition)).id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects2.areEqual(oldCards.get(oldItemPosition), newCards.get(newItemPosition));
    }

    /** A changed card is rebound in its own holder, so a focused field keeps the focus (and the keys typed next). */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return newCards.get(newItemPosition);
    }
}
