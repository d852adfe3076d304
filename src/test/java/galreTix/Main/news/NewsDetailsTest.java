/*
 * These Robolectric tests open NewsDetailsActivity for a post id taken from a fixed id list and
 * check what NewsDetailsPageFragment shows and does. They cover the article fields, previous and
 * next, a failed load and reload, recovery when the network returns, taps on the image and on
 * linked entries, tracking, the sharing link, HTML cleanup, date formatting and the feed task's
 * failure result. Every test depends on the feed server that is started once for the class. Each
 * test also uses StartApp to launch the screen and drain the main looper.
 */
package galreTix.Main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import galreTix.Main.R;
import galreTix.Main.albums.AlbumActivity;
import galreTix.Main.news.feed.NewsDetailsFeedTask;
import galreTix.Main.util.DateFormatter;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

	/**
	 * Post ids 1, 2 and 3 in paging order; previous from post 1 wraps round to post 3.
	 */
	private static final ArrayList<Integer> IDS = new ArrayList<Integer>(Arrays.asList(1, 2, 3));
	/**
	 * Expected titles of posts 1 and 3 as the feed returns them.
	 */
	private static final String TITLE_1 = "الأهلي يفوز على الزمالك في قمة الدوري";
	private static final String TITLE_3 = "أهداف القمة بالفيديو";

	@BeforeClass
	public static void startFeedServer() throws IOException {
		StartApp.startFeedServer();
	}

	private static View view(NewsDetailsPageFragment fragment, int id) {
		return fragment.getView().findViewById(id);
	}

	private static String text(NewsDetailsPageFragment fragment, int id) {
		return ((TextView) view(fragment, id)).getText().toString();
	}

	/**
	 * Reads the HTML from the last loadDataWithBaseURL call on the fragment's web view, through
	 * its Robolectric shadow.
	 */
	private static String html(NewsDetailsPageFragment fragment) {
		return shadowOf(fragment.wvContent).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Takes the next intent that the application started, so each call sees a later launch; it
	 * gives null when none is left.
	 */
	private static Intent nextStartedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void openingAnArticleShowsIt() {
		NewsDetailsPageFragment fragment = StartApp.start(1, IDS);
		assertEquals(TITLE_1, text(fragment, R.id.tvTitle));
		assertEquals("كتب : أحمد سالم", text(fragment, R.id.tvWriterName));
		assertEquals("١ ديسمبر ٢٠٢٦", text(fragment, R.id.tvDate));
		assertTrue(html(fragment).contains("<p>حقق الأهلي فوزا ثمينا بهدفين مقابل هدف.</p>"));
		assertEquals(View.VISIBLE, view(fragment, R.id.ivAlbum).getVisibility());
		assertEquals(1, ((ViewGroup) view(fragment, R.id.loAd)).getChildCount());
		assertEquals(2, ((ViewGroup) view(fragment, R.id.loRelated)).getChildCount());
		assertEquals(1, ((ViewGroup) view(fragment, R.id.loNewest)).getChildCount());
		ImageView image = (ImageView) view(fragment, R.id.ivImage);
		StartApp.idleUntil(() -> image.getDrawable() != null);
		assertNotNull(image.getDrawable());
	}

	@Test
	public void previousAndNextWrapRoundTheIdsAndTakeLoadedArticlesFromTheCache() {
		NewsDetailsPageFragment fragment = StartApp.start(1, IDS);
		// Previous from page 0 wraps to the last id, 3.
		view(fragment, R.id.button_previousNewItem).performClick();
		StartApp.idle();
		assertEquals(TITLE_3, text(fragment, R.id.tvTitle));
		view(fragment, R.id.button_nextNewItem).performClick();
		// Post 1 was loaded before, so next shows it without the loading spinner, even before the
		// looper is drained.
		assertEquals(View.GONE, view(fragment, R.id.pbLoading).getVisibility());
		StartApp.idle();
		assertEquals(TITLE_1, text(fragment, R.id.tvTitle));
		// After post 1 is shown a second time, the newest list still has one entry.
		assertEquals(1, ((ViewGroup) view(fragment, R.id.loNewest)).getChildCount());
	}

	@Test
	public void aFailedLoadShowsTheErrorAndTheReloadButtonLoadsAgain() {
		// Post 99 is expected to fail to load. It is not in IDS, so its page extra is -1. The
		// failure shows the error text, the error view and the reload bar.
		NewsDetailsPageFragment fragment = StartApp.start(99, IDS);
		assertEquals("حدث خطأ أثناء التحميل.\n برجاء المحاولة مرة أخرى", text(fragment, R.id.title));
		assertEquals(View.VISIBLE, view(fragment, R.id.errorView).getVisibility());
		assertEquals(View.VISIBLE, view(fragment, R.id.reloadBottomBar).getVisibility());
		// Reload hides the error and shows the spinner at once; after the looper drains, the same
		// failure shows the error again.
		view(fragment, R.id.imageButtonReload).performClick();
		assertEquals(View.GONE, view(fragment, R.id.errorView).getVisibility());
		assertEquals(View.VISIBLE, view(fragment, R.id.pbLoading).getVisibility());
		StartApp.idle();
		assertEquals(View.VISIBLE, view(fragment, R.id.errorView).getVisibility());
	}

	@Test
	public void theArticleLoadsAgainWhenTheNetworkComesBack() {
		// Post 1 is first opened while the feed is reachable. The second opening below, made with
		// the proxy pointed at port 1 so that fetches fail, still needs its related list to be
		// present.
		StartApp.start(1, IDS);
		StartApp.pointProxyAt(1);
		((ViewGroup) view(StartApp.start(1, IDS), R.id.loRelated)).getChildAt(0).performClick();
		// Post 3 cannot load while the proxy is wrong, so the reload bar shows.
		NewsDetailsPageFragment fragment = StartApp.start(3, IDS);
		assertEquals(View.VISIBLE, view(fragment, R.id.reloadBottomBar).getVisibility());
		// Restoring the proxy and sending a connectivity broadcast makes the fragment load post 3
		// again, which hides the reload bar and shows its title.
		StartApp.pointProxyAt(StartApp.feedPort);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		StartApp.idle();
		assertEquals(View.GONE, view(fragment, R.id.reloadBottomBar).getVisibility());
		assertEquals(TITLE_3, text(fragment, R.id.tvTitle));
	}

	@Test
	public void tappingTheImageOpensTheAlbumOrTheFullImage() {
		// Post 1 has an album, so tapping its image opens AlbumActivity with two images. Tapping
		// post 2's image opens ImageFullActivity with the image URL instead.
		view(StartApp.start(1, IDS), R.id.ivImage).performClick();
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, nextStartedActivity()).setup().get();
		// The content frame holds AlbumActivity's ScrollView, whose only child is the LinearLayout
		// of images.
		ViewGroup scrollView = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, ((ViewGroup) scrollView.getChildAt(0)).getChildCount());
		view(StartApp.start(2, IDS), R.id.ivImage).performClick();
		Intent intent = nextStartedActivity();
		assertEquals(ImageFullActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.sportsnews.example/img/album.png", intent.getStringExtra("url"));
		Robolectric.buildActivity(ImageFullActivity.class, intent).setup();
	}

	@Test
	public void tappingARelatedOrNewestItemOpensItsArticle() {
		((ViewGroup) view(StartApp.start(1, IDS), R.id.loRelated)).getChildAt(1).performClick();
		// Tapping post 1's second related entry opens post 3 with ids [2, 3] and page 1, the index
		// of 3 in that list. The new screen therefore pages through the related ids.
		Intent intent = nextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra(NewsDetailsActivity.BundleKey_POST_ID, 0));
		assertEquals(1, intent.getIntExtra(NewsDetailsActivity.BundleKey_PAGE, 0));
		assertEquals(Arrays.asList(2, 3), intent.getIntegerArrayListExtra(NewsDetailsActivity.BundleKey_POST_IDS));
		((ViewGroup) view(StartApp.start(2, IDS), R.id.loNewest)).getChildAt(0).performClick();
		// Post 2's only newest entry opens with an id list holding just 1.
		assertEquals(Arrays.asList(1), nextStartedActivity().getIntegerArrayListExtra(NewsDetailsActivity.BundleKey_POST_IDS));
	}

	@Test
	public void theScreenViewIsTrackedOnResumeAndAfterEachLoad() {
		// One track call happens on resume and one more after the next article loads; ShadowLog
		// counts them under the AnalyticsManager tag.
		NewsDetailsPageFragment fragment = StartApp.start(1, IDS);
		assertEquals(1, ShadowLog.getLogsForTag("AnalyticsManager").size());
		view(fragment, R.id.button_nextNewItem).performClick();
		StartApp.idle();
		assertEquals(2, ShadowLog.getLogsForTag("AnalyticsManager").size());
	}

	@Test
	public void aVideoFailureShowsItsMessage() {
		// Calls the video player's failure callback directly with nulls and checks the text of the
		// resulting toast.
		StartApp.start(1, IDS).onInitializationFailure(null, null);
		assertEquals("حدث خطأ أثناء تحميل الفيديو. برجاء المحاولة مرة أخرى", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSharingLinkIsTheArticlesLink() {
		// The sharing link must equal the article's link as the feed gives it.
		assertEquals("http://www.sportsnews.example/Champions/news.aspx?NewsID=1", StartApp.start(1, IDS).getSharingLink());
	}

	@Test
	public void theArticleHtmlKeepsABareIframeAndDropsWordParagraphs() {
		// Post 3's iframe is kept as it is. Post 2's markup loses its MsoNormal class text, and
		// its img tags get width 100%.
		String iframe = html(StartApp.start(3, IDS));
		assertTrue(iframe.contains("<iframe src=\"http://video.sportsnews.example/embed/7\"></iframe>"));
		String word = html(StartApp.start(2, IDS));
		assertTrue(word.contains("<img width=\"100%\"  src="));
		assertFalse(word.contains("MsoNormal"));
	}

	@Test
	public void bothDateFormsShowAlikeAndAnUnreadableDateAsItIs() {
		// The two input patterns for the same day must give the same output, and text that does
		// not parse comes back unchanged.
		assertEquals(DateFormatter.format("2026-12-01", "yyyy-MM-dd"), DateFormatter.format("01/12/2026", "dd/MM/yyyy"));
		assertEquals("غدا", DateFormatter.format("غدا", "dd/MM/yyyy"));
	}

	@Test
	public void theFeedTaskGivesNullForAFeedItCannotRead() throws Exception {
		// When the task is pointed at an image rather than XML, parsing throws and the task's
		// result is null.
		assertNull(new NewsDetailsFeedTask((item, type, url) -> { }, "http://www.sportsnews.example/img/photo.png", "article").execute().get());
	}
}
