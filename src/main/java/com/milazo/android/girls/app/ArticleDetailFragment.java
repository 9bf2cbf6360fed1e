/*
 * Shows one article in a WebView by filling the placeholders of an HTML template read from the
 * app's assets, and wires the text-size, favorite, share and navigation controls to listener
 * objects. onActivityCreated loads the shared preferences and the template, and onResume then
 * renders, so both must be set before renderArticle runs. Each render or font-size change first
 * detaches the WebView from its parent and clears it. The parent is then handed to a task posted
 * through MainHandler. The large-text flag lives in shared preferences and is read by the
 * renderer, the font toggle and the checkbox state in onResume.
 */
package com.milazo.android.girls.app;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.milazo.android.girls.R;
import com.milazo.android.girls.contract.ThreadLocalDateFormat;
import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.database.MainHandler;
import com.milazo.android.girls.model.Article;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.model.RelatedLink;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.List;

public class ArticleDetailFragment extends Fragment {
	WebView webView;
	Button nextButton;
	Button prevButton;
	private Button actionBarMenuButton;
	private CheckBox textSizeToggle;
	private CheckBox favoriteToggle;
	private Button shareButton;
	private SharedPreferences prefs;
	private Button toListButton;
	private String template;
	private static final ThreadLocal dateFormat = new ThreadLocalDateFormat();

	ArticleDetailSource article;

	/**
	 * Returns quietly when no source or article is set, so it is safe to call from onResume before
	 * setArticle.
	 */
	private void renderArticle() {
		if (this.article == null) { return; }
		final Article src = this.article.getArticle();
		if (src == null) { return; }
		final ViewGroup parent = (ViewGroup)this.webView.getParent();
		if (parent != null) {
			parent.removeView(this.webView);
		}
		this.webView.clearView();
		// The tag is cleared while the checked state is set from the article, so the favorite
		// listener sees a null tag for this change instead of the article id, which is restored
		// afterwards.
		this.favoriteToggle.setTag(null);
		this.favoriteToggle.setChecked(src.isFavorited());
		this.favoriteToggle.setTag(src.getId());
		// Title, vendor and category label are HTML-escaped, but the body is inserted as markup
		// unchanged; the base size is 14pt with large text on, otherwise 12pt.
		String data = this.template.replace("[% base_font_size %]", (this.isLargeTextSize() ? "14pt" : "12pt"))
				.replace("[% title %]", TextUtils.htmlEncode(src.getTitle()))
				.replace("[% body %]", src.getBody())
				.replace("[% date %]", ((SimpleDateFormat) dateFormat.get()).format(src.getDate()))
				.replace("[% vender %]", TextUtils.htmlEncode(src.getVenderName()));
		final Category c = src.getCategory(getActivity().getContentResolver());
		data = data.replace("[% category %]", TextUtils.htmlEncode(c.getLabel()))
				.replace("[% category_color %]", c.getColorHex());
		final List<RelatedLink> relList = RelatedLink.findByArticleId(src.getId(), getActivity().getContentResolver());
		// Builds a list of escaped links under a heading when related links exist; otherwise the
		// placeholder is replaced with an empty string so it never shows up in the page.
		if (relList.size() > 0) {
			final StringBuilder sb = new StringBuilder();
			sb.append("<div class=\"article-rel\">");
			sb.append("<div class=\"article-rel-title\">関連記事</div>");
			sb.append("<ul>");
			for (RelatedLink rl : relList) {
				sb.append("<li><a href=\"");
				sb.append(TextUtils.htmlEncode(rl.getUrl()));
				sb.append("\">");
				sb.append(TextUtils.htmlEncode(rl.getTitle()));
				sb.append("</a></li>");
			}
			sb.append("</ul></div>");
			data = data.replace("[% related_links %]", sb.toString());
		} else {
			data = data.replace("[% related_links %]", "");
		}
		this.webView.loadDataWithBaseURL("http://", data,
				"text/html", "utf-8", null);
		MainHandler.post(new ArticleDetailUpdater(this, parent, src));
	}

	private void updateToListText() {
		if (this.article != null && this.toListButton != null) {
			final String format;
			// For KEYWORD the value is quoted, so a value foo becomes "foo"へ; every other list
			// type gives fooへ.
			switch (this.article.getListType()) {
			case KEYWORD:
				format = "\"%s\"へ";
				break;
			default:
				format = "%s" + "へ";
				break;
			}
			this.toListButton.setText(String.format(format, this.article.getArticleUrl()));
		}
	}

