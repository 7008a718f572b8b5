/*
 * Exercises MultiServiceAdapter, where the constructor argument picks the role an instance plays.
 * The roles are version choice through a VersionSource, building objects from a ComponentResolver,
 * logging profile-install results under tag ProfileInstaller, Base64 list serialization and small
 * value helpers. Each test fakes its inputs inline and asserts the exact values or identities
 * returned.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.lifecycle.viewmodel.CreationExtras;
import common.ComponentResolver;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import loader.VersionSelection;
import loader.VersionSource;
import messaging.MessagingLock;
import messaging.PluginEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import providers.PrimaryProvider;
import providers.SecondaryProvider;
import services.ServiceBundle;
import services.ServiceCore;
import viewmodels.ManagerState;

@RunWith(RobolectricTestRunner.class)
public class MultiServiceAdapterTest {

  /**
   * Variant 0 is shared by most tests, and its create builds a PluginEntry.
   */
  private final MultiServiceAdapter adapter = new MultiServiceAdapter(0);

  /**
   * The fake source returns the same fixed local and remote versions for any context and name.
   */
  private VersionSelection select(int local, int remote) {
    return adapter.select(RuntimeEnvironment.getApplication(), "module", new VersionSource() {
      @Override
      public int localVersionOf(android.content.Context context, String name) {
        return local;
      }

      @Override
      public int remoteVersionOf(android.content.Context context, String name, boolean allowDownload) {
        return remote;
      }
    });
  }

  @Test
  public void choosesLocalThenRemoteVersion() {
    // A local version of 3 gives choice -1, whatever the remote version is.
    assertEquals(-1, select(3, 5).choice);
    // With no local version but remote 5, the choice is 1 and remoteVersion records 5.
    VersionSelection remote = select(0, 5);
    assertEquals(1, remote.choice);
    assertEquals(5, remote.remoteVersion);
    // With neither version present, the choice is 0.
    assertEquals(0, select(0, 0).choice);
  }

  @Test
  public void createsEachVariantsProduct() {
    ServiceCore core = new ServiceCore() { };
    PrimaryProvider primary = new PrimaryProvider() { };
    SecondaryProvider secondary = new SecondaryProvider() { };
    // The supplier returns null because only its identity is checked.
    Supplier plugins = () -> null;
    Set entries = Set.of(new PluginEntry(plugins));
    Map<Class, Object> parts = Map.of(ServiceCore.class, core, PrimaryProvider.class, primary,
        SecondaryProvider.class, secondary);
    // The resolver answers get from the parts map, provider only for plugins.Plugin and setOf only
    // for PluginEntry; any other type yields null.
    ComponentResolver container = new ComponentResolver() {
      @Override
      public Object get(Class type) {
        return parts.get(type);
      }

      @Override
      public Supplier provider(Class type) {
        return type == plugins.Plugin.class ? plugins : null;
      }

      @Override
      public Set setOf(Class type) {
        return type == PluginEntry.class ? entries : null;
      }
    };

    // Variant 2 builds a ServiceBundle whose core, primary and secondary are the very objects the
    // resolver returned.
    ServiceBundle bundle = (ServiceBundle) new MultiServiceAdapter(2).create(container);
    assertSame(core, bundle.core);
    assertSame(primary, bundle.primary);
    assertSame(secondary, bundle.secondary);
    // Variant 15 builds a MessagingLock holding the same entry set.
    assertSame(entries, ((MessagingLock) new MultiServiceAdapter(15).create(container)).entries);
    // The default adapter and the adapters built from SetupArgs or a QuirkSet all produce a
    // PluginEntry that wraps the plugin supplier.
    for (MultiServiceAdapter other : List.of(adapter, new MultiServiceAdapter(new setup.SetupArgs()),
        new MultiServiceAdapter(new quirks.QuirkSet(List.of(new UseTorchAsFlashQuirk() {}))))) {
      assertSame(plugins, ((PluginEntry) other.create(container)).provider);
    }
  }

  @Test
  public void logsInstallResults() {
    IOException cause = new IOException("disk");
    // Code 1 logs RESULT_INSTALL_SUCCESS at DEBUG, and code 7 logs RESULT_IO_EXCEPTION at ERROR
    // with the given cause attached.
    adapter.onResult(1, null);
    adapter.onResult(7, cause);
    adapter.onProfileCompressed();
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
    assertEquals(Log.DEBUG, logs.get(0).type);
    assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
    assertEquals(Log.ERROR, logs.get(1).type);
    assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
    assertSame(cause, logs.get(1).throwable);
    // The compressed-profile diagnostic comes third, after the two result entries.
    assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(2).msg);
  }

  @Test
  public void serializesListToBase64() throws Exception {
    List list = List.of("a", "b");
    // Decoding with DEFAULT flags and reading the bytes back with Java serialization must give an
    // equal list.
    byte[] bytes = Base64.decode(adapter.serializeToBase64(list), Base64.DEFAULT);
    assertEquals(list, new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject());
    // A null list is refused with a NullPointerException whose message names "list".
    NullPointerException refused = assertThrows(NullPointerException.class, () -> adapter.serializeToBase64(null));
    assertTrue(refused.getMessage().contains("list"));
  }

  @Test
  public void adaptsValues() {
    Object value = new Object();
    // apply returns its argument unchanged.
    assertSame(value, adapter.apply(value));
    // After the shadow clock moves 5 seconds, now() must equal SystemClock.elapsedRealtime().
    ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
    assertEquals(SystemClock.elapsedRealtime(), adapter.now());
    // Both create overloads give an enabled ManagerState, and each call makes a new instance.
    ManagerState state = (ManagerState) adapter.create(ManagerState.class);
    ManagerState created = (ManagerState) adapter.create(ManagerState.class, CreationExtras.Empty.INSTANCE);
    assertTrue(state.enabled && created.enabled);
    assertNotSame(state, created);
    // A proxy that implements text.MarkedText and returns null from every method still counts as
    // marked, while a plain String does not.
    assertTrue(adapter.isMarkedText((CharSequence) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class[] {text.MarkedText.class}, (proxy, method, args) -> null)));
    assertFalse(adapter.isMarkedText("plain"));
  }
}
