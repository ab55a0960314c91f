/*
 * Stand-in for the ad network. The ad service is not rebuilt here: this class keeps the calls the
 * app makes, logs each request under the tag "AdsManager" with its location, and shows nothing.
 */
package com.lantatra.DressUp;

import android.app.Activity;
import android.util.Log;

public class AdsManager {
	private static final String TAG = "AdsManager";
	private static AdsManager instance;

	private Activity sessionActivity;

	public static synchronized AdsManager getInstance() {
		if (instance == null) {
			instance = new AdsManager();
		}
		return instance;
	}

	/** Starts the ad session for the given screen. */
	public void startActivity(Activity activity) {
		sessionActivity = activity;
		Log.i(TAG, "session started for " + activity.getClass().getSimpleName());
	}

	/** Reports the start of the app to the ad network. */
	public void trackInstall() {
		Log.i(TAG, "app start reported");
	}

	/** Asks the ad network for an interstitial at the given location; nothing is shown. */
	public void showInterstitials(String location) {
		Log.i(TAG, "interstitial requested at " + location
				+ (sessionActivity == null ? " with no session" : ""));
	}

	/** Ends the ad session. */
	public void destroy() {
		sessionActivity = null;
		Log.i(TAG, "session ended");
	}
}
