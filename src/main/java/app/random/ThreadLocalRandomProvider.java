package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import checks.NullChecks;

import randomness.RandomSource;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public final Random newRandom() {
        // Each thread gets its own instance, which should not be handed to other threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        NullChecks.requireValue(random, "current(...)");
        return random;
    }
}
