/*
 * Checks the text bundle against the keys the sources use. It scans the game, config and engine
 * sources for quoted key literals and adds the keys built at run time. Each key must resolve, in
 * each of five languages, to a non-blank text other than the key itself. A failed lookup returns
 * the key, as the second test shows for an unknown key and for a missing file.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class TextsTest {

    /**
     * The keys the game looks up: every TID_ / ID_ literal of its sources, the galaxies' locked
     * texts and the player name that the end of a run reads by number.
     */
    private static Set<String> keysInCode() throws Exception {
        Set<String> keys = new TreeSet<String>();
        // Matches a quoted literal starting with ID_, TID_ or ABORT_ and ending in a capital or
        // digit, such as "TID_PLAY"; group 1 is the key without quotes.
        Pattern literal = Pattern.compile("\"((?:T?ID|ABORT)_[A-Z0-9_]*[A-Z0-9])\"");
        for (String folder : new String[] {"game", "config", "engine"}) {
            for (File file : Files.walk(new File("src/main/java/" + folder).toPath()).map(p -> p.toFile()).toArray(File[]::new)) {
                if (file.getName().endsWith(".java")) {
                    Matcher m = literal.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    while (m.find()) {
                        keys.add(m.group(1));
                    }
                }
            }
        }
        for (int galaxy = 0; galaxy < 3; galaxy++) {
            keys.add("TID_LOCKED_" + galaxy);
        }
        keys.add("0");
        return keys;
    }

    @Test
    public void everyKeyResolvesInEveryLanguage() throws Exception {
        TextBundle texts = TextBundle.load(Game.TEXTS, 0);
        Set<String> keys = keysInCode();
        // Guards against a scan that finds nothing, for example with a wrong source path, which
        // would let the language loop pass with no checks.
        assertTrue(keys.size() > 40);
        for (int language = 0; language < 5; language++) {
            for (String key : keys) {
                String text = texts.lookup(language, key);
                assertFalse(key + " in language " + language, text.equals(key) || text.trim().length() == 0);
            }
        }
        assertEquals("Sprache", texts.lookup(1, "ID_SELECT_LANGUAGE"));
    }

    @Test
    public void aMissingKeyOrFileShowsTheKey() {
        assertEquals("TID_NOWHERE", TextBundle.load(Game.TEXTS, 0).lookup(0, "TID_NOWHERE"));
        assertEquals("TID_PLAY", TextBundle.load("/missing.EEE", 0).lookup(0, "TID_PLAY"));
    }
}
