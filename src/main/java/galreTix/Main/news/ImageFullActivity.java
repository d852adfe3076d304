/*
 * Fills the screen with a single ImageView, into which the shared ImageLoader loads the image
 * whose address comes in the "url" extra.
 */
package galreTix.Main.news;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageFullActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		setContentView(imageView);
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("url"), imageView);
	}
}
