// Stand-in for R8-renamed internals of androidx.glance (protobuf-lite messages; not served under this name): only the shape its callers use.
package unnamed;

/** The builder of the log that entries are added to. */
public class RealmTransaction extends MessageBuilder {
}
