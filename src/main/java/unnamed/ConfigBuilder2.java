/*
 * Mutable builder for a Config: its fields hold size and depth bounds, id lists, names, a mode, a
 * flag set and a map of selection entries keyed by shape. The no-argument constructor sets
 * defaults, and copyFrom loads every field from an existing Config. The fluent setters return
 * this, so calls chain before build hands the builder to the Config constructor.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ConfigBuilder2 {
    public ImmutableIntList allowedIds;
    public ImmutableIntList blockedIds;
    public boolean enabled;
    public boolean flagEnabled;
    public ImmutableIntList fallbackIds;
    public HashSet flags;
    public ImmutableIntList names;

    /**
     * Leaves every field at its Java default, so collections are null, ints are zero and booleans
     * are false; copyFrom can then fill them from a Config.
     */
    public ConfigBuilder2(int ignored) {
    }

    public ImmutableIntList excludedIds;
    public ImmutableIntList preferredIds;
    public ImmutableIntList requiredIds;
    public boolean visible;
    public int maxCount;

    public int minCount;

    public boolean locked;

    public int mode;

    public ImmutableIntList optionalIds;

    public Strategy strategy;

    public int maxHeight;

    public int maxWidth;

    public int minHeight;

    public int minDepth;

    public int maxDepth;

    public int minWidth;

    public HashMap entries;

    /**
     * Every list field shares the single ArrayImmutableList.EMPTY instance, while entries and
     * flags get fresh mutable collections owned by this builder.
     */
    public ConfigBuilder2() {
        this.minWidth = Integer.MAX_VALUE;
        this.minHeight = Integer.MAX_VALUE;
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        this.minDepth = Integer.MAX_VALUE;
        this.maxDepth = Integer.MAX_VALUE;
        this.enabled = true;
        this.visible = true;
        ImmutableListIterator emptyIterator = ImmutableIntList.EMPTY_ITERATOR;
        ArrayImmutableList emptyList = ArrayImmutableList.EMPTY;
        this.allowedIds = emptyList;
        this.blockedIds = emptyList;
        this.requiredIds = emptyList;
        this.optionalIds = emptyList;
        this.excludedIds = emptyList;
        this.minCount = Integer.MAX_VALUE;
        this.maxCount = Integer.MAX_VALUE;
        this.preferredIds = emptyList;
        this.strategy = Strategy.DEFAULT;
        this.names = emptyList;
        this.flagEnabled = true;
        this.fallbackIds = emptyList;
        this.mode = 0;
        this.locked = false;
        this.entries = new HashMap();
        this.flags = new HashSet();
    }

    public Config build() {
        return new Config(this);
    }

    /**
     * Removes every entry whose shape has the given code, going through the iterator so the map is
     * changed safely during the walk; because keys are shapes, several keys can share one code.
     */
    public ConfigBuilder2 removeByCode(int code) {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            if (((IndexSelection) it.next()).shape.code == code) {
                it.remove();
            }
        }
        return this;
    }

    /**
     * List fields are shared with the Config by reference, but flags and entries are copied into
     * new collections, so later edits to the builder's set or map don't reach the Config's ones.
     */
    public final void copyFrom(Config config) {
        this.minWidth = config.minWidth;
        this.minHeight = config.minHeight;
        this.maxWidth = config.maxWidth;
        this.maxHeight = config.maxHeight;
        this.minDepth = config.minDepth;
        this.maxDepth = config.maxDepth;
        this.enabled = config.enabled;
        this.visible = config.visible;
        this.blockedIds = config.blockedIds;
        this.allowedIds = config.allowedIds;
        this.requiredIds = config.requiredIds;
        this.optionalIds = config.optionalIds;
        this.excludedIds = config.excludedIds;
        this.minCount = config.minCount;
        this.maxCount = config.maxCount;
        this.preferredIds = config.preferredIds;
        this.strategy = config.strategy;
        this.names = config.names;
        this.flagEnabled = config.flagEnabled;
        this.fallbackIds = config.fallbackIds;
        this.mode = config.mode;
        this.locked = config.locked;
        this.flags = new HashSet(config.flags);
        this.entries = new HashMap(config.entries);
    }

    public ConfigBuilder2 setDefaultMode() {
        this.mode = -3;
        return this;
    }

    /**
     * Keeps at most one entry per shape code: an entry with the same code is removed first, even
     * when it sits under a different shape key. Example: with A (code 2) stored, adding B (code 2)
     * leaves only B.
     */
    public ConfigBuilder2 addEntry(IndexSelection indexSelection) {
        SelectionShape shape = indexSelection.shape;
        removeByCode(shape.code);
        this.entries.put(shape, indexSelection);
        return this;
    }

    /**
     * Calls setNames with no arguments, which empties names and also turns flagEnabled off.
     */
    public ConfigBuilder2 reset() {
        return setNames();
    }

    public ConfigBuilder2 setNames(String... values) {
        ImmutableListBuilder builder = ImmutableIntList.builder();
        for (String value : values) {
            // getClass() throws NullPointerException on a null value before it reaches DebugTags.
            value.getClass();
            builder.add(DebugTags.of(value));
        }
        this.names = builder.build();
        // Any call to setNames clears flagEnabled, including the empty call made by reset.
        this.flagEnabled = false;
        return this;
    }

    public ConfigBuilder2 disableFlag() {
        this.flagEnabled = false;
        return this;
    }

    /**
     * Adding a flag that is already present, or removing one that is absent, leaves the set
     * unchanged.
     */
    public ConfigBuilder2 setFlag(int flag, boolean enabled) {
        if (enabled) {
            this.flags.add(flag);
        } else {
            this.flags.remove(flag);
        }
        return this;
    }
}
