/*
 * Menu entry for one ranking, showing its label. The first ranking entry also fills the section
 * heading. Its label path is the ranking's name followed by a slash.
 */
package com.milazo.android.girls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.app.MenuItem;
import com.milazo.android.girls.model.RankingRecord;

class RankingMenuItem extends MenuItem {
  final MenuAdapter menuAdapter;

  RankingMenuItem(MenuAdapter menuAdapter) {
    super();
    this.menuAdapter = menuAdapter;
  }

  @Override
  public View getView(View view, ViewGroup parent, LayoutInflater inflater) {
    view = super.getView(view, parent, inflater);

    RankingRecord ranking = (RankingRecord) getValue();
    ((TextView) view.findViewById(R.id.menu_item_title)).setText(ranking.getLabel());
    int layoutId = getLayoutId();

    // Only the first ranking row uses the head layout, which has the section title view.
    if (layoutId == R.layout.menu_item_head) {
      TextView title = (TextView) view.findViewById(R.id.menu_title);
      title.setText("ランキング");
    }
    return view;
  }

  @Override
  public String getLabel() {
    return String.format("%s/", ((RankingRecord) getValue()).getName());
  }
}
