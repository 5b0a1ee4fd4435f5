/*
 * Concrete BaseRealmCodec that passes either no config or the given CodecConfig to its parent.
 */
package unnamed;

public final class DefaultRealmCodec extends BaseRealmCodec {

    public DefaultRealmCodec() {
        super();
    }

    public DefaultRealmCodec(CodecConfig config) {
        super(config);
    }

}
