/*
 * Condition that asks the owner whether a check is allowed, passing the holder's kind cast to
 * Interval and the stored position. The holder is read again each time matches runs.
 */
package unnamed;

public final class SetCheckCondition implements Condition {
    public final SetCheckOwner owner;
    public final SourceHandle holder;
    public final int position;

    public SetCheckCondition(SetCheckOwner setCheckOwner, SourceHandle sourceHandle, int i) {
        this.owner = setCheckOwner;
        this.holder = sourceHandle;
        this.position = i;
    }

    @Override
    public final boolean matches() {
        return this.owner.canCheck((Interval) this.holder.kind, this.position);
    }
}
