/*
 * Iterable collection contract for finding an annotation item by name and testing emptiness or
 * membership.
 */
package unnamed;

public interface ItemList extends Iterable, kotlin.jvm.internal.markers.KMappedMarker
{
    AnnotationItem findItem(final AnnotationName name);
    
    boolean isEmpty();
    
    boolean contains(final AnnotationName name);
}
