/*
 * Fans frame-metadata and camera-motion callbacks out to up to two listeners each. One listener of
 * each kind is set directly by message. The other is taken from an attached spherical view.
 * Messages 7, 8 and 10000 install these listeners. Each callback notifies the view's listener
 * first, then the directly set one, and skips any that is null.
 */
package unnamed;

import android.media.MediaFormat;

public final class FrameAndCameraMotionListener implements FrameMetadataListener, MotionListener, MessageTarget {
   public FrameMetadataListener frameListener;
   public MotionListener motionListener;
   /**
    * Both view listeners are replaced together by message 10000 and cleared together when its
    * payload is null.
    */
   public FrameMetadataListener viewFrameListener;
   public MotionListener viewMotionListener;

   @Override
   public final void onMotion(long timeUs, float[] rotation) {
      // Copying the field into a local means the listener that passed the null check is the same
      // one called.
      MotionListener viewMotionListener = this.viewMotionListener;
      if (viewMotionListener != null) {
         viewMotionListener.onMotion(timeUs, rotation);
      }

      MotionListener motionListener = this.motionListener;
      if (motionListener != null) {
         motionListener.onMotion(timeUs, rotation);
      }
   }

   @Override
   public final void onMotionReset() {
      MotionListener viewMotionListener = this.viewMotionListener;
      if (viewMotionListener != null) {
         viewMotionListener.onMotionReset();
      }

      MotionListener motionListener = this.motionListener;
      if (motionListener != null) {
         motionListener.onMotionReset();
      }
   }

   @Override
   public final void handleMessage(int messageType, Object message) {
      // Unknown message types are ignored. Messages 7 and 8 replace the direct listener with the
      // cast payload. A null payload switches that listener off.
      if (messageType != 7) {
         if (messageType != 8) {
            if (messageType != 10000) {
               return;
            }

            SphericalView view = (SphericalView) message;
            if (view == null) {
               this.viewFrameListener = null;
               this.viewMotionListener = null;
               return;
            }

            this.viewFrameListener = view.getVideoFrameMetadataListener();
            this.viewMotionListener = view.getCameraMotionListener();
            return;
         }

         this.motionListener = (MotionListener) message;
         return;
      }

      this.frameListener = (FrameMetadataListener) message;
   }

   @Override
   public final void onFrameAboutToRender(long presentationTimeUs, long releaseTimeNs, MediaItemInput format, MediaFormat mediaFormat) {
      FrameMetadataListener viewFrameListener = this.viewFrameListener;
      if (viewFrameListener != null) {
         viewFrameListener.onFrameAboutToRender(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }

      FrameMetadataListener frameListener = this.frameListener;
      if (frameListener != null) {
         frameListener.onFrameAboutToRender(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }
   }
}
