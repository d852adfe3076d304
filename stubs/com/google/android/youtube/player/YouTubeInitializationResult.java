// Stand-in for the YouTube Android Player API, served by no reachable registry: the failure result type.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
