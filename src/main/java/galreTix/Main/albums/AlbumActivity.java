/*
 * Shows a vertical, scrolling column of images, one per URL in the "urls" string-list extra. The
 * shared ImageLoader loads each image asynchronously into its own ImageView.
 */
package galreTix.Main.albums;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class AlbumActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout images = new LinearLayout(this);
		images.setOrientation(LinearLayout.VERTICAL);
		// An empty list leaves an empty scroll view, and the URLs appear in list order from top to
		// bottom.
		for (String url : getIntent().getStringArrayListExtra("urls")) {
			ImageView imageView = new ImageView(this);
			images.addView(imageView);
			ImageLoader.getInstance().displayImage(url, imageView);
		}
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(images);
		setContentView(scrollView);
	}
}
