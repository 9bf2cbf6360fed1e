/*
 * Click handler that calls toggleMenu on the hosting activity; the cast needs the fragment
 * attached to a MainActivity.
 */
package com.milazo.android.girls.app;

import android.view.View;

class InfoButtonClickListener implements View.OnClickListener {

    final InfoFragment fragment;

    InfoButtonClickListener(
            InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).toggleMenu();
    }

}
