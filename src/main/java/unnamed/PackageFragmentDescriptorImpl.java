/*
 * An abstract package-fragment base that keeps the package name in w. It builds its text x once,
 * as "package <name> of <module>", and toString returns it.
 */
package unnamed;

import java.util.Objects;

public abstract class PackageFragmentDescriptorImpl extends xf1 implements wl5 {
    public final iu2 w;

    public final String x;

    public PackageFragmentDescriptorImpl(final m15 module, final iu2 packageName) {
        // super receives ju2.e when packageName.a.c() is true, else packageName.a.g(); a null
        // module throws before that.
        super(Objects.requireNonNull(module), u96.H, (packageName.a.c() ? ju2.e : packageName.a.g()), nf7.m_2);
        this.w = packageName;
        this.x = "package " + packageName + " of " + module;
    }

    @Override
    public nf7 e() {
        return nf7.m_2;
    }

    @Override
    public final m15 l_3() {
        uf1 containing = super.l_3();
        containing.getClass();
        return (m15) containing;
    }

    @Override
    public String toString() {
        return this.x;
    }

    @Override
    public final Object F(final yf1 visitor, final Object data) {
        return visitor.Q(this, data);
    }
}
