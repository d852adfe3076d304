/*
 * Shared medium-weight sans-serif typeface, created once when the class loads.
 */
package galreTix.Main.util;

import android.graphics.Typeface;

public class Font {
	public static final Typeface medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
}
