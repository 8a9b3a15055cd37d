/*
 * A promise whose own run method does the work; start submits it to the loop's thread pool.
 */
package mineno.async;

public abstract class MonitoredPromise<T> extends DefaultPromise<T> implements Runnable {
	public MonitoredPromise() {
		this(EventLoop.getDefault());
	}

	public MonitoredPromise(EventLoop loop) {
		super(loop);
	}

	public void start() {
		loop.schedule(this);
	}
}
