/*
 * Feeds loader cursors into the list's CursorAdapter and reveals the list when data arrives.
 * onLoaderReset swaps in null. Item clicks are forwarded with their position only when a listener
 * is set.
 */
package com.milazo.android.girls.app;

import android.database.Cursor;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.milazo.android.girls.database.PeachyLog;

/**
 * List fragment that passes loader cursors to a CursorAdapter. Only that adapter type is
 * accepted.
 */
public abstract class CursorFragment extends ListFragment implements android.support.v4.app.LoaderManager.LoaderCallbacks<Cursor> {

    private CursorItemSelectedListener listener;

    /**
     * The cast holds because both setters accept only CursorAdapter; null comes back when no
     * adapter is set.
     */
    public android.support.v4.widget.CursorAdapter getCursorAdapter() {
        return (android.support.v4.widget.CursorAdapter) super.getListAdapter();
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
        PeachyLog.traceCall();
        android.support.v4.widget.CursorAdapter adapter = getCursorAdapter();
        if (adapter != null) {
            // swapCursor does not close the old cursor, so the loader keeps ownership while the
            // adapter drops its reference.
            adapter.swapCursor(null);
        }
    }

    public void showCursor(android.support.v4.content.Loader<Cursor> loader, Cursor cursor) {
        PeachyLog.traceCall();
        android.support.v4.widget.CursorAdapter adapter = getCursorAdapter();
        if (adapter != null) {
            adapter.swapCursor(cursor);
        }
        // The list is revealed with animation only when resumed, and not at all once detached.
        if (!this.isDetached()) {
            if (this.isResumed()) {
                this.setListShown(true);
            } else {
                this.setListShownNoAnimation(true);
            }
        }
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor data) {
        showCursor(loader, data);
    }

    public void setCursorAdapter(android.support.v4.widget.CursorAdapter adapter) {
        // Goes straight to the superclass; the parameter type already enforces the adapter type.
        super.setListAdapter(adapter);
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        // Null also fails instanceof, so setListAdapter(null) throws.
        if (!(adapter instanceof android.support.v4.widget.CursorAdapter)) {
            throw new IllegalArgumentException();
        }
        super.setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        PeachyLog.traceCall();
        if (listener != null)
            listener.onCursorItemSelected(this, position);
    }
}
