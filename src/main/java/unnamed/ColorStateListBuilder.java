/*
 * Collects pairs of state specs and StateValues and answers which value applies to a given set of
 * view states. Pairs are either added directly or read from the item children of an XML element.
 * The two arrays grow together and stay aligned by index, with stateCount marking how many slots
 * are filled. inflate turns each item's typed-array value and its remaining boolean attributes
 * into a value and a spec, then hands both to addState. match scans entries in insertion order, so
 * an earlier matching entry wins over any later one that also matches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import io.sydarix.strong.R;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListBuilder {
	/**
	 * Parallel to stateValues: entry i is the spec for value i, and slots from stateCount onward
	 * are unused. Both arrays start with room for 10.
	 */
	public int[][] stateSpecs = new int[10][];

	public StateValue[] stateValues = new StateValue[10];
	public int stateCount;
	/**
	 * Holds the value of the first entry added, replaced by any later entry whose spec is empty;
	 * match returns it when no entry fits.
	 */
	public StateValue defaultValue;

	/**
	 * Seeds the builder with the empty wildcard spec as its first entry, so that entry also
	 * becomes defaultValue and is the first one match tries.
	 */
	public static ColorStateListBuilder withDefault(StateValue defaultValue) {
		ColorStateListBuilder builder = new ColorStateListBuilder();
		builder.addState(StateSet.WILD_CARD, defaultValue);
		return builder;
	}

	public final void addState(int[] stateSpec, StateValue value) {
		if (stateCount == 0 || stateSpec.length == 0) {
			defaultValue = value;
		}

		// When full, both arrays grow by 10 together; for example, the 11th add on a fresh builder
		// grows capacity from 10 to 20.
		if (stateCount >= stateSpecs.length) {
			int[][] staleStateSpecs = stateSpecs;
			int[][] newStateSpecs = new int[stateCount + 10][];
			System.arraycopy(staleStateSpecs, 0, newStateSpecs, 0, stateCount);
			stateSpecs = newStateSpecs;

			StateValue[] staleStateValues = stateValues;
			StateValue[] newStateValues = new StateValue[stateCount + 10];
			System.arraycopy(
					staleStateValues, 0, newStateValues, 0, stateCount);
			stateValues = newStateValues;
		}

		stateSpecs[stateCount] = stateSpec;
		stateValues[stateCount] = value;
		stateCount++;
	}

	public final StateValue match(int[] states) {
		int bestIndex = -1;

		for (int i = 0; i < stateCount; i++) {
			if (StateSet.stateSetMatches(stateSpecs[i], states)) {
				bestIndex = i;
				break;
			}
		}

		// Fallback when nothing matched: take the first entry whose spec matches the empty
		// wildcard set, and use defaultValue if none does.
		if (bestIndex < 0) {
			int[] match = StateSet.WILD_CARD;
			for (int i = 0; i < stateCount; i++) {
				if (StateSet.stateSetMatches(stateSpecs[i], match)) {
					bestIndex = i;
					break;
				}
			}
		}

		return bestIndex < 0 ? defaultValue : stateValues[bestIndex];
	}

	public final void inflate(Context context, XmlResourceParser parser,
			AttributeSet atts, Resources.Theme theme) throws IOException, XmlPullParserException {

		// Only direct children of the current element are read: the loop ends at END_DOCUMENT or
		// at the end tag closing that element, and deeper or non-item tags are skipped.
		final int innerDepth = parser.getDepth() + 1;
		int depth;
		int type;
		while (((type = parser.next()) != XmlPullParser.END_DOCUMENT)
				&& ((depth = parser.getDepth()) >= innerDepth
				|| type != XmlPullParser.END_TAG)) {
			if (type != XmlPullParser.START_TAG || depth > innerDepth
					|| !parser.getName().equals("item")) {
				continue;
			}

			Resources resources = context.getResources();
			int[] resourceIds = StyleableAttrs.STATE_ITEM;
			final TypedArray typedArray;
			// Without a theme, attributes are read from the resources alone, so theme attribute
			// references are not resolved.
			if (theme == null) {
				typedArray = resources.obtainAttributes(atts, resourceIds);
			} else {
				typedArray = theme.obtainStyledAttributes(atts, resourceIds, 0, 0);
			}

			AbsoluteStateValue alpha = new AbsoluteStateValue(0.0F);

			int alphaRes = 5;

			StateValue alphaValue = StyledValues.getValue(typedArray,
					alphaRes,
					alpha);

			// The value is extracted before recycling, because the typed array must not be used
			// afterwards; the loop below reads only atts.
			typedArray.recycle();

			// Parse all unrecognized attributes as state specifiers.
			int j = 0;
			final int numAttrs = atts.getAttributeCount();
			int[] stateSpec = new int[numAttrs];
			for (int i = 0; i < numAttrs; i++) {
				final int stateResId = atts.getAttributeNameResource(i);
				if (stateResId == R.attr.stateListValue) {
					// Skip the attribute that holds the value itself.
					continue;
				}

				// A true attribute adds its resource id and any other value adds the negated id;
				// for example, one state set true, one set false and the value attribute give two
				// ids, positive then negative.
				if (atts.getAttributeBooleanValue(i, false)) {
					stateSpec[j++] = stateResId;
				} else {
					stateSpec[j++] = -stateResId;
				}
			}

			// Shrinks the array to the j ids written, since each skipped value attribute leaves a
			// trailing unused slot.
			stateSpec = StateSet.trimStateSet(stateSpec, j);

			addState(stateSpec, alphaValue);
		}
	}
}
