package library.com.core23library.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's dates for display: a date-time text ("2017-05-31 13:45:00", or only
 * "2017-05-31") or a Unix timestamp in seconds, into the given pattern such as "dd/MM/yy".
 * Text that cannot be read is returned as it is.
 */
public class DateUtils {

    public static String formatDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        String source = date.trim();
        // A date-only text is exactly 10 characters; anything longer is read as date plus time.
        String sourcePattern = source.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            // Parsing uses Locale.US so the digits are read the same on any device. The output
            // follows the device locale.
            Date parsed = new SimpleDateFormat(sourcePattern, Locale.US).parse(source);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            // Unreadable text is returned as passed in, untrimmed.
            return date;
        }
    }

    public static String formatTimestamp(String timestamp, String pattern) {
        if (timestamp == null) {
            return null;
        }
        try {
            long seconds = Long.parseLong(timestamp.trim());
            // The timestamp is in seconds and Date takes milliseconds, e.g. 1496238300 becomes
            // 1496238300000.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }
}
