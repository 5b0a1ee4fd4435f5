/*
 * Holds a state-dependent color list built from a selector XML resource and resolves the color for
 * a given view state. fromXml reads the resource and feeds each item's state spec and color into
 * an fc3 builder, and parseItems does the per-item work. The built object keeps parallel arrays of
 * specs and colors plus up to four optional tint lists (focused, pressed, checked, enabled). b and
 * getDefaultColor pick a base color and then overwrite the matching fields of a ve5 builder with
 * each present tint. toBuilder turns the object back into an fc3 with the same entries.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import io.sydarix.strong.R;
import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListCompat implements a77 {
    public final b77 defaultColor;
    public final ColorStateListBuilder tintPressed;
    public final ColorStateListBuilder tintEnabled;
    public final ColorStateListBuilder tintFocused;
    public final ColorStateListBuilder tintChecked;
    /**
     * stateSpecs[i] selects stateColors[i]; only indices below size are read, so both arrays may
     * be longer than size.
     */
    public final b77[] stateColors;
    public final int[][] stateSpecs;
    public final int size;

    /**
     * The arrays are assigned, not copied, so this object shares them with the builder that made
     * it.
     */
    public ColorStateListCompat(fc3 builder) {
        this.size = builder.b;
        this.defaultColor = (b77)builder.c;
        this.stateSpecs = (int[][])builder.d;
        this.stateColors = (b77[])builder.e;
        this.tintFocused = (ColorStateListBuilder)builder.f;
        this.tintPressed = (ColorStateListBuilder)builder.g;
        this.tintChecked = (ColorStateListBuilder)builder.h;
        this.tintEnabled = (ColorStateListBuilder)builder.i;
    }

    public static ColorStateListCompat fromXml(Context context, TypedArray a, int resId) {
        ColorStateListCompat csl;
        // getResourceId gives 0 when the attribute is unset; only a set attribute that names an
        // "xml" resource is parsed, and anything else returns null.
        int id = a.getResourceId(resId, 0);
        if (id != 0 && Objects.equals(context.getResources().getResourceTypeName(id), "xml")) {
            fc3 cslBuilder = new fc3((byte)1);
            // e() is called on the fresh builder before parsing, and again in the failure path
            // below.
            cslBuilder.e();
            try {
                XmlResourceParser parser = context.getResources().getXml(id);

                try {
                    AttributeSet attrs = Xml.asAttributeSet(parser);

                    int type;
                    // Skips ahead to the first START_TAG (2), stopping early at END_DOCUMENT (1).
                    while((type = parser.next()) != 2 && type != 1) {
                    }

                    if (type != 2) {
                        throw new XmlPullParserException("No start tag found");
                    }

                    // A root tag other than "selector" is not an error: the builder is returned
                    // with no items added.
                    if (parser.getName().equals("selector")) {
                        Resources.Theme theme = context.getTheme();
                        parseItems(cslBuilder, context, parser, attrs, theme);
                    }
                } catch (Throwable e) {
                    // On any failure the parser is still closed, and a failure from close is
                    // attached to the first error instead of replacing it.
                    if (parser != null) {
                        try {
                            parser.close();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                    }

                    throw e;
                }

                parser.close();
            } catch (XmlPullParserException | IOException | Resources.NotFoundException ignored) {
                // A parse, IO or missing-resource failure calls e() on the builder and still
                // returns its c() result rather than null.
                cslBuilder.e();
            }

            csl = cslBuilder.c();
        } else {
            csl = null;
        }

        return csl;
    }

    public static void parseItems(fc3 cslBuilder, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are the direct children of the selector, one level deeper than the selector tag.
        int innerDepth = parser.getDepth() + 1;

        int depth;
        while(true) {
            while(true) {
                int type;
                // Parsing stops at END_DOCUMENT (1), or at an END_TAG (3) shallower than the
                // items, which is the selector's own closing tag; nested tags inside an item are
                // skipped.
                if ((type = parser.next()) == 1 || (depth = parser.getDepth()) < innerDepth && type == 3) {
                    return;
                }

                if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                    TypedArray a = null;
                    Resources resources = context.getResources();
                    // With a theme, theme attribute references in the item resolve; without one,
                    // attributes are read from the resources alone.
                    if (theme == null) {
                        a = resources.obtainAttributes(attrs, i86.E);
                    } else {
                        a = theme.obtainStyledAttributes(attrs, i86.E, 0, 0);
                    }

                    // Indices 0 and 1 of the i86.E attribute set each give a resource id, or 0
                    // when absent, and b77.g combines the two into the item's color.
                    int baseColor = a.getResourceId(0, 0);
                    int colorId = a.getResourceId(1, 0);
                    b77 color = b77.g(context, baseColor, colorId).a();
                    a.recycle();
                    // Reusing depth here is safe because the loop reassigns it from the parser
                    // before reading it again.
                    depth = attrs.getAttributeCount();
                    int[] stateSpec = new int[depth];
                    int i = 0;
                    int j = 0;

                    // Collect the item's state attributes, negating those set to false
                    for(; i < depth; ++i) {
                        int stateResId = attrs.getAttributeNameResource(i);
                        // The two color attributes are not states and are left out; for example,
                        // an item with both color attributes, state_pressed="true" and
                        // state_enabled="false" fills two slots, pressed and minus enabled.
                        if (stateResId != R.attr.themeBaseColor && stateResId != R.attr.themeTintColor) {
                            int slot = j++;
                            if (!attrs.getAttributeBooleanValue(i, false)) {
                                stateResId = -stateResId;
                            }

                            stateSpec[slot] = stateResId;
                        }
                    }

                    // Cuts the array down to the j states actually stored, since the color
                    // attributes leave unused slots at the end.
                    stateSpec = StateSet.trimStateSet(stateSpec, j);
                    // Items are added in document order, so an earlier item wins in b when several
                    // specs match.
                    cslBuilder.a(stateSpec, color);
                }
            }
        }
    }

    @Override
    public final b77 a(float alpha) {
        // Alpha is applied to the default color after the tints' default values have been applied.
        return this.getDefaultColor().a(alpha);
    }

    @Override
    public final b77 b(int[] stateSet) {
        // The first spec matching the state set wins, then the first entry matching the wildcard.
        // With neither, idx stays -1 and the default color is used.
        int idx = -1;

        for(int i = 0; i < this.size; ++i) {
            if (StateSet.stateSetMatches(this.stateSpecs[i], stateSet)) {
                idx = i;
                break;
            }
        }

        if (idx < 0) {
            for(int i = 0; i < this.size; ++i) {
                if (StateSet.stateSetMatches(this.stateSpecs[i], StateSet.WILD_CARD)) {
                    idx = i;
                    break;
                }
            }
        }

        b77 baseColor = idx < 0 ? this.defaultColor : this.stateColors[idx];
        // In this array, index 0 is the enabled tint, 1 checked, 2 pressed and 3 focused; they
        // write builder fields g, h, f and e in that order.
        ColorStateListBuilder[] tints = new ColorStateListBuilder[]{this.tintEnabled, this.tintChecked, this.tintPressed, this.tintFocused};
        if (tints[0] == null && tints[1] == null && tints[2] == null && tints[3] == null) {
            return baseColor;
        } else {
            // Starts from the base color's ve5 builder so that fields without a tint keep the base
            // color's values.
            ve5 builder = baseColor.l();
            if (tints[3] != null) {
                builder.e = tints[3].match(stateSet);
            }

            if (tints[2] != null) {
                builder.f = tints[2].match(stateSet);
            }

            if (tints[1] != null) {
                builder.h = tints[1].match(stateSet);
            }

            if (tints[0] != null) {
                builder.g = tints[0].match(stateSet);
            }

            b77 result = builder.a();
            return result;
        }
    }

    @Override
    public final b77[] c() {
        // Returns the internal array itself, which can be longer than size.
        return this.stateColors;
    }

    @Override
    public final b77 d() {
        return this.getDefaultColor();
    }

    @Override
    public final b77 e(mk6 moduleType) {
        return this.getDefaultColor().e(moduleType);
    }

    @Override
    public final boolean f() {
        // True when the color can change with state; for example, a single entry and no tints
        // gives false, and one tint with two states gives true.
        return this.size > 1 || this.tintFocused != null && this.tintFocused.stateCount > 1 || this.tintPressed != null && this.tintPressed.stateCount > 1 || this.tintChecked != null && this.tintChecked.stateCount > 1 || this.tintEnabled != null && this.tintEnabled.stateCount > 1;
    }

    /**
     * Mirrors b but uses each tint's defaultValue instead of matching a state set, so this is the
     * color with no state applied.
     */
    public final b77 getDefaultColor() {
        b77 baseColor = this.defaultColor;
        ColorStateListBuilder[] tints = new ColorStateListBuilder[]{this.tintEnabled, this.tintChecked, this.tintPressed, this.tintFocused};
        if (tints[0] == null && tints[1] == null && tints[2] == null && tints[3] == null) {
            return baseColor;
        } else {
            ve5 builder = baseColor.l();
            if (tints[3] != null) {
                builder.e = tints[3].defaultValue;
            }

            if (tints[2] != null) {
                builder.f = tints[2].defaultValue;
            }

            if (tints[1] != null) {
                builder.h = tints[1].defaultValue;
            }

            if (tints[0] != null) {
                builder.g = tints[0].defaultValue;
            }

            return builder.a();
        }
    }

    /**
     * Builds a builder with arrays of the same capacity and copies the first size entries into
     * them; the spec arrays, colors and tint lists themselves are shared, not copied.
     */
    public final fc3 toBuilder() {
        fc3 cslBuilder = new fc3((byte)1);
        cslBuilder.b = this.size;
        cslBuilder.c = this.defaultColor;
        cslBuilder.d = new int[this.stateSpecs.length][];
        cslBuilder.e = new b77[this.stateColors.length];
        System.arraycopy(this.stateSpecs, 0, (int[][])cslBuilder.d, 0, this.size);
        System.arraycopy(this.stateColors, 0, (b77[])cslBuilder.e, 0, cslBuilder.b);

        cslBuilder.f = this.tintFocused;
        cslBuilder.g = this.tintPressed;
        cslBuilder.h = this.tintChecked;
        cslBuilder.i = this.tintEnabled;
        return cslBuilder;
    }
}
