package unnamed;

/** Told the name entered in a rename picker (MultiTypeHolder2 renames the expanded template with it). */
public interface PickerViewModel {
    void setSelectedName(String name);
}
