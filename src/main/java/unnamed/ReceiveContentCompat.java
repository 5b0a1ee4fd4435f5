/*
 * Passes a ReceivedContent to the view's receive-content call and wraps what comes back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentCompat {

   public static String[] getMimeTypes(View view) {
      return view.getReceiveContentMimeTypes();
   }

   public static ReceivedContent performReceiveContent(View view, ReceivedContent content) {
      ContentInfo info = content.impl.toContentInfo();
      Objects.requireNonNull(info);
      ContentInfo received = view.performReceiveContent(info);
      // Null means the view consumed everything. Getting the same object back means nothing was
      // consumed, so the original wrapper is returned. Otherwise the remainder is wrapped anew.
      if (received == null) {
         return null;
      }
      if (received == info) {
         return content;
      }
      return new ReceivedContent(new TypedHolder(received));
   }
}
