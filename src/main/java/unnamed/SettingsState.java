/*
 * StateBase subclass carrying one mutable StateKind value in its state field.
 */
package unnamed;

public final class SettingsState extends StateBase {
    public StateKind state;
}
