package unnamed;

/** Something whose click must fail (ClickDispatcher kind 22 calls fail, then throws). */
public interface ErrorHolder {
    void fail();
}
