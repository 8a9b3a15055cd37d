/*
 * Tests DefferedTask timing. The runnable records the thread it ran on, which shows how many runs
 * happened and whether a run took place on the caller's thread or on the timer's.
 */
package mineno.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class DefferedTaskTest {
	/**
	 * A Vector is used because the timer thread adds to it while the test thread reads it.
	 */
	protected final List<Thread> runs = new Vector<Thread>();
	protected final Runnable runnable = () -> runs.add(Thread.currentThread());

	@Test
	public void severalTicksRunItOnceAfterTheDelay() throws InterruptedException {
		DefferedTask task = new DefferedTask(runnable, 100);
		// Three ticks within the 100 ms delay coalesce into a single run.
		task.tick();
		task.tick();
		task.tick();
		Thread.sleep(1000);
		assertEquals(1, runs.size());
	}

	@Test
	public void scheduleZeroRunsAtOnceOnTheCallersThread() {
		new DefferedTask(runnable).schedule(0);
		// A zero delay runs the task inside schedule itself, on the calling thread.
		assertEquals(Thread.currentThread(), runs.get(0));
	}

	@Test
	public void aDelayShorterThanTheTimeWaitedRunsItAndTickArmsItAgain() throws InterruptedException {
		DefferedTask task = new DefferedTask(runnable, 1000);
		task.tick();
		Thread.sleep(300);
		// After 300 ms of waiting, a 100 ms delay is already over, so setDelayedTime runs the task
		// at once and leaves it unscheduled.
		task.setDelayedTime(100);
		assertEquals(1, runs.size());
		assertFalse(task.isScheduled());
		task.tick();
		assertTrue(task.isScheduled());
	}

	@Test(expected = IllegalArgumentException.class)
	public void aDelayThatIsNotPositiveIsRefused() {
		new DefferedTask(runnable).setDelayedTime(0);
	}
}
