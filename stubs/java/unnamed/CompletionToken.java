// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A token an ErrorConsumer holds until completion. */
public class CompletionToken {
    public final Object parameters;

    public CompletionToken(Object parameters) {
        this.parameters = parameters;
    }
}
