/*
 * Marker interface that joins Map with the Kotlin mapped-type marker and adds no methods.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, kotlin.jvm.internal.markers.KMappedMarker {
}
