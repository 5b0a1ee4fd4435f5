// Stand-in for krdb (renamed Realm Kotlin, not served here): a property of the schema. Types
// and collection kinds use the numbers of Realm's C API (int 0, bool 1, string 2, ... object 12,
// linking objects 14; list 1, set 2, dictionary 4).
package io.github.xilinjia.krdb.internal.interop;

public class realm_property_info_t {
    public long a;
    public boolean b;

    public realm_property_info_t(long ptr, boolean own) {
        a = ptr;
        b = own;
        if (own) MemStore.freeWith(this, ptr);
    }

    public realm_property_info_t() {
        this(MemStore.put(new MemStore.Prop()), true);
    }

    private MemStore.Prop d() { return MemStore.get(a, MemStore.Prop.class); }

    public void setName(String x) { d().name = x; }
    public String getName() { return d().name; }
    public void setPublic_name(String x) { d().publicName = x; }
    public String getPublic_name() { return d().publicName; }
    public void setType(int x) { d().type = x; }
    public int getType() { return d().type; }
    public void setCollection_type(int x) { d().collectionType = x; }
    public int getCollection_type() { return d().collectionType; }
    public void setLink_target(String x) { d().linkTarget = x; }
    public String getLink_target() { return d().linkTarget; }
    public void setLink_origin_property_name(String x) { d().linkOrigin = x; }
    public String getLink_origin_property_name() { return d().linkOrigin; }
    public void setKey(long x) { d().key = x; }
    public long getKey() { return d().key; }
    public void setFlags(int x) { d().flags = x; }
    public int getFlags() { return d().flags; }
}
