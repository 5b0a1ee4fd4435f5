/*
 * The Object fields hold one of two shapes, depending on the constructor: pager state (an int
 * holder, a float holder and a PagedRangeState) or client routing (a ClientManager, a ClientApi
 * and a ClientKey). dispatch posts a TaggedRunnable carrying the status to the manager's handler.
 * dispatchToTarget looks up the client for this key and passes it the status. Both cast host to
 * ClientManager, so they need an instance built by the second constructor.
 */
package unnamed;

public final class TargetRequestHandler implements ConnectionReportCallback
{
    public final Object scroller;
    public final Object key;
    public Object offsetState;
    public final Object host;
    public Object target;
    public boolean dispatched;

    public TargetRequestHandler(int i, float f, PagerScroller pagerScroller)
    {
        this.scroller = pagerScroller;
        this.key = new MutableIntStateHolder(i);
        this.offsetState = new MutableFloatStateHolder(f);
        this.host = new PagedRangeState(i);
    }

    @Override
    public void dispatch(ConnectionStatus request)
    {
        ((ClientManager) this.host).handler.post(new TaggedRunnable((byte) 13, this, request, false));
    }

    public void dispatchToTarget(ConnectionStatus request)
    {
        ClientKey clientKey = (ClientKey) this.key;
        ManagedClient client = (ManagedClient) ((ClientManager) this.host).clients.get(clientKey);
        // With no client registered for the key, the status is dropped.
        if(client != null) {
            client.handleStatus(request);
        }
    }

    public TargetRequestHandler(ClientManager clientManager, ClientApi clientApi, ClientKey clientKey)
    {
        // The first constructor leaves target and dispatched at their defaults, which these lines
        // state explicitly.
        this.offsetState = null;
        this.target = null;
        this.dispatched = false;
        this.host = clientManager;
        this.scroller = clientApi;
        this.key = clientKey;
    }
}
