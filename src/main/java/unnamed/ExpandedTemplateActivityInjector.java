package unnamed;

/**
 * Implemented by the activity component; the ExpandedTemplateActivity casts its component to this type.
 */
public interface ExpandedTemplateActivityInjector {
}
