package fr.ixneno.arrow.v1_9_R1;

/**
 * The same as the v1_10_R1 module: the server API used is the same.
 */
public class TitleUtils extends fr.ixneno.arrow.v1_10_R1.TitleUtils {
}
