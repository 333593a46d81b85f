/*
 * Stand-in for the Umeng feedback SDK (com.umeng.fb), not the real library: the values this game
 * uses.
 */
package com.umeng.fb;

/** How a new feedback reply would be announced. */
public enum NotificationType {
	AlertDialog
}
