/*
 * Static text helpers. join writes list items separated by commas, isNullOrEmpty tests for blank
 * text, and formatDate turns a timestamp string into a long, locale-specific date.
 */
package mobi.renneria.ui.analytics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormatUtils {

    /**
     * The pattern has no time zone or fraction part, so the parser reads the time in the default
     * time zone.
     */
    private static String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Returns a string containing the tokens joined by ", ".
     *
     * @param array the list of tokens to join
     */
    public static String join(List<? extends Object> array) {
        // A null list gives "", and an empty list also gives "" because the loop never runs. A
        // null element throws NullPointerException from toString.
        if (array == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int idx = 0; idx < array.size(); idx++) {
                builder.append(array.get(idx).toString());
                // The separator goes only between items, so a, b, c becomes "a, b, c" with nothing
                // after the last one.
                if (idx + 1 < array.size()) {
                    builder.append(", ");
                }
            }
            return builder.toString();
        }
    }

    public static boolean isNullOrEmpty(String data) {
        // The literal text "null" also counts as empty.
        return data == null || data.isEmpty() || data.equals("null");
    }

    public static String formatDate(String date, Locale locale) {
        if (date != null) {
            // A new parser is made for each call, so no SimpleDateFormat instance is shared; that
            // class is not thread-safe.
            SimpleDateFormat parser = new SimpleDateFormat(DATE_PATTERN, locale);
            Date parsed;
            try {
                parsed = parser.parse(date);
            } catch (ParseException e) {
                return null;
            }
            // LONG style lets the locale choose the word order and the month names.
            DateFormat formatter = DateFormat.getDateInstance(DateFormat.LONG, locale);
            return formatter.format(parsed);
        }
        return null;
    }
}
