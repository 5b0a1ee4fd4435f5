/*
 * Finish outcome wrapping a UiActionDispatcher; equality compares the wrapped dispatcher by
 * reference, not by its equals.
 */
package unnamed;

public final class FinishIncomplete extends FinishOutcome
{
    public final UiActionDispatcher finish;

    public FinishIncomplete(UiActionDispatcher uiActionDispatcher)
    {
        this.finish = uiActionDispatcher;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof FinishIncomplete)) {
            return false;
        }
        FinishIncomplete finishIncomplete = (FinishIncomplete) obj;
        return this.finish == finishIncomplete.finish;
    }

    public final int hashCode()
    {
        // Equal instances hold the same object and so share a hash; a null dispatcher makes this
        // throw NullPointerException.
        return this.finish.hashCode();
    }

    public final String toString()
    {
        return "FinishIncomplete(finish=" + this.finish + ")";
    }
}
