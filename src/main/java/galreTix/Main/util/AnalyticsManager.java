// Stand-in for the analytics service, which is not rebuilt: records each screen view in the log.
package galreTix.Main.util;

import android.util.Log;

public class AnalyticsManager {

	public static void track(String screen) {
		Log.i("AnalyticsManager", screen);
	}
}
