// Stand-in for R8-renamed internals of glance (the theme's color providers: A the widget background) (not served under this name): only the shape its callers use.
package unnamed;

public class GlanceThemeColors {
    public Object A;
}
