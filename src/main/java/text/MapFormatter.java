/*
 * One shared formatter that joins a map's entries into text.
 */
package text;

import java.util.Map;

/**
 * Writes a map as one line of "key: value" pairs separated by ", ", in the map's order; an empty
 * map gives "".
 */
public final class MapFormatter {
    private static final MapFormatter INSTANCE = new MapFormatter();

    private MapFormatter() {}

    public static MapFormatter getInstance() {
        return INSTANCE;
    }

    public String format(Map map) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : map.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            // The separator goes before every entry but the first, because after one entry the
            // builder always holds at least ": ". Example: {a=1, b=2} gives "a: 1, b: 2".
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return sb.toString();
    }
}
