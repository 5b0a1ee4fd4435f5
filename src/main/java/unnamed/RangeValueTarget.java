package unnamed;

/** Something with a start and an end value that LambdaDispatcher2 kind 1 sets from a State (nothing builds that kind yet). */
public interface RangeValueTarget {
    void setStartValue(float value);

    void setEndValue(float value);
}
