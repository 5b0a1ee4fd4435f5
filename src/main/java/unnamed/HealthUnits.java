/*
 * Static one-line adapters between Android Health Connect unit objects and plain doubles in fixed
 * units, in both directions. Helpers also return the system overlay insets type and read a value
 * from a duration-grouped aggregate response. Each method only forwards to the matching platform
 * call, so no conversion arithmetic happens here.
 */
package unnamed;

import android.health.connect.AggregateRecordsGroupedByDurationResponse;
import android.health.connect.datatypes.AggregationType;
import android.health.connect.datatypes.units.BloodGlucose;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Pressure;
import android.health.connect.datatypes.units.Temperature;
import android.health.connect.datatypes.units.Velocity;
import android.health.connect.datatypes.units.Volume;
import android.view.WindowInsets;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class HealthUnits {

    public static double toMmolPerLiter(final BloodGlucose bloodGlucose) {

        // Returns the reading in millimoles per litre, not milligrams per decilitre.
        return bloodGlucose.getInMillimolesPerLiter();
    }

    public static double toCalories(final Energy energy) {

        // Uses calories, the same unit that energyFromCalories takes.
        return energy.getInCalories();
    }

    public static double toMeters(final Length length) {

        return length.getInMeters();
    }

    public static double toGrams(final Mass mass) {

        // Uses grams, matching massFromGrams, so a round trip keeps the unit.
        return mass.getInGrams();
    }

    public static double toPercentValue(final Percentage percentage) {

        // Returns the stored percentage value unscaled, the same number that percentageFromValue
        // accepts.
        return percentage.getValue();
    }

    public static double toWatts(final Power power) {

        return power.getInWatts();
    }

    public static double toMmHg(final Pressure pressure) {

        return pressure.getInMillimetersOfMercury();
    }

    public static double toCelsius(final Temperature temperature) {

        return temperature.getInCelsius();
    }

    public static double toMetersPerSecond(final Velocity velocity) {

        return velocity.getInMetersPerSecond();
    }

    public static double toLiters(final Volume volume) {

        return volume.getInLiters();
    }

    public static int systemOverlayInsetType() {

        // Returns the WindowInsets type mask for system overlays, which can be combined with other
        // Type masks.
        return WindowInsets.Type.systemOverlays();
    }

    public static Energy energyFromCalories(final double calories) {

        return Energy.fromCalories(calories);
    }

    public static Length lengthFromMeters(final double meters) {

        return Length.fromMeters(meters);
    }

    public static Mass massFromGrams(final double grams) {

        return Mass.fromGrams(grams);
    }

    public static Percentage percentageFromValue(final double value) {

        return Percentage.fromValue(value);
    }

    public static Power powerFromWatts(final double watts) {

        return Power.fromWatts(watts);
    }

    public static Pressure pressureFromMmHg(final double mmHg) {

        return Pressure.fromMillimetersOfMercury(mmHg);
    }

    public static Temperature temperatureFromCelsius(final double celsius) {

        return Temperature.fromCelsius(celsius);
    }

    public static Velocity velocityFromMetersPerSecond(final double metersPerSecond) {

        return Velocity.fromMetersPerSecond(metersPerSecond);
    }

    public static Volume volumeFromLiters(final double liters) {

        return Volume.fromLiters(liters);
    }

    public static Class responseClass() {

        // Returns the class object itself, so callers can refer to the response type without
        // naming it.
        return AggregateRecordsGroupedByDurationResponse.class;
    }

    public static Object aggregateValue(final AggregateRecordsGroupedByDurationResponse response, final AggregationType<?> aggregationType) {

        // Looks up the aggregate held for the given type in this response.
        return response.get(aggregationType);
    }
}
