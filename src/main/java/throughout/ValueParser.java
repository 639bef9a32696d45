package throughout;

/** Reads an id a push message carries: a number is given as its whole-number text, other text trimmed. */
public class ValueParser {

    public static String parse(String value) {
        if (value == null) {
            return "";
        }
        String text = value.trim();
        try {
            return String.valueOf((long) Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
