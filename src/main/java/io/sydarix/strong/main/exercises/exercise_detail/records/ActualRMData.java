package io.sydarix.strong.main.exercises.exercise_detail.records;

/**
 * Parallel arrays of actual rep-max text, dates and values, indexed alike.
 */
public class ActualRMData {
    public String[] formattedXRMStrings;
    public String[] XRMDateStrings;
    public double[] actualXRMs;
}
