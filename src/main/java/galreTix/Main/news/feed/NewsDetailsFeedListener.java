/*
 * Callback that receives a fetched article, or null on failure, together with the type and url of
 * the request.
 */
package galreTix.Main.news.feed;

import galreTix.Main.news.vo.NewsDetailsItem;

public interface NewsDetailsFeedListener {
	void processFeedResult(NewsDetailsItem item, String type, String url);
}
