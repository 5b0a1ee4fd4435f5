// Stand-in for internals of compose-ui-text (the font-family resolver's typeface lookup) (not served under this
// name): only the shape its callers use.
package unnamed;

public class SaveUseCase {
    public Result resolve(FontRequest request) {
        throw new UnsupportedOperationException("compose-ui-text internal");
    }

    public static class Result {
        public Object value;
    }
}
