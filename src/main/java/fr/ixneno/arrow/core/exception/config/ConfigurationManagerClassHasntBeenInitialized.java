/*
 * Checked exception carrying just a message; it adds no fields or behaviour beyond Exception.
 */
package fr.ixneno.arrow.core.exception.config;

public class ConfigurationManagerClassHasntBeenInitialized extends Exception {

  /** serialVersionUID */
  private static final long serialVersionUID = 8224948761209816618L;

  public ConfigurationManagerClassHasntBeenInitialized(String msg) {
    super(msg);
  }

}
