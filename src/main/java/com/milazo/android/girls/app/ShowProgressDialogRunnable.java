/*
 * Shows the fragment's progress dialog when run, so progressDialog must be set first.
 */
package com.milazo.android.girls.app;

class ShowProgressDialogRunnable implements Runnable {

  final ArticleListFragment fragment;
  
ShowProgressDialogRunnable(final ArticleListFragment object) {
  fragment = object;
}
  @Override
  public void run() {
    fragment.progressDialog.show();
  }

}
