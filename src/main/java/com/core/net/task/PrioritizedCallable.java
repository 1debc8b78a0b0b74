package com.core.net.task;

import java.util.concurrent.Callable;

/**
 * Basically return TaskPriorities when requested
 */

public interface PrioritizedCallable<T> extends Callable<T> {
	/**
     * @return the Task priority; lower values are executed first
	 */
	int getPriority();
}
