/*
 * Builds a SuccessResult that carries androidx.work's empty Data, as a new instance on each call.
 */
package unnamed;

public abstract class DefaultRequestFactory {
    public static SuccessResult createDefault() {
        return new SuccessResult(androidx.work.Data.EMPTY);
    }
}
