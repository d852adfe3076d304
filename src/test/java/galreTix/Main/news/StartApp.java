/*
 * Starts the local feed server and routes the JVM's HTTP traffic through it as a proxy. It opens
 * NewsDetailsActivity for a post and returns the fragment after draining the main looper. Its own
 * test prints the visible text and article HTML for the posts named by the ids and post system
 * properties.
 */
package galreTix.Main.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import newsfeed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Port of the running feed server, kept so that tests can restore the proxy after pointing it
	 * elsewhere.
	 */
	static int feedPort;

	@BeforeClass
	public static void startFeedServer() throws IOException {
		feedPort = FeedServer.start();
		pointProxyAt(feedPort);
	}

	/**
	 * These are JVM-wide properties, so every later plain-HTTP URL connection goes through this
	 * port on the local host.
	 */
	static void pointProxyAt(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	static NewsDetailsPageFragment start(int postId, ArrayList<Integer> ids) {
		// AsyncTasks run inline in execute, so the feed fetch finishes during setup and only the
		// posted result waits for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The page extra is the post's index in ids: 1 for post 2 in [1, 2, 3], and -1 for an id
		// that is not in the list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
				.putExtra(NewsDetailsActivity.BundleKey_POST_ID, postId)
				.putExtra(NewsDetailsActivity.BundleKey_PAGE, ids.indexOf(postId))
				.putExtra(NewsDetailsActivity.BundleKey_POST_IDS, ids);
		NewsDetailsActivity activity = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
		idle();
		// The activity adds the fragment under android.R.id.content, so it is looked up by that
		// id.
		return (NewsDetailsPageFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleUntil(BooleanSupplier done) {
		// Stops after about three seconds even if the condition never holds, so the caller has to
		// check the condition again.
		long deadline = System.currentTimeMillis() + 3000;
		do {
			idle();
		} while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
	}

	@Test
	public void start() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		// Reads comma-separated ids from the ids property, with spaces allowed, and falls back to
		// 1,2,3; post defaults to the first id.
		for (String id : System.getProperty("ids", "1,2,3").split(",")) {
			ids.add(Integer.valueOf(id.trim()));
		}
		NewsDetailsPageFragment fragment = start(Integer.getInteger("post", ids.get(0)), ids);
		print(fragment.getView());
		ShadowWebView.LoadDataWithBaseURL html = shadowOf(fragment.wvContent).getLastLoadDataWithBaseURL();
		// Prints an empty line when the web view was never loaded.
		System.out.println(html == null ? "" : html.data);
	}

	private static void print(View view) {
		// Walks the view tree depth-first and prints only the TextViews that are currently shown,
		// Buttons included.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
