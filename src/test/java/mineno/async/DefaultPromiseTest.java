/*
 * Tests DefaultPromise on a new EventLoop and promise for each test method. The tests cover
 * getData blocking until another thread resolves, listeners added before and after resolve,
 * rejection with a second resolve, and toString before and after resolve.
 */
package mineno.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DefaultPromiseTest {
	protected final EventLoop loop = new EventLoop();
	protected final DefaultPromise<String> promise = new DefaultPromise<String>(loop);

	@Test
	public void getDataBlocksUntilAnotherThreadResolves() {
		// loop.conditions resolves the promise on another thread after 100 ms, so the following
		// getData must wait for it.
		loop.conditions.schedule(() -> promise.resolve("data"), 100, TimeUnit.MILLISECONDS);
		assertEquals("data", promise.getData());
		assertTrue(promise.isResolved());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listenersFireWithTheDataBeforeAndAfterResolve() {
		List<String> received = new ArrayList<String>();
		promise.done(t -> received.add("before " + t));
		// A listener added before resolve is not called yet.
		assertTrue(received.isEmpty());
		promise.resolve("data");
		// A listener added after resolve is called with the data at once, before done returns.
		promise.done(t -> received.add("after " + t));
		assertEquals(Arrays.asList("before data", "after data"), received);
	}

	@Test
	public void rejectAndASecondResolveMakeItRejected() {
		promise.reject(new Exception());
		assertTrue(promise.isRejected());
		assertNull(promise.getData());

		DefaultPromise<String> twice = new DefaultPromise<String>(loop);
		twice.resolve("first");
		// A second resolve does not replace the data; it leaves the promise rejected.
		twice.resolve("second");
		assertTrue(twice.isRejected());
	}

	@Test
	public void toStringShowsTheDataOnlyOnceResolved() {
		// Before resolve, toString gives the identity form, class name then "@" and the hash in
		// hex.
		assertTrue(promise.toString().startsWith(DefaultPromise.class.getName() + "@"));
		promise.resolve("data");
		assertEquals("DefaultPromise[data]", promise.toString());
	}
}
