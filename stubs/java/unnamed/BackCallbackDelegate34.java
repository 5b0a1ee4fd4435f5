// Stand-in for R8-renamed internals of Material components (not served under this name):
// MaterialBackOrchestrator's back-callback delegate for API 34 (predictive back progress).
package unnamed;

public class BackCallbackDelegate34 extends BackCallbackDelegate33 {
}
