package mineno.async.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.IOException;

import mineno.async.EventLoop;

import org.junit.Test;

public class ProcessBuilderTest {
	protected final EventLoop loop = new EventLoop();

	@Test
	public void execResolvesWithTheProcessWhetherItSucceedsOrFails() throws IOException {
		assertEquals(0, ProcessBuilder.exec(loop, "true").getData().exitValue());
		assertNotEquals(0, ProcessBuilder.exec(loop, "false").getData().exitValue());
	}

	@Test(expected = IOException.class)
	public void anUnknownCommandThrows() throws IOException {
		ProcessBuilder.exec(loop, "no-such-command-mineno");
	}
}
