/*
 * Holds one linked article entry from the related or newest lists.
 */
package galreTix.Main.news.vo;

public class NewsDetailsRelatedItem {
	public int postId;
	public String title;
	public String date;
	public String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}
}
