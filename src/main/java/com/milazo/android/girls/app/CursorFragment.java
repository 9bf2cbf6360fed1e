package com.milazo.android.girls.app;

import android.database.Cursor;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.milazo.android.girls.database.PeachyLog;

/**
 * List fragment that passes loader cursors to an adapter of type a_2. Only that adapter type is
 * accepted.
 */
public abstract class CursorFragment extends ListFragment implements android.support.v4.app.w {

    private CursorItemSelectedListener listener;

    public android.support.v4.d.a_2 getCursorAdapter() {
        return (android.support.v4.d.a_2) super.y();
    }

    @Override
    public void a(android.support.v4.a.d loader) {
        PeachyLog.traceCall();
        android.support.v4.d.a_2 adapter = getCursorAdapter();
        if (adapter != null) {
            // When the loader resets, the adapter gets null so it lets go of the old cursor.
            adapter.b(null);
        }
    }

    public void showCursor(android.support.v4.a.d loader, Cursor cursor) {
        PeachyLog.traceCall();
        android.support.v4.d.a_2 adapter = getCursorAdapter();
        if (adapter != null) {
            adapter.b(cursor);
        }
        if (!this.k()) {
            if (this.l()) {
                this.a(true);
            } else {
                this.d(true);
            }
        }
    }

    @Override
    public void a(android.support.v4.a.d loader, Object data) {
        showCursor(loader, (Cursor) data);
    }

    public void setCursorAdapter(android.support.v4.d.a_2 adapter) {
        super.a(adapter);
    }

    @Override
    public void a(ListAdapter adapter) {
        // Any other adapter type throws IllegalArgumentException, which keeps the cast in
        // getCursorAdapter valid.
        if (!(adapter instanceof android.support.v4.d.a_2)) {
            throw new IllegalArgumentException();
        }
        super.a(adapter);
    }

    @Override
    public void a(ListView l, View v, int position, long id) {
        PeachyLog.traceCall();
        // With no listener set, a click does nothing.
        if (listener != null)
            listener.onCursorItemSelected(this, position);
    }
}
