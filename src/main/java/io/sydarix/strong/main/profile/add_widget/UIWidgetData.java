/*
 * Serializable node of a widget picker tree, with a title, a subtitle and a PRO-only flag. Leaf
 * nodes carry a WidgetType, a params string and a clickable flag, and have null children. Group
 * nodes hold a child list and are never clickable.
 */
package io.sydarix.strong.main.profile.add_widget;

import io.sydarix.strong.main.profile.widgets.WidgetType;

import java.io.Serializable;
import java.util.List;

public class UIWidgetData implements Serializable {
    private WidgetType widgetType;
    private String params;
    private String title;
    private String subtitle;
    private boolean isClickable;
    private boolean onlyPRO;
    private List<UIWidgetData> children;

    /**
     * Leaf with the default params "{}" and no children.
     */
    public UIWidgetData(WidgetType widgetType, String title, String subtitle, boolean isClickable, boolean onlyPRO) {
        this.widgetType = widgetType;
        this.params = "{}";
        this.title = title;
        this.subtitle = subtitle;
        this.isClickable = isClickable;
        this.children = null;
        this.onlyPRO = onlyPRO;
    }

    public UIWidgetData(WidgetType widgetType, String params, String title, String subtitle, boolean isClickable, boolean onlyPRO) {
        this.widgetType = widgetType;
        this.params = params;
        this.title = title;
        this.subtitle = subtitle;
        this.isClickable = isClickable;
        this.children = null;
        this.onlyPRO = onlyPRO;
    }

    /**
     * Group constructor: params is set to an empty string, not "{}", and isClickable is forced to
     * false; the children list is kept as passed, not copied.
     */
    public UIWidgetData(WidgetType widgetType, String title, String subtitle, List<UIWidgetData> children, boolean onlyPRO) {
        this.widgetType = widgetType;
        this.params = "";
        this.title = title;
        this.subtitle = subtitle;
        this.children = children;
        this.isClickable = false;
        this.onlyPRO = onlyPRO;

    }

    public WidgetType getWidgetType() {
        return widgetType;
    }

    public String getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isOnlyPRO() {
        return onlyPRO;
    }

    /**
     * Returns null for nodes built by either leaf constructor, so callers must check before
     * iterating.
     */
    public List<UIWidgetData> getChildren() {
        return children;
    }
}
