/*
 * Package-private tree node holding int type, title and subtitle values. The group constructor
 * marks a node with type -1 and copies its children array into a new list.
 */
package io.sydarix.strong.main.profile.add_widget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

class WidgetType implements Serializable {
    private int type;
    private int title;
    private int subtitle;
    private ArrayList<WidgetType> children;

    public WidgetType(int type, int title, int subtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.children = null;
    }

    public WidgetType(int title, int subtitle, WidgetType[] children) {
        this.type = -1;
        this.title = title;
        this.subtitle = subtitle;
        this.children = new ArrayList<>(Arrays.asList(children));
    }

    public int getType() {
        return type;
    }

    public int getTitle() {
        return title;
    }

    public int getSubtitle() {
        return subtitle;
    }

    /**
     * False both for leaves, whose list is null, and for a group built from an empty array.
     */
    public boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    public ArrayList<WidgetType> getChildren() {
        return children;
    }

}
