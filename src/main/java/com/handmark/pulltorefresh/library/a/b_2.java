package com.handmark.pulltorefresh.library.a;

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
 * Header view with three label states: pull (a, d), release (b) and refreshing (c).
 */
public class b_2 extends FrameLayout {

	/** Arrow image */
	private final ImageView a;
	/** Progress indicator shown while refreshing */
	private final ProgressBar b;
	/** Label text */
	private final TextView c;
	/** Rotates the arrow back from -180 to 0 degrees */
	private final Animation h_2;
	/** Rotates the arrow from 0 to -180 degrees */
	private final Animation g;
	/** Release label */
	private String f;
	/** Pull label */
	private String d;
	/** Refreshing label */
	private String e;

	public b_2(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);
		// Passing this as root attaches the inflated header to this frame and returns this, so the
		// lookups below search it.
		final ViewGroup layout = ( ViewGroup )LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		this.c = ( TextView )layout.findViewById(R.id.pull_to_refresh_text);
		this.a = ( ImageView )layout.findViewById(R.id.pull_to_refresh_image);
		this.b = ( ProgressBar )layout.findViewById(R.id.pull_to_refresh_progress);
		final LinearInterpolator linearInterpolator = new LinearInterpolator();
		// Pivot at the arrow's centre so it turns in place; fillAfter holds the end angle once the
		// 150 ms run ends.
		this.g = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.g.setInterpolator(linearInterpolator);
		this.g.setDuration(150);
		this.g.setFillAfter(true);
		// Starts at -180 to pick up where g leaves the arrow.
		this.h_2 = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.h_2.setInterpolator(linearInterpolator);
		this.h_2.setDuration(150);
		this.h_2.setFillAfter(true);
		this.f = releaseLabel;
		this.d = pullLabel;
		this.e = refreshingLabel;
		// Only mode 2 gets the up arrow; every other value falls to the down arrow.
		switch( mode ) {
		case 2:
			this.a.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		default:
			this.a.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}

	/** Shows the pull label with the arrow and hides the progress indicator. */
	public void a() {
		this.c.setText(this.d);
		this.a.setVisibility(View.VISIBLE);
		this.b.setVisibility(View.GONE);
	}

	/** Shows the release label and flips the arrow. */
	public void b() {
		this.c.setText(this.f);
		// Drops any held rotation so g always starts from 0.
		this.a.clearAnimation();
		this.a.startAnimation(this.g);
	}

	/** Shows the refreshing label and the progress indicator instead of the arrow. */
	public void c() {
		this.c.setText(this.e);
		this.a.clearAnimation();
		// INVISIBLE keeps the arrow's space, unlike GONE on the progress bar.
		this.a.setVisibility(View.INVISIBLE);
		this.b.setVisibility(View.VISIBLE);
	}

	/** Shows the pull label and turns the arrow back. */
	public void d() {
		this.c.setText(this.d);
		this.a.clearAnimation();
		this.a.startAnimation(this.h_2);
	}

	/**
	 * Label setters change only the stored text; it shows on the next a, b, c or d call.
	 */
	public void setPullLabel(final String pullLabel) {
		this.d = pullLabel;
	}

	public void setRefreshingLabel(final String refreshingLabel) {
		this.e = refreshingLabel;
	}

	public void setReleaseLabel(final String releaseLabel) {
		this.f = releaseLabel;
	}

	public void setTextColor(final int color) {
		this.c.setTextColor(color);
	}
}
