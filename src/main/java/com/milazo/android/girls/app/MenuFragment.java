/*
 * Shows the sliding menu's entries, supplied by MenuAdapter, and forwards each tapped MenuItem to
 * a MenuItemListener.
 */
package com.milazo.android.girls.app;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.adapter.MenuAdapter;

public class MenuFragment extends ListFragment {

    private MenuItemListener listener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(false);

        setListShown(true);

        // The adapter gets the application context, which outlives this fragment's activity.
        setListAdapter(new MenuAdapter(getActivity().getApplicationContext()));
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {
        // With no listener set, the hosting activity is used, so it must implement
        // MenuItemListener or the cast throws ClassCastException.
        if (listener == null) {
            setListener((MenuItemListener) getActivity());
        }

        // The adapter's item at the tapped position must be a MenuItem for this cast to succeed.
        final MenuItem value = (MenuItem) getListAdapter().getItem(position);
        listener.onMenuItemSelected(value);
    }

    @Override
    // Intentionally does nothing.
    public void setListShown(final boolean visible) {
    }

    public void setListener(final MenuItemListener listener) {
        this.listener = listener;
    }
}
