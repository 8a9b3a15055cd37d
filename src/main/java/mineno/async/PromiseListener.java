/*
 * Callback that receives a promise's data when the promise resolves.
 */
package mineno.async;

public interface PromiseListener<T> {
	public void operationCompleted(T t);
}
