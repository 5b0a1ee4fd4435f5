package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A processed video: the source to delete, the output written and the callback to run. */
public final class VideoResult {
    public final File sourceFile;
    public final String outputName;
    public final File outputFile;
    public final Function1<Unit, Unit> callback;

    public VideoResult(File sourceFile, String outputName, File outputFile, Function1<Unit, Unit> callback) {
        this.sourceFile = sourceFile;
        this.outputName = outputName;
        this.outputFile = outputFile;
        this.callback = callback;
    }
}
