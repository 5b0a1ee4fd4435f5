// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.PropertyAccessorRenderingPolicy;

/** What a renderer writes; each option is an OptionValue named by PROPERTIES. */
public abstract class RendererOptions {
    public static final OptionProperty[] PROPERTIES = new OptionProperty[41];

    static {
        for (int i = 0; i < PROPERTIES.length; i++) {
            PROPERTIES[i] = new OptionProperty(i);
        }
    }

    public OptionValue primaryConstructorOption;
    public OptionValue forceUnitReturnOption;
    public OptionValue hideReturnTypeOption;
    public OptionValue delegationCallOption;
    public OptionValue hideSuperTypesOption;
    public OptionValue companionOwnerOption;
    public OptionValue constructorKeywordOption;

    public abstract boolean startsFromName();

    public abstract Set<ModifierKind> getModifiers();

    public abstract boolean isDebugMode();

    public abstract boolean renderContainer();

    public abstract boolean forceConstructorVisibility();

    public abstract boolean renderConstructorClassName();

    public abstract boolean skipModifiers();

    public abstract boolean renderAllModifiers();

    public abstract boolean alwaysRenderInheritedModifiers();

    public abstract PropertyAccessorRenderingPolicy getAccessorMode();
}
