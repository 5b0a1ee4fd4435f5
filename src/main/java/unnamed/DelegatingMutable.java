/*
 * Exposes a MutableSource by forwarding getSource and update to whatever getDelegate returns. The
 * name and the Function0 are handed to the base class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingMutable extends DelegatingBase implements MutableSource {

    @Override
    public final Source getSource() {
        return ((MutableSource)this.getDelegate()).getSource();
    }

    @Override
    public final void update(Object depths, Object volts) {
        ((MutableSource)this.getDelegate()).update(depths, volts);
    }

    public DelegatingMutable(String s, Function0 delegate) {
        super(s, delegate);
    }
}
