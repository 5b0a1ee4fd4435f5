/*
 * Draws line chart series onto an Android Canvas: straight and stepped lines, two kinds of Bezier
 * curve, per-point circles, value labels and highlight crosshairs. Each draw method fetches the
 * line data from the chart and converts entry values to pixels through the axis Transformer, with
 * Y scaled by the animator's phaseY. It reuses shared float buffers that grow but never shrink.
 * Before reading visibleIndices or xBounds, each data-set pass calls xBounds.set and
 * collectVisibleIndices, because getEntryForIndex and the buffer loops depend on that shared
 * state. Bezier curves go to an offscreen bitmap held weakly, and circle images are cached per
 * data set until removeUnusedCaches drops sets the chart no longer has.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class LineRenderer extends BaseDataRenderer {
   /**
    * Held weakly so the offscreen bitmap may be reclaimed; drawData recreates it when the
    * reference is empty or the chart size changes.
    */
   public WeakReference bitmapRef;
   /**
    * Canvas over the bitmap in bitmapRef; only Bezier paths are drawn into it.
    */
   public Canvas bitmapCanvas;
   /**
    * Reused by drawHighlighted for each crosshair line and reset before every use.
    */
   public final Path highlightPath = new Path();
   public final LineChartProvider chart;
   /**
    * Fills circle holes; drawCircles sets its color to the data set's hole color before cached
    * bitmaps are built.
    */
   public final Paint circlePaint;
   public final Bitmap.Config bitmapConfig;
   public final Path cubicPath;
   /**
    * Floats for the single-color line pass, kept at least 2 × entries × points per entry pair
    * long.
    */
   public float[] lineBuffer;
   /**
    * Holds the segments of the multi-color pass for both stepped and straight lines.
    */
   public float[] stepBuffer;
   /**
    * Pixel positions of circle centers, two floats per visible entry.
    */
   public float[] circleBuffer;
   /**
    * Maps each LineSeries to its CircleBitmapCache; entries persist across frames until
    * removeUnusedCaches.
    */
   public final HashMap circleCache;

   public LineRenderer(LineChartProvider chart, ChartAnimator animator, ChartBounds viewPortHandler) {
      super(animator, viewPortHandler);
      this.chart = chart;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(-1);
      this.circlePaint = paint;
      this.bitmapConfig = Bitmap.Config.ARGB_8888;
      this.cubicPath = new Path();
      new Path();
      this.lineBuffer = new float[4];
      this.stepBuffer = new float[4];
      this.circleBuffer = new float[4];
      new Path();
      this.circleCache = new HashMap<>();
      new Paint(1);
   }

   @Override
   public final void drawData(Canvas canvas) {
      // Nothing is drawn when the chart has no line data.
      LineChartData lineData = this.chart.getLineData();
      if (lineData != null) {
         ArrayList dataSets = lineData.dataSets;
         // An empty list skips straight to the plain loop below, which then draws nothing.
         if (dataSets == null || !dataSets.isEmpty()) {
            for (LineSeries dataSet : (ArrayList<LineSeries>) dataSets) {
               if (dataSet.visible) {
                  LineMode mode = dataSet.mode;
                  // Only a visible Bezier set switches to the bitmap path; other sets are passed
                  // over here and drawn later.
                  if (mode != LineMode.CUBIC_BEZIER && mode != LineMode.HORIZONTAL_BEZIER) {
                     continue;
                  }

                  // Bezier paths are drawn into an offscreen bitmap that is then copied onto the canvas
                  ChartBounds bounds = (ChartBounds) this.viewPortHandler;
                  int width = (int) bounds.chartWidth;
                  int height = (int) bounds.chartHeight;
                  Reference reference = this.bitmapRef;
                  Bitmap drawBitmap;
                  if (reference != null) {
                     drawBitmap = (Bitmap) reference.get();
                  } else {
                     drawBitmap = null;
                  }

                  // The bitmap is rebuilt when it has been reclaimed or the chart size no longer
                  // matches; with zero or negative size the whole frame is skipped, non-Bezier
                  // sets included.
                  if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
                     if (width <= 0 || height <= 0) {
                        return;
                     }

                     drawBitmap = Bitmap.createBitmap(width, height, this.bitmapConfig);
                     this.bitmapRef = new WeakReference<>(drawBitmap);
                     this.bitmapCanvas = new Canvas(drawBitmap);
                  }

                  // Clears the previous frame's curves, since the bitmap is reused across frames.
                  drawBitmap.eraseColor(0);
                  // Once any visible Bezier set exists, every visible set is drawn from here;
                  // non-Bezier sets still go straight onto canvas, while Bezier ones land in the
                  // bitmap copied on top afterwards, so curves appear above straight lines.
                  for (LineSeries set : (ArrayList<LineSeries>) dataSets) {
                     if (set.visible) {
                        this.drawDataSet(canvas, set);
                     }
                  }

                  canvas.drawBitmap(drawBitmap, 0.0F, 0.0F, null);
                  return;
               }
            }
         }

         // Reached only when no visible set is Bezier; everything is drawn directly onto canvas.
         for (LineSeries set : (ArrayList<LineSeries>) dataSets) {
            if (set.visible) {
               this.drawDataSet(canvas, set);
            }
         }
      }
   }

   public final void drawDataSet(Canvas canvas, LineSeries dataSet) {
      LineMode mode = dataSet.mode;
      List entries = dataSet.entries;
      int entryCount = entries.size();
      int j = 1;
      // An empty set returns before any paint state is changed.
      if (entryCount < 1) {
         return;
      }

      DisplayMetrics metrics = TextMeasure.displayMetrics;
      float lineWidth = TextMeasure.dpToPx(dataSet.lineWidth);
      Paint paint = this.renderPaint;
      // The stroke width is converted from dp to pixels and shared by all modes below.
      paint.setStrokeWidth(lineWidth);
      paint.setPathEffect(null);
      int ordinal = mode.ordinal();
      IndexList indices = this.visibleIndices;
      XBounds bounds = this.xBounds;
      ChartProvider provider = this.chart;
      ChartAnimator animator = this.animator;
      // Ordinals 0 and 1 take the straight or stepped branch at the end; ordinals 2 and 3 build
      // cubicPath for the two Bezier styles.
      if (ordinal != 0 && ordinal != 1) {
         Path cubicPath = this.cubicPath;
         if (ordinal != 2) {
            if (ordinal != 3) {
               KotlinErrors.noWhenBranchMatched();
               return;
            }

            // Y values are scaled by phaseY before the transform, so the animation grows curves
            // vertically.
            float phaseY = animator.phaseY;
            Transformer trans = provider.getTransformer(dataSet.axisDependency);
            // Refreshes xBounds and visibleIndices for this set; getEntryForIndex reads them, so
            // this must come before the path loop.
            bounds.set(provider, dataSet);
            BaseDataRenderer.collectVisibleIndices(this, provider, dataSet);
            cubicPath.reset();
            // A curve needs at least two visible entries; otherwise the path stays empty and
            // drawing it shows nothing.
            if (indices.count >= 2) {
               ChartEntry prev = this.getEntryForIndex(dataSet, 0);
               cubicPath.moveTo(prev.x, prev.y * phaseY);
               int count = indices.count;
               while (j < count) {
                  ChartEntry cur = this.getEntryForIndex(dataSet, j);
                  float prevX = prev.x;
                  float curX = cur.x;
                  // Both control points sit at the horizontal midpoint, one at the previous height
                  // and one at the current height: from (0, 10) to (4, 20) with phaseY 1 this
                  // gives cubicTo(2, 10, 2, 20, 4, 20).
                  float controlX = (curX - prevX) / 2.0F + prevX;
                  float prevY = prev.y * phaseY;
                  float curY = cur.y * phaseY;
                  cubicPath.cubicTo(controlX, prevY, controlX, curY, curX, curY);
                  j++;
                  prev = cur;
               }
            }

            Canvas target = this.bitmapCanvas;
            if (target != null) {
               // Bezier curves are stroked into the offscreen canvas, never directly onto canvas;
               // nothing is drawn while bitmapCanvas is null.
               paint.setColor(dataSet.getColor());
               paint.setStyle(Paint.Style.STROKE);
               // Maps the path from value space to pixels in place; each Bezier branch resets it
               // before building the next set.
               trans.transformPath(cubicPath);
               target.drawPath(cubicPath, paint);
               paint.setPathEffect(null);
            }
         } else {
            float phaseY = animator.phaseY;
            Transformer trans = provider.getTransformer(dataSet.axisDependency);
            bounds.set(provider, dataSet);
            BaseDataRenderer.collectVisibleIndices(this, provider, dataSet);
            // Intensity scales how far the control points reach toward the neighboring entries.
            float intensity = dataSet.cubicIntensity;
            cubicPath.reset();
            if (indices.count >= 2) {
               int nextIndex = -1;
               // Index -1 clamps to the entry before the first visible one, or to entry 0, so the
               // first segment has a previous neighbor.
               ChartEntry prevPrev = this.getEntryForIndex(dataSet, -1);
               ChartEntry cur = this.getEntryForIndex(dataSet, 0);
               cubicPath.moveTo(cur.x, cur.y * phaseY);
               int count = indices.count;
               ChartEntry prev = cur;
               // nextIndex starts at -1 so the first pass loads cur from index j; after that j
               // equals nextIndex and cur is the next entry already fetched.
               for (; j < count; j = nextIndex) {
                  if (nextIndex != j) {
                     cur = this.getEntryForIndex(dataSet, j);
                  }

                  nextIndex = j + 1;
                  // Past the last visible entry this clamps to a later entry or the set's last
                  // one, so the final segment still has a neighbor.
                  ChartEntry next = this.getEntryForIndex(dataSet, nextIndex);
                  float curX = cur.x;
                  float prevDx = (curX - prevPrev.x) * intensity;
                  float curY = cur.y;
                  float prevDy = (curY - prevPrev.y) * intensity;
                  float nextX = next.x;
                  float prevX = prev.x;
                  float nextY = next.y;
                  float prevY = prev.y;
                  // The first control point moves from prev along cur minus prevPrev, the second
                  // moves back from cur along next minus prev: with intensity 0.2, prevPrev and
                  // prev at (0, 0), cur (10, 10), next (20, 0) and phaseY 1, the controls are (2,
                  // 2) and (6, 10) and the end is (10, 10).
                  cubicPath.cubicTo(prevX + prevDx, (prevY + prevDy) * phaseY, curX - (nextX - prevX) * intensity, (curY - (nextY - prevY) * intensity) * phaseY, curX, curY * phaseY);
                  prevPrev = prev;
                  prev = cur;
                  cur = next;
               }
            }

            Canvas target = this.bitmapCanvas;
            if (target != null) {
               paint.setColor(dataSet.getColor());
               paint.setStyle(Paint.Style.STROKE);
               trans.transformPath(cubicPath);
               target.drawPath(cubicPath, paint);
               paint.setPathEffect(null);
            }
         }
      } else {
         ChartBounds viewPort = (ChartBounds) this.viewPortHandler;
         int size = entries.size();
         int stepped;
         if (mode == LineMode.STEPPED) {
            stepped = 1;
         } else {
            stepped = 0;
         }

         // Each entry pair needs one segment of 2 points, or for stepped lines two segments of 4
         // points: horizontal to the next x, then vertical to its y.
         int pointsPerEntryPair;
         if (stepped != 0) {
            pointsPerEntryPair = 4;
         } else {
            pointsPerEntryPair = 2;
         }

         Transformer trans = provider.getTransformer(dataSet.axisDependency);
         float phaseY = animator.phaseY;
         paint.setStyle(Paint.Style.STROKE);
         bounds.set(provider, dataSet);
         BaseDataRenderer.collectVisibleIndices(this, provider, dataSet);
         // With more than one color, each segment gets its own drawLines call so it can take the
         // color of its starting entry.
         if (dataSet.colors.size() > 1) {
            int lineSize = pointsPerEntryPair * 2;
            // One segment, or step pair, per pair of consecutive visible entries; fewer than two
            // visible entries draws nothing.
            int pairCount = Math.max(indices.count - 1, 0);
            if (pairCount > 0) {
               int bufferSize = pairCount * lineSize;
               if (this.stepBuffer.length < bufferSize) {
                  // Grown to twice the needed length to limit reallocations.
                  this.stepBuffer = new float[bufferSize * 2];
               }

               int pair = 0;
               int bufferIndex = 0;
               while (pair < pairCount) {
                  ChartEntry entryFrom = dataSet.entryAt(((int[]) indices.items)[pair]);
                  float fromX = entryFrom.x;
                  float fromY = entryFrom.y * phaseY;
                  float[] buffer = this.stepBuffer;
                  buffer[bufferIndex] = fromX;
                  int next = bufferIndex + 2;
                  buffer[bufferIndex + 1] = fromY;
                  int[] items = (int[]) indices.items;
                  pair++;
                  ChartEntry entryTo = dataSet.entryAt(items[pair]);
                  // Stepped pairs insert the corner point: from (0, 5) to (3, 9) the buffer gets
                  // 0,5,3,5 then 3,5,3,9, that is two segments.
                  if (stepped != 0) {
                     float[] stepValues = this.stepBuffer;
                     float toX = stepValues[next] = entryTo.x;
                     stepValues[bufferIndex + 3] = fromY;
                     stepValues[bufferIndex + 4] = toX;
                     next = bufferIndex + 6;
                     stepValues[bufferIndex + 5] = fromY;
                  }

                  float[] values = this.stepBuffer;
                  values[next] = entryTo.x;
                  values[next + 1] = entryTo.y * phaseY;
                  bufferIndex = next + 2;
               }

               // Only the filled bufferSize floats are mapped to pixels.
               trans.mapPointsCount(this.stepBuffer, bufferSize);
               for (int k = 0; k < pairCount; k++) {
                  int start = k * lineSize;
                  float[] buffer = this.stepBuffer;
                  float startX = buffer[start];
                  float startY = buffer[start + 1];
                  int end = start + lineSize;
                  float endX = buffer[end - 2];
                  float endY = buffer[end - 1];
                  // Zero-length segments are skipped.
                  if (startX != endX || startY != endY) {
                     boolean inBoundsRight = viewPort.isInBoundsRight(startX);
                     RectF contentRect = viewPort.contentRect;
                     // Stops at the first segment that starts right of the content area; later
                     // segments are not drawn.
                     if (!inBoundsRight) {
                        break;
                     }

                     if (viewPort.isInBoundsLeft(endX)) {
                        float maxY = Math.max(startY, endY);
                        if (contentRect.top <= maxY) {
                           // The lower y is truncated toward zero to two decimals before the
                           // bottom-edge test, so 480.567 becomes 480.56.
                           float minY = (int) (Math.min(startY, endY) * 100.0F) / 100.0F;
                           if (contentRect.bottom >= minY) {
                              // The color is picked from the index of the segment's starting
                              // entry.
                              paint.setColor(TimeUtils.colorAt(((int[]) indices.items)[k], dataSet.colors));
                              canvas.drawLines(this.stepBuffer, start, lineSize, paint);
                           }
                        }
                     }
                  }
               }
            }

            paint.setPathEffect(null);
         } else {
            int length = this.lineBuffer.length;
            int needed = size * pointsPerEntryPair;
            // Keeps at least 2 × entries × pointsPerEntryPair floats, enough for count × lineSize;
            // an allocation doubles that target.
            if (length < Math.max(needed, pointsPerEntryPair) * 2) {
               this.lineBuffer = new float[Math.max(needed, pointsPerEntryPair) * 4];
            }

            int count = indices.count;
            ChartEntry entryFrom = null;
            int k = 0;
            int bufferIndex = 0;
            while (k < count) {
               ChartEntry entryTo = dataSet.entryAt(((int[]) indices.items)[k]);
               // The first visible entry is paired with itself, so segment 0 has zero length and
               // later segments join consecutive entries; bufferIndex ends at count × lineSize.
               if (entryFrom == null) {
                  entryFrom = entryTo;
               }

               float[] buffer = this.lineBuffer;
               buffer[bufferIndex] = entryFrom.x;
               int next = bufferIndex + 2;
               float fromY = entryFrom.y * phaseY;
               buffer[bufferIndex + 1] = fromY;
               if (stepped != 0) {
                  float toX = buffer[next] = entryTo.x;
                  buffer[bufferIndex + 3] = fromY;
                  buffer[bufferIndex + 4] = toX;
                  next = bufferIndex + 6;
                  buffer[bufferIndex + 5] = fromY;
               }

               int nextY = next + 1;
               buffer[next] = entryTo.x;
               bufferIndex = next + 2;
               buffer[nextY] = entryTo.y * phaseY;
               k++;
               entryFrom = entryTo;
            }

            if (bufferIndex > 0) {
               // Maps the whole buffer to pixels, unused tail floats included.
               trans.mapPoints(this.lineBuffer);
               paint.setColor(dataSet.getColor());
               int lineSize = pointsPerEntryPair * 2;
               if (!dataSet.breakOnGaps) {
                  this.drawLineSegments(canvas, 0, bufferIndex, lineSize);
                  paint.setPathEffect(null);
               } else {
                  // Split the line wherever a segment contains a non-finite coordinate
                  int segmentStart = 0;
                  int end;
                  // Each bad segment is dropped and the run before it drawn: with lineSize 4,
                  // bufferIndex 12 and a NaN in floats 4 to 7, floats 0 to 3 are drawn here and 8
                  // to 11 by the final call.
                  for (int start = 0; start < bufferIndex; start = end) {
                     end = start + lineSize;
                     for (int m = start; m < end; m++) {
                        float value = this.lineBuffer[m];
                        if (Float.isInfinite(value) || Float.isNaN(value)) {
                           this.drawLineSegments(canvas, segmentStart, start - segmentStart, lineSize);
                           segmentStart = end;
                           // Leaves only the inner scan; the outer loop still advances by one
                           // segment.
                           break;
                        }
                     }
                  }

                  this.drawLineSegments(canvas, segmentStart, bufferIndex - segmentStart, lineSize);
                  paint.setPathEffect(null);
               }
            } else {
               paint.setPathEffect(null);
            }
         }
      }

      // Clears any path effect so later passes draw solid strokes.
      paint.setPathEffect(null);
   }

   // Draws the buffered lines in chunks so a single drawLines call stays small
   public final void drawLineSegments(Canvas canvas, int fromIndex, int size, int lineSize) {
      if (size > 0) {
         // The chunk length is a whole number of segments near 16384 floats: lineSize 4 and 8 both
         // give 16384, so each call gets complete segments.
         int chunkSize = Math.max(16384 / lineSize, 1) * lineSize;
         for (int i = 0; i < size; i += chunkSize) {
            // Offsets and counts here are in floats, not points; the last chunk takes whatever
            // remains.
            canvas.drawLines(this.lineBuffer, fromIndex + i, Math.min(chunkSize, size - i), this.renderPaint);
         }
      }
   }

   @Override
   public final void drawValues(Canvas canvas) {
      ChartBounds bounds = (ChartBounds) this.viewPortHandler;
      LineChartProvider provider = this.chart;
      LineChartData lineData = provider.getLineData();
      if (lineData != null) {
         ArrayList dataSets = lineData.dataSets;
         if (dataSets != null) {
            int size = dataSets.size();
            for (int i = 0; i < size; i++) {
               LineSeries dataSet = (LineSeries) dataSets.get(i);
               // Sets that fail shouldDrawValues or have no entries are skipped.
               if (BaseDataRenderer.shouldDrawValues(provider, dataSet) && dataSet.entries.size() >= 1) {
                  Paint valuePaint = this.valuePaint;
                  valuePaint.setTypeface(null);
                  DisplayMetrics metrics = TextMeasure.displayMetrics;
                  valuePaint.setTextSize(TextMeasure.dpToPx(dataSet.valueTextSize));
                  Transformer trans = provider.getTransformer(dataSet.axisDependency);
                  // Labels sit above the point by 1.75 circle radii, halved when circles are off:
                  // a 4 px radius gives 7, or 3 after integer halving.
                  int valOffset = (int) (TextMeasure.dpToPx(dataSet.circleRadius) * 1.75F);
                  if (!dataSet.drawCirclesEnabled) {
                     valOffset /= 2;
                  }

                  this.xBounds.set(provider, dataSet);
                  BaseDataRenderer.collectVisibleIndices(this, provider, dataSet);
                  float phaseY = this.animator.phaseY;
                  IndexList indices = this.visibleIndices;
                  int count = indices.count;
                  int bufferSize = count * 2;
                  // Two floats per visible entry, grown to exactly the needed size.
                  if (this.valueBuffer.length < bufferSize) {
                     this.valueBuffer = new float[bufferSize];
                  }

                  for (int j = 0; j < count; j++) {
                     ChartEntry entry = dataSet.entryAt(((int[]) indices.items)[j]);
                     float[] buffer = this.valueBuffer;
                     int k = j * 2;
                     buffer[k] = entry.x;
                     buffer[k + 1] = entry.y * phaseY;
                  }

                  trans.mapPointsCount(this.valueBuffer, bufferSize);
                  float[] positions = this.valueBuffer;
                  Pool pool = FloatPoint.POOL;
                  FloatPoint offset = dataSet.iconsOffset;
                  // Borrowed from the shared pool and returned at the end of this data set's pass.
                  FloatPoint iconsOffset = (FloatPoint) pool.acquire();
                  float offsetX = iconsOffset.x = offset.x;
                  iconsOffset.y = offset.y;
                  iconsOffset.x = TextMeasure.dpToPx(offsetX);
                  iconsOffset.y = TextMeasure.dpToPx(iconsOffset.y);
                  int visibleCount = indices.count;
                  for (int j = 0; j < visibleCount; j++) {
                     int k = j * 2;
                     float x = positions[k];
                     float y = positions[k + 1];
                     // The first label right of the content area ends this set's loop.
                     if (!bounds.isInBoundsRight(x)) {
                        break;
                     }

                     // Both horizontal and vertical bounds are checked, so only labels inside the
                     // content area are drawn.
                     if (bounds.isInBoundsLeft(x) && bounds.isInBoundsY(y)) {
                        int entryIndex = ((int[]) indices.items)[j];
                        ChartEntry entry = dataSet.entryAt(entryIndex);
                        if (dataSet.drawValuesEnabled) {
                           ValueFormatter formatter = dataSet.valueFormatter;
                           // Falls back to the shared default formatter when the set has none.
                           if (formatter == null) {
                              formatter = TextMeasure.defaultValueFormatter;
                           }

                           // Passes the data set index i, and a label color picked from the
                           // entry's index.
                           this.drawValue(canvas, formatter, entry.y, entry, i, x, y - valOffset, TimeUtils.colorAt(entryIndex, dataSet.valueColors));
                        }
                     }
                  }

                  pool.release(iconsOffset);
               }
            }
         }
      }
   }

   @Override
   public final void drawCircles(Canvas canvas) {
      ChartBounds bounds = (ChartBounds) this.viewPortHandler;
      // FILL style matters because the circle bitmaps built below draw with renderPaint.
      this.renderPaint.setStyle(Paint.Style.FILL);
      float phaseY = this.animator.phaseY;
      LineChartProvider provider = this.chart;
      LineChartData lineData = provider.getLineData();
      if (lineData != null) {
         List dataSets = lineData.dataSets;
         if (dataSets != null) {
            for (LineSeries dataSet : (List<LineSeries>) dataSets) {
               boolean shown = dataSet.visible;
               float holeRadiusDp = dataSet.circleHoleRadius;
               if (shown && dataSet.drawCirclesEnabled && dataSet.entries.size() != 0) {
                  this.circlePaint.setColor(dataSet.circleHoleColor);
                  Transformer trans = provider.getTransformer(dataSet.axisDependency);
                  this.xBounds.set(provider, dataSet);
                  BaseDataRenderer.collectVisibleIndices(this, provider, dataSet);
                  DisplayMetrics metrics = TextMeasure.displayMetrics;
                  float circleRadius = TextMeasure.dpToPx(dataSet.circleRadius);
                  float circleHoleRadius = TextMeasure.dpToPx(holeRadiusDp);
                  boolean drawHole;
                  // A hole is drawn only when it is enabled and its pixel radius is positive and
                  // smaller than the circle's.
                  if (dataSet.drawCircleHole && circleHoleRadius < circleRadius && circleHoleRadius > 0.0F) {
                     drawHole = true;
                  } else {
                     drawHole = false;
                  }

                  // 1122867 (0x112233) marks a hole that is cut out instead of filled
                  boolean transparentHole;
                  if (drawHole && dataSet.circleHoleColor == 1122867) {
                     transparentHole = true;
                  } else {
                     transparentHole = false;
                  }

                  HashMap cache = this.circleCache;
                  // One CircleBitmapCache per data set, created lazily and reused across frames.
                  Object cached = cache.get(dataSet);
                  if (cached == null) {
                     cached = new CircleBitmapCache(this);
                     cache.put(dataSet, cached);
                  }

                  CircleBitmapCache paintCache = (CircleBitmapCache) cached;
                  int colorCount = dataSet.circleColors.size();
                  Bitmap[] cachedBitmaps = paintCache.bitmaps;
                  cacheValid: {
                     // The cache is reused only when every input matches: color count, radii, hole
                     // color, both flags and each color; radii are compared in dp, as stored.
                     if (cachedBitmaps != null && cachedBitmaps.length == colorCount && dataSet.circleRadius == paintCache.radius && holeRadiusDp == paintCache.holeRadius && dataSet.circleHoleColor == paintCache.holeColor && drawHole == paintCache.drawHole
                             && transparentHole == paintCache.transparentHole && paintCache.colors.length == colorCount) {
                        int i = 0;
                        while (true) {
                           if (i >= colorCount) {
                              // Every color matched, so the rebuild below is skipped.
                              break cacheValid;
                           }

                           if (paintCache.colors[i] != TimeUtils.colorAt(i, dataSet.circleColors)) {
                              // Leaves only the while loop and falls through to the rebuild.
                              break;
                           }

                           i++;
                        }
                     }

                     // All bitmaps are rebuilt, while the colors array is reused when its length
                     // fits.
                     paintCache.bitmaps = new Bitmap[colorCount];
                     if (paintCache.colors.length != colorCount) {
                        paintCache.colors = new int[colorCount];
                     }

                     for (int i = 0; i < colorCount; i++) {
                        paintCache.colors[i] = TimeUtils.colorAt(i, dataSet.circleColors);
                     }

                     paintCache.radius = dataSet.circleRadius;
                     paintCache.holeRadius = holeRadiusDp;
                     paintCache.holeColor = dataSet.circleHoleColor;
                     paintCache.drawHole = drawHole;
                     paintCache.transparentHole = transparentHole;
                     Path path = paintCache.path;
                     LineRenderer renderer = paintCache.renderer;
                     Bitmap[] cacheBitmaps = paintCache.bitmaps;
                     if (cacheBitmaps != null) {
                        int size = dataSet.circleColors.size();
                        DisplayMetrics displayMetrics = TextMeasure.displayMetrics;
                        float radius = TextMeasure.dpToPx(dataSet.circleRadius);
                        float holeRadius = TextMeasure.dpToPx(holeRadiusDp);
                        for (int i = 0; i < size; i++) {
                           // The bitmap side is 2.1 radii truncated, so a radius of 8 px gives 16
                           // px.
                           int bitmapSize = (int) (radius * 2.1);
                           Bitmap circleBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
                           Canvas circleCanvas = new Canvas(circleBitmap);
                           cacheBitmaps[i] = circleBitmap;
                           Paint paint = renderer.renderPaint;
                           paint.setColor(TimeUtils.colorAt(i, dataSet.circleColors));
                           if (transparentHole) {
                              path.reset();
                              // The outer circle runs clockwise and the hole counterclockwise, so
                              // under the default nonzero winding fill the hole stays unpainted
                              // and transparent.
                              path.addCircle(radius, radius, radius, Path.Direction.CW);
                              path.addCircle(radius, radius, holeRadius, Path.Direction.CCW);
                              circleCanvas.drawPath(path, paint);
                           } else {
                              circleCanvas.drawCircle(radius, radius, radius, paint);
                              if (drawHole) {
                                 // circlePaint already carries the hole color set above.
                                 circleCanvas.drawCircle(radius, radius, holeRadius, renderer.circlePaint);
                              }
                           }
                        }
                     }
                  }

                  IndexList indices = this.visibleIndices;
                  int count = indices.count;
                  int bufferSize = count * 2;
                  if (this.circleBuffer.length < bufferSize) {
                     // Grown to twice the needed length.
                     this.circleBuffer = new float[count * 4];
                  }

                  int bufferIndex = 0;
                  for (int i = 0; i < count; i++) {
                     ChartEntry entry = dataSet.entryAt(((int[]) indices.items)[i]);
                     float[] buffer = this.circleBuffer;
                     int yIndex = bufferIndex + 1;
                     buffer[bufferIndex] = entry.x;
                     bufferIndex += 2;
                     buffer[yIndex] = entry.y * phaseY;
                  }

                  trans.mapPointsCount(this.circleBuffer, bufferSize);
                  // Circles closer than one diameter to the last drawn one are skipped: with
                  // radius 5 px, after one at x 100, a circle at 108 is skipped and one at 112 is
                  // drawn.
                  float minSpacing = circleRadius * 2.0F;
                  int visibleCount = indices.count;
                  float lastX = Float.NEGATIVE_INFINITY;
                  for (int i = 0; i < visibleCount; i++) {
                     float[] buffer = this.circleBuffer;
                     int k = i * 2;
                     float x = buffer[k];
                     float y = buffer[k + 1];
                     if (!bounds.isInBoundsRight(x)) {
                        break;
                     }

                     if (bounds.isInBoundsLeft(x) && bounds.isInBoundsY(y) && !(x - lastX < minSpacing)) {
                        int entryIndex = ((int[]) indices.items)[i];
                        Bitmap[] circles = paintCache.bitmaps;
                        Bitmap circleBitmap;
                        if (circles == null || circles.length == 0) {
                           circleBitmap = null;
                        } else {
                           // Colors repeat by entry index: with 3 colors, entry 7 uses bitmap 1.
                           circleBitmap = circles[entryIndex % circles.length];
                        }

                        if (circleBitmap != null) {
                           // Offset by the radius so the bitmap is centered on the point.
                           canvas.drawBitmap(circleBitmap, x - circleRadius, y - circleRadius, null);
                        }

                        lastX = x;
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final void drawHighlighted(Canvas canvas, List indices) {
      LineChartProvider provider = this.chart;
      LineChartData lineData = provider.getLineData();
      if (lineData != null) {
         for (HighlightInfo high : (List<HighlightInfo>) indices) {
            LineSeries set = (LineSeries) lineData.getDataSetByIndex(high.dataSetIndex);
            if (set != null && set.highlightEnabled) {
               ChartEntry e = set.getEntryForXValue(high.x, high.y);
               // Entries that are missing or outside the visible x range are not highlighted.
               if (e != null && this.isInBoundsX(e, set)) {
                  // Y is scaled by phaseY so the crosshair follows the animated point.
                  PointD pt = provider.getTransformer(set.axisDependency).getPixelForValues(e.x, e.y * this.animator.phaseY);
                  float x = (float) pt.x;
                  float y = (float) pt.y;
                  // Writes the pixel position back into the highlight object.
                  high.drawX = x;
                  high.drawY = y;
                  ChartBounds bounds = (ChartBounds) this.viewPortHandler;
                  int color = set.highlightColor;
                  Paint paint = this.highlightPaint;
                  paint.setColor(color);
                  DisplayMetrics metrics = TextMeasure.displayMetrics;
                  HighlightLineMode yMode = set.horizontalHighlightMode;
                  HighlightLineMode xMode = set.verticalHighlightMode;
                  paint.setStrokeWidth(TextMeasure.dpToPx(set.highlightLineWidth));
                  paint.setPathEffect(null);
                  boolean drawVertical = set.drawVerticalHighlight;
                  Path path = this.highlightPath;
                  if (drawVertical) {
                     int[] modeMap = LineRendererSwitchMap.$SwitchMap$unnamed$HighlightLineMode;
                     float startY;
                     // Case 1 starts the vertical line at the point, so it runs up to the top;
                     // case 2 ends it at the point, coming from the bottom; other modes span the
                     // full content height.
                     switch (modeMap[xMode.ordinal()]) {
                        case 1:
                           startY = y;
                           break;
                        default:
                           startY = bounds.contentRect.bottom;
                           break;
                     }

                     float endY;
                     switch (modeMap[xMode.ordinal()]) {
                        case 2:
                           endY = y;
                           break;
                        default:
                           endY = bounds.contentRect.top;
                           break;
                     }

                     path.reset();
                     path.moveTo(x, startY);
                     path.lineTo(x, endY);
                     canvas.drawPath(path, paint);
                  }

                  if (set.drawHorizontalHighlight) {
                     int[] modeMap = LineRendererSwitchMap.$SwitchMap$unnamed$HighlightLineMode;
                     float startX;
                     // Case 1 runs the horizontal line from the point to the right edge, case 2
                     // from the left edge to the point; other modes span the full width.
                     switch (modeMap[yMode.ordinal()]) {
                        case 1:
                           startX = x;
                           break;
                        default:
                           startX = bounds.contentRect.left;
                           break;
                     }

                     float endX;
                     switch (modeMap[yMode.ordinal()]) {
                        case 2:
                           endX = x;
                           break;
                        default:
                           endX = bounds.contentRect.right;
                           break;
                     }

                     path.reset();
                     path.moveTo(startX, y);
                     path.lineTo(endX, y);
                     canvas.drawPath(path, paint);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void removeUnusedCaches() {
      LineChartData lineData = this.chart.getLineData();
      Iterable dataSets;
      // Without data, the empty list makes retainAll clear every cached entry.
      if (lineData == null || (dataSets = lineData.dataSets) == null) {
         dataSets = EmptyList.INSTANCE;
      }

      // Drops the caches of data sets the chart no longer has; keys are matched by LineSeries
      // equality.
      this.circleCache.keySet().retainAll((Collection) IterableUtils.toList(dataSets));
   }

   // Index is relative to the visible range; out-of-range indices are clamped to the data set
   public final ChartEntry getEntryForIndex(LineSeries dataSet, int xIndex) {
      // With visible entries 5, 6 and 7, index -1 gives entry 4, index 1 gives entry 6, and index
      // 3 gives entry 8, or the last entry if the set is shorter.
      IndexList range = this.visibleIndices;
      int last = range.count - 1;
      int entryIndex;
      if (xIndex < 0) {
         entryIndex = Math.max(((int[]) range.items)[0] + xIndex, 0);
      } else {
         int[] items = (int[]) range.items;
         entryIndex = xIndex > last ? Math.min(items[last] + xIndex - last, dataSet.entries.size() - 1) : items[xIndex];
      }

      return dataSet.entryAt(entryIndex);
   }
}
