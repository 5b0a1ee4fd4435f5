package unnamed;

/** An action a view model sends to its screen through its event channel (an error to show, say). */
public interface UiAction {
}
