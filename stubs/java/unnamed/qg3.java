// Stand-in for R8-renamed internals of Compose (a state whose value never changes) that merged program code reads (not served under this name).
package unnamed;

public final class qg3 implements androidx.compose.runtime.State {
    public final Object value;

    public qg3(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
