/*
 * Stand-in for the LGame engine's record store (org.loon.framework.android.game), not the real
 * library: only what this game calls.
 */
package org.loon.framework.android.game.core.store;

/** The named record store does not exist. */
public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
