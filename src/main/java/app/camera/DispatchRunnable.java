/*
 * Runs one of many small actions, chosen by the integer kind given at construction, against a
 * single target object. Each case casts target to the type it expects, so kind and target must be
 * paired correctly or run throws ClassCastException. Most cases make one call on the target. The
 * listener cleanup and preference commit are split into private helpers, each guarding shared
 * state with the target's own lock.
 */
package app.camera;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

public final class DispatchRunnable implements Runnable {

  /**
   * Selects the case in run; kinds 0 to 28 have their own cases, and any other value falls to the
   * default, which closes target as a CameraDevice.
   */
  public final int kind;

  public final Object target;

  /**
   * Always uses kind 20, whose case reads the entry's key as an IntentKey; the event argument is
   * not kept.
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
   * Calls prepare before taking the map lock, then removes listeners for the registry's own keys,
   * or for every key in the map when keys is null. Keys no longer present in the map are skipped.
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
   * Joins all entries, each followed by the separator, so entries "a" and "b" with ";" give "a;b;"
   * (the trailing separator is kept). The string is written with a synchronous commit while the
   * deque stays locked, so no entry can be added mid-join.
   */
  private final void commitPreferences() {
    core.ComponentResolver resolver = (core.ComponentResolver) target;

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
        // On Android a lower value means a higher priority, so -3 runs the wrapped task above the
        // default priority of 0.
        android.os.Process.setThreadPriority(-3);
        ((Runnable) target).run();
        return;

      case 1:
        FrameProcessor processor = (FrameProcessor) target;

        synchronized (processor.lock) {
          // Both fields are cleared under the lock before processing, so each stored latest frame
          // is processed once, even if another dispatch of this kind runs later.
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
        HolderOwner holderOwner = (HolderOwner) target;

        // Null check on the holder only.
        Objects.requireNonNull((holders.StreamHolder) holderOwner.holder);
        return;

      case 4:
        ((buffers.PendingBuffer) target).flush();
        return;

      case 5:
        camera2.OpenRequest request = (camera2.OpenRequest) target;

        // Only a session still pending open, or opening with an error, is aborted; sessions in any
        // other state are left as they are.
        if (request.session.state == camera2.CameraState.PENDING_OPEN
                || request.session.state == camera2.CameraState.OPENING_WITH_ERROR) {
          request.session.abort(false);
        }

        break;

      case 6: {
        support.Waiter task = (support.Waiter) target;

        // Closing happens only from the OPENED state; any other state just leaves the switch.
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
        ((futures.ResultHandler) target).deliver(null);

        break;

      case 9:
        ((ScheduledFuture) target).cancel(true);

        break;

      case 10:
        ((streams.ActiveStream) target).active = false;

        break;

      case 11:
        ((imaging.ImageHandle) target).close();

        break;

      case 12:
        imaging.ImageSource source = (imaging.ImageSource) target;
        source.closed = true;
        source.release();

        break;

      case 13:
        ((ResourceHandle) target).release();

        break;

      case 14:
        ((core.WorkQueue) target).drain();

        break;

      case 15: {
        holders.StreamHolder holder = (holders.StreamHolder) target;
        Map streams = (maps.ObjectMap) holder.streams;

        // A holder with no stream map is a no-op; otherwise every stream value is closed.
        if (streams != null) {
          Iterator iter = streams.values().iterator();

          while (iter.hasNext()) {
            imaging.Stream stream = (imaging.Stream) iter.next();
            stream.close();
          }
        }

        break;
      }

      case 16: {
        scope.ScopedTask task = (scope.ScopedTask) target;

        // The cancelled flag is set before finish is called, so finish already sees the task as
        // cancelled.
        task.cancelled = true;
        task.finish();

        break;
      }

      case 17: {
        core.ComponentResolver resolver = (core.ComponentResolver) target;
        Map streams = (maps.ObjectMap) resolver.entries;

        if (streams != null) {
          Iterator iter = streams.values().iterator();

          while (iter.hasNext()) {
            imaging.Stream stream = (imaging.Stream) iter.next();
            stream.close();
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
        support.IntentKey key = (support.IntentKey) ((Map.Entry) target).getKey();
        startup.MessageHandler handler = key.handler;

        // Nothing is called unless the handler reports it is ready.
        if (handler.isReady()) {
          ((FirebaseMessaging) handler.messaging).l();
        }

        break;

      case 21:
        Objects.requireNonNull((resources.Releasable) target);

        break;

      case 22:
        androidx.lifecycle.G_2 processOwner = (androidx.lifecycle.G_2) target;

        // ON_PAUSE is dispatched and T is set only when S is zero; ON_STOP then also requires R to
        // be zero and T to be true, after which U is set.
        if (processOwner.S == 0) {
          processOwner.T = true;
          processOwner.W.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }

        if (processOwner.R == 0) {
          if (processOwner.T) {
            processOwner.W.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
            processOwner.U = true;
          }
        }

        break;

      case 23: {
        dispatch.RunnableSlot slot = (dispatch.RunnableSlot) target;
        Runnable task = slot.task;

        // The slot is cleared only after the task returns, so a task that throws stays in the
        // slot.
        if (task != null) {
          task.run();
          slot.task = null;
        }

        break;
      }

      case 24:
        dispatch.Dispatcher.dispatch((dispatch.Dispatcher) target);

        break;

      case 25:
        surfaces.SurfaceOwner owner = (surfaces.SurfaceOwner) target;
        Objects.requireNonNull(owner);

        // The sink receives a fresh callback built with kind 24 and this owner.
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

        // The waiter is completed with null after the timeout warning, so anything waiting on it
        // is released even though the intent was not finished.
        task.waiter.complete(null);

        break;
      }

      // Every kind without its own case is treated as closing a camera device.
      default:
        ((CameraDevice) target).close();
    }
  }
}
