/*
 * Checks resolveFeatureGroup against a camera that rejects any set holding both FPS60 and STABLE.
 * Required features are always kept, and preferred ones are added in list order while the camera
 * still supports the set. A preferred feature whose use-case info is missing is skipped. It throws
 * IllegalArgumentException with specific messages, and returns null when no features are asked
 * for.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.camera.FeatureInfo;
import app.camera.SessionConfig;
import common.CameraInfoSource;
import featuregroup.FeatureType;
import features.Feature;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResolveFeatureGroupTest {

  /**
   * The second argument ties a feature to an info type: HDR fails without PREVIEW, and ULTRA is
   * dropped without VIDEO_CAPTURE.
   */
  private static final Feature HDR = new Feature("HDR", FeatureType.PREVIEW);
  private static final Feature FPS60 = new Feature("FPS60", null);
  private static final Feature STABLE = new Feature("STABLE", null);
  private static final Feature ULTRA = new Feature("ULTRA", FeatureType.VIDEO_CAPTURE);

  // Runs any set but one holding both FPS60 and STABLE.
  private static final CameraInfoSource CAMERA = new CameraInfoSource() {
    @Override
    public int getLensFacing() {
      return 1;
    }

    @Override
    public boolean isSupported(Set features) {
      return !features.containsAll(Set.of(FPS60, STABLE));
    }
  };

  private static Set resolve(List infoNames, Set required, List preferred) {
    // Each name becomes a FeatureInfo in the session config.
    List infos = infoNames.stream().map(name -> new FeatureInfo((String) name)).toList();
    return (Set) MultiServiceAdapter.resolveFeatureGroup(
        new SessionConfig(infos, required, preferred), CAMERA).features;
  }

  private static String failure(List infoNames, Set required, List preferred) {
    return assertThrows(IllegalArgumentException.class, () -> resolve(infoNames, required, preferred))
        .getMessage();
  }

  @Test
  public void earlierPreferredFeaturesWin() {
    // Whichever of STABLE or FPS60 comes first is added; the other would make {FPS60, STABLE},
    // which CAMERA rejects, so it is skipped.
    assertEquals(Set.of(HDR, STABLE), resolve(List.of("PREVIEW"), Set.of(HDR), List.of(STABLE, FPS60)));
    assertEquals(Set.of(HDR, FPS60), resolve(List.of("PREVIEW"), Set.of(HDR), List.of(FPS60, STABLE)));
  }

  @Test
  public void noFeaturesGiveNull() {
    // With empty required and preferred sets the result is null, even when an ANALYSIS info
    // exists.
    assertNull(MultiServiceAdapter.resolveFeatureGroup(
        new SessionConfig(List.of(new FeatureInfo("ANALYSIS")), Set.of(), List.of()), CAMERA));
  }

  @Test
  public void rejectsWhatCannotRun() {
    // Required features the camera cannot run together fail as a group, even with no infos.
    assertEquals("Feature group is not supported",
        failure(List.of(), Set.of(FPS60, STABLE), List.of()));
    // With FPS60 required, an ANALYSIS info is rejected by name.
    assertEquals("ANALYSIS is not supported",
        failure(List.of("PREVIEW", "ANALYSIS"), Set.of(FPS60), List.of()));
    // HDR required with only IMAGE_CAPTURE present reports the missing PREVIEW.
    assertEquals("PREVIEW must be added for HDR",
        failure(List.of("IMAGE_CAPTURE"), Set.of(HDR), List.of()));
  }

  @Test
  public void dropsPreferredFeatureMissingItsInfo() {
    // ULTRA is dropped for lack of a VIDEO_CAPTURE info, and FPS60 is then added.
    assertEquals(Set.of(HDR, FPS60), resolve(List.of("PREVIEW"), Set.of(HDR), List.of(ULTRA, FPS60)));
  }
}
