/*
 * Rewrites a date read with the given pattern as day, full month name and year in Arabic, and
 * returns unparseable input unchanged.
 */
package galreTix.Main.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

	public static String format(String date, String pattern) {
		try {
			return new SimpleDateFormat("d MMMM yyyy", new Locale("ar")).format(new SimpleDateFormat(pattern, Locale.US).parse(date));
		} catch (ParseException e) {
			return date;
		}
	}
}
