/*
 * Declares three no-argument callbacks, onStart, onStop and onReset, each returning nothing.
 */
package unnamed;

public interface StateCallback {
	
	public void onStart();

	public void onStop();

	public void onReset();
}
