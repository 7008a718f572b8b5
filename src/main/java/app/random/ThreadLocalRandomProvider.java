/*
 * Hands each caller its thread's shared ThreadLocalRandom, so no Random is allocated per call.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.RandomSource;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public final Random newRandom() {
        return ThreadLocalRandom.current();
    }
}
