package app.camera;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * One Runnable type whose action depends on kind. The target is cast to a type chosen by kind, so
 * a target that does not match its kind fails with ClassCastException when run. Any kind above 28
 * reaches the default branch and closes the target as a CameraDevice.
 */
public final class DispatchRunnable implements Runnable {

  public final int kind;

  public final Object target;

  /**
   * This constructor always uses kind 20. The token is not stored.
   */
  public DispatchRunnable(Map.Entry entry, events.Event token) {
    this.kind = 20;
    this.target = entry;
  }

  public DispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Calls prepare() before reading map and keys. When keys is null, every key in map.listeners is
   * visited. Keys no longer in the map are skipped.
   */
  private final void cleanUpListeners() {
    listeners.ListenerRegistry registry = (listeners.ListenerRegistry) target;
    registry.prepare();

    listeners.ListenerMap map = registry.map;
    Set keys = registry.keys;

    synchronized (map.lock) {
      Set<listeners.ListenerKey> toRemove = keys != null ? keys : map.listeners.keySet();
      Iterator iterator = toRemove.iterator();

      while (iterator.hasNext()) {
        listeners.ListenerKey key = (listeners.ListenerKey) iterator.next();
        if (map.listeners.containsKey(key)) {
          listeners.Listener listener = (listeners.Listener) map.listeners.get(key);
          map.remove(listener);
        }
      }
    }
  }

