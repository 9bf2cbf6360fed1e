/*
 * Stand-in for the sliding menu library's fragment activity, which no registry serves: a support
 * FragmentActivity whose window holds a SlidingMenu, with the menu behind the content.
 */
package com.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;
    private boolean slidingActionBarEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        super.setContentView(slidingMenu);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /** Inflated through the activity's inflater, so the fragments in it register. */
    public void setBehindContentView(int layoutResId) {
        slidingMenu.setMenu(getLayoutInflater().inflate(layoutResId, slidingMenu, false));
    }

    @Override
    public void setContentView(int layoutResId) {
        slidingMenu.setContent(getLayoutInflater().inflate(layoutResId, slidingMenu, false));
    }

    @Override
    public void setContentView(View view) {
        slidingMenu.setContent(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        slidingMenu.setContent(view);
    }

    /** Whether the action bar slides with the content. */
    public void setSlidingActionBarEnabled(boolean enabled) {
        slidingActionBarEnabled = enabled;
    }
}
