package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

/**
 * Keeps the last insets seen (current and stable) and the observers to update when they change;
 * TaggedCallbackDispatcher (tag of an insets listener) does the updating.
 */
public final class InsetsDispatcher {
    public final ArrayList<InsetsObserver> observers = new ArrayList<>();
    public Insets insets = Insets.NONE;
    public Insets stableInsets = Insets.NONE;
}
