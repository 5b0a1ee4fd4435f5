package unnamed;

/** A screen whose view model (H0) holds the current state (L). */
public interface ViewStateHost {
    Source H0();

    interface Source {
        ViewState L();
    }
}
