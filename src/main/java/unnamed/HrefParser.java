package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids a list of links points at: each link's href after prefix ("tags/", "templates/",
 * "measurements/"), in the links' order.
 */
public final class HrefParser {
    private HrefParser() {
    }

    /** A link without prefix throws (HalLink.getValueAfter). */
    public static ArrayList<String> parseIds(String prefix, List<HalLink> links) {
        ArrayList<String> ids = new ArrayList<>(links.size());
        for (HalLink link : links) {
            ids.add(link.getValueAfter(prefix));
        }
        return ids;
    }
}
