/*
 * Tests ProcessBuilder.exec with Unix commands. The promise resolves with the Process whatever the
 * exit code, output larger than a pipe holds does not stall it, that output stays readable
 * afterwards, and an unknown command throws.
 */
package mineno.async.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import mineno.async.EventLoop;

import org.junit.Test;

public class ProcessBuilderTest {
	protected final EventLoop loop = new EventLoop();

	@Test
	public void execResolvesWithTheProcessWhetherItSucceedsOrFails() throws IOException {
		assertEquals(0, ProcessBuilder.exec(loop, "true").getData().exitValue());
		// A nonzero exit still resolves the promise instead of rejecting it.
		assertNotEquals(0, ProcessBuilder.exec(loop, "false").getData().exitValue());
	}

	@Test(timeout = 10000)
	public void outputLargerThanAPipeHoldsStillResolvesAndIsLeftForTheCaller() throws IOException {
		Process out = ProcessBuilder.exec(loop, "seq 1 100000").getData();
		// The timeout guards against a hang on 100000 lines, and all of the lines can still be
		// read from the returned process.
		assertEquals(100000, new BufferedReader(new InputStreamReader(out.getInputStream())).lines().count());
		Process err = ProcessBuilder.exec(loop, "dd if=/dev/zero of=/dev/stderr bs=1024 count=100").getData();
		assertEquals(0, err.exitValue());
		// dd writes 100 blocks of 1024 bytes, 102400 in all, to stderr, then its own summary there
		// too, so skip returns more than 102400.
		assertTrue(102400 < err.getErrorStream().skip(Long.MAX_VALUE));
	}

	@Test(expected = IOException.class)
	public void anUnknownCommandThrows() throws IOException {
		// The IOException comes straight from exec, not through the promise.
		ProcessBuilder.exec(loop, "no-such-command-mineno");
	}
}
