/*
 * An Executor that forwards every command to a ThreadPoolExecutor that starts with one thread and
 * an unbounded queue. updatePoolSize resizes that pool to the number of cameras in a group, and
 * first builds a fresh single-thread pool if the current one has been shut down. The lock guards
 * swapping the pool and submitting to it, so commands always reach the current pool.
 */
package app.camera;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ResizableExecutor implements Executor {

    public static final PoolThreadFactory THREAD_FACTORY = new PoolThreadFactory(0);

    public final Object lock = new Object();

    /**
     * Replaced only inside updatePoolSize while the lock is held; readers also take the lock.
     */
    public ThreadPoolExecutor executor;

    public ResizableExecutor() {
        // A core and maximum of one thread with an unbounded queue run tasks one at a time, in
        // order, until a resize.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                        1,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue(),
                        THREAD_FACTORY);

        // A ThreadPoolExecutor passes tasks it refuses, such as those submitted after shutdown, to
        // this handler.
        pool.setRejectedExecutionHandler(new RejectionHandler());

        this.executor = pool;
    }

    public final void shutdown() {
        synchronized (this.lock) {
            if (!this.executor.isShutdown()) {
                this.executor.shutdown();
            }
        }
    }

    public final void updatePoolSize(camera2.CameraGroup cameraGroup) {
        Objects.requireNonNull(cameraGroup);

        ThreadPoolExecutor pool;
        synchronized (this.lock) {
            // A shut-down ThreadPoolExecutor cannot be restarted, so a new pool with the same
            // settings takes its place.
            if (this.executor.isShutdown()) {
                ThreadPoolExecutor replacement = new ThreadPoolExecutor(
                                1,
                                1,
                                0L,
                                TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue(),
                                THREAD_FACTORY);

                replacement.setRejectedExecutionHandler(new RejectionHandler());

                this.executor = replacement;
            }

            pool = this.executor;
        }

        // At least one thread is kept even for a group with no cameras; for example, 3 cameras
        // give a size of 3.
        int size = Math.max(1, cameraGroup.getCameras().size());

        // Lowering the core first lets the maximum shrink below the old core, and raising the
        // maximum first lets the core size grow past the old maximum.
        if (size < pool.getCorePoolSize()) {
            // Shrinking from 3 to 1 sets core to 1, then max to 1, then core to 1 again. Growing
            // from 1 to 3 skips this step and sets max to 3, then core to 3.
            pool.setCorePoolSize(size);
        }
        pool.setMaximumPoolSize(size);
        // The resize runs on the captured pool outside the lock, so a concurrent shutdown can
        // still affect that pool.
        pool.setCorePoolSize(size);
    }

    @Override
    public final void execute(Runnable command) {
        Objects.requireNonNull(command);

        synchronized (this.lock) {
            // Submitting under the lock keeps a command from going to a pool that updatePoolSize
            // is replacing.
            this.executor.execute(command);
        }
    }
}
