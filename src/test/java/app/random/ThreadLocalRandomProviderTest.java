/*
 * Checks that newRandom returns the calling thread's ThreadLocalRandom instance rather than a new
 * generator.
 */
package app.random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class ThreadLocalRandomProviderTest {

  @Test
  public void givesTheCallingThreadsRandom() {
    assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomProvider().newRandom());
  }
}
