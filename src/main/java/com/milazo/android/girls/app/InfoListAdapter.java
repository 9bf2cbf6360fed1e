/*
 * Map-backed adapter for the info list that picks each row's background by position: one drawable
 * for the first row, one for the last, and a plain one for those in between.
 */
package com.milazo.android.girls.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.milazo.android.girls.R;

import java.util.List;
import java.util.Map;

class InfoListAdapter extends SimpleAdapter {

    final InfoFragment fragment;
    private final CharSequence[] descriptions;

    InfoListAdapter(InfoFragment fragment,
            Context context,
            List<? extends Map<String, ?>> data,
            int resource,
            String[] from,
            int[] to,
            CharSequence[] descriptions) {
        super(context, data, resource, from, to);
        this.fragment = fragment;
        this.descriptions = descriptions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        int backgroundId = R.drawable.info_item_background;
        // Row 0 is checked first, so a list of a single row gets the first-row background. The
        // last row is found from the descriptions array length rather than the data list, so both
        // need the same size; with 4 descriptions, row 3 is last.
        if (position == 0) {
            backgroundId = R.drawable.info_item_first_background;
        } else
            if (position == descriptions.length - 1) {
                backgroundId = R.drawable.info_item_last_background;
            }
        v.setBackgroundResource(backgroundId);
        return v;
    }
}
