// Stand-in for androidx.health.platform.client.proto.o (R8-renamed GeneratedMessageLite of the health
// connect client build, not served under this name).
package androidx.health.platform.client.proto;

public abstract class o extends a {
}
