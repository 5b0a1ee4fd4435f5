/*
 * Creates a fresh FloatNodeElement of value 1f on every createDefault call.
 */
package unnamed;

public final class ModifierFactory {

    public static final ModifierFactory INSTANCE = new ModifierFactory();

    public static ModifierChain createDefault(){ return new FloatNodeElement(1f);}
}
