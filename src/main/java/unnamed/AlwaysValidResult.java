/*
 * Represents a result that is never a failure and is always active; getList returns the same
 * instance and toString defers to ResultBase.
 */
package unnamed;

public final class AlwaysValidResult extends ResultBase implements SuccessState {
    public AlwaysValidResult() {
    }

    @Override
    public final boolean isFailure() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final AlwaysValidResult getList() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
