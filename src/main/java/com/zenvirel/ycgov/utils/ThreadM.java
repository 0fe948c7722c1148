/*
 * Hands out shared thread pools: three fixed pools of 2, 3 and 5 threads, plus single-thread pools
 * keyed by name. Each ThreadPoolProxy only records its sizes and builds its ThreadPoolExecutor on
 * the first execute, rebuilding it whenever the previous one was shut down, so a pool can be
 * reused after shutdownNow. Queues are unbounded, so surplus tasks wait instead of being rejected.
 */
package com.zenvirel.ycgov.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */

public class ThreadM {

  /**
   * Named single-thread pools, created on demand and never removed; access goes through the
   * synchronized getNamedPool.
   */
  private static Map<String, ThreadPoolProxy> namedPools = new HashMap<>();
  public static final String DEFAULT_SINGLE_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";
  private static ThreadPoolProxy smallPool;
  private static ThreadPoolProxy largePool;
  private static ThreadPoolProxy mediumPool;

  public static ThreadPoolProxy getSmallPool() {
    if (smallPool == null) {
      // Core equals max, so the keep-alive of 0 has no effect because core threads do not time out
      // by default.
      smallPool = new ThreadPoolProxy(2, 2, 0L);
    }

    return smallPool;
  }

  public static ThreadPoolProxy getLargePool() {
    if (largePool == null) {
      largePool = new ThreadPoolProxy(5, 5, 0L);
    }

    return largePool;
  }

  public static ThreadPoolProxy getMediumPool() {
    if (mediumPool == null) {
      mediumPool = new ThreadPoolProxy(3, 3, 0L);
    }

    return mediumPool;
  }

  public static ThreadPoolProxy getDefaultSinglePool() {
    return getNamedPool(DEFAULT_SINGLE_POOL_NAME);
  }

  /**
   * Equal names share one pool, and HashMap also accepts a null name as a key.
   */
  public static synchronized ThreadPoolProxy getNamedPool(String name) {
    ThreadPoolProxy proxy = namedPools.get(name);
    if (proxy == null) {
      // One thread, so tasks in a named pool run one at a time in submission order.
      proxy = new ThreadPoolProxy(1, 1, 5L);
      namedPools.put(name, proxy);
    }
    return proxy;
  }


  public static class ThreadPoolProxy {

    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveTime;

    private ThreadPoolExecutor executor;

    /**
     * 相当于直接使用线程池
     */
    ThreadPoolProxy(int corePoolSize, int maxPoolSize, long keepAliveTime) {
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.keepAliveTime = keepAliveTime;
    }

    public synchronized void execute(Runnable task) {
      if (task == null) {
        return;
      }

      // Built on first use and replaced once shut down; the sizes captured by the constructor
      // apply to every rebuild.
      if (executor == null) {
        executor = new ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            // should not be 0 or lead to unexpected exception
            keepAliveTime,
            // 单位是毫秒
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            // 任务添加到队列
            Executors.defaultThreadFactory(),
            // use default thread factory
            new ThreadPoolExecutor.AbortPolicy()
            // 线程池满 策略
        );
      } else if (executor.isShutdown()) {
        // restart the pool
        executor = new ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            keepAliveTime,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy()
        );
      }
      // With core equal to max and an unbounded queue, tasks beyond the thread count are queued
      // rather than rejected.
      executor.execute(task);

    }

    public synchronized void removeTask(Runnable task) {
      if (executor != null) {
        // Shut down but not terminating means fully terminated; an executor that is still
        // terminating still has its queue searched.
        if (executor.isShutdown() && !executor.isTerminating()) {
          return;
        }
        BlockingQueue<Runnable> queue = executor.getQueue();
        // Only a queued task that has not started is removed; a running task is unaffected.
        queue.remove(task);
      }
    }

    public synchronized boolean containsTask(Runnable task) {
      if (executor != null) {
        if (executor.isShutdown() && !executor.isTerminating()) {
          return false;
        }
        BlockingQueue<Runnable> queue = executor.getQueue();
        return queue.contains(task);
      }

      return false;
    }


    /**
     * stop all the tasks and remove task queue
     */
    public void forceShutdown() {
      // Same steps as shutdownNow, but without synchronizing on the proxy.
      if (executor == null) {
        return;
      }

      if (executor.isShutdown() && !executor.isTerminating()) {
        return;
      }
      executor.shutdownNow();
    }

    /**
     * stop all the tasks and remove task queue
     */
    public synchronized void shutdownNow() {
      if (executor == null) {
        return;
      }
      if (executor.isShutdown() && !executor.isTerminating()) {
        return;
      }
      // Interrupts running tasks and drops queued ones; the next execute builds a fresh executor.
      executor.shutdownNow();
    }
  }
}
