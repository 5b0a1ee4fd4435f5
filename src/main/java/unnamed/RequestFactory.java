/*
 * Builds a BitmapLoader from a fetched source and the image request context it belongs to.
 */
package unnamed;

public interface RequestFactory {
   BitmapLoader create(FetchedSource source, ImageRequestContext context);
}
