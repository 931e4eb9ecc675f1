/*
 * Empty implementation of the marker type, which the other modules' classes extend.
 */
package fr.ixneno.arrow.v1_10_R1;

import fr.ixneno.arrow.core.version.ICustomEntityType;

public class CustomEntityType implements ICustomEntityType {
}
