/*
 * A shared change operation that takes the Object array in argument slot 0 and pushes each element
 * onto the node applier in array order; an empty array pushes nothing.
 */
package unnamed;

public final class SpreadArrayOp extends ChangeOperation {
    public static final SpreadArrayOp INSTANCE = new SpreadArrayOp(0, 1, 1);

    public SpreadArrayOp(int i10, int i11, int i12) {
        super(i10, i11, i12);
    }

    @Override // unnamed.ChangeOperation
    public final void apply(OperationArgs args, NodeApplier applier, OperationWriter writer, OperationTracker tracker, OperationContext context) {
        Object[] array = (Object[]) args.getObject(0);
        for (Object obj : array) {
            applier.pushNode(obj);
        }
    }
}
