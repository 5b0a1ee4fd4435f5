/*
 * Turns Kotlin class metadata into cursor data. The kind and payload are decoded from the metadata
 * and its d2 strings, then passed to CursorFactory with a flag set when the metadata version is
 * below 1.4.0.
 */
package unnamed;

import kotlin.Metadata;

public final class MetadataCursor extends CursorUtils {
  public final CursorData cursor;

  public MetadataCursor(Metadata jvmMetadata) {
    super((byte) 27);
    ObjectPair pair = Pairs.decode(DataClassBase.fromMetadata(jvmMetadata), jvmMetadata.d2());
    MetadataKind metadataKind = (MetadataKind) pair.first;
    Payload payload = (Payload) pair.second;
    CursorData cursorData = CursorFactory.create(payload, metadataKind, new Version(jvmMetadata.mv()).compareTo(new Version(1, 4, 0)) < 0, 4);
    new Version(jvmMetadata.mv());
    jvmMetadata.xi();
    this.cursor = cursorData;
  }
}
