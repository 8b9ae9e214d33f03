package dates;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Turns an RSS pubDate ("Tue, 15 Dec 2026 10:15:00 +0100") into the app's display form ("15.12.2026. 10:15"),
 * in the feed's own time zone. Text that is no such date is shown as it is.
 */
public final class DateFormatter
{
    public static String format(final String pubDate) {
        if (pubDate == null) {
            return "";
        }
        try {
            return ZonedDateTime.parse(pubDate.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).format(DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm"));
        }
        catch (DateTimeParseException ex) {
            return pubDate;
        }
    }
}
