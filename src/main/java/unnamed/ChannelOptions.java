/*
 * Concrete channel options that pass all three values unchanged to BaseChannelOptions.
 */
package unnamed;

public final class ChannelOptions
  extends BaseChannelOptions {
  public ChannelOptions(int value,boolean first,boolean second) {
    super(value,first,second);
  }
}
