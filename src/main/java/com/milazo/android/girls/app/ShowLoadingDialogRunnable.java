/*
 * Shows the fragment's progress dialog when run; the dialog must already exist.
 */
package com.milazo.android.girls.app;

class ShowLoadingDialogRunnable implements Runnable {

  final ArticleListFragment fragment;
  
ShowLoadingDialogRunnable(final ArticleListFragment object) {
  fragment = object;
}
  @Override
  public void run() {
    fragment.progressDialog.show();
  }

}
