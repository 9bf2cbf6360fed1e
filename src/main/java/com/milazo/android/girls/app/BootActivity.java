/*
 * Runs the splash screen that fetches startup data from an update service before the main screen
 * opens. Binding happens in onResume; onServiceConnected registers the callback, builds the
 * progress dialog, then issues either an article load or a category sync, plus ranking and keyword
 * syncs. Each request raises totalCount and each incrementProgress raises doneCount. Once
 * doneCount reaches totalCount, the dialog is hidden and StartMainRunnable is posted on the main
 * handler at most once. Back presses, cancelling the dialog, or a failed category or article
 * request call cancelBoot, which posts it with no delay.
 */
package com.milazo.android.girls.app;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.WindowManager;

import com.milazo.android.girls.R;
import com.milazo.android.girls.contract.CategoriesContract;
import com.milazo.android.girls.database.MainHandler;
import com.milazo.android.girls.database.PeachyLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BootActivity extends AdTrackingActivity implements DialogInterface.OnCancelListener, ServiceConnection {

    /**
     * Delay in milliseconds before StartMainRunnable is posted; cancelBoot sets it to 0.
     */
    private static final int WAIT_MSEC = 1000; // 1 sec
    private int delay = WAIT_MSEC;
    /**
     * Requests issued so far; doneCount counts those completed. The boot completes when doneCount
     * >= totalCount.
     */
    private AtomicInteger totalCount = new AtomicInteger(0);
    private AtomicInteger doneCount = new AtomicInteger(0);
    /**
     * Makes scheduleFinish post at most once, even when both completeBoot and cancelBoot run.
     */
    private AtomicBoolean finishScheduled = new AtomicBoolean(false);
    private IUpdateService service;
    /**
     * Keys have the form "articles:<code>"; loadArticles skips a category whose key is present.
     */
    ConcurrentHashMap requestedArticles;
    ProgressDialog progressDialog;
    /**
     * Cleared by onCreate when the categories table already has rows; the dialog is cancelable
     * only when this is false.
     */
    boolean firstLaunch = true;
    private UpdateCallback callback;
    private boolean finished;

    public BootActivity() {
        finished = false;
        requestedArticles = new ConcurrentHashMap();
        callback = new BootLoadCallbacks(this);
    }

    /**
     * Needs progressDialog to exist, because incrementTotal dereferences it; onServiceConnected
     * builds it first. For category 0 the key is "articles:0".
     */
    void loadArticles(int category_code) {
        PeachyLog.traceCall();
        String categoryType = String.format("articles:%d", category_code);
        if (requestedArticles.containsKey(categoryType))
            return;

        // Counted before the call so the total already includes this request if its completion
        // arrives quickly.
        incrementTotal();
        try {
            service.refreshArticles(category_code);
        } catch (RemoteException e) {
            PeachyLog.warnThrowable(e);
            cancelBoot();
        }
    }

    /**
     * Uses the current delay: 1000 ms, or 0 if cancelBoot ran first.
     */
    private void completeBoot() {
        hideProgress();
        scheduleFinish();
    }

    /**
     * The finished flag makes repeat calls no-ops. If a finish is already scheduled, the zero
     * delay does not affect it.
     */
    final void cancelBoot() {
        if (finished)
            return;
        finished = true;
        delay = 0;
        hideProgress();
        scheduleFinish();
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.loading);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // totalCount is still 0 on the first connection; incrementTotal raises the max as
            // requests go out.
            progressDialog.setMax(totalCount.get());
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(!firstLaunch);
            // A flag value of 0 under the FLAG_DIM_BEHIND mask clears dimming behind the dialog.
            progressDialog.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            final WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // With BOTTOM gravity, y is an offset from the bottom edge.
            lp.y = -40;
            progressDialog.getWindow().setAttributes(lp);
            progressDialog.setOnCancelListener(this);
            MainHandler.post(new ShowProgressRunnable(this));
        }
    }

    private void hideProgress() {
        MainHandler.post(new HideProgressRunnable(this));
    }

    /**
     * compareAndSet lets exactly one caller post StartMainRunnable.
     */
    private void scheduleFinish() {
        if (finishScheduled.compareAndSet(false, true))
            MainHandler.postDelayed(new StartMainRunnable(this), delay);
    }

    /**
     * Does not use finishScheduled; FinishBootRunnable runs 1000 ms after the failure message is
     * posted.
     */
    final void abortFirstBoot() {
        PeachyLog.traceCall();
        hideProgress();
        MainHandler.post(new ShowFirstBootLoadFailedRunnable(this));
        MainHandler.postDelayed(new FinishBootRunnable(this), 1000);
    }

    private void incrementTotal() {
        progressDialog.setMax(totalCount.incrementAndGet());
    }

    /**
     * Example: total 3 (categories, rankings, keywords) and done reaches 3, so completeBoot runs.
     * The >= test also covers extra completions, which scheduleFinish ignores.
     */
    final void incrementProgress() {
        progressDialog.setProgress(doneCount.incrementAndGet());
        if (doneCount.get() >= totalCount.get()) {
            completeBoot();
        }
    }

    public void syncCategories() {
        PeachyLog.traceCall();
        incrementTotal();
        try {
            service.syncCategories();
        } catch (RemoteException e) {
            PeachyLog.warnThrowable(e);
            cancelBoot();
        }
    }

    public void syncRankings() {
        PeachyLog.traceCall();
        incrementTotal();
        try {
            service.syncRankings();
        } catch (RemoteException e) {
            // A failure here is only logged and does not cancel the boot, unlike loadArticles and
            // syncCategories.
            PeachyLog.warnThrowable(e);
        }
    }

    /**
     * A failure is only logged, the same as syncRankings.
     */
    public void syncKeywords() {
        PeachyLog.traceCall();
        incrementTotal();
        try {
            service.syncKeywords();
        } catch (RemoteException e) {
            PeachyLog.warnThrowable(e);
        }
    }

    @Override
    public void onBackPressed() {
        cancelBoot();
        super.onBackPressed();
    }

    public void onCancel(DialogInterface dialog) {
        cancelBoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlidingActionBarEnabled(false);
        setContentView(R.layout.splash);
        // Any category row means data from an earlier run exists, so this is not a first launch.
        String countName = "COUNT(_id)";
        String projection[] = { countName };
        String selection = null;

        Cursor cursor = getContentResolver().query(
                CategoriesContract.contentUri, projection, selection, null,
                null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    firstLaunch = false;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        trackAppBoot();
    }

    @Override
    protected void onPause() {
        // service is null until connected and after a disconnect. The callback is unregistered
        // before unbinding, and the binding that onResume made is released in either case.
        if (service != null) {
            try {
                service.unregisterCallback(callback);
            } catch (RemoteException e) {
                PeachyLog.warnThrowable(e);
            }
        }
        unbindService(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume makes a new connection and reruns onServiceConnected. The counters are not
        // reset, so later requests add to the same totals.
        bindService(new Intent(this, UpdateService.class), this,
                Context.BIND_AUTO_CREATE);

    }

    public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        PeachyLog.traceCall();
        service = UpdateServiceStub.asInterface(serviceBinder);
        try {
            service.registerCallback(callback);
            showProgressDialog();
            // With fresh categories only category 0's articles are loaded. Otherwise a category
            // sync runs. Either way the total becomes 3 with rankings and keywords.
            if (service.hasFreshCategories())
                loadArticles(0);
            else
                syncCategories();
            syncRankings();
            syncKeywords();
        } catch (RemoteException e) {
            PeachyLog.warnThrowable(e);
            cancelBoot();
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        // onPause checks for null before unregistering the callback.
        service = null;
    }
}
