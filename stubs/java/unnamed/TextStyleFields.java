// Stand-in for R8-renamed internals of compose-ui-text that merged program code reads (not served under this name).
package unnamed;

/** The span part of a text style. */
public class TextStyleFields {
    public final TextForeground sizeProvider;
    public final long color;
    public final TextFamily family;
    public final TextWeightInfo weight;
    public final TextHeightInfo height;
    public final TextSpacingInfo spacing;
    public final String fontFamilyOverride;
    public final long secondaryColor;
    public final TextShadow shadow;
    public final TextTransform transform;
    public final TextAlignment alignment;
    public final long background;
    public final TextFontStyle fontStyle;
    public final TextLineSpacing lineSpacing;
    public final TextOverflowMode overflow;

    public TextStyleFields(TextForeground sizeProvider, long color, TextFamily family, TextWeightInfo weight, TextHeightInfo height, TextSpacingInfo spacing, String fontFamilyOverride, long secondaryColor, TextShadow shadow, TextTransform transform, TextAlignment alignment, long background, TextFontStyle fontStyle, TextLineSpacing lineSpacing, TextOverflowMode overflow) {
        this.sizeProvider = sizeProvider;
        this.color = color;
        this.family = family;
        this.weight = weight;
        this.height = height;
        this.spacing = spacing;
        this.fontFamilyOverride = fontFamilyOverride;
        this.secondaryColor = secondaryColor;
        this.shadow = shadow;
        this.transform = transform;
        this.alignment = alignment;
        this.background = background;
        this.fontStyle = fontStyle;
        this.lineSpacing = lineSpacing;
        this.overflow = overflow;
    }
}
