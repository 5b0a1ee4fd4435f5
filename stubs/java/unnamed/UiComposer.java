// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** The composer as a composable body drives it: groups, remembered values and nodes. */
public class UiComposer {
    public Object applier;
    public boolean inserting;

    /**
     * Every method here throws UnsupportedOperationException, unlike the Compose runtime's
     * composer, which records groups, remembered values and nodes as a composable body runs.
     */
    public void startRestartGroup(int key) {
        throw new UnsupportedOperationException("compose internal");
    }

    public RestartScope endRestartGroup() {
        throw new UnsupportedOperationException("compose internal");
    }

    public boolean changed(Object value) {
        throw new UnsupportedOperationException("compose internal");
    }

    public boolean changedInt(int value) {
        throw new UnsupportedOperationException("compose internal");
    }

    public boolean getSkipping() {
        throw new UnsupportedOperationException("compose internal");
    }

    public void skipToGroupEnd() {
        throw new UnsupportedOperationException("compose internal");
    }

    public void startReplaceGroup(int key) {
        throw new UnsupportedOperationException("compose internal");
    }

    public Object rememberedValue() {
        throw new UnsupportedOperationException("compose internal");
    }

    public void updateRememberedValue(Object value) {
        throw new UnsupportedOperationException("compose internal");
    }

    public void end(boolean isNode) {
        throw new UnsupportedOperationException("compose internal");
    }

    public void startNode() {
        throw new UnsupportedOperationException("compose internal");
    }

    public void createNode(kotlin.jvm.functions.Function0 factory) {
        throw new UnsupportedOperationException("compose internal");
    }

    public void useNode() {
        throw new UnsupportedOperationException("compose internal");
    }
}
