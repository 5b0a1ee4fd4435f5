package io.sydarix.strong.main.profile.add_widget;

/**
 * One breadcrumb of the add-widget back stack: its title and whether it is the current (last) one.
 */
public class BreadcrumbData {
    private String title;
    private boolean isLast;

    public BreadcrumbData(String title, boolean isLast) {
        this.title = title;
        this.isLast = isLast;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLast() {
        return isLast;
    }
}
