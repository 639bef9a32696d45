/*
 * Interface for any object that accepts an int delay through setDelay.
 */
package maintenance;

public interface DelaySetter {
	public void setDelay(int nDelay);
}
