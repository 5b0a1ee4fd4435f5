/*
 * Bundles one SnapshotStateObserver, built with the given function as its change executor,
 * together with two ListFilter and five SplitBehavior instances. The constructor creates each of
 * these once with its own byte argument, and because every field is final, they live as long as
 * the holder.
 */
package unnamed;

public final class ComponentHolder {
    public final androidx.compose.runtime.snapshots.SnapshotStateObserver storage;
    public final ListFilter smallSpacer;
    public final ListFilter largeSpacer;
    public final SplitBehavior firstSlot;
    public final SplitBehavior secondSlot;
    public final SplitBehavior thirdSlot;
    public final SplitBehavior fourthSlot;
    public final SplitBehavior fifthSlot;

    public ComponentHolder(kotlin.jvm.functions.Function1 rc) {
        this.storage = new androidx.compose.runtime.snapshots.SnapshotStateObserver(rc);
        this.smallSpacer = new ListFilter((byte)28);
        this.largeSpacer = new ListFilter((byte)29);
        this.firstSlot = new SplitBehavior((byte)0);
        this.secondSlot = new SplitBehavior((byte)1);
        this.thirdSlot = new SplitBehavior((byte)2);
        this.fourthSlot = new SplitBehavior((byte)3);
        this.fifthSlot = new SplitBehavior((byte)4);
    }
}
