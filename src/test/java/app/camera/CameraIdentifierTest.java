/*
 * Checks the camera identifier's string forms, its single-id lookup and its equality, along with
 * the identity of the id source's none value and a few defaults. Equality depends on the order of
 * the ids and on the compat identifier's tag, not on which Identifier instance holds that tag.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CameraIdentifierTest {

  /**
   * Copies the List.of result into an ArrayList so that each identifier gets its own mutable list.
   */
  private static ArrayList ids(String... ids) {
    return new ArrayList(List.of(ids));
  }

  @Test
  public void identifiesCameras() {
    assertEquals("CameraIdentifier{cameraIds=0,1}", new CameraIdentifier(ids("0", "1"), null).toString());
    core.Identifier compat = new core.Identifier("c");
    assertEquals("CameraIdentifier{cameraIds=0, compatId=c}", new CameraIdentifier(ids("0"), compat).toString());
    assertEquals("0", new CameraIdentifier(ids("0"), null).getInternalId());
    // With two ids there is no single internal id, so the lookup fails with IllegalStateException.
    assertThrows(IllegalStateException.class, () -> new CameraIdentifier(ids("0", "1"), null).getInternalId());
    IllegalArgumentException empty =
        assertThrows(IllegalArgumentException.class, () -> new CameraIdentifier(ids(), null));
    assertEquals("Camera ID set cannot be empty.", empty.getMessage());

    // A new Identifier with the same tag "c" equals compat, so a and b must match in both equals
    // and hashCode.
    CameraIdentifier a = new CameraIdentifier(ids("0", "1"), new core.Identifier("c"));
    CameraIdentifier b = new CameraIdentifier(ids("0", "1"), compat);
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    // The same ids in another order, or a missing compat id, make the identifiers unequal.
    assertNotEquals(a, new CameraIdentifier(ids("1", "0"), compat));
    assertNotEquals(a, new CameraIdentifier(ids("0", "1"), null));
  }

  @Test
  public void noneIsNewOnEachCall() {
    assertNotEquals(CameraIdSource.createNone(), CameraIdSource.createNone());
    assertNotEquals(CameraIdSource.NONE, CameraIdSource.createNone());
    Object tag = new Object();
    assertEquals(new core.Identifier(tag), new core.Identifier(tag));
    assertEquals(0, CameraDefaults.DEFAULT_VALUE);
    assertNotNull(StateDefaults.STATE);
  }
}
