package text;

public final class TextUtil {
    private TextUtil() {
    }

    /** The first HTML tag of the text, such as a leading picture tag; empty when there is none. */
    public static String extract(String text) {
        int start = text.indexOf('<');
        int end = start < 0 ? -1 : text.indexOf('>', start);
        return end < 0 ? "" : text.substring(start, end + 1);
    }
}
