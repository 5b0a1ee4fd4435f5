/*
 * An abstract class that adds nothing, only passing its file to FileHandleBase's constructor.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedBase extends FileHandleBase {
    public FileBackedBase(File file) {
        super(file);
    }
}
