/*
 * Value holder for a fetch result made of a source, an optional MIME type and a request type, with
 * value-based equality. hashCode requires source and dataSource to be non-null, while mimeType may
 * be null.
 */
package unnamed;

public final class SourceFetchResult implements FetchResultType {
    public final FetchSource source;
    public final String mimeType;
    public final RequestType dataSource;

    public SourceFetchResult(FetchSource source, String mimeType, RequestType dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SourceFetchResult)) {
                return false;
            }
            SourceFetchResult defaultFetchResult = (SourceFetchResult) obj;
            // source and mimeType are compared with null-tolerant equals. dataSource is compared
            // by reference, not with equals.
            return Intrinsics.areEqual(this.source, defaultFetchResult.source) && Intrinsics.areEqual(this.mimeType, defaultFetchResult.mimeType) && this.dataSource == defaultFetchResult.dataSource;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the fields with multiplier 31, counting a null mimeType as 0. For example,
        // source hash 1, null mimeType and dataSource hash 2 give (1*31+0)*31+2 = 963.
        return (((this.source.hashCode() * 31) + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31) + this.dataSource.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
    }
}
