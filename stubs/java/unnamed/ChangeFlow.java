package unnamed;

// Stand-in for R8-renamed internals of krdb (not served under this name): only the shape its callers use.
public interface ChangeFlow extends kotlinx.coroutines.flow.Flow {
}
