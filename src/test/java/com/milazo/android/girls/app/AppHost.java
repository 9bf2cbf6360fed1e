package com.milazo.android.girls.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milazo.android.girls.R;
import com.milazo.android.girls.model.GirlsDatabase;

import newsserver.NewsServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The app's host here (the start command, `mvn test -Dtest=AppHost`): it does what the phone does
 * and no more. It starts the news server stand-in, hands bindService the binder of the real
 * UpdateService, launches BootActivity, runs the main looper until MainActivity is in front, then
 * prints the rows the screen shows and saves a screenshot as target/main-screen.png. The tests
 * start the app through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
  public static final String DATA = System.getProperty("news.data", NewsServer.SAMPLE);

  /** Runs the main looper, letting the app's own threads work, until the condition holds. */
  public static void runUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30000;
    shadowOf(Looper.getMainLooper()).idle();
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("the app did not get there in 30 s");
      }
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /**
   * A new process: no database helper yet, the manifest's permissions granted as at install,
   * and bindService answered by the real service.
   */
  public static void startProcess() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
    Field instance = GirlsDatabase.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    UpdateService service = Robolectric.setupService(UpdateService.class);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), UpdateService.class),
        service.onBind(null));
  }

  /** The sample data, for a test to change and hand to {@link #serve}. */
  static JSONObject sample() throws Exception {
    return new JSONObject(new String(
        Files.readAllBytes(new File(NewsServer.SAMPLE).toPath()), StandardCharsets.UTF_8));
  }

  /** Starts the news server stand-in on this data. */
  static NewsServer serve(JSONObject data) throws Exception {
    File file = File.createTempFile("news", ".json", new File("target"));
    Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
    return NewsServer.start(file.getPath());
  }

  /** Launches BootActivity and returns MainActivity once the boot has started it. */
  public static MainActivity boot() {
    ActivityController<BootActivity> boot = Robolectric.buildActivity(BootActivity.class).setup();
    runUntil(() -> shadowOf(boot.get()).peekNextStartedActivity() != null);
    return launch(boot.get(), MainActivity.class);
  }

  static <T extends Activity> T launch(Activity from, Class<T> type) {
    Intent next = shadowOf(from).getNextStartedActivity();
    if (!next.getComponent().getClassName().equals(type.getName())) {
      throw new AssertionError("started " + next.getComponent());
    }
    return Robolectric.buildActivity(type, next).setup().windowFocusChanged(true).get();
  }

  /** The article list of the main screen, once it shows rows. */
  public static ListView articleList(MainActivity main) {
    ListView list = main.findViewById(R.id.pull_refresh_list).findViewById(android.R.id.list);
    runUntil(() -> list.getCount() > 1 && list.getChildCount() > 1);
    return list;
  }

  @Test
  public void start() throws Exception {
    NewsServer server = NewsServer.start(DATA);
    try {
      startProcess();
      MainActivity main = boot();
      ListView list = articleList(main);
      System.out.println("MainActivity shows:");
      for (int i = 0; i < list.getChildCount(); i++) {
        View row = list.getChildAt(i);
        TextView title = row.findViewById(R.id.article_title);
        TextView date = row.findViewById(R.id.article_date);
        if (title != null) {
          System.out.println("  " + date.getText() + "  " + title.getText());
        }
      }
      View screen = main.getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
          Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      File out = new File("target/main-screen.png");
      try (FileOutputStream stream = new FileOutputStream(out)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      System.out.println("screenshot: " + out.getAbsolutePath());
    } finally {
      server.stop();
    }
  }
}
