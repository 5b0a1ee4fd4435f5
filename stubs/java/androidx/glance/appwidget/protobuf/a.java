// Stand-in for androidx.glance.appwidget.protobuf.a (R8-renamed MessageLite of the glance build;
// not served under this name).
package androidx.glance.appwidget.protobuf;

public abstract class a {
}
