// Stand-in for R8-renamed internals of media3 transformer (an export's output file and its completion) that merged program code reads (not served under this name).
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

public final class ExportOutput {
    public final File file;
    public final SettableFuture<Object> completion = SettableFuture.create();

    public ExportOutput(File file) {
        this.file = file;
    }
}
