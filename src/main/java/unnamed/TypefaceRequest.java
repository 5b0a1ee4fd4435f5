/*
 * Value object describing a typeface lookup: family, weight, style, synthesis flags and a loader
 * cache key. equals compares all five fields, hashCode folds them together with multiplier 31, and
 * toString spells the style and synthesis codes out as names.
 */
package unnamed;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof TypefaceRequest)) {
            return false;
        } else {
            TypefaceRequest request = (TypefaceRequest)other;
            // Objects2.areEqual compares the object fields; style and synthesis are compared as
            // plain ints.
            if(!Objects2.areEqual(this.fontFamily, request.fontFamily)) {
                return false;
            } else if(!Objects2.areEqual(this.fontWeight, request.fontWeight)) {
                return false;
            } else {
                if(this.fontStyle == request.fontStyle && this.fontSynthesis == request.fontSynthesis) {
                    return Objects2.areEqual(this.resourceLoaderCacheKey, request.resourceLoaderCacheKey);
                }

                return false;
            }
         }
    }

    public int hashCode() {
        FontFamily font = this.fontFamily;
        Object cacheKey = this.resourceLoaderCacheKey;

        int hash;
        if(font != null) {
            hash = font.hashCode();
        } else {
            hash = 0;
        }

        // Unlike fontFamily, fontWeight has no null branch; its weight is folded in directly. With
        // a null family and weight 400 the running hash becomes (0 * 31 + 400) * 31 = 12400.
        hash = (hash * 31 + this.fontWeight.weight) * 31;
        hash = StringBuilders.mixHash(this.fontStyle, hash, 31);
        hash = StringBuilders.mixHash(this.fontSynthesis, hash, 31);
        int keyHash = 0;
        if(cacheKey != null) {
            keyHash = cacheKey.hashCode();
        }

        // The cache key's hash is added last with no further multiply, and a null key adds 0.
        return hash + keyHash;
    }

    public String toString() {
        String style;
        // Style 0 prints as Normal and 1 as Italic; any other code prints Invalid.
        if(this.fontStyle == 0) {
            style = "Normal";
        } else if(this.fontStyle == 1) {
            style = "Italic";
        } else {
            style = "Invalid";
        }

        String synthesis;
        // Synthesis codes 0, 1, 2 and 65535 print as None, Weight, Style and All; every other code
        // prints Invalid.
        if(this.fontSynthesis == 0) {
            synthesis = "None";
        } else if(this.fontSynthesis == 1) {
            synthesis = "Weight";
        } else if(this.fontSynthesis == 2) {
            synthesis = "Style";
        } else if(this.fontSynthesis == 65535) {
            synthesis = "All";
        } else {
            synthesis = "Invalid";
        }

        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight + ", fontStyle=" + style + ", fontSynthesis=" + synthesis + ", resourceLoaderCacheKey=" + this.resourceLoaderCacheKey + ")";
    }
}
