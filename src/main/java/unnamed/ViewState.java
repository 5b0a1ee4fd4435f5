package unnamed;

/** A state of a screen. */
public abstract class ViewState {
}
