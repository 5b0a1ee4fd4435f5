/*
 * A pf4 subclass built from a PagedStateHolder's repository, its t field and its host, and it
 * keeps the holder. P calls Q and passes d() to holder.events.r; a false result reports "Failed to
 * emit snapshot version" through tg5.m. j builds result sets from the current reference's pointer
 * and callback.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.NativePointer;

public final class NotifierRealm extends pf4 {
    public final PagedStateHolder holder;

    public NotifierRealm(PagedStateHolder pagedStateHolder) {
        super(pagedStateHolder.repository, (ub6) pagedStateHolder.repository.t, pagedStateHolder.host);
        this.holder = pagedStateHolder;
    }

    @Override
    public final void P() {
        Q();
        if (!this.holder.events.r(d())) {
            tg5.m("Failed to emit snapshot version");
        }
    }

    @Override
    public final yd6 j() {
        NativePointer pointer = this.currentReference().t;
        hg0 callback = this.currentReference().o();
        return AppUtils.buildResultSets(pointer, callback);
    }
}
