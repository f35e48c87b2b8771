/*
 * Holds the id under which the vm binding variable is set.
 */
package com.dravevel.resource.resource.investigation;

/** Ids of the layouts' binding variables. */
public class BR {
    public static final int vm = 15;
}
