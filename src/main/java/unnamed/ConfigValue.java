package unnamed;

/** The value LambdaDispatcher2 kind 19 stores in a ConfigSlot (nothing builds that kind yet; no caller reads a member). */
public interface ConfigValue {
}
