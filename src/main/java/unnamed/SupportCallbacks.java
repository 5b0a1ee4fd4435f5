package unnamed;

/**
 * A single-choice list: playSound(index) when an entry is picked, setWeightUnit(index) when the
 * choice is confirmed.
 */
public interface SupportCallbacks {
    void playSound(int index);

    void setWeightUnit(int index);
}
