/*
 * Data holder for one sliding-menu row: its type, label, value, layout id and the tag used to
 * match recycled views.
 */
package com.milazo.android.girls.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milazo.android.girls.R;

public class MenuItem {

    private MenuType type;
    private String label;
    private Object value = null;
    private int layoutId = R.layout.menu_item;
    private Object tag = "";

    /**
     * Reuses the given view only when its tag equals this item's tag; otherwise inflates layoutId
     * with no parent and tags the result, so items sharing a tag should share a layout. The tag
     * defaults to the empty string and must not be null, since equals is called on it.
     */
    public View getView(View v, ViewGroup parent, LayoutInflater inflater) {
        // no valid view or view of different type
        if (v == null || !this.tag.equals(v.getTag())) {
            v = inflater.inflate(layoutId, null);
            v.setTag(this.tag);
        }
        return v;
    }

    public Object getValue() {
        return value;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setType(MenuType type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public MenuType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

}
