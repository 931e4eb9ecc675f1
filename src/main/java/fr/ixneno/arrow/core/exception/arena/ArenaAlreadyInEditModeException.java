/*
 * Checked exception that only carries a message string up to whichever caller catches it.
 */
package fr.ixneno.arrow.core.exception.arena;

public class ArenaAlreadyInEditModeException extends Exception {

	/** serialVersionUID */
	private static final long serialVersionUID = -2329701874184738515L;

	public ArenaAlreadyInEditModeException(String msg) {
		super(msg);
	}
}
