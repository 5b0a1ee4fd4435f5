/*
 * Single-method interface that computes a float dimension from a long size and a DensityConverter.
 */
package unnamed;

public interface DimensionMeasurer {
    float measureDimension(long size, DensityConverter densityConverter);
}
