/*
 * Broadcasts adapter-style change events to every DataSetObserver2 held in the observer list kept
 * by android.database.Observable.
 */
package unnamed;

import android.database.Observable;

public final class DataSetNotifier extends Observable<DataSetObserver2>
{
    /**
     * True once at least one observer is registered.
     */
    public final boolean hasObservers()
    {
        return !mObservers.isEmpty();
    }

    public final void notifyChanged()
    {
        // Counts down from the last index, so observers registered later are told first. An
        // observer that unregisters itself during its callback only shifts entries already
        // visited.
        for( int i = mObservers.size() - 1; i >= 0; i-- )
        {
            mObservers.get(i).onChanged();
        }
    }

    public final void notifyItemRangeInserted( int positionStart, int itemCount )
    {
        for( int i = mObservers.size() - 1; i >= 0; i-- )
        {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void notifyItemRangeChanged( int positionStart, int itemCount, Object payload )
    {
        for( int i = mObservers.size() - 1; i >= 0; i-- )
        {
            // Every observer receives the same payload object.
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public final void notifyItemRangeRemoved( int positionStart, int itemCount )
    {
        for( int i = mObservers.size() - 1; i >= 0; i-- )
        {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public final void notifyItemMoved( int fromPosition, int toPosition )
    {
        for( int i = mObservers.size()-1; i >= 0; i-- )
        {
            mObservers.get(i).onItemMoved(fromPosition, toPosition);
        }
    }
}
