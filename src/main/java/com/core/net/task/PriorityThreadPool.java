package com.core.net.task;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *
 * ThreadPool whose tasks can be prioritized to execute
 * if value of implementing {@link PrioritizedCallable} locates the object into upper positions in the {@link PriorityBlockingQueue}
 *
 */

public class PriorityThreadPool extends ThreadPoolExecutor {

	private final String TAG = PriorityThreadPool.class.getName();

	/**
	 * Invoked prior to execution, we are overriding this method
	 * To be able to provide a new {@link RunnableFuture}, so that we can apply our sorting logic
	 */
    @Override
	protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
		RunnableFuture<T> newTaskFor = super.newTaskFor(callable);
		// Every task submitted must be a PrioritizedCallable, or this cast throws
		// ClassCastException.
		return new PriorityFuture<T>(newTaskFor, ((PrioritizedCallable<?>) callable).getPriority());
	}

	/**
	 * Creates a pool
	 * {@link ThreadPoolExecutor#ThreadPoolExecutor} (int, int, long, TimeUnit, BlockingQueue<Runnable>)
	 */
	public PriorityThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
		// Tasks placed directly with execute bypass newTaskFor and are not PriorityFuture, which
		// the comparator requires.
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		// Perform beforeExecute() logic on a Thread instance "t".
		Log.d(TAG + "_beforeExecute", "Perform beforeExecute() logic");
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);

		// Perform afterExecute() logic on the Runnable that's finished
		if (t != null) {
			// t is non-null only for exceptions escaping run; FutureTask keeps task exceptions
			// inside the future, so they do not show here.
			Log.e(TAG + "_afterExecute", "Perform exception handler logic : " + t.getMessage());
		}
		Log.d(TAG + "_afterExecute", "Perform afterExecute() logic");
	}
}
