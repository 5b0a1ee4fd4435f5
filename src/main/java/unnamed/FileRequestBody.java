/*
 * Request payload backed by a file. Its length is the file's size on disk, read at each call, and
 * its media type is fixed at construction. writeTo opens a new stream on every call and copies all
 * of it into the sink.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileRequestBody extends RequestPayload
{
    public final ContentType mediaType;
    public final File file;

    public FileRequestBody(ContentType contentType, File file)
    {
        this.mediaType = contentType;
        this.file = file;
    }

    @Override
    public final long getLength()
    {
        return this.file.length();
    }

    @Override
    public final ContentType getMediaType()
    {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSinkApi bufferedSinkApi)
    {
        try {
            StreamSource inputSource = new StreamSource(new FileInputStream(this.file), Timeout.NONE);
            try {
                // If writeAll throws, closeFinally closes the stream with that error before it
                // propagates; on success the stream is closed on the line after the try block.
                bufferedSinkApi.writeAll(inputSource);
            } catch(Throwable inputSource1) {
                try{
                    throw inputSource1;
                } finally {
                    KeyframeBuilder.closeFinally(inputSource, inputSource1);
                }
            }
            inputSource.close();
        } catch(Throwable thrown) {
            // Any failure, such as a missing file or an IO error, is rethrown as is, without
            // wrapping or a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
