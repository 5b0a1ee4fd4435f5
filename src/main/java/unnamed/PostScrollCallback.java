/*
 * For a ScrollEvent that is still current on its host, marks the listener's ScrollableView as
 * pending a scroll and posts a ScrollTask with the stored delay to the dispatcher's handler.
 */
package unnamed;

public final class PostScrollCallback implements Callback {

    public final long scrollDelay;

    public PostScrollCallback(long scrollDelay) {
        this.scrollDelay = scrollDelay;
    }

    @Override
    public void invoke(Object value) {
        var event = (ScrollEvent) value;
        var host = event.host;
        // Events already replaced by a newer activeEvent are ignored.
        if (event == host.activeEvent) {
            var wrapper = host.listener;
            if (wrapper != null) {
                var scrollable = ((ScrollableView) wrapper.target);
                scrollable.scrollPending = true;
                var dispatcher = scrollable.dispatcher;
                {
                    var handler = dispatcher.handler;
                    if (handler != null) {
                        handler.post(new ScrollTask(dispatcher, scrollDelay));
                    }
                }
            }
        }
    }
}
