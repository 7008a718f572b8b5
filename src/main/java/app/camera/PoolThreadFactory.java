package app.camera;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes with a running number that starts at the one given.
 */
public final class PoolThreadFactory implements ThreadFactory {

    private final AtomicInteger next;

    public PoolThreadFactory(int first) {
        // getAndIncrement keeps names unique across threads; first = 1 gives CameraExecutor-1,
        // CameraExecutor-2, and so on, wrapping negative after Integer.MAX_VALUE.
        this.next = new AtomicInteger(first);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "CameraExecutor-" + next.getAndIncrement());
    }
}
