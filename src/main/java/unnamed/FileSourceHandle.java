/*
 * Gives lock-guarded access to a file path and to a source that is opened lazily through the given
 * FileSystem and then cached, along with an optional extra resource that is released on close.
 * getPath and getSource fail with IllegalStateException once close has run. getFileSystem and
 * getMetadata are not guarded by the closed flag.
 */
package unnamed;

public final class FileSourceHandle implements FileSource {
    public final Path path;
    public final FileSystem fileSystem;
    public final String name;
    public final AutoCloseable resource;
    public final Object lock;
    public boolean closed;
    public BufferedSource source;

    public FileSourceHandle(Path path, FileSystem fileSystem, String name, AutoCloseable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.name = name;
        this.resource = resource;
        lock = new Object();
    }

    @Override
    public Path getPath() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            return path;
        }
    }

    @Override
    public Source getSource() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            // The first call opens and wraps the file, and later calls return that same source
            // until close.
            return source != null ? source : (source = MiscUtilKt.wrapInStreamAdapter(fileSystem.source(path)));
        }
    }

    @Override
    public FileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public SourceMetadata getMetadata() {
        return null;
    }

    /**
     * Marks the handle closed before releasing anything, so calls that take the lock afterwards
     * fail. It then closes the cached source and the resource. Checked exceptions from either are
     * dropped, while runtime exceptions propagate.
     */
    @Override
    public void close() {
        synchronized (lock) {
            closed = true;
            if (source != null) {
                BufferedSource source = this.source;
                try {
                    source.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {}
            }
            AutoCloseable resource = this.resource;
            if (resource != null) {
                try {
                    StringConcatKt.closeQuietly(resource);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {}
            }
        }
    }
}
