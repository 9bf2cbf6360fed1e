/*
 * Reports zero groups, so a list using it has nothing to draw and asks for no views. The remaining
 * methods return fixed placeholders.
 */
package com.milazo.android.girls.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * An expandable list adapter with no groups, shown before the favorites load and after a reset.
 */
class EmptyExpandableAdapter extends BaseExpandableListAdapter {
    public int getGroupCount() { return 0; }
    public int getChildrenCount(int groupPosition) { return 0; }
    public Object getGroup(int groupPosition) { return null; }
    public Object getChild(int groupPosition, int childPosition) { return null; }
    /**
     * Ids just echo positions; with hasStableIds false, they are not relied on across data
     * changes.
     */
    public long getGroupId(int groupPosition) { return groupPosition; }
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    public boolean hasStableIds() { return false; }
    /**
     * Returns null instead of a view, which works only while the group count stays 0.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) { return null; }
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) { return null; }
    public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }
}
