/*
 * A CropResult holding the Uri of a successful result, with value equality based on that Uri.
 */
package unnamed;

import android.net.Uri;

public final class UriSuccess extends CropResult {

    public final Uri uri;

    public UriSuccess(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits first; otherwise only another UriSuccess with an equal uri
        // matches.
        if (this != o) {
            if (o instanceof UriSuccess) {
                UriSuccess other = (UriSuccess) o;
                if (this.uri.equals(other.uri)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same uri as equals, so equal instances hash alike.
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(uri=" + this.uri + ")";
    }
}
