package unnamed;

/** A widget that lays out others inside it. */
public class WidgetContainer extends SolverWidget {
}
