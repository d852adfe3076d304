/*
 * Hosts one NewsDetailsPageFragment in the content area and hands it the launching intent's
 * extras, which are keyed by the three constants below.
 */
package galreTix.Main.news;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class NewsDetailsActivity extends FragmentActivity {

	public static final String BundleKey_POST_ID = "postId";
	public static final String BundleKey_PAGE = "page";
	public static final String BundleKey_POST_IDS = "postIds";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the fragment it already has, so adding one
		// only on a fresh start avoids a duplicate.
		if (savedInstanceState == null) {
			NewsDetailsPageFragment fragment = new NewsDetailsPageFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
