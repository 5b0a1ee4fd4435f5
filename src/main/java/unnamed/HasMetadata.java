/*
 * Marks a DataRecord that exposes its MetadataInfo through getMetadata.
 */
package unnamed;

public interface HasMetadata extends DataRecord {
    MetadataInfo getMetadata();
}
