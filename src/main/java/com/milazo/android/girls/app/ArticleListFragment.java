/*
 * Lists articles from the articles content provider with a CursorLoader (id 0), whose selection
 * and sort depend on the list type (top, favorite, category, ranking or keyword), while loader id
 * 1 feeds the headline through separate callbacks. Switching type swaps or updates the adapter and
 * restarts the query. New content is requested from UpdateService, which is bound in onResume and
 * unbound in onPause. The updateRequested flag blocks a second request until it is cleared again.
 * The position counter holds the cursor row of the current article for next/previous navigation.
 * List rows are one ahead of cursor rows, as onListItemClick shows, and view changes are posted as
 * runnables through MainHandler.
 */
package com.milazo.android.girls.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milazo.android.girls.R;
import com.milazo.android.girls.adapter.ArticleCursorAdapter;
import com.milazo.android.girls.adapter.CategoryArticleAdapter;
import com.milazo.android.girls.adapter.KeywordArticleAdapter;
import com.milazo.android.girls.adapter.PlainArticleAdapter;
import com.milazo.android.girls.adapter.RankingAdapter;
import com.milazo.android.girls.contract.ArticlesContract;
import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.database.MainHandler;
import com.milazo.android.girls.model.Article;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.model.DisplayItem;
import com.milazo.android.girls.model.KeywordRecord;
import com.milazo.android.girls.model.RankingRecord;

import java.util.concurrent.atomic.AtomicInteger;

public class ArticleListFragment extends CursorFragment implements View.OnClickListener, android.widget.AbsListView.OnScrollListener, CompoundButton.OnCheckedChangeListener, com.handmark.pulltorefresh.library.OnRefreshListener {
	PullToRefreshListView listView;
	View loadingView;
	private TextView emptyView;
	View headlineView;
	ImageView headlineImage;
	TextView headlineTitle;
	Button toTopButton;
	private Button menuButton;
	private Button reloadButton;
	DisplayItem pickup;
	ProgressDialog progressDialog;
	IUpdateService updateService;
	private ArticleListItemClickListener listener;
	private ArticleListType listType = ArticleListType.TOP;
	private RankingRecord ranking = null;
	private Category category = null;
	private KeywordRecord keyword = null;
	boolean loadRequested = false, updateRequested = false;
	private boolean refreshing = false;
	private AtomicInteger position = new AtomicInteger();
	private android.support.v4.app.LoaderManager.LoaderCallbacks headlineLoaderCallbacks;

	UpdateCallback serviceCallback;
	private ServiceConnection serviceConnection;

	public ArticleListFragment() {
		super();
		this.headlineLoaderCallbacks = new ArticleListLoaderCallbacks(this);
		this.serviceCallback = new ArticleListUpdateCallback(this);
		this.serviceConnection = new ArticleServiceConnection(this);
	}

	/**
	 * Only the TOP list with a loaded pickup shows the headline footer; all other cases show the
	 * loading state.
	 */
	private void refreshData() {
		switch(this.listType) {
		case TOP:
			if (this.pickup != null) {
				this.showHeadline();
			} else {
				this.showLoading();
			}
			break;
		default:
			this.showLoading();
			break;
		}
	}

	/**
	 * Keeps the current adapter when it already has the right class and only updates its category,
	 * ranking or keyword; FAVORITE has no case, so the current adapter stays. The loader restart
	 * makes onCreateLoader rebuild the query for the new type.
	 */
	private void setupAdapter() {
		ArticleCursorAdapter adp = (ArticleCursorAdapter) this.getCursorAdapter();
		switch(this.listType) {
		case TOP:
			if (adp == null || !(adp instanceof PlainArticleAdapter)) {
				this.setCursorAdapter(new PlainArticleAdapter(this.getActivity(), null, this));
			}
			break;
		case CATEGORY:
			if (adp == null || !(adp instanceof CategoryArticleAdapter)) {
				this.setCursorAdapter(new CategoryArticleAdapter(this.getActivity(), null, this, this.category));
			} else {
				((CategoryArticleAdapter)adp).setCategory(this.category);
			}
			break;
		case RANKING:
			if (adp == null || !(adp instanceof RankingAdapter)) {
				this.setCursorAdapter(new RankingAdapter(this.getActivity(), null, this, this.ranking));
			} else {
				((RankingAdapter)adp).setRanking(this.ranking);
			}
			break;
		case KEYWORD:
			if (adp == null || !(adp instanceof KeywordArticleAdapter)) {
				this.setCursorAdapter(new KeywordArticleAdapter(this.getActivity(), null, this, this.keyword));
			} else {
				((KeywordArticleAdapter)adp).setKeyword(this.keyword);
			}
			break;
		}
		this.getLoaderManager().restartLoader(0, null, this);
	}

