// Stand-in for R8-renamed internals of Material components (not served under this name):
// MaterialBackOrchestrator's back-callback delegate for API 33 (back invoked only).
package unnamed;

public class BackCallbackDelegate33 {
}
