package unnamed;

/**
 * A view that takes one cell's value from the app's keyboard (TextFieldView).
 */
public interface CellInput {
}
