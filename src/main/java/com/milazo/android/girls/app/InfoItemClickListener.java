/*
 * Opens the link at the clicked position of the fragment's links array with an ACTION_VIEW intent,
 * so list rows and links must line up one to one by index.
 */
package com.milazo.android.girls.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class InfoItemClickListener implements AdapterView.OnItemClickListener {

    final InfoFragment fragment;

    InfoItemClickListener(
            InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.links[position].toString())));
    }

}
