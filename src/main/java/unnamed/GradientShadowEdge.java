/*
 * Draws a shadow strip along the edge from the origin to the endpoint, shaded across its width by
 * a three-colour linear gradient. draw resets the edge's matrix from the parent matrix, then
 * translates and rotates it so the edge lies on the local x axis, and paints the strip between
 * canvas save and restore.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientShadowEdge extends ShadowEdge {
   public final EndPoint endpoint;
   public final float originX;
   public final float originY;

   public GradientShadowEdge(EndPoint endpoint, float originX, float originY) {
      this.endpoint = endpoint;
      this.originX = originX;
      this.originY = originY;
   }

   @Override
   public final void draw(Matrix parentMatrix, ShadowPaintParams params, int size, Canvas canvas) {
      EndPoint endpoint = this.endpoint;
      float length = (float)Math.hypot(endpoint.y - this.originY, endpoint.x - this.originX);
      RectF bounds = new RectF(0.0F, 0.0F, length, 0.0F);
      Matrix matrix = this.matrix;
      matrix.set(parentMatrix);
      matrix.preTranslate(this.originX, this.originY);
      matrix.preRotate(this.getAngle());
      params.getClass();
      bounds.bottom += (float)size;
      // The strip spans y = -size to 0, on one side of the edge line; for example, an origin of
      // (0, 0), an endpoint of (3, 4) and a size of 10 give the rect (0, -10, 5, 0), rotated about
      // 53.13°.
      bounds.offset(0.0F, (float)(-size));
      // SHADOW_COLORS is a shared static array, so every draw overwrites all three slots with this
      // call's colours before the gradient is built.
      int[] colors = ShadowPaintParams.SHADOW_COLORS;
      colors[0] = params.startColor;
      colors[1] = params.middleColor;
      colors[2] = params.endColor;
      Paint paint = (Paint)params.paint;
      float left = bounds.left;
      float top = bounds.top;
      float bottom = bounds.bottom;
      float[] positions = ShadowPaintParams.SHADOW_POSITIONS;
      paint.setShader(new LinearGradient(left, top, left, bottom, colors, positions, Shader.TileMode.CLAMP));
      canvas.save();
      canvas.concat(matrix);
      canvas.drawRect(bounds, paint);
      canvas.restore();
   }

   public final float getAngle() {
      return (float)Math.toDegrees(Math.atan((this.endpoint.y - this.originY) / (this.endpoint.x - this.originX)));
   }
}
