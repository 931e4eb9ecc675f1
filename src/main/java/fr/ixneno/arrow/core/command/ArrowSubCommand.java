/*
 * Sub-commands take their input in the constructor, then execute runs them.
 */
package fr.ixneno.arrow.core.command;

public interface ArrowSubCommand {
	public abstract void execute();
}
