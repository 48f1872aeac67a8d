/*
 * Implements StateCallback with every hook left empty, so each call is a no-op.
 */
package unnamed;

class DefaultStateCallback implements StateCallback {

	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onReset() {
		
	}

}
