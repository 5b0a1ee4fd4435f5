/*
 * DelegateBase subtype holding a FlowCollector in its final delegate field, set once by the
 * constructor.
 */
package unnamed;

public final class WrappedDelegate extends DelegateBase {
	public final FlowCollector delegate;

	public WrappedDelegate(FlowCollector flowCollector) {
		this.delegate = flowCollector;
	}
}
