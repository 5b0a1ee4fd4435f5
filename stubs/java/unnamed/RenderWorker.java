// Stand-in for R8-renamed internals of an image renderer (a worker publishing its result) that merged program code reads (not served under this name).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RenderWorker {
    public final AtomicReference<Object> result = new AtomicReference<>();
    public Object settings;

    public abstract Object render(RenderRequest request, Object settings, int flags);
}
