/*
 * Binds each mapped value by setting its string form on the view, which must be a TextView;
 * returning true skips SimpleAdapter's default binding.
 */
package com.milazo.android.girls.app;

import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class InfoViewBinder implements SimpleAdapter.ViewBinder {

    final InfoFragment fragment;

    InfoViewBinder(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        ((TextView) view).setText(textRepresentation);
        return true;
    }
}
