/*
 * Keeps a queue of events that process takes one at a time, and hands plain runnables to a
 * scheduled pool of ten threads. addEvent and process share the queue under this object's monitor,
 * so a waiting process call wakes when an event arrives.
 */
package mineno.async;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class EventLoop {
	protected static final EventLoop deault = new EventLoop();
	protected ScheduledExecutorService conditions = Executors.newScheduledThreadPool(10);
	protected LinkedBlockingQueue<Event> events = new LinkedBlockingQueue<Event>();
	
	public static EventLoop getDefault() {
		return deault;
	}

	public void process() {
		Event event = null;
		synchronized (this) {
			while (events.isEmpty()) {
				try {
					wait();
				} catch (InterruptedException e) {
					/* ignore */
				}
			}
			event = events.remove();
		}
		// The event runs outside the lock; if it returns false it goes to the tail of the queue to
		// be retried.
		if (!event.run()) {
			/* Put back to be executed later */
			events.add(event);
		}
	}

	public void addEvent(Event event) {
		synchronized (this) {
			events.add(event);
			notifyAll();
		}
	}

	public void schedule(Runnable runnable) {
		conditions.schedule(runnable, 0, TimeUnit.MILLISECONDS);
	}
}
