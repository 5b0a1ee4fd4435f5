// Stand-in for androidx.health.platform.client.proto.y (an R8-renamed generated message of the health
// connect client build, not served under this name).
package androidx.health.platform.client.proto;

public final class y extends o {
}
