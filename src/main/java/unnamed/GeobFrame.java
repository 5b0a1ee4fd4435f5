/*
 * Value object for a GEOB frame holding a MIME type, filename, description and binary payload,
 * compared and hashed by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends LabeledKey {
   public final String description;
   public final String filename;
   public final String mimeType;
   public final byte[] data;

   public GeobFrame(String mimeType, String filename, String description, byte[] data) {
      super("GEOB");
      this.mimeType = mimeType;
      this.filename = filename;
      this.description = description;
      this.data = data;
   }

   /**
    * Equal only to another GeobFrame of exactly this class; mimeType may be null on either side,
    * filename and description of this frame are dereferenced, and data is compared element by
    * element.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            if (GeobFrame.class == otherClass) {
               GeobFrame frame = (GeobFrame)other;
               return Objects.equals(this.mimeType, frame.mimeType) && this.filename.equals(frame.filename) && this.description.equals(frame.description) && Arrays.equals(this.data, frame.data);
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      String mimeType = this.mimeType;
      int hash;
      if (mimeType != null) {
         hash = mimeType.hashCode();
      } else {
         hash = 0;
      }

      // A null mimeType hashes as 0, giving a seed of (527 + 0) * 31 = 16337 before filename and
      // description are mixed in and the payload's content hash is added.
      hash = HashUtil.combine(HashUtil.combine((527 + hash) * 31, 31, this.filename), 31, this.description);
      return Arrays.hashCode(this.data) + hash;
   }

   /**
    * The payload is left out of the text.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder(this.id);
      builder.append(": mimeType=");
      builder.append(this.mimeType);
      builder.append(", filename=");
      builder.append(this.filename);
      builder.append(", description=");
      builder.append(this.description);
      return builder.toString();
   }
}
