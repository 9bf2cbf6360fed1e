package com.milazo.android.girls.app;

/**
 * Implemented by hosts that react to a row being selected in a CursorFragment.
 */
public interface CursorItemSelectedListener {

    /**
     * Action will be called when an item is selected.
     */
    public void onCursorItemSelected(CursorFragment fragment, int position);

}
