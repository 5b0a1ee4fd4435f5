/*
 * Implements moves and metadata lookup on java.nio.file, building each Path from the string form
 * of a FilePath's bytes. Checked IOExceptions are rethrown unchecked through sneakyThrow, and a
 * missing move source becomes FileNotFoundException. stat returns null for any FileSystemException
 * during the attribute read instead of throwing. Timestamps become epoch milliseconds, with zero
 * treated as absent.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioSystemFileSystem extends SystemFileSystemBase {
    /**
     * A zero millisecond value maps to null, so a file system reporting 0 yields no timestamp
     * rather than the epoch.
     */
    public static Long toEpochMillisOrNull(FileTime fileTime) {
        long millis = fileTime.toMillis();
        if (millis != 0) {
            return millis;
        }
        return null;
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        try {
            Path path = Paths.get(source.bytes.asString(), new String[0]);
            Path path2 = Paths.get(target.bytes.asString(), new String[0]);
            // REPLACE_EXISTING together with ATOMIC_MOVE overwrites an existing target in one
            // step.
            Files.move(path, path2, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            throw sneakyThrow(new FileNotFoundException(e.getMessage()));
        } catch (UnsupportedOperationException unused) {
            IoErrors.fail("atomic move not supported");
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final FileStat stat(FilePath filePath) {
        try {
            Path path = Paths.get(filePath.bytes.asString(), new String[0]);
            BasicFileAttributes readAttributes;
            try {
                // NOFOLLOW_LINKS makes a symbolic link describe itself, so isSymbolicLink can be
                // true and its target is read separately below.
                LinkOption[] linkOptionArr = {LinkOption.NOFOLLOW_LINKS};
                readAttributes = Files.readAttributes(path, BasicFileAttributes.class, linkOptionArr);
            } catch (FileSystemException unused) {
                return null;
            }
            Path readSymbolicLink = readAttributes.isSymbolicLink() ? Files.readSymbolicLink(path) : null;
            boolean isRegularFile = readAttributes.isRegularFile();
            boolean isDirectory = readAttributes.isDirectory();
            FilePath symlinkTarget = readSymbolicLink != null ? FilePaths.of(readSymbolicLink.toString()) : null;
            Long size = Long.valueOf(readAttributes.size());
            FileTime creationTime = readAttributes.creationTime();
            // A null time or a zero millisecond value becomes a null field in the FileStat.
            Long createdAtMillis = creationTime != null ? toEpochMillisOrNull(creationTime) : null;
            FileTime lastModifiedTime = readAttributes.lastModifiedTime();
            Long lastModifiedAtMillis = lastModifiedTime != null ? toEpochMillisOrNull(lastModifiedTime) : null;
            FileTime lastAccessTime = readAttributes.lastAccessTime();
            return new FileStat(isRegularFile, isDirectory, symlinkTarget, size, createdAtMillis, lastModifiedAtMillis, lastAccessTime != null ? toEpochMillisOrNull(lastAccessTime) : null);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause;
        // writing throw before each call marks that path as ending for the compiler.
        throw (T) throwable;
    }
}
