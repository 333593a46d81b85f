/*
 * Stand-in for the LGame engine's record store (org.loon.framework.android.game), not the real
 * library: only what this game calls.
 */
package org.loon.framework.android.game.core.store;

/** The record store is closed. */
public class RecordStoreNotOpenException extends RecordStoreException {

	public RecordStoreNotOpenException(String message) {
		super(message);
	}
}