	private boolean isLargeTextSize() {
		return this.prefs.getBoolean("ArticleFragment.IS_LARGE_TEXT_SIZE", false);
	}

	private void setLargeTextSize(final boolean value) {
		this.prefs.edit().putBoolean("ArticleFragment.IS_LARGE_TEXT_SIZE", value).commit();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View retval = inflater.inflate(R.layout.article_body, container, false);
		this.webView = (WebView)retval.findViewById(R.id.webview);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.nextButton = (Button)retval.findViewById(R.id.next_button);
		this.prevButton = (Button)retval.findViewById(R.id.prev_button);
		this.toListButton = (Button)retval.findViewById(R.id.to_list_button);
		this.textSizeToggle = (CheckBox) retval.findViewById(R.id.menu_toggle_textsize);
		this.textSizeToggle.setOnClickListener(new ArticleDetailTextSizeClickListener(this));
		this.favoriteToggle = (CheckBox) retval.findViewById(R.id.menu_favorite);
		this.favoriteToggle.setOnCheckedChangeListener(new ArticleDetailCheckListener(this));
		this.shareButton = (Button) retval.findViewById(R.id.menu_share);
		this.shareButton.setOnClickListener(new ArticleDetailShareListener(this));
		this.actionBarMenuButton = (Button)retval.findViewById(R.id.actionbar_menu_button);
		this.actionBarMenuButton.setOnClickListener(new ArticleDetailNavListener(this));
		return retval;
	}

	/**
	 * Flips the stored preference and tells the page's changeFontSize script to use size 1
	 * (normal) or 2 (large) without re-rendering the template.
	 */
	public void toggleFontSize() {
		final int size;
		if (this.isLargeTextSize()) {
			this.setLargeTextSize(false);
			// fontsize1 = normal
			size = 1;
		} else {
			this.setLargeTextSize(true);
			// fontsize2 = large
			size = 2;
		}

		final String query = String.format("javascript:changeFontSize(%d)", size);
		final ViewGroup parent = (ViewGroup)this.webView.getParent();
		if (parent != null) {
			parent.removeView(this.webView);
		}
		this.webView.clearView();
		// The script URL runs 200 ms later, through ArticleDetailWebLoader, which also receives
		// the parent the WebView was detached from.
		MainHandler.postDelayed(new ArticleDetailWebLoader(this, query, parent), 200);
	}

	/**
	 * Also refreshes the back-to-list button label, which is skipped while the view is not yet
	 * created.
	 */
	public void setArticle(ArticleDetailSource src) {
		this.article = src;
		this.updateToListText();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final Context ct = this.getActivity().getApplicationContext();
		this.prefs = ct.getSharedPreferences(ct.getPackageName(), Context.MODE_PRIVATE);
		// template loading
		try {
			// readLine strips line breaks and lines are joined with no separator, so "a" and "b"
			// on two lines become "ab"; on an IOException the template stays null and only a
			// warning is logged.
			final StringBuffer sb = new StringBuffer();
			final InputStream st = ct.getAssets().open("article.html");
			final BufferedReader br = new BufferedReader(new InputStreamReader(st, "utf-8"));
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			st.close();
			this.template = sb.toString();
		} catch (IOException e) {
			PeachyLog.warnThrowable(e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		this.textSizeToggle.setChecked(this.isLargeTextSize());
		this.renderArticle();
		this.updateToListText();
		((AdTrackingActivity)this.getActivity()).addAdView(this);
	}

	@Override
	public void onPause() {
		((AdTrackingActivity)this.getActivity()).removeAdView(this);
		super.onPause();
	}

	public void share() {
		final Article a = this.article.getArticle();
		if (a == null) { return; }
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Shares "title permalink #ld_girls" as plain text through a chooser; if no app can
		// receive it, a long toast is shown instead.
		intent.putExtra(Intent.EXTRA_TEXT, String.format("%s %s #ld_girls", a.getTitle(), a.getPermalink()));
		try {
			this.getActivity().startActivity(Intent.createChooser(intent, "シェアする"));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this.getActivity(), "シェアできるアプリがありません", Toast.LENGTH_LONG).show();
		}
	}

	public void refresh() {
		this.renderArticle();
	}
}
