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

/** The code writes resource ids as decimal literals: each must name a resource of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    private static final Map<Integer, String> TYPES = Map.ofEntries(
            Map.entry(0x01, "anim"), Map.entry(0x04, "attr"), Map.entry(0x06, "color"),
            Map.entry(0x07, "dimen"), Map.entry(0x08, "drawable"), Map.entry(0x0a, "id"),
            Map.entry(0x0d, "layout"), Map.entry(0x0f, "menu"), Map.entry(0x12, "plurals"),
            Map.entry(0x13, "raw"), Map.entry(0x14, "string"), Map.entry(0x15, "style"));

    @Test
    public void literalIdsInTheBuildNameResourcesOfTheirType() throws IOException {
        Pattern literal = Pattern.compile("\\b(21[0-9]{8})\\b");
        Map<Integer, String> seen = new TreeMap<>();
        try (Stream<Path> files = Files.walk(Paths.get("target/selected-sources"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Matcher m = literal.matcher(Files.readString(file));
                while (m.find()) {
                    long value = Long.parseLong(m.group(1));
                    if ((value >>> 24) == 0x7f && TYPES.containsKey((int) (value >> 16) & 0xff)) {
                        seen.put((int) value, file.getFileName().toString());
                    }
                }
            }
        }
        assertTrue("no literal ids found", !seen.isEmpty());
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<Integer, String> e : seen.entrySet()) {
            String expected = TYPES.get((e.getKey() >> 16) & 0xff);
            String actual;
            try {
                actual = res.getResourceTypeName(e.getKey());
            } catch (Resources.NotFoundException ex) {
                actual = "missing";
            }
            if (!expected.equals(actual)) {
                wrong.add(e.getValue() + ": " + e.getKey() + " is " + actual + ", not " + expected);
            }
        }
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }
}
