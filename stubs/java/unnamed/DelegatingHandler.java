// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Hands each input on to its delegate. */
public class DelegatingHandler {
    public Delegate delegate;

    public interface Delegate {
        void handle(ReceiverScope scope, HandlerInput input);
    }
}