  /**
   * Every entry is followed by the separator, including the last one. Entries "a" and "b" with ";"
   * are stored as "a;b;", and an empty deque is stored as "".
   */
  private final void commitPreferences() {
    core.ComponentResolver resolver = (core.ComponentResolver) target;

    // Holding the entries lock keeps the deque unchanged while it is joined and written.
    synchronized (resolver.entries) {
      SharedPreferences.Editor editor =
              ((SharedPreferences) resolver.preferences).edit();

      String key = (String) resolver.key;
      StringBuilder joined = new StringBuilder();

      for (String entry : (ArrayDeque<String>) resolver.entries) {
        joined.append(entry);
        joined.append((String) resolver.separator);
      }

      editor.putString(key, joined.toString()).commit();
    }
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // The raised priority is not restored, so it stays on this thread after the task finishes.
        android.os.Process.setThreadPriority(-3);
        Runnable r = (Runnable) target;
        r.run();
        return;

      case 1:
        FrameProcessor processor = (FrameProcessor) target;

        // The frame is cleared and taken under one lock, so each latest frame is processed at most
        // once.
        synchronized (processor.lock) {
          processor.pendingFrame = null;

          Frame pending = processor.latestFrame;
          if (pending != null) {
            processor.latestFrame = null;
            processor.process(pending);
          }
        }
        return;

      case 2:
        ((PendingWork) target).perform();
        return;

      case 3:
        HolderOwner outer = (HolderOwner) target;

        // Null check on the holder only.
        ((holders.StreamHolder) outer.holder).getClass();
        return;

      case 4:
        ((buffers.PendingBuffer) target).flush();
        return;

      case 5:
        camera2.OpenRequest req = (camera2.OpenRequest) target;

        // Abort happens only while the open is pending or failing. Other states are left as they
        // are.
        if (req.session.state == camera2.CameraState.PENDING_OPEN
                || req.session.state == camera2.CameraState.OPENING_WITH_ERROR) {
          req.session.abort(false);
        }

        break;

      case 6: {
        support.Waiter task = (support.Waiter) target;

        // The camera is closed only from the OPENED state. Any other state does nothing.
        if (((camera2.CameraSession) task.session).state == camera2.CameraState.OPENED) {
          ((camera2.CameraSession) task.session).closeCamera();
          return;
        }

        break;
      }

      case 7:
        ((futures.CancelableTask) target).cancel(true);

        break;

      case 8:
        futures.ResultHandler handler = (futures.ResultHandler) target;
        handler.deliver(null);

        break;

      case 9:
        ((ScheduledFuture) target).cancel(true);

        break;

      case 10:
        streams.ActiveStream stream = (streams.ActiveStream) target;
        stream.active = false;

        break;

      case 11:
        imaging.ImageHandle image = (imaging.ImageHandle) target;
        image.close();

        break;

      case 12:
        imaging.ImageSource source = (imaging.ImageSource) target;
        // The closed flag is set before release runs.
        source.closed = true;
        source.release();

        break;

      case 13:
        ((ResourceHandle) target).release();

        break;

      case 14:
        core.WorkQueue x = (core.WorkQueue) target;
        x.drain();

        break;

      case 15: {
        holders.StreamHolder k = (holders.StreamHolder) target;
        Map streams = (maps.ObjectMap) k.streams;

        if (streams != null) {
          Collection streamCollection = streams.values();
          Iterator iter = streamCollection.iterator();

          while (iter.hasNext()) {
            imaging.Stream stream2 = (imaging.Stream) iter.next();
            stream2.close();
          }
        }

        break;
      }

      case 16: {
        scope.ScopedTask task2 = (scope.ScopedTask) target;

        task2.cancelled = true;
        task2.finish();

        break;
      }

      case 17: {
        core.ComponentResolver cr = (core.ComponentResolver) target;
        Map map = (maps.ObjectMap) cr.entries;

        if (map != null) {
          Collection streamCollection = map.values();
          Iterator iter = streamCollection.iterator();

          while (iter.hasNext()) {
            imaging.Stream stream2 = (imaging.Stream) iter.next();
            stream2.close();
          }
        }

        break;
      }

      case 18:
        ((loader.FontManagerHolder) ((fonts.FontRequest) target).holder).manager.prefetchDefaultFontManager();

        break;

      case 19:
        cleanUpListeners();

        break;

      case 20:
        // Nothing is sent unless the handler reports ready.
        support.IntentKey entry = (support.IntentKey) ((Map.Entry) target).getKey();
        startup.MessageHandler handler2 = entry.handler;

        if (handler2.isReady()) {
          store.MessagingLock lock = FirebaseMessaging.l;
          ((FirebaseMessaging) handler2.messaging).l();
        }

        break;

      case 21:
        ((resources.Releasable) target).getClass();

        break;

      case 22:
        androidx.lifecycle.G_2 g = (androidx.lifecycle.G_2) target;

        // ON_PAUSE is sent only when S is zero, and then T is set. ON_STOP needs R to be zero and
        // T to be set, so in one run it never comes before that run's ON_PAUSE.
        if (g.S == 0) {
          g.T = true;
          g.W.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }

        if (g.R == 0) {
          if (g.T) {
            g.W.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
            g.U = true;
          }
        }

        break;

      case 23: {
        dispatch.RunnableSlot slot = (dispatch.RunnableSlot) target;
        Runnable task2 = slot.task;

        // The slot is cleared only after the task returns. If the task throws, it stays in the
        // slot.
        if (task2 != null) {
          task2.run();
          slot.task = null;
        }

        break;
      }

      case 24:
        dispatch.Dispatcher dispatcher = (dispatch.Dispatcher) target;
        dispatch.Dispatcher.dispatch(dispatcher);

        break;

      case 25:
        surfaces.SurfaceOwner owner = (surfaces.SurfaceOwner) target;
        owner.getClass();

        OwnerCallback callback = new OwnerCallback(24, owner);
        ((sinks.SurfaceSink) owner.sink).accept(callback);

        break;

      case 26:
        ((io.flutter.plugin.platform.k_2) target).f(false);

        break;

      case 27:
        commitPreferences();
        break;

      case 28: {
        support.IntentTask task = (support.IntentTask) target;

        String msg = "Service took too long to process intent: " + task.intent.getAction() + " finishing.";
        Log.w("FirebaseMessaging", msg);

        // Completing with null releases whatever waits on the intent, even though processing timed
        // out.
        task.waiter.complete(null);

        break;
      }

      default:
        ((CameraDevice) target).close();
    }
  }
}
