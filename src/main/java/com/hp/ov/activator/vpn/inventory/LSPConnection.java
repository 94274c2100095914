/*
 * Holds one row of V_LSPCONNECTION as four string fields and reads it back by key through the
 * inventory base class; unlike the beans beside it, it has no search or count methods.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A connection between a head and a tail PE that a VPN's LSPs of one usage mode take. */
public class LSPConnection extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_LSPCONNECTION";
	/**
	 * Every field is a key column, so changing any of them makes the bean name a different row.
	 */
	public static final String PRIMARY_KEY = "headpe,tailpe,usagemode,vpnid";

	protected String headpe;
	protected String tailpe;
	protected String usagemode;
	protected String vpnid;

	public void setHeadpe(String headpe) { this.headpe = headpe; }
	public String getHeadpe() { return headpe; }

	public void setTailpe(String tailpe) { this.tailpe = tailpe; }
	public String getTailpe() { return tailpe; }

	public void setUsagemode(String usagemode) { this.usagemode = usagemode; }
	public String getUsagemode() { return usagemode; }

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public static LSPConnection findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, LSPConnection.class, pk);
	}
}
