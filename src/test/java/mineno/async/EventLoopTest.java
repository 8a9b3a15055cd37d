/*
 * Tests EventLoop.process on a new loop for each test: process waits for an event that another
 * thread adds, and an event that returns false stays queued and runs again.
 */
package mineno.async;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EventLoopTest {
	protected final EventLoop loop = new EventLoop();
	protected final List<String> ran = new ArrayList<String>();

	@Test
	public void processWaitsForAnEventFromAnotherThread() {
		// The event is added from another thread after 100 ms, so process must wait for it rather
		// than return on an empty queue.
		loop.conditions.schedule(() -> loop.addEvent(() -> ran.add("late")), 100, TimeUnit.MILLISECONDS);
		loop.process();
		assertEquals(Arrays.asList("late"), ran);
	}

	@Test
	public void anEventThatReturnsFalseRunsAgainLater() {
		/* Returns false on its first run, when it is the only one that ran */
		loop.addEvent(() -> ran.add("again") && 1 < ran.size());
		// List.add returns true, so this event is finished after its one run.
		loop.addEvent(() -> ran.add("once"));
		loop.process();
		loop.process();
		loop.process();
		assertEquals(Arrays.asList("again", "once", "again"), ran);
		// Once the second run of the first event returns true, no events are left.
		assertEquals(0, loop.events.size());
	}
}
