// Stand-in for androidx.glance.appwidget.protobuf.g (R8-renamed GeneratedMessageLite of the glance
// build; not served under this name).
package androidx.glance.appwidget.protobuf;

public abstract class g extends a {
}
