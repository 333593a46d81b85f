/*
 * Stand-in for the LGame engine's record store (org.loon.framework.android.game), not the real
 * library: only what this game calls.
 */
package org.loon.framework.android.game.core.store;

/** Base of the record store's errors. */
public class RecordStoreException extends Exception {

	public RecordStoreException(String message) {
		super(message);
	}

	public RecordStoreException(String message, Throwable cause) {
		super(message, cause);
	}
}
