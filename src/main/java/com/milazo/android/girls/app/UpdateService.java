/*
 * Runs article, ranking, keyword and list refreshes in the background and reports each outcome to
 * registered clients. Each package-level entry point posts a runnable to a private handler thread.
 * That runnable submits a task to the executor, blocks on its Future, maps the outcome to an
 * UpdateResult and calls every UpdateCallback in the RemoteCallbackList. onCreate builds the
 * executor, callback list, binder and handler before any entry point can be used, and onDestroy
 * stops the handler thread and the executor.
 */
package com.milazo.android.girls.app;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;

import com.milazo.android.girls.database.PeachyLog;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UpdateService extends IntentService {
  /**
   * Registered client callbacks, created in onCreate; each broadcast method walks them between
   * beginBroadcast and finishBroadcast.
   */
  RemoteCallbackList callbacks;
  ReadWriteLock dataLock = new ReentrantReadWriteLock();
  private ExecutorService executor;
  private IBinder binder;
  private Looper looper;
  /** Runs the entry points on the service thread, so a binder call returns before its work. */
  private Handler handler;

  public UpdateService() {
    super(UpdateService.class.getName());
  }

  /**
   * Runs on the handler thread; submit returns at once, but the broadcast blocks on the Future, so
   * the handler thread works through one posted request at a time and later requests wait in its
   * queue.
   */
  private void runArticleTask(int articleId) {
    Future result = executor.submit(new ArticleRefreshTask(this, articleId));
    broadcastArticleResult(result, articleId);
  }

  private void runRankingTask(String data) {
    Future result = executor.submit(new RankingRefreshTask(this, data));
    broadcastRankingResult(result, data);
  }

  /**
   * Reports a category sync. get() blocks until the task ends; cancellation maps to CANCELLED, and
   * an exception inside the task (ExecutionException) or any other failure maps to FAILED and is
   * logged.
   */
  private void broadcastResult(Future result) {
    if (result != null) {
      try {
        UpdateResult code;
        try {
          code = (UpdateResult) result.get();
        } catch (CancellationException e) {
          code = UpdateResult.CANCELLED;
        } catch (InterruptedException ie) {
          // Rethrown so the outer catch restores the interrupt flag; in that case no callback is
          // notified.
          throw ie;
        } catch (ExecutionException ee) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(ee);
        } catch (Exception re) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(re);
        }

        // beginBroadcast returns the callback count and must be paired with finishBroadcast; the
        // loop counts down, so with 3 callbacks it visits indices 2, 1 and 0.
        int count = callbacks.beginBroadcast();
        while (count > 0) {
          count--;
          // Each callback is guarded on its own, so a failing client is logged and the rest are
          // still notified.
          try {
            UpdateCallback cb = (UpdateCallback) callbacks
                .getBroadcastItem(count);
            // SUCCEED calls onCategoriesLoaded; every other code reaches onCategoriesLoadFailed.
            switch (code) {
            case SUCCEED:
              cb.onCategoriesLoaded();
              break;
            case CANCELLED:
              cb.onCategoriesLoadCanceled();
            case FAILED:
            default:
              cb.onCategoriesLoadFailed();
              break;
            }
          } catch (Exception e) {
            PeachyLog.warnThrowable(e);
          }
        }
        callbacks.finishBroadcast();
      } catch (InterruptedException e) {
        // Restores the interrupt status on the handler thread instead of discarding it.
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Uses the same outcome mapping as broadcastResult, passing the article code to each onArticles
   * callback so clients can match results to requests.
   */
  private void broadcastArticleResult(Future result, int data) {
    if (result != null) {
      try {
        UpdateResult code;
        try {
          code = (UpdateResult) result.get();
        } catch (CancellationException e) {
          code = UpdateResult.CANCELLED;
        } catch (InterruptedException ie) {
          throw ie;
        } catch (ExecutionException ee) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(ee);
        } catch (Exception re) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(re);
        }

        int count = callbacks.beginBroadcast();
        while (count > 0) {
          count--;
          try {
            UpdateCallback cb = (UpdateCallback) callbacks
                .getBroadcastItem(count);
            switch (code) {
            case SUCCEED:
              cb.onArticlesLoaded(data);
              break;
            case CANCELLED:
              cb.onArticlesLoadCanceled(data);
            case FAILED:
            default:
              cb.onArticlesLoadFailed(data);
              break;
            }
          } catch (Exception e) {
            PeachyLog.warnThrowable(e);
          }
        }
        callbacks.finishBroadcast();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Uses the same outcome mapping, passing the ranking name to each onRankingArticles callback.
   */
  private void broadcastRankingResult(Future result, String data) {
    if (result != null) {
      try {
        UpdateResult code;
        try {
          code = (UpdateResult) result.get();
        } catch (CancellationException e) {
          code = UpdateResult.CANCELLED;
        } catch (InterruptedException ie) {
          throw ie;
        } catch (ExecutionException ee) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(ee);
        } catch (Exception re) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(re);
        }

        int count = callbacks.beginBroadcast();
        while (count > 0) {
          count--;
          try {
            UpdateCallback cb = (UpdateCallback) callbacks
                .getBroadcastItem(count);
            switch (code) {
            case SUCCEED:
              cb.onRankingArticlesLoaded(data);
              break;
            case CANCELLED:
              cb.onRankingArticlesLoadCanceled(data);
            case FAILED:
            default:
              cb.onRankingArticlesLoadFailed(data);
              break;
            }
          } catch (Exception e) {
            PeachyLog.warnThrowable(e);
          }
        }
        callbacks.finishBroadcast();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * The int goes unchanged to ArticleRefreshTask and back to the callbacks.
   */
  final void refreshArticles(final int code) {
    handler.post(new Runnable() {
      public void run() {
        runArticleTask(code);
      }
    });
  }

  /**
   * Same posting pattern as refreshArticles, keyed by ranking name.
   */
  final void refreshRankingArticles(final String name) {
    handler.post(new Runnable() {
      public void run() {
        runRankingTask(name);
      }
    });
  }

  /**
   * Same posting pattern, keyed by keyword and handled by runKeywordTask.
   */
  final void refreshKeywordArticles(final String keyword) {
    handler.post(new Runnable() {
      public void run() {
        runKeywordTask(keyword);
      }
    });
  }

  /**
   * Runs CategorySyncTask with this service as its argument, then reports through broadcastResult.
   */
  final void syncCategories() {
    handler.post(new Runnable() {
      public void run() {
        Future result = executor.submit(new CategorySyncTask(UpdateService.this));
        broadcastResult(result);
      }
    });
  }

  private void runKeywordTask(String keyword) {
    Future result = executor.submit(new KeywordRefreshTask(this, keyword));
    broadcastKeywordResult(result, keyword);
  }

  /**
   * Every outcome calls onRankingsLoaded; the result only decides what gets logged.
   */
  private void broadcastRankingListResult(Future result) {
    if (result != null) {
      try {
        UpdateResult code;
        try {
          code = (UpdateResult) result.get();
        } catch (CancellationException e) {
          code = UpdateResult.CANCELLED;
        } catch (InterruptedException ie) {
          throw ie;
        } catch (ExecutionException ee) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(ee);
        } catch (Exception re) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(re);
        }

        int count = callbacks.beginBroadcast();
        while (count > 0) {
          count--;
          try {
            UpdateCallback cb = (UpdateCallback) callbacks
                .getBroadcastItem(count);
            switch (code) {
            case SUCCEED:
              cb.onRankingsLoaded();
              break;
            case CANCELLED:
              cb.onRankingsLoaded();
              break;
            case FAILED:
            default:
              cb.onRankingsLoaded();
              break;
            }
          } catch (Exception e) {
            PeachyLog.warnThrowable(e);
          }
        }
        callbacks.finishBroadcast();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Uses the same outcome mapping, passing the keyword to each onKeywordArticles callback.
   */
  private void broadcastKeywordResult(Future result, String keyword) {
    if (result != null) {
      try {
        UpdateResult code;
        try {
          code = (UpdateResult) result.get();
        } catch (CancellationException e) {
          code = UpdateResult.CANCELLED;
        } catch (InterruptedException ie) {
          throw ie;
        } catch (ExecutionException ee) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(ee);
        } catch (Exception re) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(re);
        }

        int count = callbacks.beginBroadcast();
        while (count > 0) {
          count--;
          try {
            UpdateCallback cb = (UpdateCallback) callbacks
                .getBroadcastItem(count);
            switch (code) {
            case SUCCEED:
              cb.onKeywordArticlesLoaded(keyword);
              break;
            case CANCELLED:
              cb.onKeywordArticlesLoadCanceled(keyword);
            case FAILED:
            default:
              cb.onKeywordArticlesLoadFailed(keyword);
              break;
            }
          } catch (Exception e) {
            PeachyLog.warnThrowable(e);
          }
        }
        callbacks.finishBroadcast();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Runs ReplaceRankingListTask on the executor and reports through broadcastRankingListResult.
   */
  final void syncRankings() {
    handler.post(new Runnable() {
      public void run() {
        Future result = executor.submit(new ReplaceRankingListTask(UpdateService.this));
        broadcastRankingListResult(result);
      }
    });
  }

  /**
   * Every outcome calls onKeywordsLoaded; the result only decides what gets logged.
   */
  private void broadcastKeywordListResult(Future result) {
    if (result != null) {
      try {
        UpdateResult code;
        try {
          code = (UpdateResult) result.get();
        } catch (CancellationException e) {
          code = UpdateResult.CANCELLED;
        } catch (InterruptedException ie) {
          throw ie;
        } catch (ExecutionException ee) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(ee);
        } catch (Exception re) {
          code = UpdateResult.FAILED;
          PeachyLog.warnThrowable(re);
        }

        int count = callbacks.beginBroadcast();
        while (count > 0) {
          count--;
          try {
            UpdateCallback cb = (UpdateCallback) callbacks
                .getBroadcastItem(count);
            switch (code) {
            case SUCCEED:
              cb.onKeywordsLoaded();
              break;
            case CANCELLED:
              cb.onKeywordsLoaded();
              break;
            case FAILED:
            default:
              cb.onKeywordsLoaded();
              break;
            }
          } catch (Exception e) {
            PeachyLog.warnThrowable(e);
          }
        }
        callbacks.finishBroadcast();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Runs ReplaceWordListTask on the executor and reports through broadcastKeywordListResult.
   */
  final void syncKeywords() {
    handler.post(new Runnable() {
      public void run() {
        Future result = executor.submit(new ReplaceWordListTask(UpdateService.this));
        broadcastKeywordListResult(result);
      }
    });
  }

  /**
   * Core size 1, maximum 3, 30-second keep-alive, unbounded queue. ThreadPoolExecutor adds threads
   * above the core size only when the queue refuses a task, and this queue never does, so tasks
   * run on one worker made by UpdateThreadFactory.
   */
  private ExecutorService createExecutor() {
    return new ThreadPoolExecutor(1, 3, 30L, TimeUnit.SECONDS,
        new LinkedBlockingQueue(), new UpdateThreadFactory(this));
  }

  private IBinder createBinder() {
    return new UpdateServiceBinder(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Every client gets the same binder, built in onCreate.
    return binder;
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // no-op
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The executor, callbacks and binder must exist before any entry point posts work.
    executor = createExecutor();
    callbacks = new RemoteCallbackList();
    binder = createBinder();
    HandlerThread thread = new HandlerThread(this.toString());
    // getLooper waits for the started thread to prepare its looper, so start() has to come first.
    thread.start();
    looper = thread.getLooper();
    handler = new Handler(looper);
  }

  @Override
  public void onDestroy() {
    // Quitting the looper drops runnables still queued on the handler; shutdown lets submitted
    // tasks finish but accepts no new ones.
    looper.quit();
    executor.shutdown();
    super.onDestroy();
  }
}
