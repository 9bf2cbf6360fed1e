package com.milazo.android.girls.app;

/**
 * A {@link Runnable} implementation to dismiss and clear the progress dialog
 * of the holder's fragment.
 */
class DismissDialogRunnable implements Runnable {

    /** Holder instance to access target {@link Fragment} instance. */
    final ArticleListUpdateCallback holder;

    /**
     * Constructor.
     * 
     * @param holder
     */
    DismissDialogRunnable(final ArticleListUpdateCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
      // Clearing the field lets other code test progressDialog for null. A second run would then
      // throw on the null dialog.
      this.holder.fragment.progressDialog.dismiss();
      this.holder.fragment.progressDialog = null;
    }

}
