// Stand-in for krdb (renamed Realm Kotlin, not served here): the arguments $0, $1 ... of a query.
// Each argument holds one value, or a list of values (is_list).
package io.github.xilinjia.krdb.internal.interop;

public class realm_query_arg_t {
    public long a;
    public boolean b;

    public realm_query_arg_t(long ptr, boolean own) {
        a = ptr;
        b = own;
    }

    public realm_query_arg_t(int count) {
        this(MemStore.put(new realm_value_t[count][]), true);
    }

    public realm_query_arg_t() {
        this(0);
    }

    public void set(int index, realm_value_t value) {
        MemStore.get(a, realm_value_t[][].class)[index] = new realm_value_t[] {value};
    }

    public void setList(int index, realm_value_t[] values) {
        MemStore.get(a, realm_value_t[][].class)[index] = values;
    }
}
