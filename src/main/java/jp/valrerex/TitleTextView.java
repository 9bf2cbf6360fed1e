package jp.valrerex;

import android.content.Context;
import android.widget.TextView;

/** The title beside a slide's logo. */
class TitleTextView extends TextView {
	TitleTextView(Context context) {
		super(context);
	}

	void setTitle(String title) {
		setText(title);
	}
}
