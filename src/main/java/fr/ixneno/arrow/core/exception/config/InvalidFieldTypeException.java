/*
 * Checked exception that wraps a single message string and defines no other behaviour.
 */
package fr.ixneno.arrow.core.exception.config;

public class InvalidFieldTypeException extends Exception {

	/** serialVersionUID */
	private static final long serialVersionUID = 110520564285856758L;

	public InvalidFieldTypeException(String msg) {
		super(msg);
	}

}
