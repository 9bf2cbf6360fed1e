/*
 * Builds the side-menu list once, in a fixed order: top, favorite, ranking rows, category rows,
 * keyword rows, fortune, info. Ranking, category and keyword rows come from three content-provider
 * queries. In each group, the first row gets the head layout and a "_head" tag so it can show a
 * section title. Each MenuItem builds its own view, so this adapter only holds the list and the
 * inflater.
 */
package com.milazo.android.girls.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milazo.android.girls.R;
import com.milazo.android.girls.app.MenuItem;
import com.milazo.android.girls.app.MenuType;
import com.milazo.android.girls.model.Category;
import com.milazo.android.girls.model.KeywordRecord;
import com.milazo.android.girls.model.RankingRecord;
import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.contract.KeywordsContract;
import com.milazo.android.girls.contract.RankingsContract;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {
  private static final String[] CATEGORY_COLUMNS = { "_id", "code", "name", "label", "color" };
  private static final String[] RANKING_COLUMNS = { "_id", "name", "label" };
  private static final String[] KEYWORD_COLUMNS = { "_id", "word" };
  /**
   * Menu entries in display order; filled only in the constructor.
   */
  private List items;
  private LayoutInflater inflater;

  public MenuAdapter(Context context) {
    items = new ArrayList();
    // Item: Top
    MenuItem menuItem = new MenuItem();
    menuItem.setLayoutId(R.layout.menu_item_top);
    menuItem.setType(MenuType.TOP);
    menuItem.setTag("top");
    menuItem.setLabel("home/");
    items.add(menuItem);

    // Item: Favorite
    menuItem = new MenuItem();
    menuItem.setLayoutId(R.layout.menu_item_favorite);
    menuItem.setType(MenuType.FAVORITE);
    menuItem.setTag("favorite");
    menuItem.setLabel("favorite/");
    items.add(menuItem);
    // Passed to every MenuItem.getView call so items can inflate their own layouts.
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ContentResolver contentResolver = context.getContentResolver();

    Cursor cursor = null;
    try {
      // Items: Ranking
      cursor = contentResolver.query(RankingsContract.contentUri, RANKING_COLUMNS, null, null, "_id ASC");
      while (cursor.moveToNext()) {
        menuItem = new RankingMenuItem(this);
        menuItem.setValue(new RankingRecord(cursor));
        // Only the cursor's first row gets the head layout, which holds the section title.
        menuItem.setLayoutId(cursor.isFirst() ? R.layout.menu_item_head : R.layout.menu_item);
        menuItem.setType(MenuType.RANKING);
        menuItem.setTag(cursor.isFirst() ? "ranking_head" : "ranking");
        items.add(menuItem);
      }
      cursor.close();

      // Items: Category
      cursor = contentResolver.query(CategoriesContract.contentUri, CATEGORY_COLUMNS, null, null, "cat_order ASC");
      while (cursor.moveToNext()) {
        menuItem = new CategoryMenuItem(this);
        menuItem.setValue(new Category(cursor));
        menuItem.setLayoutId(cursor.isFirst() ? R.layout.menu_item_head : R.layout.menu_item);
        menuItem.setType(MenuType.CATEGORY);
        menuItem.setTag(cursor.isFirst() ? "category_head" : "category");
        items.add(menuItem);
      }
      cursor.close();

      // Items: Keyword
      cursor = contentResolver.query(KeywordsContract.contentUri, KEYWORD_COLUMNS, null, null, "_id ASC");
      while (cursor.moveToNext()) {
        menuItem = new KeywordMenuItem(this);
        menuItem.setValue(new KeywordRecord(cursor));
        menuItem.setLayoutId(cursor.isFirst() ? R.layout.menu_item_head : R.layout.menu_item);
        menuItem.setType(MenuType.KEYWORD);
        menuItem.setTag(cursor.isFirst() ? "keyword_head" : "keyword");
        items.add(menuItem);
      }
    } finally {
      // Closes the keyword cursor, the one still open after the loops.
      if (cursor != null) cursor.close();
    }

    // Item: Fortune
    menuItem = new MenuItem();
    menuItem.setLayoutId(R.layout.menu_item_fortune);
    menuItem.setType(MenuType.FORTUNE);
    menuItem.setTag("fortune");
    // The fortune entry has no label path, unlike the others.
    menuItem.setLabel((String) null);
    items.add(menuItem);

    // Item: info
    menuItem = new MenuItem();
    menuItem.setLayoutId(R.layout.menu_item_information);
    menuItem.setType(MenuType.INFO);
    menuItem.setTag("info");
    menuItem.setLabel("information/");
    items.add(menuItem);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Rows have no stable ids, so every position reports -1.
    return -1L;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // Each item renders itself according to its layout id and value.
    return ((MenuItem) items.get(position)).getView(view, parent, inflater);
  }
}
