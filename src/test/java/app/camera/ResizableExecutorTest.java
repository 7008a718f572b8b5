/*
 * Checks under Robolectric that ResizableExecutor runs tasks on threads named "CameraExecutor-"
 * plus digits and sizes its pool to the length of the supplied list. It also checks that a task
 * sent after shutdown is logged as a warning, and that resizing afterwards lets tasks run again.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResizableExecutorTest {

  private static void runsTask(ResizableExecutor executor) throws InterruptedException {
    CountDownLatch ran = new CountDownLatch(1);
    // A one-slot array lets the lambda hand the thread name back, because captured locals must be
    // effectively final.
    String[] name = new String[1];
    executor.execute(() -> {
      name[0] = Thread.currentThread().getName();
      ran.countDown();
    });
    // A false result from await means the task never ran within five seconds.
    assertTrue(ran.await(5, TimeUnit.SECONDS));
    // Passing the name as the message shows the actual thread name when the pattern fails.
    assertTrue(name[0], name[0].matches("CameraExecutor-\\d+"));
  }

  @Test
  public void runsResizesAndRecovers() throws InterruptedException {
    ResizableExecutor executor = new ResizableExecutor();
    runsTask(executor);

    // Three ids give both core and maximum size 3.
    executor.updatePoolSize(() -> List.of("0", "1", "2"));
    assertEquals(3, executor.executor.getCorePoolSize());
    assertEquals(3, executor.executor.getMaximumPoolSize());
    // An empty list still leaves a pool of 1, so the size never drops to zero.
    executor.updatePoolSize(List::of);
    assertEquals(1, executor.executor.getCorePoolSize());
    assertEquals(1, executor.executor.getMaximumPoolSize());

    executor.shutdown();
    // After shutdown, execute does not throw; the first log entry under tag CameraExecutor is a
    // WARN.
    executor.execute(() -> { });
    ShadowLog.LogItem warning = ShadowLog.getLogsForTag("CameraExecutor").get(0);
    assertEquals(Log.WARN, warning.type);

    // Resizing after shutdown makes the executor usable again, which runsTask then proves.
    executor.updatePoolSize(List::of);
    runsTask(executor);
  }
}
