/*
 * Checked message-only exception; the arena editor catches it from setWinningScore and setCooldown
 * calls.
 */
package fr.ixneno.arrow.core.exception.arena;

public class InvalidArgumentException extends Exception {

  /** serialVersionUID */
  private static final long serialVersionUID = 5777320626918190447L;

  public InvalidArgumentException(String msg) {
    super(msg);
  }

}
