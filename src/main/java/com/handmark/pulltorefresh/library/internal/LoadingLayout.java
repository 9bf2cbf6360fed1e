package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.R;

/**
 * Header view with three label states: pull (reset, pullToRefresh), release (releaseToRefresh) and
 * refreshing (refreshing).
 */
public class LoadingLayout extends FrameLayout {

	/** Arrow image */
	private final ImageView headerImage;
	/** Progress indicator shown while refreshing */
	private final ProgressBar headerProgress;
	/** Label text */
	private final TextView headerText;
	/** Rotates the arrow back from -180 to 0 degrees */
	private final Animation resetRotateAnimation;
	/** Rotates the arrow from 0 to -180 degrees */
	private final Animation rotateAnimation;
	/** Release label */
	private String releaseLabel;
	/** Pull label */
	private String pullLabel;
	/** Refreshing label */
	private String refreshingLabel;

	public LoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);
		// Passing this as root attaches the inflated header to this frame and returns this, so the
		// lookups below search it.
		final ViewGroup layout = ( ViewGroup )LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		this.headerText = ( TextView )layout.findViewById(R.id.pull_to_refresh_text);
		this.headerImage = ( ImageView )layout.findViewById(R.id.pull_to_refresh_image);
		this.headerProgress = ( ProgressBar )layout.findViewById(R.id.pull_to_refresh_progress);
		final LinearInterpolator linearInterpolator = new LinearInterpolator();
		// Pivot at the arrow's centre so it turns in place; fillAfter holds the end angle once the
		// 150 ms run ends.
		this.rotateAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateAnimation.setInterpolator(linearInterpolator);
		this.rotateAnimation.setDuration(150);
		this.rotateAnimation.setFillAfter(true);
		// Starts at -180 to pick up where rotateAnimation leaves the arrow.
		this.resetRotateAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.resetRotateAnimation.setInterpolator(linearInterpolator);
		this.resetRotateAnimation.setDuration(150);
		this.resetRotateAnimation.setFillAfter(true);
		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		// Only mode 2 gets the up arrow; every other value falls to the down arrow.
		switch( mode ) {
		case 2:
			this.headerImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		default:
			this.headerImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}

	/** Shows the pull label with the arrow and hides the progress indicator. */
	public void reset() {
		this.headerText.setText(this.pullLabel);
		this.headerImage.setVisibility(View.VISIBLE);
		this.headerProgress.setVisibility(View.GONE);
	}

	/** Shows the release label and flips the arrow. */
	public void releaseToRefresh() {
		this.headerText.setText(this.releaseLabel);
		// Drops any held rotation so rotateAnimation always starts from 0.
		this.headerImage.clearAnimation();
		this.headerImage.startAnimation(this.rotateAnimation);
	}

	/** Shows the refreshing label and the progress indicator instead of the arrow. */
	public void refreshing() {
		this.headerText.setText(this.refreshingLabel);
		this.headerImage.clearAnimation();
		// INVISIBLE keeps the arrow's space, unlike GONE on the progress bar.
		this.headerImage.setVisibility(View.INVISIBLE);
		this.headerProgress.setVisibility(View.VISIBLE);
	}

	/** Shows the pull label and turns the arrow back. */
	public void pullToRefresh() {
		this.headerText.setText(this.pullLabel);
		this.headerImage.clearAnimation();
		this.headerImage.startAnimation(this.resetRotateAnimation);
	}

	/**
	 * Label setters change only the stored text; it shows on the next reset, releaseToRefresh,
	 * refreshing or pullToRefresh call.
	 */
	public void setPullLabel(final String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public void setRefreshingLabel(final String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(final String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	public void setTextColor(final int color) {
		this.headerText.setTextColor(color);
	}
}
