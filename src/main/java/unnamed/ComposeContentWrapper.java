/*
 * Composable body that places a single layout node sized from a packed key, with content composed
 * as its children. The object does one of two jobs depending on which constructor built it. Kind 0
 * re-enters SharedHelpers.sizeAwareContent with the same key and content. Kind 1 emits the node
 * directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public final byte kind;
    public final long key;
    public final Function2 content;

    /**
     * Sets kind 0. invoke then restarts sizeAwareContent with key, content and changed flags
     * computed from 1, and ignores changedArg.
     */
    public ComposeContentWrapper(long sizeKey, Function2 content, int dummy) {
        this.kind = (byte) 0;
        this.key = sizeKey;
        this.content = content;
    }

    /**
     * Sets kind 1. invoke emits the node itself and uses changedArg as the Compose changed-flags
     * integer.
     */
    public ComposeContentWrapper(Function2 content, long sizeKey) {
        this.kind = (byte) 1;
        this.content = content;
        this.key = sizeKey;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                ComposerHandle composer = (ComposerHandle) composerArg;
                long v = key;
                Function2 v_ = content;
                SharedHelpers.sizeAwareContent(v, v_, composer, AnimationMath.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposerHandle composer_ = (ComposerHandle) composerArg;
                int flags_ = (Integer) changedArg;
                // Low two bits equal to 2 mean no argument changed, so a skipping composer can
                // jump past the whole group without rebuilding the node.
                if ((flags_ & 3) == 2 && composer_.isSkipping()) {
                    composer_.skipToGroupEnd();
                } else {
                    // On first composition the remembered slot holds the empty marker, so
                    // NodeConstructor.INSTANCE is stored once and read back on every later pass.
                    Object stored = composer_.rememberedValue();
                    if (stored == CompositionKeys.empty) {
                        stored = NodeConstructor.INSTANCE;
                        composer_.updateRememberedValue(stored);
                    }
                    Function0 factory = (Function0) (NodeFactory) stored;
                    composer_.startReplaceGroup(-683746039);
                    composer_.startReplaceGroup(-548224868);
                    // Node creation needs a NodeApplier. Any other applier ends in the throwing
                    // helper before a node is started.
                    if (!(composer_.applier instanceof NodeApplier)) {
                        DateHelper.throwInvalidApplier();
                        throw null;
                    }
                    composer_.startReusableNode();
                    // While inserting, a new node is built through factory. On recomposition the
                    // existing node is reused.
                    if (composer_.inserting) {
                        composer_.createNode(factory);
                    } else {
                        composer_.useNode();
                    }
                    // The node receives the size decoded from key and the shared measure policy
                    // before content composes its children into it.
                    DpSizeValue size = new DpSizeValue(key);
                    PropertyMerger merger = new PropertyMerger((byte) 21);
                    NodeUpdater.set(composer_, size, merger);
                    PropertyMerger constraintMerger = new PropertyMerger((byte) 22);
                    NodeUpdater.set(composer_, LayoutDefaults.measurePolicy, constraintMerger);
                    content.invoke(composer_, 0);
                    // Closes the node group and then the two replace groups. The three calls must
                    // match the three starts above, or the composer's group stack is corrupted.
                    composer_.endGroup(true);
                    composer_.endGroup(false);
                    composer_.endGroup(false);
                }
                return Unit.INSTANCE;
        }
    }
}
