/*
 * Fills the info screen with the app name and version from GirlsApplication and a list built from
 * the info_labels string array. The info_links array is kept in a field for the click and button
 * listener classes, which receive this fragment. Views are found in onCreateView and filled in
 * onActivityCreated, so that order is required.
 */
package com.milazo.android.girls.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.milazo.android.girls.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InfoFragment extends Fragment {

    private ListView listView;
    private TextView appNameView;
    private Button menuButton;
    /**
     * Stays null until onActivityCreated loads it from info_links.
     */
    CharSequence[] links;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.info, container, false);
        listView = (ListView) view.findViewById(android.R.id.list);
        appNameView = (TextView) view.findViewById(R.id.app_name);
        menuButton = (Button) view.findViewById(R.id.actionbar_menu_button);
        menuButton.setOnClickListener(new InfoButtonClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The "%s %s" format joins name and version with one space; either part shows "unknown" if
        // its lookup failed.
        appNameView.setText(String.format("%s %s", GirlsApplication.getAppName(),
                GirlsApplication.getVersionName()));

        final Resources resources = getActivity().getResources();
        links = resources.getTextArray(R.array.info_links);
        final CharSequence[] labels = resources.getTextArray(R.array.info_labels);
        final ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        // Each label becomes a one-entry map under "label", the key that the from array binds to
        // R.id.label.
        for (int i = 0; i < labels.length; i++) {
            Map<String, String> item = new HashMap();
            item.put("label", labels[i].toString());
            list.add(item);
        }
        SimpleAdapter adapter = new InfoListAdapter(this, getActivity().getApplicationContext(),
                list, R.layout.info_item,
                new String[]{"label"},
                new int[]{R.id.label}, labels);
        // The binder is set before the adapter is attached, so every row is bound through it.
        adapter.setViewBinder(new InfoViewBinder(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new InfoItemClickListener(this));
    }
}
