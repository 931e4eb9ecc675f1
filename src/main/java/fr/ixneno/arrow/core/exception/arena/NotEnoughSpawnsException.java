/*
 * Checked message-only exception that the arena editor catches from saveArena and reports to the
 * player.
 */
package fr.ixneno.arrow.core.exception.arena;

public class NotEnoughSpawnsException extends Exception {

	/** serialVersionUID */
	private static final long serialVersionUID = 5011974906036579308L;

	public NotEnoughSpawnsException(String msg) {
		super(msg);
	}
}
