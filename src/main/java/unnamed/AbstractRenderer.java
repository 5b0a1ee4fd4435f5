/*
 * Abstract subclass of RendererBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractRenderer extends RendererBase {
}
