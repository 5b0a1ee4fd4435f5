// Stand-in for R8-renamed internals of Compose's emoji font-load status (the init callback that marks the state loaded) that merged program code reads (not served under this name).
package unnamed;

public final class vi1 extends androidx.emoji2.text.EmojiCompat.InitCallback {
    public final androidx.compose.runtime.MutableState state;
    public final Object owner;

    public vi1(androidx.compose.runtime.MutableState state, Object owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void onInitialized() {
        state.setValue(Boolean.TRUE);
    }
}
