// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** The registration run on the API manager's thread, completing source. */
public class RegisterListenerTask {
    public final RegistrationPair pair;
    public final TaskSource source;

    public RegisterListenerTask(RegistrationPair pair, TaskSource source) {
        this.pair = pair;
        this.source = source;
    }
}
