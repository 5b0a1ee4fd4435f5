/*
 * Immutable parcelable value that pairs a watch-face flag with a list of watch-face category
 * strings. equals and hashCode use both fields. writeToParcel writes the flag as field 1 and the
 * list as field 2 inside an object header that ParcelWriter opens and then closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppWearDetails extends AbstractParcelable {

   public static final Parcelable.Creator<AppWearDetails> CREATOR = new AppWearDetailsCreator((byte) 2);
   public final boolean isWatchface;
   /**
    * The constructor stores the caller's list without copying it, so later changes to that list
    * show up in equals, hashCode and the parcel.
    */
   public final List watchfaceCategories;

   public AppWearDetails(ArrayList watchfaceCategories, boolean isWatchface) {
      this.isWatchface = isWatchface;
      this.watchfaceCategories = watchfaceCategories;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj != null) {
         Class obj2 = obj.getClass();
         // The class must match exactly. Objects.equals lets a null list equal only another null
         // list.
         if (AppWearDetails.class == obj2) {
            AppWearDetails appWearDetails = (AppWearDetails) obj;
            if (isWatchface == appWearDetails.isWatchface) {
               return Objects.equals(watchfaceCategories, appWearDetails.watchfaceCategories);
            }
            return false;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(Boolean.valueOf(isWatchface), watchfaceCategories);
   }

   @Override
   public final String toString() {
      String str1 = "AppWearDetailsParcelable{isWatchface=";
      boolean isWatchface = this.isWatchface;
      String str2 = String.valueOf(watchfaceCategories);
      String str3 = String.valueOf(isWatchface);
      // The capacity is only a presizing hint, so a wrong estimate costs a resize and never
      // changes the text.
      StringBuilder str4 = new StringBuilder(59 + str2.length() + str3.length() + 1);
      str4.append(str1);
      str4.append(isWatchface);
      str4.append(", watchfaceCategories=");
      str4.append(str2);
      str4.append("}");
      return str4.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // The position returned here goes back to finishObjectHeader, so every field must be written
      // between these two calls.
      int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
      // Field 1 is declared with size 4 because the boolean is written as an int, 1 or 0.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(isWatchface ? 1 : 0);
      ParcelWriter.writeStringList(parcel, 2, watchfaceCategories);
      ParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
