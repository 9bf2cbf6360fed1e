/*
 * Callback invoked with the menu item the user chose.
 */
package com.milazo.android.girls.app;

public interface MenuItemListener {

    public void onMenuItemSelected(MenuItem item);

}
