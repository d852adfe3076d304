/*
 * Provides null-or-empty checks for lists and strings, and wraps an HTML fragment in a page that
 * declares UTF-8.
 */
package galreTix.Main.util;

import java.util.List;

public class Utilities {

	public static boolean isNullList(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNullString(String string) {
		// A string of only whitespace also counts as empty.
		return string == null || string.trim().isEmpty();
	}

	public static String prepareWebViewContent(String html) {
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body>" + html + "</body></html>";
	}
}
