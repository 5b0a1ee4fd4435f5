package unnamed;

/** Told which row of a RadioButtonsDialog the OK button confirmed. */
public interface ThemeSelectionListener {
    void applyTheme(int index);
}
