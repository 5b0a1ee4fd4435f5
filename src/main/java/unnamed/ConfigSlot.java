package unnamed;

/** Keeps the latest ConfigValue (LambdaDispatcher2 kind 19; ConfigHolder is another class). */
public class ConfigSlot {
    public ConfigValue config;
}
