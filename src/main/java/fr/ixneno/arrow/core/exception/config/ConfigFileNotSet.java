/*
 * Checked exception whose sole state is the message given to its constructor.
 */
package fr.ixneno.arrow.core.exception.config;

public class ConfigFileNotSet extends Exception {

	/** serialVersionUID */
	private static final long serialVersionUID = 7375116494495037962L;

	public ConfigFileNotSet(String msg) {
		super(msg);
	}

}
