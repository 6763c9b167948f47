/*
 * Shared English-locale formatter for weekday, day, month name, year and 12-hour time.
 */
package app.gemini;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class DateFormats {
    public static final DateTimeFormatter timestampFormat =
            DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy, h:mm a", Locale.ENGLISH);
}