	final void showLoading() {
		MainHandler.post(new HideFooterRunnable(this));
	}

	final void showHeadline() {
		MainHandler.post(new ShowFooterRunnable(this));
	}

	/**
	 * Does nothing while the service is unbound or a request is pending; FAVORITE falls to the
	 * default branch, which clears the flag without a call. A RemoteException clears the flag and
	 * shows an error toast.
	 */
	private void notifyServiceUpdate() {
		try {
			if (this.updateService != null && !this.updateRequested) {
				// Set before the call: the result callback, on the service's thread, clears it.
				this.updateRequested = true;
				switch(this.listType) {
				case TOP:
					this.updateService.refreshArticles(0);
					break;
				case CATEGORY:
					this.updateService.refreshArticles(this.category.getCode());
					break;
				case RANKING:
					this.updateService.refreshRankingArticles(this.ranking.getName());
					break;
				case KEYWORD:
					this.updateService.refreshKeywordArticles(this.keyword.getWord());
					break;
				default:
					this.updateRequested = false;
					return;
				}
			}
		} catch (RemoteException e) {
			this.updateRequested = false;
			PeachyLog.warnThrowable(e);
			MainHandler.post(new ArticleListErrorToast(this));
		}
	}

	/**
	 * FAVORITE has no case and is reported under the home category like TOP.
	 */
	private String getAnalyticsCategory() {
		final int id;
		switch(this.listType) {
		case CATEGORY:
			id = R.string.ga_te_cat_category;
			break;
		case RANKING:
			id = R.string.ga_te_cat_ranking;
			break;
		case KEYWORD:
			id = R.string.ga_te_cat_keyword;
			break;
		case TOP:
		default:
			id = R.string.ga_te_cat_home;
			break;
		}
		return this.getActivity().getString(id);
	}

	public RankingRecord getRanking() {
		return this.ranking;
	}

	public Category getCategory() {
		return this.category;
	}

	public KeywordRecord getKeyword() {
		return this.keyword;
	}

	/**
	 * Moves the adapter's cursor to the stored row and builds the article from that row, so the
	 * cursor's position changes as a side effect.
	 */
	public Article getCurrentArticle() {
		final Cursor cur = this.getCursorAdapter().getCursor();
		cur.moveToPosition(this.position.get());
		return new Article(cur);
	}

	public boolean isFirst() {
		return this.position.get() == 0;
	}

	/**
	 * With an empty cursor the last index is -1, so position 0 gives false here.
	 */
	public boolean isLast() {
		final int loc = this.position.get();
		return loc == this.getCursorAdapter().getCursor().getCount() - 1;
	}

	public synchronized void moveNext() {
		if (!this.isLast()) {
			// The list row is one ahead of the cursor row: from position 3 the counter becomes 4
			// and list row 5 is selected.
			this.setSelection(this.position.incrementAndGet() + 1);
		}
	}

