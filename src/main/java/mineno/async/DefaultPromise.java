/*
 * Holds one asynchronous result that threads can block on or attach listeners to. Status starts
 * NOT_SPECIFIED and moves to RESOLVED or REJECTED under the object's monitor, and resolve and
 * reject both wake threads waiting in getData. resolve also runs the stored listeners with the
 * data, while done runs new listeners at once if the promise is already resolved and otherwise
 * stores them for resolve.
 */
package mineno.async;

import mineno.util.Logger;
import mineno.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DefaultPromise<T> implements Promise<T> {
	/**
	 * A logger for this class
	 */
	protected final Logger logger = Logger.getLogger(getClass());
	protected static final int NOT_SPECIFIED = 0;
	protected static final int RESOLVED = 1;
	protected static final int REJECTED = 2;
	/**
	 * Guarded by this object's monitor: every read and write of status happens inside a
	 * synchronized block or method.
	 */
	protected int status = NOT_SPECIFIED;
	protected final EventLoop loop;
	protected T data;
	protected Exception e;
	protected List<PromiseListener<T>> listeners = new ArrayList<PromiseListener<T>>();

	public DefaultPromise() {
		this(EventLoop.getDefault());
	}

	public DefaultPromise(EventLoop loop) {
		this.loop = loop;
	}

	public EventLoop getEventLoop() {
		return loop;
	}

	@Override
	public T getData() {
		synchronized (this) {
			// Loops because wait can return spuriously; an interrupt is swallowed and the wait
			// resumes, so this blocks until resolve or reject settles the status.
			while (NOT_SPECIFIED == status) {
				try {
					wait();
				} catch (InterruptedException e) {
					/* ignore */
				}
			}
			if (RESOLVED == status) {
				logger.trace("Data: {0}", new Object[0]);
				return data;
			} else {
				// A rejected promise yields null here; its exception is kept only in e.
				return null;
			}
		}
	}

	@Override
	public boolean isResolved() {
		synchronized (this) {
			return RESOLVED == status;
		}
	}

	@Override
	public boolean isRejected() {
		synchronized (this) {
			return REJECTED == status;
		}
	}

	@Override
	public void resolve(T data) {
		logger.trace("Data: {0}", new Object[] { data });
		synchronized (this) {
			if (NOT_SPECIFIED == status) {
				this.data = data;
				status = RESOLVED;
			} else {
				// Calling resolve on a promise that is already settled switches it to REJECTED
				// with an IllegalStateException, yet the listeners below still run with the data
				// stored before.
				status = REJECTED;
				e = new IllegalStateException();
			}
			notifyAll();
			fire(listeners);
		}
	}

	@Override
	public void reject(Exception throwable) {
		synchronized (this) {
			e = throwable;
			status = REJECTED;
			notifyAll();
		}
	}

	@Override
	public Promise<T> done(PromiseListener<T>... listeners) {
		synchronized (this) {
			if (RESOLVED == status) {
				fire(Arrays.asList(listeners));
			} else {
				this.listeners.addAll(Arrays.asList(listeners));
			}
		}
		return this;
	}

	void fire(Collection<PromiseListener<T>> listeners) {
		for (PromiseListener<T> listener : listeners) {
			listener.operationCompleted(data);
		}
	}

	@Override
	public synchronized String toString() {
		return RESOLVED == status ? getClass().getSimpleName() + "[" + getData() + "]"
				: ObjectUtils.toString(this);
	}
}
