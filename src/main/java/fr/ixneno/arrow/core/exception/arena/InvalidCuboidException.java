/*
 * Checked message-only exception that the arena editor catches when building an Arena from two
 * corners.
 */
package fr.ixneno.arrow.core.exception.arena;

public class InvalidCuboidException extends Exception {

	/** serialVersionUID */
	private static final long serialVersionUID = -8413850759553041090L;

	public InvalidCuboidException(String msg) {
		super(msg);
	}
}
