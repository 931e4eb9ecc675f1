/*
 * Checked exception with only a message; the arena editor catches it when constructing a new
 * Arena.
 */
package fr.ixneno.arrow.core.exception.arena;

public class AlreadyExistArenaException extends Exception {

  /** serialVersionUID */
  private static final long serialVersionUID = -4615899439190508615L;

  public AlreadyExistArenaException(String msg) {
    super(msg);
  }

}
