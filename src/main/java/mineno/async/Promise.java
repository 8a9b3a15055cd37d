/*
 * Contract for an asynchronous result that callers settle with resolve or reject, wait on, or
 * observe through listeners.
 */
package mineno.async;

public interface Promise<T> {
	public EventLoop getEventLoop();

	public boolean isResolved();

	public boolean isRejected();

	public T getData();

	public void resolve(T t);

	public void reject(Exception throwable);

	public Promise<T> done(PromiseListener<T>... listeners);
}
