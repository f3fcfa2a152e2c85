// Stand-in for ly.img.android.pesdk.utils.ThreadUtils (img.ly SDK), written from the app's callers:
// a background worker for sequenced tasks, a one-shot result hand-over between threads, and the
// GL render thread's configuration.
package ly.img.android.pesdk.utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.microedition.khronos.egl.EGLConfig;

public final class ThreadUtils {
  private static final Worker WORKER = new Worker();
  private static final GlRender GL_RENDER = new GlRender();

  private ThreadUtils() {
  }

  public static Worker getWorker() {
    return WORKER;
  }

  public static GlRender getGlRender() {
    return GL_RENDER;
  }

  /** A task with an id; the worker runs tasks one after another in the order they were added. */
  public abstract static class SequencedThreadRunnable implements Runnable {
    private final String id;

    public SequencedThreadRunnable(String id) {
      this.id = id;
    }

    public String getId() {
      return id;
    }
  }

  /** Runs added tasks on one background thread, in order. */
  public static final class Worker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
      Thread thread = new Thread(runnable, "imgly-worker");
      thread.setDaemon(true);
      return thread;
    });

    public void addTask(SequencedThreadRunnable task) {
      executor.execute(task);
    }
  }

  /** The render configuration of the GL thread; none is chosen until a GL surface sets one. */
  public static final class GlRender {
    private volatile EGLConfig eglConfig;

    public EGLConfig getEglConfig() {
      return eglConfig;
    }

    public void setEglConfig(EGLConfig eglConfig) {
      this.eglConfig = eglConfig;
    }
  }

  /** Hands one result from one thread to another that waits for it. */
  public static final class ThreadSync<T> {
    private CountDownLatch latch = new CountDownLatch(1);
    private volatile T result;

    public synchronized void startJob() {
      latch = new CountDownLatch(1);
      result = null;
    }

    public void setResult(T value) {
      result = value;
      latch.countDown();
    }

    public T waitForJob() {
      try {
        latch.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      return result;
    }
  }
}
