package unnamed;

/**
 * One step of a breadcrumb trail: its label and whether it is the current step. value is what
 * the trail's listener gets when the step is clicked: the label, which is also the name of the
 * back-stack entry the step stands for.
 */
public final class BreadcrumbItem {
    public final String label;
    public final boolean selected;
    public final Object value;

    public BreadcrumbItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
        this.value = label;
    }
}
