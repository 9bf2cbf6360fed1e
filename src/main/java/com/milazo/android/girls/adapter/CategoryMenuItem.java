/*
 * Menu entry for one category, showing its name and a color swatch. The first category entry also
 * fills the section heading. Its label is the path "category/<code>", e.g. code 3 gives
 * "category/3".
 */
package com.milazo.android.girls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.app.MenuItem;
import com.milazo.android.girls.model.Category;

class CategoryMenuItem extends MenuItem {
  final MenuAdapter menuAdapter;

  CategoryMenuItem(MenuAdapter menuAdapter) {
    super();
    this.menuAdapter = menuAdapter;
  }

  @Override
  public View getView(View view, ViewGroup parent, LayoutInflater inflater) {
    // The parent view is reused or inflated first, so only the text and color are set here.
    view = super.getView(view, parent, inflater);
    Category category = (Category) getValue();
    ((TextView) view.findViewById(R.id.menu_item_title)).setText(category.getName());
    view.findViewById(R.id.menu_item_icon).setBackgroundColor(category.getColor());
    int layoutId = getLayoutId();
    // Only the first category row gets the head layout (MenuAdapter sets it), so only that row has
    // a section title to fill.
    if (layoutId == R.layout.menu_item_head) {
      TextView title = (TextView) view.findViewById(R.id.menu_title);
      title.setText("カテゴリー");
    }
    return view;
  }

  @Override
  public String getLabel() {
    return String.format("category/%d", new Object[] { Integer.valueOf(((Category) getValue()).getCode()) });
  }
}
