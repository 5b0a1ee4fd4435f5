/*
 * Estimates sunrise and sunset in epoch milliseconds around a given moment and stores them with
 * the polar flag; each computeTimes call overwrites all three fields. The no-argument constructor
 * starts sunrise at Long.MIN_VALUE, and the int constructor leaves every field at 0 or false.
 */
package unnamed;

public final class SunriseCalculator {

    public static SunriseCalculator instance;

    public long sunset;

    public boolean polar;

    public long sunrise;

    public SunriseCalculator() {
        sunrise = Long.MIN_VALUE;
    }

    // Computes sunrise and sunset near currentTime; polar is set when currentTime is not between them
    public void computeTimes(double latitude, double longitude, long currentTime) {
        // Milliseconds past a fixed epoch offset, divided by 8.64E7 ms per day, give fractional
        // days as a float.
        float julianDay = ((float) (currentTime - 946728000000L)) / 8.64E7f;
        float meanAnomaly = 0.01720197f * julianDay + 6.24006f;
        double sunEclipticLongitude = meanAnomaly + (0.03341960161924362d * Math.sin(meanAnomaly));
        double sunEclipticLongitudeWithCorrection = sunEclipticLongitude + (Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d);
        double sunEclipticLongitudeWithCorrection2 = sunEclipticLongitudeWithCorrection + (Math.sin(3.0f * meanAnomaly) * 5.236000106378924E-6d);
        double trueEclipticLongitude = sunEclipticLongitudeWithCorrection2 + 1.796593063d + 3.141592653589793d;
        // Rounding picks the whole day nearest currentTime after a shift of -longitude/360 days,
        // so the transit is computed for that day at this longitude.
        double anomalyCorrection = Math.round(julianDay - 9.0E-4f - (-longitude / 360.0d)) + 9.0E-4f + (-longitude / 360.0d);
        double anomalyCorrected = anomalyCorrection + (0.0053d * Math.sin(meanAnomaly));
        double transitTime = anomalyCorrected + ((-0.0069d) * Math.sin(2.0d * trueEclipticLongitude));
        double sunEclipticLongitudeFinal = Math.sin(trueEclipticLongitude);
        double sunDeclination = Math.asin(Math.sin(0.4092797040939331d) * sunEclipticLongitudeFinal);
        double latitudeRad = latitude * 0.01745329238474369d;
        double horizonAngle = Math.sin(-0.10471975803375244d) - (Math.sin(latitudeRad) * Math.sin(sunDeclination));
        // dayLength is the cosine of the hour angle, and acos is defined only in [-1, 1]. At or
        // beyond either end there is no crossing, both times become -1, and polar is true only on
        // the >= 1 side.
        double dayLength = horizonAngle / (Math.cos(latitudeRad) * Math.cos(sunDeclination));
        if (dayLength >= 1.0d) {
            polar = true;
            sunset = -1L;
            sunrise = -1L;
        } else if (dayLength <= -1.0d) {
            polar = false;
            sunset = -1L;
            sunrise = -1L;
        } else {
            // Example: dayLength = 0 gives acos = π/2, so hourAngle = 0.25 day, and sunrise and
            // sunset lie 0.25 × 8.64E7 = 21,600,000 ms on either side of the transit.
            double hourAngle = (float) (Math.acos(dayLength) / 6.283185307179586d);
            sunset = Math.round((transitTime + hourAngle) * 8.64E7d) + 946728000000L;
            sunrise = Math.round((transitTime - hourAngle) * 8.64E7d) + 946728000000L;
            if (sunrise >= currentTime || sunset <= currentTime) {
                polar = true;
            } else {
                polar = false;
            }
        }
    }

    public SunriseCalculator(int i) {
    }
}
