/*
 * Holds one password-policy row of CR_PWPOLICY, keyed by pwpolicyid, as a bean of plain fields
 * with getters and setters. It reaches the database only through inherited generic finders that
 * are given PWPolicy.class. Two transient fields sit beside the stored passwords, so Java
 * serialization leaves them out. Searches go through the inner SearchBean, which can filter on the
 * identifier, name, description, the username flag and the user name, but on neither password.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * A password policy: the user name, password and enable password that network elements share.
 * The screens store both passwords encrypted.
 */
public class PWPolicy extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_PWPOLICY";
	public static final String PRIMARY_KEY = "pwpolicyid";

	protected String pwpolicyid;
	protected String name;
	protected String description;
	protected boolean usernameenabled;
	protected String username;
	protected String password;
	protected String enablepassword;
	/** The stored (encrypted) passwords while the update screen shows them masked. */
	protected transient String passwordCurrent;
	/**
	 * Plays the same role as passwordCurrent for the enable password, and is also transient.
	 */
	protected transient String enablePasswordCurrent;

	public void setPwpolicyid(String pwpolicyid) { this.pwpolicyid = pwpolicyid; }
	public String getPwpolicyid() { return pwpolicyid; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setUsernameenabled(boolean usernameenabled) { this.usernameenabled = usernameenabled; }
	/**
	 * This Boolean overload is for callers that hold a wrapper object. A null counts as false, so
	 * setUsernameenabled((Boolean) null) leaves the flag false, while Boolean.TRUE sets it true.
	 */
	public void setUsernameenabled(Boolean usernameenabled) { this.usernameenabled = usernameenabled != null && usernameenabled.booleanValue(); }
	/**
	 * A new bean starts with this flag false, since a boolean field defaults to false.
	 */
	public boolean getUsernameenabled() { return usernameenabled; }

	public void setUsername(String username) { this.username = username; }
	public String getUsername() { return username; }

	public void setPassword(String password) { this.password = password; }
	public String getPassword() { return password; }

	public void setEnablepassword(String enablepassword) { this.enablepassword = enablepassword; }
	public String getEnablepassword() { return enablepassword; }

	public void setPasswordCurrent(String passwordCurrent) { this.passwordCurrent = passwordCurrent; }
	public String getPasswordCurrent() { return passwordCurrent; }

	public void setEnablePasswordCurrent(String enablePasswordCurrent) { this.enablePasswordCurrent = enablePasswordCurrent; }
	public String getEnablePasswordCurrent() { return enablePasswordCurrent; }

	public static PWPolicy findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, PWPolicy.class, pk);
	}

	public static PWPolicy[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, PWPolicy.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, PWPolicy.class, criteria);
	}

	/**
	 * Each setter records one column match for search and searchCount; as an inner class, an
	 * instance needs an enclosing PWPolicy.
	 */
	public class SearchBean extends Criteria {
		public void setPwpolicyid(String pwpolicyid) { match("pwpolicyid", pwpolicyid); }
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
		/**
		 * Takes the flag as a String, unlike the boolean field, and passes it to match exactly as
		 * given.
		 */
		public void setUsernameenabled(String usernameenabled) { match("usernameenabled", usernameenabled); }
		public void setUsername(String username) { match("username", username); }
	}
}
