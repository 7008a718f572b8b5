/*
 * Checks the five entries of the default session configuration and that the map cannot be changed.
 * It also checks that a ConfigSnapshot keeps its own copy of a builder's options.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import core.ConfigSnapshot;
import core.InputOptions;
import core.OutputOptions;
import core.UseCaseOptions;
import java.util.Map;
import org.junit.Test;
import resolution.AspectStrategy;
import resolution.ResolutionSelection;
import resolution.SizeStrategy;

public class SessionConfigsTest {

  @Test
  public void defaultConfigHoldsTheFiveOptions() {
    // A raw Map lets values of different types be compared without casts.
    Map options = SessionConfigs.DEFAULT_CONFIG.config.options;
    assertEquals(5, options.size());
    assertEquals(2, options.get(UseCaseOptions.PRIORITY_OPTION));
    assertEquals(0, options.get(OutputOptions.OUTPUT_MODE));
    assertEquals(Boolean.TRUE, options.get(UseCaseOptions.ENABLED_OPTION));
    assertEquals(RangeSetting.DEFAULT, options.get(InputOptions.RANGE));
    // The resolution selection holds the aspect and size strategies, and the default has no
    // filter.
    ResolutionSelection selection = (ResolutionSelection) options.get(OutputOptions.RESOLUTION_SELECTION);
    assertEquals(AspectStrategy.DEFAULT, selection.aspect);
    assertEquals(SizeStrategy.DEFAULT, selection.size);
    assertNull(selection.filter);
    // Any put fails, so the default options cannot be altered by callers.
    assertThrows(UnsupportedOperationException.class, () -> options.put(InputOptions.RANGE, null));
  }

  @Test
  public void snapshotKeepsItsCopy() {
    ConfigBuilder builder = new ConfigBuilder(2);
    builder.options.put(InputOptions.RANGE, RangeSetting.DEFAULT);
    // The snapshot is taken before OUTPUT_MODE is added, and its later equality to the one-entry
    // map shows that of() copies the map rather than wrapping it.
    ConfigSnapshot snapshot = ConfigSnapshot.of(builder.options);
    builder.options.put(OutputOptions.OUTPUT_MODE, 1);
    assertEquals(Map.of(InputOptions.RANGE, RangeSetting.DEFAULT), snapshot.options);
  }
}
