/*
 * An empty type that the per-version modules implement; it declares no methods.
 */
package fr.ixneno.arrow.core.version;

public interface INMSUtils {
}
