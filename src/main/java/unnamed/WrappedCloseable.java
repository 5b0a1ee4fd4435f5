/*
 * By default, forwards the version id and closed state to the handle returned by getDelegate.
 */
package unnamed;

public interface WrappedCloseable extends ClosableSource {
    DelegateHandle getDelegate();

    @Override
    default VersionId getVersionId() {
        return getDelegate().getVersionId();
    }

    @Override
    default boolean isClosed() {
        return getDelegate().isClosed();
    }
}
