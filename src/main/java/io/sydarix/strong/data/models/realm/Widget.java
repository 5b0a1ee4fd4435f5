/*
 * Persists one profile widget for a user, with its kind stored as a string and its settings kept
 * as a JSON object string. getChartType and getParameterProperty parse that JSON with Gson each
 * time they are called, and how the chartType value is read depends on the widget's type. The
 * hasLocalChanges and isHidden flags are stored alongside the widget data.
 */
package io.sydarix.strong.data.models.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_sydarix_strong_data_models_realm_WidgetRealmProxyInterface;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.main.profile.widgets.NutritionType;
import io.sydarix.strong.main.profile.widgets.WidgetType;

public class Widget extends RealmObject implements io_sydarix_strong_data_models_realm_WidgetRealmProxyInterface {

    @PrimaryKey
    private String uniqueId;
    @Index
    private String objectId;
    private User user;
    private String type;
    /**
     * Held as raw JSON text and parsed again on every read, so it must hold a JSON object for the
     * parsing methods to work.
     */
    private String parameters; // JSON String
    private int index;
    private boolean isHidden;
    private boolean hasLocalChanges;

    /**
     * Key names used inside the parameters JSON.
     */
    @Ignore
    public static final String CHART_TYPE = "chartType";
    @Ignore
    public static final String EXERCISE_ID = "exerciseId";
    @Ignore
    public static final String SHOW_TREND_LINE = "showTrendLine";

    public Widget() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUniqueId() {
        return realmGet$uniqueId();
    }

    public void setUniqueId(String uniqueId) {
        realmSet$uniqueId(uniqueId);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public WidgetType getType() {
        // Returns null when no type is stored; otherwise the stored string is mapped through
        // WidgetType.of.
        if (realmGet$type() == null) {
            return null;
        }
        return WidgetType.of(realmGet$type());
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setType(WidgetType type) {
        // Stores the enum constant's name, so passing null throws a NullPointerException.
        realmSet$type(type.name());
    }

    public String getParameters() {
        // Falls back to an empty JSON object so callers always get parseable text.
        return realmGet$parameters() != null ? realmGet$parameters() : "{}";
    }

    public void setParameters(String parameters) {
        realmSet$parameters(parameters);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public boolean isHidden() {
        return realmGet$isHidden();
    }

    public void setHidden(boolean hidden) {
        realmSet$isHidden(hidden);
    }

    public void setLocalChanges(boolean hasLocalChanges) {
        realmSet$hasLocalChanges(hasLocalChanges);
    }

    public boolean hasLocalChanges() {
        return realmGet$hasLocalChanges();
    }

    public Object getChartType() {
        // Returns null when no parameters are stored, and also when chartType is missing or is not
        // a JSON string.
        if (realmGet$parameters() == null) {
            return null;
        }

        JsonParser parser = new JsonParser();
        // Throws if the stored text is not a JSON object, because getAsJsonObject accepts only
        // objects.
        JsonObject parametersJson = parser.parse(realmGet$parameters()).getAsJsonObject();
        JsonPrimitive chartTypeJson = parametersJson.getAsJsonPrimitive(CHART_TYPE);
        if (chartTypeJson == null || !chartTypeJson.isString()) {
            return null;
        }

        String value = chartTypeJson.getAsString();
        // The same string is read as a NutritionType for nutrition widgets and as a ChartType for
        // exercise widgets; other widget types get null. ChartType.valueOf throws
        // IllegalArgumentException for a name it does not know.
        if (getType() == WidgetType.NUTRITION) {
            return NutritionType.of(value);
        } else if (getType() == WidgetType.EXERCISE) {
            return ChartType.valueOf(value);
        }

        return null;
    }

    public JsonElement getParameterProperty(String property) {
        JsonParser parser = new JsonParser();
        // Parses the stored field directly, without the "{}" default that getParameters applies.
        // It returns null when the property is absent.
        JsonObject parametersJson = parser.parse(realmGet$parameters()).getAsJsonObject();
        return parametersJson.get(property);
    }

    @Override
    public boolean realmGet$hasLocalChanges() {
        return hasLocalChanges;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public boolean realmGet$isHidden() {
        return isHidden;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$parameters() {
        return parameters;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uniqueId() {
        return uniqueId;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$hasLocalChanges(boolean hasLocalChanges) {
        this.hasLocalChanges = hasLocalChanges;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$isHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$parameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
