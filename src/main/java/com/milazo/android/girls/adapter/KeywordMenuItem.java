/*
 * Menu entry for one keyword, showing the keyword's word. The first keyword entry also fills the
 * section heading. Its label is "keyword/<word>/".
 */
package com.milazo.android.girls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.app.MenuItem;
import com.milazo.android.girls.model.KeywordRecord;

class KeywordMenuItem extends MenuItem {
  final MenuAdapter menuAdapter;

  KeywordMenuItem(MenuAdapter menuAdapter) {
    super();
    this.menuAdapter = menuAdapter;
  }

  @Override
  public View getView(View view, ViewGroup parent, LayoutInflater inflater) {
    view = super.getView(view, parent, inflater);
    KeywordRecord item = (KeywordRecord) getValue();
    ((TextView) view.findViewById(R.id.menu_item_title)).setText(item.getWord());
    int layoutId = getLayoutId();
    // Only the first keyword row uses the head layout, which has the section title view.
    if (layoutId == R.layout.menu_item_head) {
      TextView title = (TextView) view.findViewById(R.id.menu_title);
      title.setText("注目ワード");
    }
    return view;
  }

  @Override
  public String getLabel() {
    return String.format("keyword/%s/", new Object[] { ((KeywordRecord) getValue()).getWord() });
  }
}
