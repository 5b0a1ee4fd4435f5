// Stand-in for androidx.datastore.preferences.protobuf.a (R8-renamed MessageLite of the datastore
// build; not served under this name).
package androidx.datastore.preferences.protobuf;

public abstract class a {
}
