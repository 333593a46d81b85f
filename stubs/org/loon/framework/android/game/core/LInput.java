/*
 * Stand-in for the LGame engine's input types (org.loon.framework.android.game), not the real
 * library: only what this game calls.
 */
package org.loon.framework.android.game.core;

public interface LInput {

	/** Answer of a two-button dialog (see LGameAndroid2DActivity.showAndroidAlert). */
	interface ClickListener {
		void clicked();

		void cancled();
	}
}
