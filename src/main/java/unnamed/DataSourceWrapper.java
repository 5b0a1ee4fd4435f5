/*
 * Wraps fixed byte data with its content type as a request body that writes the whole data to a
 * buffered sink in one call.
 */
package unnamed;

public final class DataSourceWrapper extends RequestBodyBase {

    public final ContentType sourceInfo;
    public final ByteData dataSource;

    public DataSourceWrapper(ContentType sourceInfo, ByteData dataSource) {
        this.sourceInfo = sourceInfo;
        this.dataSource = dataSource;
    }

    @Override
    public final long getDurationUs() {
        // Returns the wrapped data's size() unchanged, not a time value.
        return this.dataSource.size();
    }

    @Override
    public final ContentType getSourceInfo() {
        return this.sourceInfo;
    }

    @Override
    public final void writeTo(BufferedSinkApi bufferedSink) {
        bufferedSink.write(this.dataSource);
    }
}
