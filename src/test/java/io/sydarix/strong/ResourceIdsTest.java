/*
 * Reads every pin from the values files whose names begin with public, collects them as type/name
 * to id, and checks that the built resources resolve each name to that id, failing with one line
 * per resource that differs. Pins of attr and anim have their id rewritten before the comparison.
 */
package io.sydarix.strong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first commit's code wrote resource ids as decimal literals; public*.xml pins each of those
 * resources to that value (attr and anim at each other's type id, swapped back after aapt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void pinnedResourcesKeepTheirIds() throws IOException {
        // Only lowercase hex digits match, so a pin written with uppercase ones is skipped rather
        // than checked.
        Pattern pin = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x([0-9a-f]+)\"");
        Map<String, Integer> pinned = new TreeMap<>();
        try (Stream<Path> files = Files.list(Paths.get("src/main/res/values"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.getFileName().toString().startsWith("public"))::iterator) {
                Matcher m = pin.matcher(Files.readString(file));
                while (m.find()) {
                    // Parsed unsigned so an id with its top bit set still fits in an int.
                    int value = Integer.parseUnsignedInt(m.group(3), 16);
                    if (m.group(1).equals("attr") || m.group(1).equals("anim")) {
                        // XOR flips two bits of the type byte and undoes itself: 0x7f020003
                        // becomes 0x7f070003, and 0x7f070003 becomes 0x7f020003.
                        value ^= 0x050000;
                    }
                    pinned.put(m.group(1) + "/" + m.group(2), value);
                }
            }
        }
        assertTrue("no pinned ids found", !pinned.isEmpty());
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : pinned.entrySet()) {
            String[] typeAndName = e.getKey().split("/");
            // getIdentifier gives 0 for a name it does not find, which is then reported as 0x0.
            int actual = res.getIdentifier(typeAndName[1], typeAndName[0], "io.sydarix.strong");
            if (actual != e.getValue()) {
                wrong.add(e.getKey() + " is 0x" + Integer.toHexString(actual) + ", not 0x" + Integer.toHexString(e.getValue()));
            }
        }
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }
}
