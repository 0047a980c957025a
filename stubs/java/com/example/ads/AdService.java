package com.example.ads;

/**
 * Stand-in for the ad network the game shows its banner, interstitial and rewarded video from;
 * the code names none and no registry here serves one. It has no ads to show: every request
 * finds none and answers false, so nothing is shown and no reward is earned.
 */
public class AdService {

	/** Shows the banner; true when one is showing. */
	public boolean showBanner() {
		return false;
	}

	public void hideBanner() {
	}

	/** Shows a full-screen ad; true when one is showing. */
	public boolean showInterstitial() {
		return false;
	}

	/** Plays a rewarded video; true when one is showing. */
	public boolean showRewardedVideo() {
		return false;
	}
}
