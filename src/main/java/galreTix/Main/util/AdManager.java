// Stand-in for the ad network, which is not rebuilt: inserts a plain banner that shows where an ad would.
package galreTix.Main.util;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdManager {

	public static void insertAd(LinearLayout layout) {
		TextView banner = new TextView(layout.getContext());
		banner.setText("إعلان");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(Color.rgb(255, 224, 130));
		layout.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT, 120);
	}
}
