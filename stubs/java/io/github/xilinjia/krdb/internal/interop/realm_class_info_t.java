// Stand-in for krdb (renamed Realm Kotlin, not served here): a class of the schema. a is the
// handle, b whether this wrapper owns it; the setters are for building a schema.
package io.github.xilinjia.krdb.internal.interop;

public class realm_class_info_t {
    public long a;
    public boolean b;

    public realm_class_info_t(long ptr, boolean own) {
        a = ptr;
        b = own;
        if (own) MemStore.freeWith(this, ptr);
    }

    public realm_class_info_t() {
        this(MemStore.put(new MemStore.ClassDef()), true);
    }

    private MemStore.ClassDef d() { return MemStore.get(a, MemStore.ClassDef.class); }

    public void setName(String x) { d().name = x; }
    public void setPrimary_key(String x) { d().primaryKey = x; }
    public void setNum_properties(long x) { d().numProperties = x; }
    public void setNum_computed_properties(long x) { d().numComputed = x; }
    public void setKey(long x) { d().key = x; }
    public void setFlags(int x) { d().flags = x; }
}
