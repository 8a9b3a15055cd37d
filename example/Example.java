/*
 * Runs each part of the async library once against the shared default loop and prints what it
 * gives: a promise resolved by hand, a promise resolved by its own run body, an event that puts
 * itself back once, a deferred task ticked several times, a child process and a split path list.
 */
import java.io.File;

import mineno.async.DefaultPromise;
import mineno.async.DefferedTask;
import mineno.async.EventLoop;
import mineno.async.MonitoredPromise;
import mineno.async.process.ProcessBuilder;
import mineno.async.util.PathUtils;

/**
 * Uses each part of the library once and prints what it gives.
 */
public class Example {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		EventLoop loop = EventLoop.getDefault();

		DefaultPromise<String> promise = new DefaultPromise<String>(loop);
		// The listener is added before the resolve below, and the promise hands it the data when
		// resolve is called.
		promise.done(t -> System.out.println("PromiseListener: " + t));
		promise.resolve("hello");
		System.out.println("DefaultPromise: " + promise.getData());

		MonitoredPromise<Integer> sum = new MonitoredPromise<Integer>(loop) {

			@Override
			public void run() {
				resolve(1 + 2);
			}
		};
		sum.start();
		System.out.println("MonitoredPromise: " + sum.getData());

		int[] runs = { 0 };
		loop.addEvent(() -> {
			// The counter is a one-element array so that the lambda can change it. The first run
			// prints "put back" and returns false, which keeps the event in the loop; the second
			// run prints "done" and returns true.
			System.out.println("Event: run " + ++runs[0] + (1 < runs[0] ? ", done" : ", put back"));
			return 1 < runs[0];
		});
		loop.process();
		// Two calls, so that the event that put itself back runs a second time.
		loop.process();

		DefferedTask task = new DefferedTask(() -> System.out.println("DefferedTask: ran once"), 200);
		task.tick();
		task.tick();
		// Three ticks within 200 ms give one run after the delay. The sleep leaves the timer
		// thread time to run it before the program moves on.
		task.tick();
		Thread.sleep(1000);

		// exitValue only works on a process that has ended, so getData must wait until the process
		// exits.
		Process process = ProcessBuilder.exec(loop, "java -version").getData();
		System.out.println("ProcessBuilder: java -version exited with " + process.exitValue());

		String s = File.pathSeparator;
		// The blank-padded and empty entries are trimmed or dropped, leaving /usr/bin, /bin and
		// /opt.
		System.out.println("PathUtils: " + PathUtils.split("/usr/bin" + s + " /bin " + s + s + "/opt"));

		/* The loop's pool and the task's timer are not daemon threads */
		System.exit(0);
	}
}
