// Stand-in for the YouTube Android Player API, served by no reachable registry: only the members the app uses.
package com.google.android.youtube.player;

public interface YouTubePlayer {

	void cueVideo(String videoId);

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean restored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}
}
