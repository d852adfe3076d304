/*
 * Fetches an article's XML from a URL on a background thread, maps it into a NewsDetailsItem, and
 * hands the result to the listener on the main thread with the type and URL the task was created
 * with. Any failure in fetching or parsing is logged and delivered as a null item, so the listener
 * must handle null. postId is never read from the XML and stays zero in the result.
 */
package galreTix.Main.news.feed;

import android.os.AsyncTask;
import android.util.Log;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.net.URL;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import galreTix.Main.news.vo.NewsDetailsItem;
import galreTix.Main.news.vo.NewsDetailsRelatedItem;

public class NewsDetailsFeedTask extends AsyncTask<Void, Void, NewsDetailsItem> {

	private final NewsDetailsFeedListener listener;
	private final String url;
	private final String type;

	public NewsDetailsFeedTask(NewsDetailsFeedListener listener, String url, String type) {
		this.listener = listener;
		this.url = url;
		this.type = type;
	}

	@Override
	protected NewsDetailsItem doInBackground(Void... params) {
		try {
			// The URL's response is parsed straight into a DOM, and every lookup below searches
			// the whole tree under this root element.
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new URL(url).openStream()).getDocumentElement();
			NewsDetailsItem item = new NewsDetailsItem();
			item.title = text(root, "title");
			item.writerName = text(root, "writerName");
			item.date = text(root, "date");
			item.desc = text(root, "desc");
			item.link = text(root, "link");
			item.imageUrl = text(root, "imageUrl");
			// Each album element at any depth adds its text as one image URL, in document order.
			NodeList album = root.getElementsByTagName("album");
			for (int i = 0; i < album.getLength(); i++) {
				item.album.add(album.item(i).getTextContent());
			}
			// Related and newest entries share one element format and differ only in tag name.
			readRelated(root, "related", item.related);
			readRelated(root, "newest", item.newest);
			return item;
		} catch (Exception e) {
			Log.e("NewsDetailsFeedTask", "Loading " + url + " failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(NewsDetailsItem item) {
		listener.processFeedResult(item, type, url);
	}

	/**
	 * Returns the text of the first element with this tag at any depth, or null when there is
	 * none; later matches are ignored.
	 */
	private static String text(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}

	private static void readRelated(Element root, String tag, List<NewsDetailsRelatedItem> items) {
		NodeList nodes = root.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element node = (Element) nodes.item(i);
			NewsDetailsRelatedItem item = new NewsDetailsRelatedItem();
			// A missing or non-numeric postId attribute throws NumberFormatException, which fails
			// the whole load, so the listener gets null.
			item.postId = Integer.parseInt(node.getAttribute("postId"));
			item.title = node.getTextContent();
			// getAttribute gives an empty string rather than null when the attribute is absent.
			item.date = node.getAttribute("date");
			item.imageUrl = node.getAttribute("imageUrl");
			items.add(item);
		}
	}
}
