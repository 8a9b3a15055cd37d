package mineno.async;

public interface Event {

	/** @return If returns false, we need to put back to the loop */
	public boolean run();
}
