/*
 * Builds a report for one network element from the shared JDBC connection: getReport reads the
 * element row, getCustomersOnNE finds each customer whose service has a flow point terminating on
 * that element, and getServicesOfCustomer lists that customer's sites there with their VPN
 * membership. The results nest as maps: report keys hold the element fields and a customer map,
 * which maps each customer-info map to a map of site entries. Every method issues queries on the
 * same connection, and stop closes it, so stop must come after all report calls.
 */
package com.hp.ov.activator.vpn.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class ServicePerPEReport {
   /**
    * Supplied by the caller and used by every query in this class; it stays open until stop is
    * called.
    */
   public Connection con = null;

  public ServicePerPEReport(Connection con){
    	   this.con=con;
       }
  
  
  /**
   * Returns a LinkedHashMap, so entries keep the SERVICENAME order of the query; a repeated
   * VPNID_SERVICEID key overwrites the earlier entry.
   */
  public HashMap<String, LinkedList<String>> getServicesOfCustomer(String customerId,String neID) throws SQLException{
	  
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		PreparedStatement pstmt1 = null;
		ResultSet rset1 = null;
		ResultSet rset2 = null;
		String vpnid = null;
		String query=null;
		 LinkedHashMap<String, LinkedList<String>> serviceMap = new LinkedHashMap<String, LinkedList<String>>();
		
		StringBuilder queryServicesOfCustomerL3 = new StringBuilder(
            		
				"		SELECT	DISTINCT					 " +	
				"		S.SERVICEID,					 	" + 			
        		"		S.SERVICENAME,						" +
        		"		S.TYPE,								" +		
        		"		VM.VPNID,							" +
        		"		VM.VPNNAME							" +
        		"		 FROM								" +
        		"		V_SERVICE 		S,					" +
        		"		V_CUSTOMER 		CUST,			" +
        		"		V_ACCESSFLOW 	AF,	 				" +
				"		V_FLOWPOINT 	FP,	 				" +
        		"		V_VPNMEMBERSHIP	VM	,				" + 
                "		CR_TERMINATIONPOINT TP			" +
                "       WHERE							" +
        		"		S.SERVICEID=VM.SITEID			" +
        		"		AND		S.CUSTOMERID=CUST.CUSTOMERID		" +
				"		AND		FP.ATTACHMENTID = AF.SERVICEID		" +
				"		AND		TP.TERMINATIONPOINTID = FP.TERMINATIONPOINTID		" +
        		"		AND		AF.SITEID=S.SERVICEID			" +  
                "       AND	  	CUST.CUSTOMERID	= ?		" +
        		"       AND		TP.NE_ID = ?	"+ 
				"       ORDER BY  S.SERVICENAME");
		
		// Statements and result sets are closed in the finally block; any SQLException propagates
		// to the caller.
		try {
        pstmt1 = con.prepareStatement(queryServicesOfCustomerL3.toString());
        pstmt1.setString(1, customerId);
        pstmt1.setString(2, neID);
        
        rset1 = pstmt1.executeQuery();
        while(rset1.next()){
        	LinkedList<String> customerData = new LinkedList<String>();
        	
			vpnid = rset1.getString("VPNID");
			// Stays empty when the VPN row is missing or its TYPE is not one of the three values
			// checked below.
			String type = "";
			// Runs one extra query per site row: the VPNID is looked up as a SERVICEID in
			// V_SERVICE, and its type is turned into a site label, e.g. L3VPN becomes L3Site and
			// L2VPN becomes L2Site.
			query = " SELECT TYPE FROM V_SERVICE" +
					" WHERE SERVICEID  = ?";
			pstmt = con.prepareStatement(query);
			pstmt.setString(1, vpnid);
	        rset2 = pstmt.executeQuery();
	        while(rset2.next()){
					if(rset2.getString("type").equals("L3VPN"))   type = "L3Site";
					else if(rset2.getString("type").equals("L2VPWS")) type = "L2VPWS";
                    else if(rset2.getString("type").equals("L2VPN")) type = "L2Site";
			}
			// Closes the inner statement on each pass so that one statement per row is not left
			// open; errors while closing are ignored.
			try {
				if (pstmt!=null) pstmt.close();
				if (rset2!=null)rset2.close();
					} catch (Exception e) {
				
			}
        	
        	// Because addFirst prepends, the fields are added in reverse, and the list reads
        	// SERVICEID, SERVICENAME, type, VPNID, VPNNAME.
        	customerData.addFirst(rset1.getString("VPNNAME"));
        	customerData.addFirst(rset1.getString("VPNID"));
        	customerData.addFirst(type);
        	customerData.addFirst(rset1.getString("SERVICENAME"));
        	customerData.addFirst(rset1.getString("SERVICEID"));
        	// Combines the VPN and the site, e.g. "V1_S7", so a site that belongs to two VPNs
        	// gives two entries.
        	String key = rset1.getString("VPNID")+"_"+rset1.getString("SERVICEID");
        	serviceMap.put(key, customerData);
        }
		} finally {
        if(rset2!=null)rset2.close();
        if(pstmt!=null)pstmt.close();
        if(rset1!=null)rset1.close();
        if(pstmt1!=null)pstmt1.close();
        if(rset!=null)rset.close();
		}
       
		return serviceMap;
	  
  }
  
  
  
  /**
   * Keys are customer-info maps, which compare by content, and each value comes from
   * getServicesOfCustomer for the same element. Each customer therefore costs one more query, plus
   * one more for each of its site rows.
   */
  public HashMap getCustomersOnNE(String neID) throws SQLException{
  		  		
  		PreparedStatement pstmt = null;
  		ResultSet rset = null;
  		PreparedStatement pstmt1 = null;
  		ResultSet rset1 = null;
  		String customerId =null;
  		LinkedHashMap<HashMap<String, String>, HashMap<String, LinkedList<String>>> customerMap = 
  				new LinkedHashMap<HashMap<String, String>, HashMap<String, LinkedList<String>>>();
  		
        StringBuilder queryCustomerOnNEL3 = new StringBuilder(
        		
                		"	SELECT	DISTINCT	CUST.CUSTOMERID,CUST.COMPANYNAME,	" +
        		 		"		                CUST.CONTACTPERSONNAME,						" +
        		 		"		        		CUST.CONTACTPERSONSURNAME					" +       		 		
        		 		"	FROM			 						    						" +
        		 		"		        		CR_TERMINATIONPOINT TP,						" +        		 		        		 		
        		 		"		        		V_FLOWPOINT FP,                           	" +
        	            "		        		V_ACCESSFLOW AC,							" + 	                   
        		 		"		        		V_SERVICE S,								" +
        		 		"		        		CRM_CUSTOMER CUST							" +        		 		
        		 		" WHERE			 							    					" +
        		 		"		        		FP.ATTACHMENTID = AC.SERVICEID		 	" +
        		 		" AND		TP.TERMINATIONPOINTID=FP.TERMINATIONPOINTID		" +
        		 		" AND	  	AC.SITEID=S.SERVICEID						    	" +
        		 		" AND		S.CUSTOMERID=CUST.CUSTOMERID						" +     	
        		 		" AND	  	TP.NE_ID= ?			 		    	" +
        		 		"       ORDER BY  CUST.COMPANYNAME " );
                
        try {
        pstmt1 = con.prepareStatement(queryCustomerOnNEL3.toString());
        pstmt1.setString(1, neID);
        rset1 = pstmt1.executeQuery();
        while(rset1.next()){
        	HashMap<String, String> customerInfo = new HashMap<String, String>();
        	customerId = rset1.getString("CUSTOMERID");
        	customerInfo.put("customerId", customerId);
        	String customerName = rset1.getString("COMPANYNAME");
        	// Null name columns become empty strings, so a missing surname gives a contactPerson
        	// with a trailing space.
        	if(customerName==null) customerName ="";
        	customerInfo.put("customerName", customerName);
        	String ctPerName = rset1.getString("CONTACTPERSONNAME");
        	String ctPerSurName = rset1.getString("CONTACTPERSONSURNAME");
        	if(ctPerName==null) ctPerName ="";
        	if(ctPerSurName==null) ctPerSurName ="";
        	customerInfo.put("contactPerson", ctPerName + " " +ctPerSurName);
        	 
        	customerMap.put(customerInfo, getServicesOfCustomer(customerId,neID));
        }
        } finally {
        if(rset1!=null)rset1.close();
        if(pstmt1!=null)pstmt1.close();
        if(rset!=null)rset.close();
        if(pstmt!=null)pstmt.close();
        }
                   
		return customerMap;
  }
  
  
  /**
   * Fills the keys peroutername, networkelementid, managementip and Customers. An SQLException is
   * printed and not rethrown, so the map may be partly filled, or empty when no element matches.
   */
  public HashMap<String, Object> getReport(String neId){
	  	PreparedStatement pstmt = null;
		ResultSet rset = null;
		String neID = null;
		HashMap<String,Object> resultMap = new HashMap<String,Object>();
		
		String queryServicePerPE = " SELECT 								" +
				"								NE.NETWORKELEMENTID,	" +
				"								NE.MANAGEMENT_IP,		" +
				"								NE.NAME					" +				
				" FROM 							CR_NETWORKELEMENT NE	" +
				" WHERE 						NE.NETWORKELEMENTID= ?" +
				"								";
		
try {
			pstmt = con.prepareStatement(queryServicePerPE);
			pstmt.setString(1, neId);
			rset = pstmt.executeQuery();
			// If several rows match, the later rows overwrite the earlier values.
			while (rset.next()) {
				resultMap.put("peroutername", rset.getString("NAME"));
				neID = rset.getString("NETWORKELEMENTID");
				resultMap.put("networkelementid", neID);
				String managementIp = rset.getString("MANAGEMENT_IP");
				if(managementIp==null) managementIp ="";
				resultMap.put("managementip", managementIp);
				// Uses the element ID read back from the row, not the argument, for the nested
				// customer lookup.
				resultMap.put("Customers", this.getCustomersOnNE(neID));
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (rset != null)
					rset.close();
				if (pstmt != null)
					pstmt.close();
			} catch (Exception e) {
			}
		}		
		return resultMap;
  }
	/**
	 * Closes the shared connection, after which no report method on this instance can run a query.
	 */
	public void stop() {

		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
  
}
