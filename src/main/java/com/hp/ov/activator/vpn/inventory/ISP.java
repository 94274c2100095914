/*
 * Holds the provider settings row of the V_ISP view, keyed by idname. It carries the names,
 * address, asn, backup directory, the names of the error, notification, confirmation and timed
 * service queues, a timeout, a version, a parent group name and two flags. Both flags are
 * primitives with a second setter taking a Boolean, so a null leaves them false. findByPrimaryKey
 * and findByIdname both look up by idname. search and searchCount take an inner SearchBean, built
 * from an instance, whose setters each add a column match, or a range for timeout.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The settings of the installed provider: its name, address, queues and modes. */
public class ISP extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_ISP";
	public static final String PRIMARY_KEY = "idname";

	/**
	 * Key column, and also the one findByIdname binds.
	 */
	protected String idname;
	protected String spname;
	protected String ip;
	protected String backupdirectory;
	protected String asn;
	protected boolean adminvpnenabled;
	protected String errorqueue;
	protected String notificationqueue;
	protected String confirmationqueue;
	protected String timedservicequeue;
	/**
	 * Primitive int, so a new bean starts at 0; SearchBean matches it only by range.
	 */
	protected int timeout;
	protected String version;
	protected boolean demomode;
	protected String naparentgroupname;

	public void setIdname(String idname) { this.idname = idname; }
	public String getIdname() { return idname; }

	public void setSpname(String spname) { this.spname = spname; }
	public String getSpname() { return spname; }

	public void setIp(String ip) { this.ip = ip; }
	public String getIp() { return ip; }

	public void setBackupdirectory(String backupdirectory) { this.backupdirectory = backupdirectory; }
	public String getBackupdirectory() { return backupdirectory; }

	public void setAsn(String asn) { this.asn = asn; }
	public String getAsn() { return asn; }

	public void setAdminvpnenabled(boolean adminvpnenabled) { this.adminvpnenabled = adminvpnenabled; }
	/**
	 * A null Boolean is stored as false; demomode's Boolean setter does the same.
	 */
	public void setAdminvpnenabled(Boolean adminvpnenabled) { this.adminvpnenabled = adminvpnenabled != null && adminvpnenabled.booleanValue(); }
	public boolean getAdminvpnenabled() { return adminvpnenabled; }

	public void setErrorqueue(String errorqueue) { this.errorqueue = errorqueue; }
	public String getErrorqueue() { return errorqueue; }

	public void setNotificationqueue(String notificationqueue) { this.notificationqueue = notificationqueue; }
	public String getNotificationqueue() { return notificationqueue; }

	public void setConfirmationqueue(String confirmationqueue) { this.confirmationqueue = confirmationqueue; }
	public String getConfirmationqueue() { return confirmationqueue; }

	public void setTimedservicequeue(String timedservicequeue) { this.timedservicequeue = timedservicequeue; }
	public String getTimedservicequeue() { return timedservicequeue; }

	public void setTimeout(int timeout) { this.timeout = timeout; }
	public int getTimeout() { return timeout; }

	public void setVersion(String version) { this.version = version; }
	public String getVersion() { return version; }

	public void setDemomode(boolean demomode) { this.demomode = demomode; }
	public void setDemomode(Boolean demomode) { this.demomode = demomode != null && demomode.booleanValue(); }
	public boolean getDemomode() { return demomode; }

	public void setNaparentgroupname(String naparentgroupname) { this.naparentgroupname = naparentgroupname; }
	public String getNaparentgroupname() { return naparentgroupname; }

	public static ISP findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ISP.class, pk);
	}

	/** The ISP of that name, or null. */
	public static ISP findByIdname(Connection con, String idname) throws SQLException {
		// Same column as the key, but qualified by the view name and run through findOne.
		return findOne(con, ISP.class, ORIGINAL_TABLE + ".idname = ?", idname);
	}

	public static ISP[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ISP.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ISP.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setIdname(String idname) { match("idname", idname); }
		public void setSpname(String spname) { match("spname", spname); }
		public void setIp(String ip) { match("ip", ip); }
		public void setBackupdirectory(String backupdirectory) { match("backupdirectory", backupdirectory); }
		public void setAsn(String asn) { match("asn", asn); }
		/**
		 * Flags are matched by text, since these setters take a String while the bean's own
		 * setters take a boolean.
		 */
		public void setAdminvpnenabled(String adminvpnenabled) { match("adminvpnenabled", adminvpnenabled); }
		public void setErrorqueue(String errorqueue) { match("errorqueue", errorqueue); }
		public void setNotificationqueue(String notificationqueue) { match("notificationqueue", notificationqueue); }
		public void setConfirmationqueue(String confirmationqueue) { match("confirmationqueue", confirmationqueue); }
		public void setTimedservicequeue(String timedservicequeue) { match("timedservicequeue", timedservicequeue); }
		/**
		 * Passes a first and a last value, as strings such as "30" and "60", to range on the
		 * timeout column; the other setters each pass one value to match.
		 */
		public void setTimeout(String first, String last) { range("timeout", first, last); }
		public void setVersion(String version) { match("version", version); }
		public void setDemomode(String demomode) { match("demomode", demomode); }
		public void setNaparentgroupname(String naparentgroupname) { match("naparentgroupname", naparentgroupname); }
	}
}
