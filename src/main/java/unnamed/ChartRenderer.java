package unnamed;

/** What LambdaDispatcher2 kind 25 draws with (nothing builds that kind yet; MatchFlagListener, outside the build, also implements one). */
public interface ChartRenderer {
}
