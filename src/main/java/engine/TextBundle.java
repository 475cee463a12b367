package engine;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The game's texts. The file holds one line a key: the key, then its text in each language,
 * separated by tabs, in the order English, German, French, Italian, Spanish. Lines that start
 * with # are notes. A "+" inside a text breaks the line when it is drawn.
 */
public final class TextBundle {

    private final Hashtable rows = new Hashtable();
    private final int language;

    private TextBundle(int language) {
        this.language = language;
    }

    /**
     * Reads the file; language is used for lookups in a language a row lacks. A missing file
     * gives an empty bundle.
     */
    public static TextBundle load(String path, int language) {
        TextBundle bundle = new TextBundle(language);
        try {
            InputStream in = TextBundle.class.getResourceAsStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                bytes.write(b);
            }
            in.close();
            String text = new String(bytes.toByteArray(), "UTF-8");
            int start = 0;
            while (start < text.length()) {
                int end = text.indexOf('\n', start);
                if (end < 0) {
                    end = text.length();
                }
                String line = text.substring(start, end).trim();
                start = end + 1;
                if (line.length() > 0 && !line.startsWith("#")) {
                    bundle.addRow(line);
                }
            }
        } catch (Exception ex) {
            core.Log.write(16, "Texts " + path + " not read");
        }
        return bundle;
    }

    private void addRow(String line) {
        java.util.Vector cells = new java.util.Vector();
        int start = 0;
        int tab;
        while ((tab = line.indexOf('\t', start)) >= 0) {
            cells.addElement(line.substring(start, tab));
            start = tab + 1;
        }
        cells.addElement(line.substring(start));
        String[] texts = new String[cells.size() - 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (String) cells.elementAt(i + 1);
        }
        rows.put(cells.elementAt(0), texts);
    }

    /**
     * The text of key in the given language; a key the file lacks comes back as itself.
     */
    public String lookup(int language, String key) {
        String[] texts = (String[]) rows.get(key);
        if (texts == null || texts.length == 0) {
            return key;
        }
        if (language < 0 || language >= texts.length) {
            language = this.language < texts.length ? this.language : 0;
        }
        return texts[language];
    }
}
