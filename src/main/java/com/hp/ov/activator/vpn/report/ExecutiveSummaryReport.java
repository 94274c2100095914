package com.hp.ov.activator.vpn.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Counts what changed in the inventory within the last months: customers added, deleted and
 * active, and the L3 sites, L2 sites and L2 VPWS sites added, modified and in total. A service's
 * initiation and modification dates are the text that the screens store ("dd-MM-yyyy HH:mm:ss" or
 * "dd-MM-yyyy"); a date in another form counts as outside the period.
 */
public class ExecutiveSummaryReport {

	private static final String[] DATE_FORMATS = { "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy" };

	public Connection con = null;

	public ExecutiveSummaryReport(Connection con) {
		this.con = con;
	}

	/**
	 * The counts under the keys that XMLCreator writes. A customer is added when its first service
	 * was initiated within the period, active while it has a service, and deleted when services
	 * modified within the period name it but its row is gone. A site's type is that of the VPN it
	 * belongs to: L3VPN gives L3Site, L2VPN L2Site, L2VPWS L2VPWS. A failing query leaves the
	 * counts read so far.
	 */
	public HashMap getReport(int months) {
		Calendar start = Calendar.getInstance();
		start.add(Calendar.MONTH, -months);
		Date since = start.getTime();

		HashMap<String, Integer> report = new HashMap<String, Integer>();
		for (String key : new String[] { "NumOfCustomersAdded", "NumOfCustomersDeleted", "TotalNumOfCustomersActive" }) {
			report.put(key, 0);
		}
		for (String type : new String[] { "L3Site", "L2Site", "L2VPWS" }) {
			for (String count : new String[] { "_NumSitesAdded", "_NumSitesModified", "_NumSitesTotal" }) {
				report.put(type + count, 0);
			}
		}
		try {
			countCustomers(since, report);
			countSites(since, report);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return report;
	}

	private void countCustomers(Date since, HashMap<String, Integer> report) throws SQLException {
		String query = " SELECT S.CUSTOMERID, S.INITIATIONDATE, S.MODIFICATIONDATE, CUST.CUSTOMERID " +
				" FROM V_SERVICE S LEFT OUTER JOIN V_CUSTOMER CUST ON CUST.CUSTOMERID = S.CUSTOMERID " +
				" WHERE S.CUSTOMERID IS NOT NULL ";
		Set<String> active = new HashSet<String>();
		Set<String> initiatedBefore = new HashSet<String>();
		Set<String> initiatedWithin = new HashSet<String>();
		Set<String> deleted = new HashSet<String>();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = con.prepareStatement(query);
			rset = pstmt.executeQuery();
			while (rset.next()) {
				String customer = rset.getString(1);
				if (rset.getString(4) == null) {
					if (within(rset.getString(3), since)) {
						deleted.add(customer);
					}
					continue;
				}
				active.add(customer);
				if (within(rset.getString(2), since)) {
					initiatedWithin.add(customer);
				} else {
					initiatedBefore.add(customer);
				}
			}
		} finally {
			if (rset != null) rset.close();
			if (pstmt != null) pstmt.close();
		}
		initiatedWithin.removeAll(initiatedBefore);
		report.put("NumOfCustomersAdded", initiatedWithin.size());
		report.put("NumOfCustomersDeleted", deleted.size());
		report.put("TotalNumOfCustomersActive", active.size());
	}

	private void countSites(Date since, HashMap<String, Integer> report) throws SQLException {
		String query = " SELECT DISTINCT S.SERVICEID, S.INITIATIONDATE, S.MODIFICATIONDATE, VPN.TYPE " +
				" FROM V_SERVICE S, V_SITE SITE, V_VPNMEMBERSHIP VM, V_SERVICE VPN " +
				" WHERE SITE.SERVICEID = S.SERVICEID AND VM.SITEID = S.SERVICEID AND VPN.SERVICEID = VM.VPNID ";
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = con.prepareStatement(query);
			rset = pstmt.executeQuery();
			while (rset.next()) {
				String vpnType = rset.getString(4);
				String type = "L3VPN".equals(vpnType) ? "L3Site" : "L2VPN".equals(vpnType) ? "L2Site"
						: "L2VPWS".equals(vpnType) ? "L2VPWS" : null;
				if (type == null) {
					continue;
				}
				report.put(type + "_NumSitesTotal", report.get(type + "_NumSitesTotal") + 1);
				if (within(rset.getString(2), since)) {
					report.put(type + "_NumSitesAdded", report.get(type + "_NumSitesAdded") + 1);
				}
				if (within(rset.getString(3), since)) {
					report.put(type + "_NumSitesModified", report.get(type + "_NumSitesModified") + 1);
				}
			}
		} finally {
			if (rset != null) rset.close();
			if (pstmt != null) pstmt.close();
		}
	}

	/** Whether the stored date text falls on or after the start of the period. */
	private static boolean within(String date, Date since) {
		if (date == null) {
			return false;
		}
		for (String format : DATE_FORMATS) {
			try {
				return !new SimpleDateFormat(format).parse(date.trim()).before(since);
			} catch (ParseException e) {
				// try the next format
			}
		}
		return false;
	}
}
