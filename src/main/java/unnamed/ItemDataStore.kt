/*
 * Declares ItemDataStore as a g63 subclass with no body, fixed to ar6 and xq6.
 */
package unnamed

public class ItemDataStore : g63<ar6, xq6>()
