/*
 * A dispatch policy that ignores applier, args and listener. It records an ActionWrapper of kind 5
 * for the given binding at the editor's current group, then commits. INSTANCE passes 0, 0 and 3 to
 * the base class.
 */
package unnamed;

public final class DefaultDispatchPolicy extends DispatchPolicy {

    public static final DefaultDispatchPolicy INSTANCE = new DefaultDispatchPolicy(0, 0, 3);

    public DefaultDispatchPolicy(int p0, int p1, int p2) {
        super(p0, p1, p2);
    }

    @Override
    public final void execute(TargetApplier applier, OperationArgs args, SlotEditor editor, WorkoutDetailBinding workoutTypeAdapter, ChangeListener listener) {
        editor.update(editor.currentGroup, new ActionWrapper(workoutTypeAdapter, (byte) 5));
        editor.commit();
    }
}
