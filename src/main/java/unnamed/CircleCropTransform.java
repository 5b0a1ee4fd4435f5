package unnamed;

import io.sydarix.strong.util.CircleTransform;

/** The circle crop of avatars and thumbnails: the app's CircleTransform under its newer name. */
public final class CircleCropTransform extends CircleTransform {
}
