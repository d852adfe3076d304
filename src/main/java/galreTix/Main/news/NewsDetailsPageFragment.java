/*
 * Shows one news article fetched by post ID, and lets the reader step through a list of sibling
 * post IDs passed in the fragment arguments. Each load goes through loadContent, which starts a
 * NewsDetailsFeedTask. The task calls processFeedResult, and that hands the article to bindViews,
 * which fills the title, HTML body, image, ad and the related and newest lists. Articles are read
 * from and written to NewsCachingManager, so a cached copy is shown at once while a fresh copy
 * loads. A connectivity receiver lives from onResume to onPause and retries a failed load when the
 * network returns.
 */
package galreTix.Main.news;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import galreTix.Main.App;
import galreTix.Main.R;
import galreTix.Main.albums.AlbumActivity;
import galreTix.Main.news.feed.NewsCachingManager;
import galreTix.Main.news.feed.NewsDetailsFeedListener;
import galreTix.Main.news.feed.NewsDetailsFeedTask;
import galreTix.Main.news.vo.NewsDetailsItem;
import galreTix.Main.news.vo.NewsDetailsRelatedItem;
import galreTix.Main.util.AdManager;
import galreTix.Main.util.AnalyticsManager;
import galreTix.Main.util.ConnectionReceiver;
import galreTix.Main.util.DateFormatter;
import galreTix.Main.util.EffectiveMeasureManager;
import galreTix.Main.util.Font;
import galreTix.Main.util.Utilities;

public class NewsDetailsPageFragment extends Fragment implements View.OnClickListener, NewsDetailsFeedListener, YouTubePlayer.OnInitializedListener, ConnectionReceiver.ConnectionReceiverListener{

	/**
	 * Last successfully bound article. It is null before the first success and after a failed
	 * load, and the reload and network-retry paths test that.
	 */
	public NewsDetailsItem article;
	LinearLayout relatedList;
	WebView wvContent;
	/**
	 * Link of the last bound article; stays empty until an article is bound.
	 */
	public String shareUrl = "";
	/**
	 * ID of the post currently requested; loadContent updates it, and the reload button and
	 * network retry reuse it.
	 */
	int postId;
	ImageView ivImage;
	ProgressBar pbLoading;
	ImageView button_previousNewItem, button_nextNewItem;
	/**
	 * Position of postId within idsList; the previous and next buttons move it and wrap around at
	 * both ends.
	 */
	private int currentIndex = 0;
	/**
	 * Stays true until the first feed result arrives, so a connectivity change never triggers a
	 * load before the initial attempt has finished.
	 */
	private boolean firstTime = true;
	private ArrayList<Integer> idsList = new ArrayList<Integer>();
	private View errorView;
	private TextView errorText;
	private NewsDetailsFeedTask articleTask;
	ScrollView scrollView;
	private ConnectionReceiver connectionReceiver;
	private IntentFilter intentFilter;
	/**
	 * Set in onResume after logging the screen view, so the next successful result skips its own
	 * log once instead of counting the same view twice.
	 */
	private boolean isFirstLogDone;
	private int page;
	TextView tvRelatedHeader, tvNewestHeader;
	private View reloadBottomBar;
	private ImageButton imageButtonReload;
	
	private String videoId;


