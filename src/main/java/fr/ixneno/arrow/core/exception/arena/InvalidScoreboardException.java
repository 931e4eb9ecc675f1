/*
 * Checked exception holding only a message, passed to the superclass constructor unchanged.
 */
package fr.ixneno.arrow.core.exception.arena;

public class InvalidScoreboardException extends Exception {

	/** serialVersionUID */
	private static final long serialVersionUID = -4224824245363787662L;

	public InvalidScoreboardException(String msg) {
		super(msg);
	}

}
