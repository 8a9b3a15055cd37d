package mineno.async.process;

import mineno.async.DefaultPromise;
import mineno.async.EventLoop;
import mineno.async.MonitoredPromise;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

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
					// Both outputs are read ahead while the command runs, the error output on a thread
					// of its own, so the command never blocks on a full pipe.
					FutureTask<Void> errors = new FutureTask<Void>(() -> readAhead(process.getErrorStream()));
					new Thread(errors).start();
					readAhead(process.getInputStream());
					process.waitFor();
					errors.get();
					resolve(process);
				} catch (InterruptedException | IOException | ExecutionException e) {
					// An interrupted wait or a failed read rejects; a nonzero exit code still resolves.
					reject(e);
				}
			}
		};
		promise.start();
		return promise;
	}

	/**
	 * Reads the stream to its end into its own buffer and rewinds it, so the caller still reads the
	 * whole output once the process is handed on.
	 */
	static Void readAhead(InputStream in) throws IOException {
		in.mark(Integer.MAX_VALUE);
		for (byte[] buffer = new byte[8192]; -1 != in.read(buffer);) {
			/* kept in the stream's buffer */
		}
		in.reset();
		return null;
	}
}
