package com.hp.ov.activator.vpn.utils;

/**
 * Class to hold common constants that are used to distinguish the state of an
 * inventory object.
 * 
 */
public final class InventoryConstants {
    /**
     * The three state values an inventory object can take, all lowercase.
     */
    public static final String ACTIVE = "active";
    public static final String SUSPENDED = "suspended";
    public static final String DISABLED = "disabled";

}
