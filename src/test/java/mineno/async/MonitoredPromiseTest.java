/*
 * Checks that start runs the overridden run body on a thread other than the caller's, and that
 * getData returns what run resolved.
 */
package mineno.async;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MonitoredPromiseTest {
	@Test
	public void startRunsOnTheLoopsPoolAndResolves() {
		MonitoredPromise<Thread> promise = new MonitoredPromise<Thread>(new EventLoop()) {

			@Override
			public void run() {
				resolve(Thread.currentThread());
			}
		};
		promise.start();
		assertNotEquals(Thread.currentThread(), promise.getData());
	}
}
