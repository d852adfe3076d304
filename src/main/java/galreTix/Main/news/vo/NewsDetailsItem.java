/*
 * Holds one article's fields as read from the feed. The three lists start empty, so a parser can
 * add to them without null checks.
 */
package galreTix.Main.news.vo;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailsItem {
	public int postId;
	public String title;
	public String writerName;
	public String date;
	public String desc;
	public String link;
	public String imageUrl;
	public ArrayList<String> album = new ArrayList<String>();
	public List<NewsDetailsRelatedItem> related = new ArrayList<NewsDetailsRelatedItem>();
	public List<NewsDetailsRelatedItem> newest = new ArrayList<NewsDetailsRelatedItem>();
}
