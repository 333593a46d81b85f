/*
 * Stand-in for the LGame engine's record store (org.loon.framework.android.game), not the real
 * library: only what this game calls.
 */
package org.loon.framework.android.game.core.store;

/** No record has the given id. */
public class InvalidRecordIDException extends RecordStoreException {

	public InvalidRecordIDException(String message) {
		super(message);
	}
}
