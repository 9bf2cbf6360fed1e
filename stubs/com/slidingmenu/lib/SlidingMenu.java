/*
 * Stand-in for the sliding menu library's SlidingMenu, which no registry serves. It holds the menu
 * behind the activity's content and slides the content aside to show it; the members are the ones
 * the app calls, under the names it calls them.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private final FrameLayout behind;
    private final FrameLayout above;
    private boolean showing;
    private int behindOffset;
    private int shadowWidth;
    private int shadowDrawable;
    private int touchModeAbove;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind.setVisibility(View.INVISIBLE);
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view);
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = resId;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    /** 1 lets a swipe anywhere on the content open the menu. */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    /** Whether the menu is showing. */
    public boolean isMenuShowing() {
        return showing;
    }

    /** Shows the menu: the content slides aside, leaving the behind offset of it in view. */
    public void showMenu() {
        showing = true;
        behind.setVisibility(View.VISIBLE);
        above.setTranslationX(Math.max(0, getWidth() - behindOffset));
    }

    /** Shows the content again. */
    public void showContent() {
        showing = false;
        above.setTranslationX(0);
        behind.setVisibility(View.INVISIBLE);
    }
}
