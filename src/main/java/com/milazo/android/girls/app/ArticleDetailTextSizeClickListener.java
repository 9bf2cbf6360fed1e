/*
 * Click handler for the article detail text-size control: logs a tap event through the host
 * activity, then toggles the fragment's font size; the cast needs the fragment attached to a
 * MainActivity.
 */
package com.milazo.android.girls.app;

import android.view.View;

import com.milazo.android.girls.R;

class ArticleDetailTextSizeClickListener implements View.OnClickListener {
    final ArticleDetailFragment fragment;

    ArticleDetailTextSizeClickListener(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.trackEvent(
                activity.getString(R.string.ga_te_cat_article_detail),
                activity.getString(R.string.ga_te_act_tap),
                activity.getString(R.string.ga_te_label_textsize),
                -1);
        fragment.toggleFontSize();
    }
}
