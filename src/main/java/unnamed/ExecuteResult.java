/*
 * Immutable result of an image request. It holds the decoded image, whether it was sampled, the
 * data source and an optional disk cache key. equals and hashCode both cover all four fields, so
 * equal results always hash alike.
 */
package unnamed;

public final class ExecuteResult {
    public final DecodedImage image;
    public final boolean isSampled;
    public final RequestType dataSource;
    public final String diskCacheKey;

    public ExecuteResult(DecodedImage image, boolean isSampled, RequestType dataSource, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExecuteResult)) {
            return false;
        }
        ExecuteResult executeResult = (ExecuteResult) obj;
        // Image and cache key go through the null-tolerant helper. The flag and the data source
        // use ==, so dataSource matches only the same instance.
        if (!EqualityUtils.areEqual(this.image, executeResult.image)) {
            return false;
        }
        if (this.isSampled != executeResult.isSampled) {
            return false;
        }
        if (this.dataSource != executeResult.dataSource) {
            return false;
        }
        return EqualityUtils.areEqual(this.diskCacheKey, executeResult.diskCacheKey);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences image and dataSource, so both must be non-null here. The boolean
        // is folded in by the helper before dataSource is added.
        int sampledHash = HashCombiner.combineBoolean(this.image.hashCode() * 31, 31, this.isSampled);
        int hashCode = this.dataSource.hashCode();
        String str = this.diskCacheKey;
        // A null disk cache key contributes 0. It is the last field, so it is added without a
        // further multiply.
        return ((sampledHash + hashCode) * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExecuteResult(image=");
        sb.append(this.image);
        sb.append(", isSampled=");
        sb.append(this.isSampled);
        sb.append(", dataSource=");
        sb.append(this.dataSource);
        sb.append(", diskCacheKey=");
        sb.append(this.diskCacheKey);
        sb.append(")");
        return sb.toString();
    }
}
