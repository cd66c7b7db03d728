package strings;

/**
 * Joins texts end to end.
 */
public final class TextJoiner {
    private TextJoiner() {}

    /**
     * first followed by second; a null part reads "null", as in string concatenation.
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