	/**
	 * Destroys the WebView so its native resources are released with the fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (wvContent != null) {
			wvContent.destroy();
		}
	}

	/**
	 * Wires up the connectivity receiver, reads the post ID, starting index and ID list from the
	 * arguments, and sets up navigation and the reload bar. The receiver is only registered later,
	 * in onResume.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		connectionReceiver = new ConnectionReceiver();
	    connectionReceiver.setConnectionReceiverListener(NewsDetailsPageFragment.this);
	    intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		View view = inflater.inflate(R.layout.fragment_news_details, container, false);
		postId = getArguments().getInt(NewsDetailsActivity.BundleKey_POST_ID, 0);
		currentIndex = getArguments().getInt(NewsDetailsActivity.BundleKey_PAGE, 0);
		idsList =
				getArguments().getIntegerArrayList(NewsDetailsActivity.BundleKey_POST_IDS);

		// A missing post ID closes the host activity, because there is nothing to show.
		if (postId == 0) {
			getActivity().finish();
		}
		button_previousNewItem = (ImageView) view.findViewById(R.id.button_previousNewItem);
		button_previousNewItem.setClickable(true);
		button_previousNewItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps from the first item to the last: with three IDs and index 0, the index
				// becomes 3 and is then decremented to 2.
				if(currentIndex==0){
					currentIndex = idsList.size();
				}
				--currentIndex;
				postId = idsList.get(currentIndex);
				article = NewsCachingManager.getInstance().getNewDetails(postId);
				// Shows the spinner only when the target article is not cached already.
				loadContent(postId, article==null);
			}
		});
		button_nextNewItem=(ImageView) view.findViewById(R.id.button_nextNewItem);
		button_nextNewItem.setClickable(true);
		button_nextNewItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(Utilities.isNullList(idsList)){
					return;
				}
				// Wraps from the last item to the first: with three IDs and index 2, the index
				// becomes -1 and is then incremented to 0.
				if (currentIndex == idsList.size() - 1) {
					currentIndex = -1;
				}
				++currentIndex;
				postId = idsList.get(currentIndex);
				article = NewsCachingManager.getInstance().getNewDetails(postId);
				loadContent(postId, article==null);
			}
		});
		// Navigation arrows appear only when there is more than one ID to move between.
		if(!Utilities.isNullList(idsList) && idsList.size()>1){
			button_previousNewItem.setVisibility(View.VISIBLE);
			button_nextNewItem.setVisibility(View.VISIBLE);
		}else{
			button_previousNewItem.setVisibility(View.GONE);
			button_nextNewItem.setVisibility(View.GONE);
		}
		
		// Arrows stay disabled until bindViews runs, so the user cannot navigate while the first
		// load is pending.
		button_previousNewItem.setEnabled(false);
		button_nextNewItem.setEnabled(false);
		
		errorView = view.findViewById(R.id.errorView);
		errorText = (TextView) errorView.findViewById(R.id.title);
		errorView.setVisibility(View.GONE);

		reloadBottomBar = view.findViewById(R.id.reloadBottomBar);
		imageButtonReload = (ImageButton) view.findViewById(R.id.imageButtonReload);
		reloadBottomBar.setClickable(true);
		reloadBottomBar.setVisibility(View.GONE);
		imageButtonReload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After a failed load article is null, so a retry shows the spinner.
				loadContent(postId, article == null);
			}
		});

		ivImage = (ImageView) view.findViewById(R.id.ivImage);
		return view;
	}

	/**
	 * Runs after the view exists, hides the album badge until an article with an album is bound,
	 * and shows any cached article at once.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getView().findViewById(R.id.ivAlbum).setVisibility(View.GONE);
		scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
		pbLoading = (ProgressBar) getView().findViewById(R.id.pbLoading);

		tvRelatedHeader = (TextView) getView().findViewById(R.id.tRelatedHeader);
		tvRelatedHeader.setText("أخبار متعلقة");
		tvRelatedHeader.setTypeface(Font.medium);
		tvRelatedHeader.setVisibility(View.GONE);

		relatedList = (LinearLayout) getView().findViewById(R.id.loRelated);
		relatedList.setVisibility(View.GONE);


		tvNewestHeader = (TextView) getView().findViewById(R.id.tNewestHeader);
		wvContent = (WebView) getView().findViewById(R.id.wvContent);
		tvNewestHeader.setVisibility(View.GONE);

		int postId = getArguments().getInt(NewsDetailsActivity.BundleKey_POST_ID);
		NewsDetailsItem fNewsDetailsItem = NewsCachingManager.getInstance().getNewDetails(postId);
		if (fNewsDetailsItem != null) {
			bindViews(fNewsDetailsItem);
		}
		// Always fetches, even when a cached copy was bound; the spinner is shown only when
		// nothing was cached.
		loadContent(postId, fNewsDetailsItem == null);
	}

	public void onResume() {
		super.onResume();
		// Logging the screen view here marks it done, so processFeedResult does not log it again
		// for the same visit.
		try {
			effectiveMeasure();
			isFirstLogDone=true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered on the application context, so onPause must unregister on the same context.
		App.getContext().registerReceiver(connectionReceiver, intentFilter);
	}

	public void onPause() {
		super.onPause();
		if (connectionReceiver != null) {
			try {
				App.getContext().unregisterReceiver(connectionReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A running fetch is cancelled on pause so no result arrives for a fragment that is not
		// visible.
		if (articleTask != null) {
			if (articleTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
				articleTask.cancel(true);
			}
		}
	}

	/**
	 * Starts a fresh fetch for the given post and resets the error, reload and navigation state. A
	 * zero ID is ignored.
	 */
	public void loadContent(int postId, boolean showLoading)  {
		if (postId == 0) {
			return;
		}
		this.postId = postId;
		Log.d("lol", "NewDetails.loadContent(), postId=" + postId);

		// With showLoading false the scroll view stays visible, so cached content remains on
		// screen while the fetch runs.
		if (showLoading) {
			pbLoading.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);

		} else {
			pbLoading.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
		}
		button_previousNewItem.setEnabled(false);
		button_nextNewItem.setEnabled(false);
		errorView.setVisibility(View.GONE);
		reloadBottomBar.setVisibility(View.GONE);
		// Only one fetch runs at a time; a newer request cancels the older one so a late result
		// cannot overwrite the newer article.
		if (articleTask != null) {
			if (articleTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
				articleTask.cancel(true);
			}
		}
		// The "article" type tag is echoed back to processFeedResult, which acts only on that
		// type.
		articleTask = new NewsDetailsFeedTask(this, String.format(Locale.US, "http://www.sportsnews.example/Champions/feed.aspx?lang=1&NewsID=%d", postId), "article");
		articleTask.execute();
	}

	void effectiveMeasure() {
		AnalyticsManager.track("News Details");
		EffectiveMeasureManager.logEffectiveMeasure(getContext(), "News Details");
	}

	/**
	 * Feed callback. It drops results once the fragment is detached, because bindViews needs the
	 * view and the activity.
	 */
	public void processFeedResult(NewsDetailsItem articleResult, String type, String url) {
		if (!isAdded()) {
			return;
		}
		firstTime = false;
		if (type.equals("article")) {
			// Only a result with a title counts as a successful view for analytics.
			if(articleResult!=null && !Utilities.isNullString(articleResult.title)){
				
				// Skips one log right after onResume has already logged, then clears the flag so
				// later loads from the arrows are logged.
				if(!isFirstLogDone){
					effectiveMeasure();
				}else{
					isFirstLogDone = false;
				}
				
			}			
			bindViews(articleResult);
		}

	}

	/**
	 * Binds a fetched or cached article to every view. A null argument is treated as a failed
	 * load.
	 */
	private void bindViews(final NewsDetailsItem newArticle) {
		
		button_previousNewItem.setEnabled(true);
		button_nextNewItem.setEnabled(true);
		
		// The spinner is hidden after a fixed 1.5-second delay rather than when the WebView
		// finishes rendering.
		pbLoading.postDelayed(new Runnable() {
			public void run() {
				pbLoading.setVisibility(View.GONE);
			}
		}, 1500);
		if (newArticle == null) {
			// The full error panel appears only when nothing is on screen yet; otherwise the old
			// content stays and just the reload bar is shown.
			if (article == null) {
				scrollView.setVisibility(View.VISIBLE);
				errorView.setVisibility(View.VISIBLE);
				errorText.setText("حدث خطأ أثناء التحميل.\n برجاء المحاولة مرة أخرى");
			} else {
				// Since newArticle is null here, this clears article, so a regained connection or
				// the reload button fetches again.
				article = newArticle;
			}
			reloadBottomBar.setVisibility(View.VISIBLE);
			return;
		}
		try {
			// Animates the scroll back to the top for the new article, and falls back to a plain
			// smooth scroll if the animator throws.
			ObjectAnimator.ofInt(scrollView, "scrollY", 0).setDuration(500).start();
		} catch (Exception e) {
			e.printStackTrace();
			scrollView.smoothScrollTo(0, 0);
		}
		scrollView.setVisibility(View.VISIBLE);
		tvRelatedHeader.setVisibility(View.VISIBLE);
		tvNewestHeader.setVisibility(View.VISIBLE);
		// Clears the related list of the article being replaced before the reference is swapped.
		if (article != null) {
			article.related = new ArrayList<NewsDetailsRelatedItem>();
		}
		article = newArticle;
		// Stamps the requested ID on the article before caching it, so cache lookups by postId
		// find it.
		article.postId = postId;
		NewsCachingManager.getInstance().setNewDetails(newArticle);
		shareUrl = newArticle.link;
		TextView tTitle = (TextView) getView().findViewById(R.id.tvTitle);
		TextView tWriterName = (TextView) getView().findViewById(R.id.tvWriterName);
		TextView tDate = (TextView) getView().findViewById(R.id.tvDate);

		tTitle.setText(newArticle.title);
		tTitle.setTypeface(Font.medium);
		if (newArticle.writerName != null && !newArticle.writerName.trim().equals("")) {
			tWriterName.setText("كتب : " + newArticle.writerName);
			tWriterName.setTypeface(Font.medium);
		}
		if (newArticle.date != null) {
			// Keeps only the part of the date before the first space, dropping the time. The date
			// string must contain a space, otherwise substring gets -1 and throws.
			tDate.setText(DateFormatter.format(newArticle.date.substring(0, newArticle.date.indexOf(" ")), "yyyy-MM-dd"));
			tDate.setTypeface(Font.medium);
		}

		wvContent.getSettings().setJavaScriptEnabled(true);
		wvContent.getSettings().setAllowFileAccess(false);
		wvContent.getSettings().setDefaultTextEncodingName("utf-8");
		// Replace the embedded iframe with a bare one pointing at the same source
		if(!Utilities.isNullString(newArticle.desc) && newArticle.desc.contains("<iframe")){
			// The offset of 5 skips the characters src=" so the substring starts at the URL;
			// endIndex is the next double quote, so the source must be in double quotes.
			int startIndex = newArticle.desc.indexOf("src=")+5;
			int endIndex = newArticle.desc.indexOf("\"", startIndex);
			String frameSource = newArticle.desc.substring(startIndex,endIndex);
			
			// Spans from the opening iframe tag up to, but not including, its closing tag.
			String strFrameTag = newArticle.desc.substring(newArticle.desc.indexOf("<iframe"),newArticle.desc.indexOf("</iframe>"));
			String strNewFrameTag = strFrameTag.replace(strFrameTag, "<iframe src=\"" + frameSource + "\">");
			// The original closing tag stays after the bare tag. The body is wrapped in a
			// right-aligned, right-to-left div.
			String html = "<div style='text-align:right;direction:RTL'>" + newArticle.desc.replace(strFrameTag, strNewFrameTag) + "</div>";
			
			html = Utilities.prepareWebViewContent(html);
			// The asset base URL lets relative references in the prepared HTML resolve against the
			// app's assets.
			wvContent.loadDataWithBaseURL("file:///android_asset/", html, null, null, "about:blank");

		} else {
			// Without an iframe, any iframe markup is stripped by regex, and a null body becomes
			// an empty string.
			String content = newArticle.desc != null ? newArticle.desc.replaceAll("<iframe.+/(iframe)*>", "") : "";
			
			int index = 0;
			// Cuts off everything from the first paragraph with class MsoNormal onward.
			if((index = content.indexOf("<p class=\"MsoNormal\"")) > -1) {
				content = content.substring(0, index);
			}
			
			// Every image is forced to the full WebView width.
			String html = "<div style='text-align:right;direction:RTL'>" + content.replaceAll("<img", "<img width=\"100%\" ") + "</div>";
			
			html = Utilities.prepareWebViewContent(html);
			wvContent.loadDataWithBaseURL("file:///android_asset/", html, null, null, "about:blank");
		}

		LinearLayout loAd = (LinearLayout) getView().findViewById(R.id.loAd);
		// Clears the previous ad before inserting a new one, so ads do not pile up across
		// navigations.
		loAd.removeAllViews();
		AdManager.insertAd(loAd);

		ImageLoader.getInstance().displayImage(newArticle.imageUrl, ivImage, new SimpleImageLoadingListener() {
	        @Override
	        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	            Animation anim = new AlphaAnimation(0.0f, 1.0f);
	            anim.setDuration(500); //You can manage the blinking time with this parameter
	            view.startAnimation(anim);
	        }
	    });
		ivImage.setOnClickListener(this);

		// Shows the album badge; onClick then opens the album instead of the single image.
		if (newArticle.album.size() > 0) {
			getView().findViewById(R.id.ivAlbum).setVisibility(View.VISIBLE);
		}
		
		if (newArticle.related != null && newArticle.related.size() > 0) {
			relatedList.removeAllViews();
			relatedList.setVisibility(View.VISIBLE);
			tvRelatedHeader.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			for (int i = 0; i < newArticle.related.size(); i++) {
				NewsDetailsRelatedItem item = newArticle.related.get(i);
				View itemView = inflater.inflate(R.layout.related_item, relatedList,false);
				// The tag holds the post ID that onClick reads to open that post.
				itemView.setTag(item.postId);
				// Even rows (0, 2, 4, ...) get a light grey background to stripe the list.
				if (i %2 == 0){ 
					itemView.setBackgroundColor(0xfff5f5f5);
				}
				TextView tPostTitle = (TextView) itemView.findViewById(R.id.postTitle);
				tPostTitle.setText(item.title);
				tPostTitle.setTypeface(Font.medium);
				TextView tPostDate = (TextView) itemView.findViewById(R.id.postDate);
				tPostDate.setText(DateFormatter.format(item.date, "dd/MM/yyyy"));
				tPostDate.setTypeface(Font.medium);
				ImageLoader.getInstance().displayImage(item.getImageUrl(), (ImageView) itemView.findViewById(R.id.postImage));
				
				itemView.setOnClickListener(this);
				relatedList.addView(itemView);
			}
			
		} else {
			relatedList.removeAllViews();
			relatedList.setVisibility(View.GONE);
			tvRelatedHeader.setVisibility(View.GONE);
		}
		
		LinearLayout loNewest = (LinearLayout) getView().findViewById(R.id.loNewest);
		loNewest.removeAllViews();
		// Newest rows use the same layout, tag and striping as related rows; a newest list must be
		// present, because size() is called on it without a null check.
		if (newArticle.newest.size() > 0) {
			tvNewestHeader.setText("أحدث الأخبار");
			tvNewestHeader.setTypeface(Font.medium);

			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			for (int i = 0; i < newArticle.newest.size(); i++) {
				NewsDetailsRelatedItem item = newArticle.newest.get(i);
				View itemView = inflater.inflate(R.layout.related_item, loNewest,false);
				itemView.setTag(item.postId);
				if ( i %2 == 0){ 
					itemView.setBackgroundColor(0xfff5f5f5);
				}
				TextView tPostTitle = (TextView) itemView.findViewById(R.id.postTitle);
				tPostTitle.setText(item.title);
				tPostTitle.setTypeface(Font.medium);
				TextView tPostDate = (TextView) itemView.findViewById(R.id.postDate);
				tPostDate.setText(DateFormatter.format(item.date, "dd/MM/yyyy"));
				tPostDate.setTypeface(Font.medium);
				ImageLoader.getInstance().displayImage(item.getImageUrl(), (ImageView) itemView.findViewById(R.id.postImage));
				itemView.setOnClickListener(this);
				loNewest.addView(itemView);


			}    	
		} else {
			getView().findViewById(R.id.tNewestHeader).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Handles taps on the header image and on related or newest rows. Rows are recognised by
		// their post ID tag.
		if (v == null) {
			return;
		} 
		if (v.getId() == R.id.ivImage) {
			if (article == null) {
				return;
			}
			
			// With album URLs the album screen opens; otherwise only the single image is shown
			// full screen.
			if (article.album != null && article.album.size() > 0) {
				Intent intent = new Intent(getActivity(), AlbumActivity.class);
				intent.putExtra("urls", article.album);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), ImageFullActivity.class);
				intent.putExtra("url", article.imageUrl);
				startActivity(intent);
			}
			
		} else if (v.getTag() != null && article != null){
			int clickedPostId = (Integer) v.getTag();
			// Non-positive IDs are ignored so a row without a real post opens nothing.
			if (clickedPostId <= 0) {
				return;
			}
			// The row's parent tells which list it came from, so the next screen gets that list as
			// its sibling IDs.
			gotoNewsDetails(clickedPostId, v.getParent() == relatedList ? article.related : article.newest);

		}
	}
	


	/**
	 * Opens a new details screen whose sibling list is the given items, skipping zero IDs. The
	 * page index is counted among the kept IDs: for IDs 5, 0, 9 with 9 clicked, the list is 5, 9
	 * and the page is 1.
	 */
	private void gotoNewsDetails(int clickedPostId, List<NewsDetailsRelatedItem> mArrayList) {
		Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
		ArrayList<Integer> idsList = new  ArrayList<Integer>();

		int currentPageIndex = 0;
		int index = 0;
		for(int i =0; i <mArrayList.size(); i++){
			if(mArrayList.get(i).postId ==  clickedPostId){
				// If an ID appears twice, the last match sets the page; if it is not found, the
				// page stays 0.
				currentPageIndex = index;
			}
			if(mArrayList.get(i).postId !=0){
				idsList.add(mArrayList.get(i).postId);
				++index;
			}
		}
		intent.putExtra(NewsDetailsActivity.BundleKey_PAGE, currentPageIndex);
		intent.putExtra(NewsDetailsActivity.BundleKey_POST_IDS, idsList);
		intent.putExtra(NewsDetailsActivity.BundleKey_POST_ID, clickedPostId);
		startActivity(intent);
	}

	
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult result) {
		// Shows the toast only while the fragment is attached, because the toast needs a live
		// activity.
		if(!isAdded()  || getActivity() == null || getView() == null){
	        return;
	      }
		Toast.makeText(getActivity(),"حدث خطأ أثناء تحميل الفيديو. برجاء المحاولة مرة أخرى", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
			boolean restored) {
		// Cues the video without autoplaying, and only when an ID is set.
		if(videoId != null && !videoId.isEmpty()){ 
	    	player.cueVideo(videoId);
		}
	} 
	
	@Override
	public void onNetworkConnectionChanged(boolean isConnected) {
		// Retries only after a failed attempt: the first result must have arrived and no article
		// may be bound. It passes false because article is null here, so no spinner is shown.
		if (isConnected && article == null  && !firstTime) {
			loadContent(postId, article != null);
		}
	}

	/**
	 * Returns the link of the last bound article, or an empty string before any article is bound.
	 */
	public String getSharingLink() {
		return shareUrl;
	}

}
