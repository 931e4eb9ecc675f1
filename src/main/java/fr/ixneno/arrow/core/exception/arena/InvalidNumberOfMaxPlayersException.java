/*
 * Checked message-only exception that the arena editor catches when calling setMaxPlayers before
 * saving.
 */
package fr.ixneno.arrow.core.exception.arena;

public class InvalidNumberOfMaxPlayersException extends Exception {

	/** serialVersionUID */
	private static final long serialVersionUID = -4191367739884164051L;

	public InvalidNumberOfMaxPlayersException(String msg) {
		super(msg);
	}
}
