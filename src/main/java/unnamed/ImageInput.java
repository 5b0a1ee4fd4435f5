/*
 * Key for an image load made of its loader, its request and an equality delegate that decides
 * which requests count as the same.
 */
package unnamed;

public final class ImageInput {
    public final ImageCallback imageLoader;
    public final ModelEqualityDelegate modelEqualityDelegate;
    public final ImageRequest request;

    public ImageInput(ImageCallback imageCallback, ImageRequest imageRequest, ModelEqualityDelegate modelEqualityDelegate) {
        this.imageLoader = imageCallback;
        this.request = imageRequest;
        this.modelEqualityDelegate = modelEqualityDelegate;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ImageInput)) {
                return false;
            }
            ImageInput imageInput = (ImageInput) obj;
            // The loaders must be the very same instance and the delegates must be equal. Only
            // then does this instance's delegate judge whether the two requests match.
            if ((this.imageLoader != imageInput.imageLoader) || !Objects2.equal(this.modelEqualityDelegate, imageInput.modelEqualityDelegate) || !this.modelEqualityDelegate.matches(this.request, imageInput.request)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The request's hash comes from the delegate so that it agrees with the delegate's
        // matching rule. The fold order is loader, delegate, request.
        return this.modelEqualityDelegate.hashOf(this.request) + (((this.imageLoader.hashCode() * 31) + this.modelEqualityDelegate.hashCode()) * 31);
    }

    public final String toString() {
        return "Input(imageLoader=" + this.imageLoader + ", request=" + this.request + ", modelEqualityDelegate=" + this.modelEqualityDelegate + ')';
    }
}
