package unnamed;

/** Passed to TaggedCallbackDispatcher's two-argument constructor only to select it; holds nothing. */
public final class DispatchMarker {
}
