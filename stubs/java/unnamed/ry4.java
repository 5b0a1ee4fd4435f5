// Stand-in for R8-renamed internals of appcompat (the menu builder) that merged program code reads (not served under this name).
package unnamed;

public class ry4 {
}
