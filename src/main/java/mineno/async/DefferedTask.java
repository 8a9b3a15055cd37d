package mineno.async;

import mineno.util.Assert;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the wrapped runnable once after a delay; each new schedule cancels the pending timer.
 */
public class DefferedTask implements Runnable {

	public static final long DV_DELAYED_TIME = 1000;

	// ------------------------------------------------------------------------
	// SOURCES

	/** Delayed time, in milliseconds */
	protected long delayedTime = DV_DELAYED_TIME;
	protected Runnable runnable;

	// ------------------------------------------------------------------------
	// SERVICES

	protected long scheduledTime = 0;
	protected Timer timer = null;

	// ------------------------------------------------------------------------
	// CONSTRUCTORS

	public DefferedTask(Runnable runnable) {
		this.runnable = runnable;
	}

	public DefferedTask(Runnable runnable, long delayedTime) {
		this.runnable = runnable;
		this.delayedTime = delayedTime;
	}

	// ------------------------------------------------------------------------
	// ACCESSORS

	public boolean isScheduled() {
		// scheduledTime holds the time a timer was armed, and run resets it to 0.
		return 0 < scheduledTime;
	}

	public long getDelayedTime() {
		return delayedTime;
	}

	public void setDelayedTime(long delayedTime) {
		Assert.isTrue(0 < delayedTime);
		synchronized (this) {
			/* If none schedules, we don't need to reschedule */
			if (isScheduled()) {
				long temp = scheduledTime;
				// Keeps the original start point: for a start 300 ms ago and a new delay of 1000,
				// the remaining time is 700.
				schedule(delayedTime - System.currentTimeMillis() + scheduledTime);
				// Restored while still armed, so later changes still measure from the first start,
				// not from this re-arm; a task that has already run stays unscheduled.
				if (isScheduled())
					scheduledTime = temp;
			}
		}
		this.delayedTime = delayedTime;
	}

	// ------------------------------------------------------------------------
	// FUNCTIONS

	public void tick() {
		schedule(delayedTime);
	}

	public void schedule(long time) {
		synchronized (this) {
			if (null != timer) {
				// Any timer is cancelled, as a run that waited for the lock may have cleared
				// scheduledTime of a timer still pending. A cancelled Timer cannot take new tasks,
				// so it is dropped and a new one is made.
				timer.cancel();
				timer = null;
			}
			if (0 < time) {
				if (null == timer)
					timer = new Timer();
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						DefferedTask.this.run();
					}
				}, time);
				scheduledTime = System.currentTimeMillis();
			} else {
				// A zero or negative time runs the task right away on the caller's thread.
				run();
			}
		}
	}

	@Override
	public void run() {
		synchronized (this) {
			scheduledTime = 0;
		}
		/* Run the task outside the lock */
		runnable.run();
	}
}
