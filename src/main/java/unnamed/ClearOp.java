/*
 * A shared change operation whose apply ignores every argument except the applier, and only calls
 * clear on that node applier.
 */
package unnamed;

public final class ClearOp extends ChangeOperation {
    public static final ClearOp INSTANCE = new ClearOp(0, 0, 3);

    public ClearOp(int i10, int i11, int i12) {
        super(i10, i11, i12);
    }

    @Override // unnamed.ChangeOperation
    public final void apply(OperationArgs args, NodeApplier applier, OperationWriter writer, OperationTracker tracker, OperationContext context) {
        applier.clear();
    }
}
