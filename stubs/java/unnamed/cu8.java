// Stand-in for R8-renamed internals of androidx.core (window insets' impl: i(type) the insets of a type, s() consumed) that merged program code reads (not served under this name).
package unnamed;

public class cu8 {
    public final fu8 owner;
    public boolean consumed;

    public cu8(fu8 owner) {
        this.owner = owner;
    }

    public pk3 i(int typeMask) {
        return pk3.c(owner.left, owner.top, owner.right, owner.bottom);
    }

    public boolean s() {
        return consumed;
    }
}
