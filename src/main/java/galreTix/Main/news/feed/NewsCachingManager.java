/*
 * Holds parsed article details in memory for the whole process, keyed by post id and reached
 * through the single instance; entries are never removed.
 */
package galreTix.Main.news.feed;

import java.util.HashMap;
import java.util.Map;

import galreTix.Main.news.vo.NewsDetailsItem;

public class NewsCachingManager {

	private static final NewsCachingManager instance = new NewsCachingManager();
	private final Map<Integer, NewsDetailsItem> details = new HashMap<Integer, NewsDetailsItem>();

	public static NewsCachingManager getInstance() {
		return instance;
	}

	public NewsDetailsItem getNewDetails(int postId) {
		return details.get(postId);
	}

	public void setNewDetails(NewsDetailsItem item) {
		// A later item with the same postId replaces the earlier one.
		details.put(item.postId, item);
	}
}
