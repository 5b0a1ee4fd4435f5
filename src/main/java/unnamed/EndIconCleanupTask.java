/*
 * Detaches the end icon's listeners from the text input host when the delegate is unbound.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleanupTask extends EndIconDelegate {
   public final byte kind;

   public EndIconCleanupTask(TextInputHost host, byte kind) {
      super(host);
      this.kind = kind;
   }

   @Override
   public void unbindListeners() {
      // Only kind 0 does work: it clears the host's click listener and both long-click hookups on
      // the end icon view; other kinds leave everything attached.
      switch (this.kind) {
         case 0:
            TextInputHost host = this.host;
            host.endIconClickListener = null;
            CheckableImageButton endIconView = host.endIconView;
            endIconView.setOnLongClickListener(null);
            EndIconViews.setLongClickListener(endIconView, null);
         default:
      }
   }
}
