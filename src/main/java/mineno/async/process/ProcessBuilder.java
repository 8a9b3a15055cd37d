package mineno.async.process;

import mineno.async.DefaultPromise;
import mineno.async.EventLoop;
import mineno.async.MonitoredPromise;

import java.io.IOException;

public class ProcessBuilder {
	/**
	 * Starts the command at once and returns a promise resolved with the process when it exits.
	 */
	public static DefaultPromise<Process> exec(EventLoop loop, String cmd) throws IOException {
		Process process = Runtime.getRuntime().exec(cmd);
		MonitoredPromise<Process> promise = new MonitoredPromise<Process>(loop) {

			@Override
			public void run() {

				try {
					process.waitFor();
					resolve(process);
				} catch (InterruptedException e) {
					// Only an interrupted wait rejects; a nonzero exit code still resolves.
					reject(e);
				}
			}
		};
		promise.start();
		return promise;
	}
}
