// Stand-in for R8-renamed internals of health-connect's unit enums (not served under this name): only the shape its callers use.
package unnamed;

public enum MeasureUnit {
    ;

    public double getFactor() {
        throw new UnsupportedOperationException("health-connect internal");
    }

    public String getSymbol() {
        throw new UnsupportedOperationException("health-connect internal");
    }
}
