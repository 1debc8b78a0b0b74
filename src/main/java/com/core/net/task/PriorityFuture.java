package com.core.net.task;

import java.util.Comparator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 *
 * RunnableFuture to prioritize objects in the {@link PriorityBlockingQueue}
 *
 */

public class PriorityFuture<T> implements RunnableFuture<T> {

	/**
	 * This mutates every time when a future created
	 * It is used for ordering the ones that would otherwise be executed at the same time
	 * If there is more than one {@link Runnable} whose returns the same value when we call the {@link PrioritizedCallable#getPriority()}
	 * longest living one will be chosen
	 */
    static final AtomicLong SEQUENCE_COUNTER = new AtomicLong();
    /**
     * Assigned at construction, so a lower sequence means created earlier and wins a priority tie.
     */
    private final long sequence;
    
    private RunnableFuture<T> future;
    private int priority;

    public PriorityFuture(RunnableFuture<T> other, int priority) {
        this.future = other;
        this.priority = priority;
        this.sequence = SEQUENCE_COUNTER.getAndIncrement();
    }

    public long getSequence() {
        return sequence;
    }
    
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public void run() {
        future.run();
    }
    
    public static Comparator<Runnable> COMPARATOR = new Comparator<Runnable>() {
        
        @Override
        public int compare(Runnable ol, Runnable or) {
            return compareTasks(ol, or);
        }

        public int compareTasks(Runnable ol, Runnable or) {

            // Null sorts first, though PriorityBlockingQueue never holds nulls.
            if (ol == null && or == null)
                return 0;
            else
                if (ol == null)
                    return -1;
            else
                if (or == null)
                    return 1;

            // Both sides must be PriorityFuture, or this throws ClassCastException.
            int p1 = ((PriorityFuture<?>) ol).getPriority();
            int p2 = ((PriorityFuture<?>) or).getPriority();

            // Priorities are identical, return the one that has waited longer.
            // Of course, if these are sequences that wrap, all best effort falls
            // apart.
            if (p1 == p2)
                return (int) (((PriorityFuture<?>) ol).getSequence() - ((PriorityFuture<?>) or).getSequence());

            // Lowest priority wins.
            return p1 - p2;
        }

    };

}
