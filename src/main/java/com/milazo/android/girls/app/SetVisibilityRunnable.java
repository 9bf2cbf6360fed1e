/*
 * Sets the fragment's to-top button to the View visibility constant given at construction.
 */
package com.milazo.android.girls.app;

class SetVisibilityRunnable implements Runnable {

  private final int visibility;
  final ArticleListFragment fragment;
  
SetVisibilityRunnable(final ArticleListFragment object,
                             final int vis) {
  fragment = object;
  visibility = vis;
}
  @Override
  public void run() {
    fragment.toTopButton.setVisibility(visibility);
  }

}
