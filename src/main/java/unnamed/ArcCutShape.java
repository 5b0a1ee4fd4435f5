/*
 * Draws a rounded corner of radius interpolation times angle as a quarter arc from 180 to 270
 * degrees, adds the arc's shadow after a connecting one, then puts the path end on that circle at
 * the shadow's final angle.
 */
package unnamed;

public final class ArcCutShape extends CornerShape {

    @Override
    public final void applyPath(PathBuilder shapePath, float angle, float interpolation) {
        float size = interpolation * angle;
        shapePath.reset(size, 180.0f, 90.0f);
        float diameter = size * 2.0f;
        ArcOperation shapeArc = new ArcOperation(
                0.0f,
                0.0f,
                diameter,
                diameter);
        shapeArc.startAngle = 180.0f;
        shapeArc.sweepAngle = 90.0f;
        shapePath.operations.add(shapeArc);
        ArcShadow arcCut = new ArcShadow(shapeArc);
        float shapeFinalAngle = 180.0f;
        shapePath.addConnectingShadow(shapeFinalAngle);
        shapePath.shadowOperations.add( arcCut);
        shapePath.currentShadowAngle = shapeFinalAngle + 90;

        // The arc's square starts at the origin with side diameter, so its circle is centred at
        // (size, size). Example: angle 10 and interpolation 0.5 give size 5 and centre (5, 5); at
        // 270 degrees cos is about 0 and sin is -1, so the end is about (5, 0).
        float originX = (diameter + 0.0f) * 0.5f;
        float originY = 0.5f * (diameter - 0.0f);


        double radAngle2 = Math.toRadians(shapePath.currentShadowAngle);
        shapePath.endX = originX + ((float) Math.cos(radAngle2) * originY);
        shapePath.endY = originY * (float) Math.sin(radAngle2) + originX;
    }
}
