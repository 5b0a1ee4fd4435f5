/*
 * A serializable model of a template folder: id, a name map keyed by language code, ordering
 * index, collapsed, hidden and global flags, creation date, and the ids of its templates.
 * Instances come from the full constructor, from the three-argument shortcut, or from the
 * serializer constructor, which checks a bitmask of fields seen. copy derives an updated folder
 * but always keeps id, isGlobal and created. equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Folder {
    public static final FolderCompanion Companion = new FolderCompanion();

    /**
     * Indexed in field order. Only slot 1 (name) and slot 7 (templateIds) have child serializers;
     * the other slots are null.
     */
    public static final Lazy[] childSerializers;
    /**
     * The default folder has only an "en" name entry, index 0, no templates, and a creation time
     * taken when the class is initialised.
     */
    public static final Folder defaultFolder = new Folder("my-templates", Collections.singletonMap("en", "My Templates"), 0);
    public final boolean collapsed;
    public final Date created;

    public final String id;
    public final boolean isGlobal;
    public final boolean isHidden;
    public final int index;
    public final Map<String, String> name;
    public final List<String> templateIds;

    public Folder(String id, Map<String, String> name, int index2, boolean collapsed, boolean isHidden, boolean isGlobal, Date created, List<String> list) {
        this.id = id;
        this.name = name;
        this.index = index2;
        this.collapsed = collapsed;
        this.isHidden = isHidden;
        this.isGlobal = isGlobal;
        this.created = created;
        this.templateIds = list;
    }

    /**
     * Shortcut for a new folder: all three flags are false, created is the current time, and
     * templateIds is an empty list.
     */
    public Folder(String id, Map<String, String> name, int index2) {
        this(id, name, index2, false, false, false, new Date(), EmptyList.INSTANCE);
    }

    /**
     * seen0 bits follow field order, from id at bit 0 to templateIds at bit 7. 191 is binary
     * 10111111.
     */
    public Folder(int seen0, String id, Map name, int index2, boolean collapsed, boolean isHidden, boolean isGlobal, Date created, List templateIds) {
        // Every field except created (bit 6) is required.
        if (191 != (seen0 & 191)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 191, FolderSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so the throw null is never reached and only
            // closes the branch.
            throw null;
        }
        this.id = id;
        this.name = name;
        this.index = index2;
        this.collapsed = collapsed;
        this.isHidden = isHidden;
        this.isGlobal = isGlobal;
        // A missing created field falls back to the moment of deserialization. For example, seen0
        // = 191 gives a fresh Date.
        if ((seen0 & 64) == 0) {
            this.created = new Date();
        } else {
            this.created = created;
        }
        this.templateIds = templateIds;
    }

    // Each set bit of mask keeps the current value; the copy is hidden unless bit 0x10 is set.
    public static Folder copy(Folder folder, Map name, int index, boolean collapsed, List templateIds, int mask) {
        // Bits 0x1, 0x20 and 0x40 have no effect, because id, isGlobal and created always come
        // from the source folder. Example: mask 0x96 keeps name, index, isHidden and templateIds
        // and takes collapsed from the argument.
        String id = folder.id;
        Map newName = (mask & 2) != 0 ? folder.name : name;
        int newIndex = (mask & 4) != 0 ? folder.index : index;
        boolean newCollapsed = (mask & 8) != 0 ? folder.collapsed : collapsed;
        // copy can keep the folder's isHidden flag or set it to true, but it never sets it to
        // false.
        boolean newIsHidden = (mask & 0x10) != 0 ? folder.isHidden : true;
        boolean isGlobal = folder.isGlobal;
        Date created = folder.created;
        List newTemplateIds = (mask & 0x80) != 0 ? folder.templateIds : templateIds;
        return new Folder(id, newName, newIndex, newCollapsed, newIsHidden, isGlobal, created, newTemplateIds);
    }

    static {
        ChildSerializerFactory factory = new ChildSerializerFactory((byte) 1);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        // With PUBLICATION mode, several threads may build a serializer at the same time, but
        // every caller sees the first value that was published.
        childSerializers = new Lazy[]{null, LazyKt.lazy(lazyMode, factory), null, null, null, null, null, LazyKt.lazy(lazyMode, new ChildSerializerFactory((byte) 2))};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Folder)) {
            return false;
        }
        Folder other = (Folder) obj;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (index != other.index) {
            return false;
        }
        if (collapsed != other.collapsed) {
            return false;
        }
        if (isHidden != other.isHidden) {
            return false;
        }
        if (isGlobal == other.isGlobal && Intrinsics.areEqual(created, other.created) && Intrinsics.areEqual(templateIds, other.templateIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. created adds 0 when null. id, name and
        // templateIds are dereferenced directly and must be non-null.
        int hash = (id.hashCode() * 31 + name.hashCode()) * 31;
        int withFlags = ((((hash + index) * 31 + Boolean.hashCode(collapsed)) * 31 + Boolean.hashCode(isHidden)) * 31 + Boolean.hashCode(isGlobal)) * 31;
        Date created = this.created;
        int hashCode = (withFlags + (created == null ? 0 : created.hashCode())) * 31;
        List<String> list = templateIds;
        return list.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "Folder(id=" + id + ", name=" + name + ", index=" + index + ", collapsed=" + collapsed + ", isHidden=" + isHidden + ", isGlobal=" + isGlobal + ", created=" + created + ", templateIds=" + templateIds + ")";
    }
}
