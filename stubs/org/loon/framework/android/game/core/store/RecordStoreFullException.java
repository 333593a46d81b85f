/*
 * Stand-in for the LGame engine's record store (org.loon.framework.android.game), not the real
 * library: only what this game calls.
 */
package org.loon.framework.android.game.core.store;

/** No room left to store records. */
public class RecordStoreFullException extends RecordStoreException {

	public RecordStoreFullException(String message) {
		super(message);
	}
}
