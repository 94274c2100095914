/*
 * Defines three string constants: two keys beginning with three underscores and a fixed success
 * message text.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface SuccessConstants 
{
    public static final String REFRESH_TREE     = "___refreshTree";
    public static final String JSP_VIEW_TITLE   = "___title";
    public static final String MESSAGE          = "Successfully Modified";
}
