package unnamed;

/** What an ObserverAdapter of kind 2 observes for (UiActionDispatcher 22); nothing shows its members. */
public final class ObserverOwner {
}