	public synchronized void movePrevious() {
		if (!this.isFirst()) {
			this.setSelection(this.position.decrementAndGet() + 1);
		}
	}

	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
		final android.support.v4.content.CursorLoader retval = new android.support.v4.content.CursorLoader(this.getActivity().getApplicationContext(), ArticlesContract.contentUri,
				ArticleCursorAdapter.ARTICLE_COLUMNS, null, null, "date DESC, article_id DESC");
		switch(this.listType) {
		case TOP:
			retval.setSelection(null);
			retval.setSelectionArgs(null);
			break;
		case FAVORITE:
			retval.setSelection("favorited = 1");
			retval.setSelectionArgs(null);
			break;
		case CATEGORY:
			retval.setSelection(this.category.getWhereClause());
			retval.setSelectionArgs(this.category.getWhereArgs());
			break;
		case RANKING:
			retval.setSelection("ranking_id = ?");
			retval.setSelectionArgs(new String[] { String.valueOf(this.ranking.getId()) });
			// The row limit is appended through the sort order, so at most 50 ranked rows are
			// returned, lowest rank first.
			retval.setSortOrder("rank ASC LIMIT 50");
			break;
		case KEYWORD:
			retval.setSelection("keyword_id = ?");
			retval.setSelectionArgs(new String[] { String.valueOf(this.keyword.getId()) });
			retval.setSortOrder("keyword_order ASC");
			break;
		default:
			break;
		}
		return retval;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View retval = inflater.inflate(R.layout.article_list, container, false);
		this.listView = (PullToRefreshListView)retval.findViewById(R.id.pull_refresh_list);
		this.loadingView = retval.findViewById(R.id.loading);
		// The empty view is detached from the inflated layout and then handed to the
		// pull-to-refresh list as its empty view.
		this.emptyView = (TextView)retval.findViewById(android.R.id.empty);
		((ViewGroup)retval).removeView(this.emptyView);
		this.listView.setEmptyView(emptyView);
		this.listView.setPullLabel("新しい記事を読み込む");
		this.listView.setReleaseLabel("新しい記事を読み込む");
		this.listView.setRefreshingLabel("新しい記事を読み込み中");
		this.listView.setDisableScrollingWhileRefreshing(true);
		// Any failure while recoloring the pull label, such as the label view not being found, is
		// only logged and leaves the default color.
		try {
			// Set custom color.
			final ListView lv = this.listView.getRefreshableView();
			final TextView tv = (TextView)lv.findViewById(R.id.pull_to_refresh_text);
			tv.setTextColor(this.getActivity().getResources().getColor(R.color.article_refresh_text));
		} catch (Exception e) {
			PeachyLog.warnThrowable(e);
		}
		this.headlineView = retval.findViewById(R.id.headline);
		this.headlineView.setOnClickListener(this);
		this.headlineView.setVisibility(View.GONE);
		this.headlineImage = (ImageView)retval.findViewById(R.id.headline_image);
		this.headlineTitle = (TextView)retval.findViewById(R.id.headline_title);
		this.toTopButton = (Button)retval.findViewById(R.id.to_top_button);
		this.toTopButton.setOnClickListener(this);
		this.menuButton = (Button)retval.findViewById(R.id.actionbar_menu_button);
		this.menuButton.setOnClickListener(this);
		this.reloadButton = (Button)retval.findViewById(R.id.actionbar_reload_button);
		this.reloadButton.setOnClickListener(this);
		return retval;
	}

	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> cl, Cursor cur) {
		final android.support.v4.widget.CursorAdapter adp = this.getCursorAdapter();
		if (adp != null) {
			adp.swapCursor(cur);
		}
		// Pull-to-refresh is turned off only for the favorites list.
		this.listView.setPullToRefreshEnabled(this.listType != ArticleListType.FAVORITE);
		switch (this.listType) {
		case RANKING:
		case KEYWORD:
			// An empty ranking or keyword result shows a progress dialog, created once and reused,
			// and asks the service for data, since these lists have no other content to show.
			if (cur.getCount() < 1) {
				if (this.progressDialog == null) {
					this.progressDialog = new ProgressDialog(this.getActivity());
					this.progressDialog.setMessage(this.getActivity().getResources().getString(R.string.loading));
					this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				}
				MainHandler.post(new ShowProgressDialogRunnable(this));
				this.notifyServiceUpdate();
			}
			break;
		default:
			break;
		}
		this.setListShown(true);
	}

	@Override
	public void onListItemClick(ListView parent, View view, int position, long id) {
		// Subtracts one because list row 0 is not an article, so list row 5 maps to cursor row 4.
		final int pos = position - 1;
		this.position.set(pos);
		if (this.listener != null) {
			this.listener.onItemClick(this, pos, id);
		}
	}

	public void setListener(ArticleListItemClickListener listener) {
		this.listener = listener;
	}

	public void setListType(ArticleListType type) {
		this.setListType(type, true);
	}

	/**
	 * Passing false only records the type; with true the position and selection reset to the top,
	 * the footer state is refreshed and the loader restarts.
	 */
	public void setListType(ArticleListType type, boolean load) {
		this.listType = type;
		if (load) {
			this.position.set(0);
			this.setSelection(0);
			this.refreshData();
			this.setupAdapter();
		}
	}

	public void setCategory(Category cat) {
		// Clears the other two selectors so only the one matching the new list type is non-null.
		this.keyword = null;
		this.ranking = null;
		this.category = cat;
		this.setListType(ArticleListType.CATEGORY);
	}

	public void setKeyword(KeywordRecord kw) {
		this.category = null;
		this.ranking = null;
		this.keyword = kw;
		this.setListType(ArticleListType.KEYWORD);
	}

	public void setRanking(RankingRecord ranking) {
		this.category = null;
		this.keyword = null;
		this.ranking = ranking;
		this.setListType(ArticleListType.RANKING);
	}

	@Override
	public void setListShown(final boolean val) {
		// Records the shown state in refreshing and posts the visibility change through
		// SetListVisibilityRunnable.
		this.refreshing = val;
		MainHandler.post(new SetListVisibilityRunnable(this, val));
	}

	@Override
	public void onRefresh() {
		final MainActivity ma = (MainActivity) this.getActivity();
		ma.trackEvent(this.getAnalyticsCategory(), ma.getString(R.string.ga_te_act_pullrefresh), null, -1);
		this.notifyServiceUpdate();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Uses load=false because the adapter is set and the loaders are initialised right below.
		this.setListType(ArticleListType.TOP, false);
		this.setCursorAdapter(new PlainArticleAdapter(this.getActivity(), null, this));
		this.listView.setOnRefreshListener(this);
		this.getListView().setOnScrollListener(this);
		this.setListShown(false);
		this.getLoaderManager().initLoader(0, null, this);
		this.getLoaderManager().initLoader(1, null, this.headlineLoaderCallbacks);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final MainActivity ma = (MainActivity)this.getActivity();
		ma.toggleFavorite(buttonView, this.getAnalyticsCategory());
	}

	@Override
	public void onClick(View v) {
		final MainActivity ma = (MainActivity)this.getActivity();
		// A headline tap opens the pickup's label as a URI in an external viewer, and only once a
		// pickup is loaded.
		if (this.headlineView.equals(v) && this.pickup != null) {
			ma.trackEvent(this.getAnalyticsCategory(), ma.getString(R.string.ga_te_act_tap), ma.getString(R.string.ga_te_label_pickup), -1);
			this.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.pickup.getLabel())));
		} else if (this.toTopButton.equals(v)) {
			ma.trackEvent(this.getAnalyticsCategory(), ma.getString(R.string.ga_te_act_tap), ma.getString(R.string.ga_te_label_to_top), -1);
			// List row 1 is the first article row, which matches cursor position 0.
			this.setSelection(1);
			this.position.set(0);
		} else if (v.equals(this.menuButton)) {
			ma.trackEvent(this.getAnalyticsCategory(), ma.getString(R.string.ga_te_act_tap), ma.getString(R.string.ga_te_label_navigation), -1);
			ma.toggleMenu();
		} else if (v.equals(this.reloadButton)) {
			ma.trackEvent(this.getAnalyticsCategory(), ma.getString(R.string.ga_te_act_tap), ma.getString(R.string.ga_te_label_reload), -1);
			if (this.progressDialog == null) {
				this.progressDialog = new ProgressDialog(ma);
				this.progressDialog.setMessage(ma.getResources().getString(R.string.loading));
				this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			}
			MainHandler.post(new ShowLoadingDialogRunnable(this));
			this.notifyServiceUpdate();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The to-top button appears once the first visible row index exceeds the visible row
		// count, e.g. first 12 with 8 visible shows it, first 5 with 8 visible hides it.
		final int visibility = firstVisibleItem > visibleItemCount ? View.VISIBLE : View.GONE;
		MainHandler.post(new SetVisibilityRunnable(this, visibility));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Do nothing here.
	}

	@Override
	public void onResume() {
		super.onResume();
		final Context ctx = this.getActivity();
		final Intent intent = new Intent(ctx.getApplicationContext(), UpdateService.class);
		ctx.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
		((AdTrackingActivity)this.getActivity()).addAdView(this);
	}

	@Override
	public void onPause() {
		// The callback is unregistered while the binding still exists, then the service is
		// unbound; if the service never connected, only the unbind runs.
		if (this.updateService != null) {
			try {
				this.updateService.unregisterCallback(this.serviceCallback);
			} catch (RemoteException e) {
				PeachyLog.warnThrowable(e);
			}
		}
		this.getActivity().unbindService(this.serviceConnection);
		((AdTrackingActivity)this.getActivity()).removeAdView(this);
		super.onPause();
	}

	public ArticleListType getListType() {
		return this.listType;
	}
}
