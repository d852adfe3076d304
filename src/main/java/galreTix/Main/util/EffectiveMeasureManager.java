// Stand-in for the audience-measurement service, which is not rebuilt: records each hit in the log.
package galreTix.Main.util;

import android.content.Context;
import android.util.Log;

public class EffectiveMeasureManager {

	public static void logEffectiveMeasure(Context context, String screen) {
		Log.i("EffectiveMeasureManager", screen);
	}
}
