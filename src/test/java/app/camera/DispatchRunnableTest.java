/*
 * Runs DispatchRunnable under Robolectric with its integer kind codes, each paired with a target
 * of the type that kind expects, and checks the effect on that target. Many cases record into the
 * shared calls list, which the test reads at its end, and one case uses the entry-based
 * constructor instead of a kind. Kind 29 is checked against a real device opened through the
 * shadow camera manager, whose callbacks run only when the main looper is idled.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import androidx.lifecycle.G_2;
import androidx.lifecycle.Lifecycle;
import camera2.CameraSession;
import camera2.CameraState;
import camera2.OpenRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import listeners.Listener;
import listeners.ListenerKey;
import listeners.ListenerMap;
import listeners.ListenerRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import startup.MessageHandler;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

  /**
   * JUnit makes a new instance for each test, so this list starts empty in every test.
   */
  private final List<Object> calls = new ArrayList<>();

  /**
   * Builds a DispatchRunnable for one kind and target and runs it directly on the calling thread.
   */
  private static void run(int kind, Object target) {
    new DispatchRunnable(kind, target).run();
  }

  /**
   * Records abort and close calls as strings, so a test can compare the exact calls and their
   * arguments.
   */
  private static class Session extends CameraSession {
    final List<String> calls = new ArrayList<>();

    Session(CameraState state) {
      this.state = state;
    }

    @Override
    public void abort(boolean notify) {
      calls.add("abort " + notify);
    }

    @Override
    public void closeCamera() {
      calls.add("close");
    }
  }

  @Test
  public void processesLatestFrameOnce() {
    FrameProcessor processor = new FrameProcessor() {
      @Override
      public void process(Frame frame) {
        calls.add(frame);
      }
    };
    Frame frame = new Frame() { };
    processor.latestFrame = frame;
    // Sets a pending frame as well, which must not be processed, while both frame fields must end
    // up null.
    processor.pendingFrame = new Frame() { };
    run(1, processor);
    // The second run finds the latest frame already cleared, so calls still holds only the first
    // frame.
    run(1, processor);
    assertEquals(List.of(frame), calls);
    assertNull(processor.latestFrame);
    assertNull(processor.pendingFrame);
  }

  @Test
  public void abortsAndClosesOnlyFromTheirStates() {
    // For each state, kind 5 on the open request and kind 6 on the waiter together must yield
    // exactly one call: close when OPENED, and abort(false) in every other state.
    for (CameraState state : CameraState.values()) {
      Session session = new Session(state);
      run(5, new OpenRequest(session));
      run(6, new support.Waiter(session));
      String expected = state == CameraState.OPENED ? "[close]" : "[abort false]";
      assertEquals(expected, session.calls.toString());
    }
  }

  @Test
  public void closesEveryStreamInTheMap() {
    maps.ObjectMap streams = new maps.ObjectMap();
    // Each stream records its key when it is closed.
    streams.put("a", (imaging.Stream) () -> calls.add("a"));
    streams.put("b", (imaging.Stream) () -> calls.add("b"));
    // Kinds 15 and 17 each close every stream in the map, so two streams closed twice give four
    // calls.
    run(15, new holders.StreamHolder(streams));
    run(17, new core.ComponentResolver(streams, null, null, null));
    assertEquals(4, calls.size());
    // A null streams object must not throw for either kind.
    run(15, new holders.StreamHolder(null));
    run(17, new core.ComponentResolver(null, null, null, null));
  }

  @Test
  public void removesListenersOfTheGivenKeys() {
    // Three keys are registered, and the first removal set adds a fourth key that is not in the
    // map.
    ListenerKey[] keys = {new ListenerKey() { }, new ListenerKey() { }, new ListenerKey() { }};
    ListenerMap map = new ListenerMap();
    for (ListenerKey key : keys) {
      map.listeners.put(key, new Listener() { });
    }
    // Of the given keys only keys[0] is registered, so keys[1] and keys[2] stay, and the unknown
    // key is ignored.
    run(19, registry(map, Set.of(keys[0], new ListenerKey() { })));
    assertEquals(Set.of(keys[1], keys[2]), map.listeners.keySet());
    // prepare runs once for this removal.
    assertEquals(List.of("prepare"), calls);
    // A null key set stands for every key, so the map ends up empty.
    run(19, registry(map, null));
    assertTrue(map.listeners.isEmpty());
  }

  /**
   * Builds a registry whose prepare records "prepare", so the test can count its calls.
   */
  private ListenerRegistry registry(ListenerMap map, Set keys) {
    return new ListenerRegistry(map, keys) {
      @Override
      public void prepare() {
        calls.add("prepare");
      }
    };
  }

  @Test
  public void startsMessagingSyncOnlyWhenReady() {
    // Both handlers share one messaging object, so its syncStarts count adds up the two runs.
    FirebaseMessaging messaging = new FirebaseMessaging();
    for (boolean ready : new boolean[] {false, true}) {
      MessageHandler handler = new MessageHandler(messaging) {
        @Override
        public boolean isReady() {
          return ready;
        }
      };
      AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry(new support.IntentKey(handler), null);
      // Uses the two-argument constructor with an entry keyed by an IntentKey and a null second
      // argument.
      new DispatchRunnable(entry, null).run();
    }
    // Only the handler whose isReady returns true starts a sync, so the count is one.
    assertEquals(1, messaging.syncStarts);
  }

  @Test
  public void sendsPauseThenStopWhenCountersAreZero() {
    G_2 lifecycle = new G_2();
    lifecycle.W.setCurrentState(Lifecycle.State.RESUMED);
    // Kind 22 on a fresh object, whose counters the test name says are zero, must move the
    // lifecycle from RESUMED to CREATED.
    run(22, lifecycle);
    // Stop before pause would leave the owner STARTED.
    assertEquals(Lifecycle.State.CREATED, lifecycle.W.getCurrentState());
    assertTrue(lifecycle.T && lifecycle.U);

    G_2 busy = new G_2();
    busy.W.setCurrentState(Lifecycle.State.RESUMED);
    // With both fields set to 1, kind 22 sends nothing and the state stays RESUMED.
    busy.R = 1;
    busy.S = 1;
    run(22, busy);
    assertEquals(Lifecycle.State.RESUMED, busy.W.getCurrentState());
  }

  @Test
  public void clearsSlotOnlyAfterTaskReturns() {
    dispatch.RunnableSlot slot = new dispatch.RunnableSlot(() -> calls.add("task"));
    // The task runs and the slot is cleared afterwards, so the second run finds null and adds
    // nothing.
    run(23, slot);
    assertNull(slot.task);
    run(23, slot);
    assertEquals(List.of("task"), calls);

    Runnable failing = () -> {
      throw new IllegalStateException();
    };
    slot.task = failing;
    // When the task throws, the exception propagates and the slot keeps the task, because clearing
    // happens only after a normal return.
    assertThrows(IllegalStateException.class, () -> run(23, slot));
    assertSame(failing, slot.task);
  }

  @Test
  public void writesEntriesWithTrailingSeparators() {
    // Uses real SharedPreferences from the Robolectric application, so the stored string can be
    // read back.
    SharedPreferences preferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("store", Context.MODE_PRIVATE);
    ArrayDeque<String> entries = new ArrayDeque<>(List.of("a", "b"));
    // Kind 27 writes each entry followed by the separator under the key, so a and b with ";" give
    // "a;b;".
    run(27, new core.ComponentResolver(entries, preferences, "key", ";"));
    assertEquals("a;b;", preferences.getString("key", null));
    entries.clear();
    // An empty deque still writes, storing the empty string in place of the earlier value.
    run(27, new core.ComponentResolver(entries, preferences, "key", ";"));
    assertEquals("", preferences.getString("key", null));
  }

  @Test
  public void finishesTimedOutIntent() {
    CompletableFuture waiter = new CompletableFuture();
    // Kind 28 logs one warning under the FirebaseMessaging tag and completes the waiter with null.
    run(28, new support.IntentTask(new Intent("com.example.SEND"), waiter));
    ShadowLog.LogItem log = ShadowLog.getLogsForTag("FirebaseMessaging").get(0);
    assertEquals(Log.WARN, log.type);
    assertEquals("Service took too long to process intent: com.example.SEND finishing.", log.msg);
    assertTrue(waiter.isDone());
    assertNull(waiter.join());
  }

  @Test
  public void plainKindsMakeTheirCall() throws Exception {
    // Kind 0 runs the runnable on this thread, and the recorded priority must be -3, as the final
    // list shows first.
    run(0, (Runnable) () -> calls.add(Process.getThreadPriority(Process.myTid())));
    run(2, (PendingWork) () -> calls.add(2));
    // Kind 3 with a null holder throws NullPointerException before anything is recorded.
    assertThrows(NullPointerException.class, () -> run(3, new HolderOwner(null)));
    run(4, (buffers.PendingBuffer) () -> calls.add(4));
    // Kind 7 must cancel with mayInterrupt true, and kind 8 must deliver a null result, recording
    // 7 and 8.
    run(7, (futures.CancelableTask) mayInterrupt -> calls.add(mayInterrupt ? 7 : -7));
    run(8, (futures.ResultHandler) result -> calls.add(result == null ? 8 : -8));
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    ScheduledFuture future = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
    // Kind 9 cancels the scheduled future, and the one-hour delay keeps the future from running
    // first.
    run(9, future);
    scheduler.shutdown();
    assertTrue(future.isCancelled());
    streams.ActiveStream stream = new streams.ActiveStream();
    // Kind 10 must switch off the active flag.
    run(10, stream);
    assertFalse(stream.active);
    run(11, (imaging.ImageHandle) () -> calls.add(11));
    imaging.ImageSource source = new imaging.ImageSource() {
      @Override
      public void release() {
        calls.add(closed ? 12 : -12);
      }
    };
    // Kind 12 must set closed before calling release, so 12 is recorded and not -12.
    run(12, source);
    run(13, (ResourceHandle) () -> calls.add(13));
    run(14, (core.WorkQueue) () -> calls.add(14));
    scope.ScopedTask task = new scope.ScopedTask() {
      @Override
      public void finish() {
        calls.add(cancelled ? 16 : -16);
      }
    };
    // Kind 16 must set cancelled before calling finish, so 16 is recorded.
    run(16, task);
    // Kind 18 reaches the font manager's prefetch through the request's holder.
    run(18, new fonts.FontRequest(new loader.FontManagerHolder(() -> calls.add(18))));
    // Kind 21 on a Releasable with no members must simply not throw.
    run(21, new resources.Releasable() { });
    run(24, new dispatch.Dispatcher() {
      @Override
      public void dispatch() {
        calls.add(24);
      }
    });
    // The sink adds each callback it receives to calls.
    surfaces.SurfaceOwner owner = new surfaces.SurfaceOwner((sinks.SurfaceSink) calls::add);
    // Kind 25 must hand the sink an OwnerCallback of kind 24 that targets this owner, which is
    // checked at the end.
    run(25, owner);
    io.flutter.plugin.platform.k_2 controller = new io.flutter.plugin.platform.k_2();
    controller.f(true);
    run(26, controller);
    // After kind 26, the controller's flag must be false.
    assertFalse(controller.flag);
    // Kinds 3, 9, 10, 21 and 26 add no number, which leaves these twelve records in order, and the
    // thirteenth record is the owner callback.
    assertEquals(List.of(-3, 2, 4, 7, 8, 11, 12, 13, 14, 16, 18, 24), calls.subList(0, 12));
    OwnerCallback callback = (OwnerCallback) calls.get(12);
    assertEquals(24, callback.kind);
    assertSame(owner, callback.target);
  }

  @Test
  public void kindsAboveTwentyEightCloseTheCamera() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // The camera permission and a shadow camera "0" let openCamera succeed under Robolectric.
    shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
    CameraManager manager = application.getSystemService(CameraManager.class);
    shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    manager.openCamera("0", new CameraDevice.StateCallback() {
      @Override
      public void onOpened(CameraDevice camera) {
        // Kind 29 runs from onOpened with the opened device and must close it, which fires
        // onClosed.
        run(29, camera);
      }

      @Override
      public void onClosed(CameraDevice camera) {
        calls.add("closed");
      }

      @Override
      public void onDisconnected(CameraDevice camera) { }

      @Override
      public void onError(CameraDevice camera, int error) { }
    }, new Handler(Looper.getMainLooper()));
    // Idling the main looper delivers the open and close callbacks that were posted to the
    // handler.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("closed"), calls);
  }
}
