/*
 * Saved state for a pager: a position and a nested Parcelable, written after the parent's state
 * and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends AbsSavedState {

   public static final Parcelable.Creator<PagerSavedState> CREATOR = new StateCreator((byte) 8);
   public int position;
   public Parcelable savedState;


   public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
      super(parcel, classLoader);

      // Falls back to this class's loader so readParcelable still has a loader to resolve the
      // nested state's class.
      if (classLoader == null) {
         classLoader = PagerSavedState.class.getClassLoader();
      }
      // Must match the order used in writeToParcel: the int position, then the parcelable.
      this.position = parcel.readInt();
      this.savedState = parcel.readParcelable(classLoader);
   }

   @Override
   public final String toString() {
      // Prints the identity hash in hex and the position, for example
      // "FragmentPager.SavedState{1a2b3c position=2}".
      return new StringBuilder(
            "FragmentPager.SavedState{" +
                  Integer.toHexString(System.identityHashCode(this)) +
                  " position=" +
                  position +
                  "}"
      ).toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);

      out.writeInt(this.position);
      out.writeParcelable(this.savedState, flags);

   }

   /**
    * Wraps a parent state, leaving position at 0 and savedState null until they are set.
    */
   public PagerSavedState(Parcelable parcelable) {
      super(parcelable);
   }
}
