/*
 * Builds a bandwidth report for one network element from inventory tables, through the single JDBC
 * connection held by the class. getReportOfNE reads the element's name and management address.
 * getReportOfComponents then produces maps for the Ethernet and Serial interface types listed in
 * CR_INTERFACETYPE, plus one for SONET and one for E1 controllers, and folds four bandwidth
 * figures from all of them into the element's own map at the head of the list. Each per-type map
 * is filled by helpers that sum outbound rate limits, compare parent bandwidth with sub-interface
 * rate limits, count interfaces by usage state and split bandwidth into customer-facing and
 * core-facing parts. SONET and E1 figures start from a fixed capacity per controller, 129,024,000
 * and 2,048,000, less what is in use.
 */
package com.hp.ov.activator.vpn.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * One instance wraps one connection; getReportOfNE can be called repeatedly until stop closes that
 * connection.
 */
public class BandwidthAccountingReport {

	/**
	 * Shared by every query in the class; each helper prepares and closes its own statements on
	 * it, and stop closes the connection itself.
	 */
	public Connection con = null;

	public BandwidthAccountingReport(Connection con) {
		this.con = con;
	}

	/**
	 * Returns a map with CustomerFacing, the SONET capacity left after uplink and reserved serial
	 * bandwidth, and CoreFacing, the uplink serial bandwidth, both as decimal strings. The count
	 * query restricts components to controllers of this element. The usage query takes Serial
	 * interfaces whose termination point is on this element and whose component name contains
	 * SONET or Cpos.
	 */
	private HashMap<String, String> findBandwidthOnSonet(String neID) throws SQLException {
		int sonetCount = 0;
		long uplinkSonetBandwidth = 0;
		long reservedSonetBandwidth = 0;
		long serviceSonetBandwidth = 0;
		long totalSonetBandwidthOnRouter = 0;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		String usageType = null;
		// The % wildcards on both sides make these patterns match the text anywhere in the
		// component name.
		String sonetPattern1 = "%SONET%";
		String sonetPattern2 = "%Cpos%";
		String componentType = "Controller";
		String interfaceType = "Serial";
		HashMap<String, String> returnValue = new HashMap<String, String>();

		// logic to find count of SONET ECs

		String sonetQuery = 
		" SELECT COUNT(*)						 " +
		" FROM CR_ELEMENTCOMPONENT EC				 " +
		" WHERE										 " +
		" EC.ECTYPE= '"+componentType.trim() +"'	 " +
		" AND										 " +
			"	( 									 " +
			"		EC.NAME LIKE '"+sonetPattern1.trim()+"'	  " +
			"		OR									 "	+
			"		EC.NAME LIKE '"+sonetPattern2.trim()+"' " +
			"	)									 " +
		" AND										 " +
		" EC.NE_ID = '"+neID+"'						 ";

		// logic to find Bandwidth on SONET ECs

		String usageSonetQuery =
		" SELECT RI.BANDWIDTH, RI.USAGESTATE		 " +
		" FROM CR_INTERFACE RI						 " +
		" WHERE 									 " +
		" TYPE='"+interfaceType +"'					 " +
		" AND										 " +
		" RI.TERMINATIONPOINTID						 " +
		" IN (										 " +
		" 		SELECT TP.TERMINATIONPOINTID		 " +
		" 		FROM CR_TERMINATIONPOINT TP			 " +
		" 		WHERE TP.NE_ID ='"+neID+"'			 " +
		" 		AND									 " +
		" 		TP.EC_ID							 " +
		" 		IN (								 " +
		" 			SELECT EC.ELEMENTCOMPONENTID	 " +
		" 			FROM CR_ELEMENTCOMPONENT EC		 " +
		" 			WHERE 							 " + 
		"			EC.NAME LIKE '"+sonetPattern1.trim() +"'"	+
		" 			OR 								 " +
		"			EC.NAME LIKE '"+sonetPattern2.trim() +"'"	+
		" 		)									 " +
		" )										 ";

		// The count runs first and its statement is closed before pstmt is reused for the usage
		// query, so only one statement from this method is open at a time.
		pstmt = this.con.prepareStatement(sonetQuery);
		rset = pstmt.executeQuery();
		// COUNT(*) yields exactly one row, so the loop simply reads that value.
		while (rset.next()) {
			sonetCount = rset.getInt(1);
		}
		rset.close();
		pstmt.close();
		pstmt = this.con.prepareStatement(usageSonetQuery);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			// String.valueOf turns a null USAGESTATE into the text null, which matches neither
			// branch, so such rows add nothing instead of throwing.
			usageType = String.valueOf(rset.getObject("USAGESTATE")).trim();
			// The comparison ignores case, so Uplink, UPLINK and uplink all count as uplink; rows
			// in any other state do not reduce the capacity.
			if (usageType.compareToIgnoreCase("UPLINK") == 0) {
				uplinkSonetBandwidth = uplinkSonetBandwidth + rset.getInt("BANDWIDTH");
			}
			else if (usageType.compareToIgnoreCase("RESERVED") == 0) {
				reservedSonetBandwidth = reservedSonetBandwidth + rset.getInt("BANDWIDTH");
			}
		}
		rset.close();
		pstmt.close();
		// Each controller counts 63 * 32 * 64 * 1000 = 129,024,000. The cast makes the product
		// long. Two controllers give 258,048,000; with 10,000,000 uplink and 2,000,000 reserved,
		// CustomerFacing is 246,048,000 and CoreFacing is 10,000,000.
		totalSonetBandwidthOnRouter = (long) sonetCount * 63 * 32 * 64 * 1000;
		// The result is not clamped, so more uplink and reserved bandwidth than capacity gives a
		// negative CustomerFacing value.
		serviceSonetBandwidth = totalSonetBandwidthOnRouter - (uplinkSonetBandwidth + reservedSonetBandwidth);
		returnValue.put("CustomerFacing", String.valueOf(serviceSonetBandwidth));
		returnValue.put("CoreFacing", String.valueOf(uplinkSonetBandwidth));
		return returnValue;
	}

	/**
	 * Same calculation as findBandwidthOnSonet for components whose name contains E1, with a
	 * capacity of 32 * 64 * 1000 = 2,048,000 per controller.
	 */
	private HashMap<String, String> findBandwidthOnE1(String neID) throws SQLException {
		int e1Count = 0;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		String usageType = null;
		String e1Pattern = "%E1%";
		long uplinkE1Bandwidth = 0;
		long reservedE1Bandwidth = 0;
		long serviceE1Bandwidth = 0;
		long totalE1BandwidthOnRouter = 0;
		String componentType = "Controller";
		String interfaceType = "Serial";
		HashMap<String, String> returnValue = new HashMap<String, String>();

		// logic to find count of E1 ECs

		String e1Query = 
		" SELECT COUNT(*)						 " +
		" FROM CR_ELEMENTCOMPONENT EC				 " +
		" WHERE										 " +
		" EC.ECTYPE= '"+componentType.trim() +"'	"+
		" AND										 " +
		" EC.NAME LIKE '"+e1Pattern.trim()+"'			 "+
		" AND										 " +
		" EC.NE_ID = '"+neID+"'						 ";

		// logic to find Bandwidth on E1 ECs

		String usageE1Query =
		" SELECT RI.BANDWIDTH, RI.USAGESTATE		 " +
		" FROM CR_INTERFACE RI						 " +
		" WHERE 									 " +
		" TYPE='"+interfaceType +"'					 " +
		" AND										 " +
		" RI.TERMINATIONPOINTID						 " +
		" IN (										 " +
		" 		SELECT TP.TERMINATIONPOINTID		 " +
		" 		FROM CR_TERMINATIONPOINT TP			 " +
		" 		WHERE TP.NE_ID ='"+neID+"'			 " +
		" 		AND									 " +
		" 		TP.EC_ID							 " +
		" 		IN (								 " +
		" 			SELECT EC.ELEMENTCOMPONENTID	 " +
		" 			FROM CR_ELEMENTCOMPONENT EC		 " +
		" 			WHERE 							 " + 
		"			EC.NAME LIKE '" +e1Pattern.trim() + "'		" +
		" 		)									 " +
		" )										 ";

		pstmt = this.con.prepareStatement(e1Query);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			e1Count = rset.getInt(1);
		}
		rset.close();
		pstmt.close();
		pstmt = this.con.prepareStatement(usageE1Query);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			usageType = String.valueOf(rset.getObject("USAGESTATE")).trim();
			if (usageType.compareToIgnoreCase("UPLINK") == 0) {
				uplinkE1Bandwidth = uplinkE1Bandwidth + rset.getInt("BANDWIDTH");
			}
			else if (usageType.compareToIgnoreCase("RESERVED") == 0) {
				reservedE1Bandwidth = reservedE1Bandwidth + rset.getInt("BANDWIDTH");
			}
		}
		rset.close();
		pstmt.close();
		// Three E1 controllers give 6,144,000; with 2,048,000 uplink and nothing reserved,
		// CustomerFacing is 4,096,000.
		totalE1BandwidthOnRouter = e1Count * 32 * 64 * 1000;
		serviceE1Bandwidth = totalE1BandwidthOnRouter - (uplinkE1Bandwidth + reservedE1Bandwidth);
		returnValue.put("CustomerFacing", String.valueOf(serviceE1Bandwidth));
		returnValue.put("CoreFacing", String.valueOf(uplinkE1Bandwidth));
		return returnValue;
	}

	/**
	 * Returns {provisioned, reserved} counts as strings for interfaces of this element whose
	 * termination point name starts with typeOfInterface. Provisioned is the first two queries
	 * added together; reserved comes from the third alone.
	 */
	private String[] getUsageStateOnEthIFs(String neID, String typeOfInterface) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		int provisioned = 0;
		int reserved = 0;

		String[] returnValues = new String[2];

		// The first query counts top-level interfaces that are not in a bundle and are not Vlan or
		// Loopback. An interface qualifies when it is Activated and Available, or Ready with
		// SubIfPresent. The termination point name must equal its component name.
		String queryIFs = 
		" 	SELECT 		COUNT(*) " +
		" 	FROM  		" +
		" 				CR_TERMINATIONPOINT TP, " +
		" 				CR_INTERFACE RI," +
		"				CR_ELEMENTCOMPONENT EC " +
		" 	WHERE 		" +
		" 				TP.NE_ID='"+neID+"'			" +
		" 	AND   		RI.TYPE NOT IN ('Vlan','Loopback')  		" +
		" 	AND   		TP.TERMINATIONPOINTID=RI.TERMINATIONPOINTID 	" +
		"	AND			EC.ELEMENTCOMPONENTID=TP.EC_ID							" +
		"	AND			EC.NAME=TP.NAME											" +
		" 	AND   		" +
		"					( 										" +
		"					(							" +
		"								RI.ACTIVATIONSTATE = 'Activated'	" +
		" 						AND		RI.USAGESTATE = 'Available'		" +
		"					)		" +
		"					OR		" +
		"					( 		" +
		"								RI.ACTIVATIONSTATE = 'Ready'	" +
		" 						AND		RI.USAGESTATE = 'SubIfPresent'		" +
		"					) 		" +
		"				) 			" +
		"	AND	  		TP.NAME	LIKE '"+typeOfInterface.trim() +"%'	" +
		" 	AND	  		PARENTIF IS NULL  			" +
		" 	AND	  		RI.BUNDLEKEY IS NULL 			";
		
		
		// The second query counts bundle members in state InBundle whose PARENTIF is returned by
		// the subquery on CR_INTERFACE; these are added to the first count.
		String queryBundled = 

		" 	SELECT		COUNT(*) 					" +
		" 	FROM		CR_TERMINATIONPOINT TP,		" +
		" 				CR_INTERFACE RI,			" +
		"				CR_ELEMENTCOMPONENT EC 		" +
		" 	WHERE		TP.NE_ID='"+neID+"'			" +
		"	AND	  		TP.NAME	LIKE '"+typeOfInterface.trim() +"%'			" +
		" 	AND			TP.TERMINATIONPOINTID=RI.TERMINATIONPOINTID 			" +
		"	AND			EC.ELEMENTCOMPONENTID=TP.EC_ID							" +
		"	AND			EC.NAME=TP.NAME											" +
		" 	AND   		USAGESTATE ='InBundle' 										" +
		" 	AND			RI.PARENTIF IN 												" +
		" 				(															" +
		"					SELECT 	RIF.TERMINATIONPOINTID 		" +
		" 					FROM 	CR_INTERFACE RIF 			" +
		" 					WHERE	RIF.USAGESTATE !='Available'" +
		" 					OR		RIF.ACTIVATIONSTATE!='Ready'" +
		" 					AND		RIF.TERMINATIONPOINTID=RI.PARENTIF	" +
		"				)															" ;

		// Reserved covers four usage states: Reserved, Trunk, ASBRLink and SwitchPort. Here the
		// match on USAGESTATE is exact and case-sensitive, unlike the comparisons done in Java
		// elsewhere.
		String queryReserved = 

		"	SELECT		COUNT(*)" +
		"	FROM		CR_TERMINATIONPOINT TP,	" +
		"				CR_INTERFACE RI,	" +
		"				CR_ELEMENTCOMPONENT EC 	" +
		"	WHERE		TP.NE_ID='"+neID+"'	" +
		"	AND	  		TP.NAME LIKE '"+typeOfInterface.trim() +"%'			" +
		"	AND			TP.TERMINATIONPOINTID=RI.TERMINATIONPOINTID			" +
		"	AND			EC.ELEMENTCOMPONENTID=TP.EC_ID						" +
		"	AND			EC.NAME=TP.NAME										" +
		"	AND   		(RI.USAGESTATE ='Reserved' OR RI.USAGESTATE ='Trunk' OR RI.USAGESTATE ='ASBRLink' OR RI.USAGESTATE ='SwitchPort') 	" ;

		pstmt = this.con.prepareStatement(queryIFs);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			provisioned = rset.getInt(1);
		}
		rset.close();
		pstmt.close();
		
		pstmt = this.con.prepareStatement(queryBundled);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			// Adds to the count from queryIFs rather than replacing it. For example, 4 top-level
			// plus 2 bundled members gives 6 provisioned.
			provisioned = provisioned + rset.getInt(1);
		}
		rset.close();
		pstmt.close();

		pstmt = this.con.prepareStatement(queryReserved);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			reserved = rset.getInt(1);
		}
		rset.close();
		pstmt.close();
		returnValues[0] = String.valueOf(provisioned);
		returnValues[1] = String.valueOf(reserved);
		return returnValues;
	}
	
	/**
	 * Sums interface BANDWIDTH for this element's termination points whose name starts with
	 * typeOfInterface and equals their component name. Returns CustomerFacing and CoreFacing as
	 * strings. Unlike the SONET and E1 versions, the customer figure is a plain sum of interface
	 * bandwidth, not capacity minus usage.
	 */
	private HashMap<String, String> findBandwidthOnEthernetInterfaces(String neID, String typeOfInterface) throws SQLException {

		long serviceBandwidth = 0;
		long uplinkBandwidth = 0;
		String usageType = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		HashMap<String, String> returnValue = new HashMap<String, String>();

		// logic to find Bandwidth on Ethernet IFs

		String query = 
		" 	SELECT 			" +
		"			RI.BANDWIDTH, 	" +
		"			RI.USAGESTATE	" +
		" 	FROM 			" +
		"			CR_INTERFACE RI,	" +
		"			CR_ELEMENTCOMPONENT EC,	" +
		"			CR_TERMINATIONPOINT TP	" +
		" 	WHERE			" +
		"			EC.ELEMENTCOMPONENTID = TP.EC_ID				" +
		"	AND		TP.TERMINATIONPOINTID = RI.TERMINATIONPOINTID	" +
		"	AND		EC.NAME=TP.NAME									" +
		" 	AND		RI.TERMINATIONPOINTID	" +
		" 			IN ( 					" +
		" 				SELECT TP.TERMINATIONPOINTID		" +
		" 				FROM CR_TERMINATIONPOINT TP			" +
		" 				WHERE 								" +
		"				TP.NAME	LIKE '"+typeOfInterface.trim() +"%'		" +
		"				AND										" +
		"				TP.NE_ID = '"+neID+"'			" +
		" 			)									" ;

		pstmt = this.con.prepareStatement(query);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			usageType = String.valueOf(rset.getObject("USAGESTATE")).trim();
			// Rows that are neither Uplink nor Reserved, in any case, are customer-facing,
			// including rows whose state reads as the text null. Reserved rows go into neither
			// total.
			if (usageType.compareToIgnoreCase("UPLINK") != 0) {
				if (usageType.compareToIgnoreCase("RESERVED") != 0) {
					// getLong is used here, so Ethernet bandwidth values above the int range are
					// summed without truncation.
					serviceBandwidth = serviceBandwidth + rset.getLong("BANDWIDTH");
				}

			}
			else if (usageType.compareToIgnoreCase("UPLINK") == 0){
				if (usageType.compareToIgnoreCase("RESERVED") != 0) {
					uplinkBandwidth = uplinkBandwidth + rset.getLong("BANDWIDTH");
				}
			}
		}
		rset.close();
		pstmt.close();
		String serviceBw = String.valueOf(serviceBandwidth);
		String uplinkBw = String.valueOf(uplinkBandwidth);
		returnValue.put("CustomerFacing", serviceBw);
		returnValue.put("CoreFacing", uplinkBw);
		return returnValue;
	}

	/**
	 * Returns {unused bandwidth, availableIFs, total count}, all as strings. Unused rows are
	 * interfaces of this element with the name prefix that are not Activated and not in Reserved,
	 * SubIfPresent, Trunk, ASBRLink or SwitchPort. A row passes the link filter when its
	 * termination point is absent from CR_LINK.TP1 or absent from CR_LINK.TP2. The total counts
	 * termination points with a component whose name equals their own.
	 */
	private String[] bandwidthOnUnusedEthIF(String neID, String typeOfInterface, int availableIFs) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		long bandwidth = 0;
		int totalCount = 0;
		String[] returnValue = new String[3];

		String query4Total = 

		" SELECT	  	COUNT(*)									" +
		" FROM			CR_TERMINATIONPOINT	TP,		" +
		"				CR_ELEMENTCOMPONENT	EC	" +
		" WHERE	  		EC.ELEMENTCOMPONENTID=TP.EC_ID			" +
		" AND			EC.NAME=TP.NAME							" +
		" AND			TP.NE_ID= '"+neID+"'		" +
		" AND	  		TP.NAME LIKE '"+typeOfInterface+"%'			" +
		" AND			TP.EC_ID IS NOT NULL						" ;

		String query4Unused = 

		" SELECT	  	RI.BANDWIDTH								" +
		" FROM 			CR_INTERFACE 	RI,			" +
		"				CR_TERMINATIONPOINT	TP,		" +
		"				CR_ELEMENTCOMPONENT	EC	" +
		" WHERE										    " +
		" 	  		  	EC.ELEMENTCOMPONENTID=TP.EC_ID							" +
		" AND			EC.NAME=TP.NAME											" +
		" AND			RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID			" +
		" AND	  		TP.NE_ID= '"+neID+"'							" +
		" AND	  		(															" +
		"					TP.TERMINATIONPOINTID NOT IN(							" +
		" 					SELECT		  TMN.TP1									" +
		" 					FROM		  CR_LINK TMN								" +
		"   	  			)														" +		
		"					OR														" +		
		"					TP.TERMINATIONPOINTID NOT IN(							" +
		" 					SELECT		  TMN.TP2									" +
		" 					FROM		  CR_LINK TMN								" +
		"   	  			)														" +		
		"				)															" +		
		" AND			RI.ACTIVATIONSTATE!= 'Activated'							" +
		" AND			RI.USAGESTATE!='Reserved'									" +
		" AND			RI.USAGESTATE!='SubIfPresent'								" +
		" AND			RI.USAGESTATE!='Trunk'							    		" +
		" AND			RI.USAGESTATE!='ASBRLink'						    		" +
		" AND			RI.USAGESTATE!='SwitchPort'						    		" +
		" AND	  		TP.NAME LIKE '"+typeOfInterface+"%'							" ;


		// The unused query runs before the total query; the two are independent, so the order only
		// affects which statement is open first.
		pstmt = this.con.prepareStatement(query4Unused);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			bandwidth = bandwidth + rset.getLong("BANDWIDTH");
			// availableIFs arrives holding the count of sub-interfaced parents with headroom and
			// is increased once per unused row. For example, 2 passed in plus 3 unused rows gives
			// 5. Java passes the int by value, so the new count reaches the caller only through
			// returnValue[1].
			availableIFs++;
		}
		rset.close();
		pstmt.close();

		pstmt = this.con.prepareStatement(query4Total);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			totalCount = rset.getInt(1);
		}
		rset.close();
		pstmt.close();
		returnValue[0] = String.valueOf(bandwidth);
		returnValue[1] = String.valueOf(availableIFs);
		returnValue[2] = String.valueOf(totalCount);
		return returnValue;
	}

	/**
	 * Returns {bandwidth left on parent interfaces, number of parents with any left}, as strings.
	 * Rows are sub-interfaces of this element with the name prefix, outside the Reserved, Trunk,
	 * ASBRLink and SwitchPort states. Each row is joined to its flow point's outbound rate limit.
	 * Sub-interfaces without a flow point or rate limit row drop out of the join and consume
	 * nothing.
	 */
	private String[] bandwidthOnSubIFedNativeIF(String neID, String typeOfInterface) throws SQLException {
		
		int availableIFs = 0;
		long bandwidthAvailable = 0;
		String[] returnValues = new String[2];
		String usageStateReserved = "Reserved";
		String queryL3 = null;

		// query for L3 IF

		queryL3 = 
		" SELECT				" +
		"				RI.PARENTIF,			" +
		"				RL.AVERAGEBW			" +
		" FROM 			" +
		"				CR_INTERFACE 	RI,			" +
		"				CR_TERMINATIONPOINT	TP,		" +
		"				V_FlowPoint FP, 			" +
		"				V_RATELIMIT RL 			" +
		" WHERE										" +
		"				RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID		" +
		" AND			FP.TERMINATIONPOINTID = TP.TERMINATIONPOINTID		" +
		" AND			RL.RATELIMITNAME = FP.RATELIMIT_OUT			        " +
		" AND	  		TP.NE_ID= '"+neID+"'							" +
		" AND			RI.PARENTIF IS NOT NULL								" +
		" AND			RI.USAGESTATE!='"+usageStateReserved+"'				" +
		" AND			RI.USAGESTATE!='Trunk'                              " +
		" AND			RI.USAGESTATE!='ASBRLink'					         " +
		" AND			RI.USAGESTATE!='SwitchPort'					         " +
		" AND	  		TP.NAME LIKE '"+typeOfInterface+"%'					" +
		" ORDER BY		RI.PARENTIF											" ;

		PreparedStatement pstmt1 = this.con.prepareStatement(queryL3);
		ResultSet rset1 = pstmt1.executeQuery();
		// The grouping in calculateBandwidthOnSubIFedNativeIF depends on the ORDER BY PARENTIF
		// above. Without it, rows of one parent could be split into several groups and that parent
		// settled more than once. The result set is closed only after the helper has read every
		// row.
		long[] calculated = calculateBandwidthOnSubIFedNativeIF(rset1, bandwidthAvailable, availableIFs, typeOfInterface);
		rset1.close();
		pstmt1.close();
		bandwidthAvailable = calculated[0];
		availableIFs = (int) calculated[1];

		returnValues[0] = String.valueOf(bandwidthAvailable);
		returnValues[1] = String.valueOf(availableIFs);

		return returnValues;
	}

	// returns the updated available bandwidth and the updated count of available interfaces
	private long[] calculateBandwidthOnSubIFedNativeIF(ResultSet rset, long bandwidthAvailable, int availableIFs, String typeOfInterface) throws SQLException {
		// These are per-group values: bandwidthConsumed restarts at each new parent, while the two
		// parameters carry the running totals across groups.
		long bandwidthOnParentIF = 0;	
		long bandwidthConsumed = 0;
		long bandwidthLeft = 0;
		String lastInterfaceID = null;
		String currentInterfaceID = null;
		long rateLimit = 0;
		String query4ParentIF = null;

		while (rset.next()) {
			currentInterfaceID = rset.getString("PARENTIF");
			// The first row opens the first group; later rows either extend it or close it and
			// open the next.
			if (lastInterfaceID == null) {
				lastInterfaceID =  currentInterfaceID;
				rateLimit = rset.getLong("AVERAGEBW");
				bandwidthConsumed = bandwidthConsumed + rateLimit;
			}
			else if (lastInterfaceID.compareTo(currentInterfaceID) == 0) {
				rateLimit = rset.getLong("AVERAGEBW");
				bandwidthConsumed = bandwidthConsumed + rateLimit;
			}
			else {
				// parent interface changed: compare the previous parent's bandwidth with what its sub-interfaces consume
				if (typeOfInterface.compareTo("Serial") == 0) {
					// For Serial, the parent must also be a termination point whose name equals
					// its component name. Otherwise the query returns no row, the parent counts as
					// 0 bandwidth, and it yields no headroom.
					query4ParentIF =
							" SELECT 	RI.BANDWIDTH										" +
							" FROM   	CR_INTERFACE			RI,							" +
							"			CR_TERMINATIONPOINT   	    TP,							" +
							"			CR_ELEMENTCOMPONENT		EC							" +
							" WHERE		TP.EC_ID = EC.ELEMENTCOMPONENTID					" +
							" AND		RI.TERMINATIONPOINTID=TP.TERMINATIONPOINTID			" +
							" AND		TP.NAME = EC.NAME  									" +
							" AND	  	RI.TERMINATIONPOINTID = '"+lastInterfaceID+"'		" ;
				}
				else {
					query4ParentIF =
							" SELECT 	BANDWIDTH						" +
							" FROM   	CR_INTERFACE RI					" +
							" WHERE  	RI.TERMINATIONPOINTID = '"+lastInterfaceID+"'	" ;
				}
				// Reset before each lookup, so a parent with no BANDWIDTH row counts as 0 instead
				// of reusing the previous parent's value.
				bandwidthOnParentIF = 0;
				PreparedStatement innerPstmt = this.con.prepareStatement(query4ParentIF);
				ResultSet innerRset = innerPstmt.executeQuery();
				while (innerRset.next()) {
					bandwidthOnParentIF = innerRset.getLong("BANDWIDTH");
				}
				innerRset.close();
				innerPstmt.close();
				// Example: a parent of 100,000,000 whose sub-interfaces are limited to 30,000,000
				// and 20,000,000 leaves 50,000,000, adds one available interface and adds
				// 50,000,000 to the total. With limits of 120,000,000 the difference is negative
				// and nothing is added.
				bandwidthLeft = bandwidthOnParentIF - bandwidthConsumed;
				if (bandwidthLeft > 0){		
				availableIFs++;					
				bandwidthAvailable=bandwidthAvailable+bandwidthLeft;
				}
				bandwidthConsumed = 0;
				lastInterfaceID = currentInterfaceID;
				// The row that closed the previous group is the first member of the new one, so
				// its rate limit starts the new bandwidthConsumed.
				rateLimit = rset.getLong("AVERAGEBW");
				bandwidthConsumed = bandwidthConsumed + rateLimit;
				lastInterfaceID = currentInterfaceID;
			}
		}

		// settle the last parent interface
		if (typeOfInterface.compareTo("Serial") == 0){
			// With no rows, lastInterfaceID is still null and the concatenation puts the text null
			// in the query. When that returns nothing, bandwidthOnParentIF stays 0, bandwidthLeft
			// is 0 and neither total changes.
			query4ParentIF =
					" SELECT 	RI.BANDWIDTH										" +
					" FROM   	CR_INTERFACE			RI,							" +
					"			CR_TERMINATIONPOINT   	    TP,							" +
					"			CR_ELEMENTCOMPONENT		EC							" +
					" WHERE		TP.EC_ID = EC.ELEMENTCOMPONENTID					" +
					" AND		RI.TERMINATIONPOINTID=TP.TERMINATIONPOINTID			" +
					" AND		TP.NAME = EC.NAME  									" +
					" AND	  	RI.TERMINATIONPOINTID = '"+lastInterfaceID+"'		" ;
		}
		else{
			query4ParentIF =
					" SELECT 	BANDWIDTH						" +
					" FROM   	CR_INTERFACE RI					" +
					" WHERE  	RI.TERMINATIONPOINTID = '"+lastInterfaceID+"'	" ;

		}
		bandwidthOnParentIF = 0;
		PreparedStatement innerPstmt = this.con.prepareStatement(query4ParentIF);
		ResultSet innerRset = innerPstmt.executeQuery();
		while (innerRset.next()) {
			bandwidthOnParentIF = innerRset.getLong("BANDWIDTH");
		}
		innerRset.close();
		innerPstmt.close();
		// The same settle rule as inside the loop, applied once to the final group, which no later
		// row closes.
		bandwidthLeft = bandwidthOnParentIF - bandwidthConsumed;
		if (bandwidthLeft > 0){		
			availableIFs++;					
			bandwidthAvailable=bandwidthAvailable+bandwidthLeft;
		}
		return new long[] { bandwidthAvailable, availableIFs };
	}

	/**
	 * Returns {available bandwidth, available interface count, total interface count} as strings.
	 * The count from the sub-interfaced parents is handed to bandwidthOnUnusedEthIF as its
	 * starting value, so both kinds are counted together. The bandwidth figures are added here.
	 */
	private String[] findAvlbPhyBwOnEthernetInterfaces(String neID, String typeOfInterface) throws SQLException {

		int availableIFs = 0;
		long bwOnSubedEthIF = 0;
		String[] returnValues = new String[3];

		// find Avlb bandwidth on subIFs of Ethernet interfaces

		returnValues = bandwidthOnSubIFedNativeIF(neID, typeOfInterface);
		bwOnSubedEthIF = new Long(returnValues[0]);
		availableIFs = new Integer(returnValues[1]);

		// find Avlb bandwidth on unused Ethernet interfaces

		returnValues = bandwidthOnUnusedEthIF(neID, typeOfInterface, availableIFs);
		// Only slot 0 is replaced, keeping the combined count and the total from
		// bandwidthOnUnusedEthIF. For example, 50,000,000 of headroom plus 3,000,000,000 unused
		// gives 3,050,000,000.
		returnValues[0] = String.valueOf(bwOnSubedEthIF + new Long(returnValues[0]).longValue());
		return returnValues;
	}

	/**
	 * Collects the outbound rate limits of this element's sub-interfaces whose parent termination
	 * point belongs to component ecID, ordered by PARENTIF, and returns what
	 * calculateDeltaBandwidthDueToSubIFs derives from them. With no such sub-interfaces the result
	 * is 0.
	 */
	private long deltaBandwidthDueToSubIFs(String neID, String ecID) throws SQLException {

		long deltaBandwidth = 0;

		// rate limits of the sub-interfaces whose parent belongs to the given EC

		String rateLimitQueryL3 =

				" SELECT		" +
						"						RL.AVERAGEBW,	" +
						"						RI.PARENTIF		" +
						" FROM		" +
						"						CR_INTERFACE		 		RI,		" +
						"						CR_TERMINATIONPOINT		 	TP,		" +
						"						V_FLOWPOINT			 		FP,     " +
						"						V_RATELIMIT			 		RL		" +
						" WHERE		" +
						"						RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID				" +
						" AND			RL.RATELIMITNAME = FP.RATELIMIT_OUT	" +
						" AND		TP.NE_ID = 	'" + neID +
						"'					" +
						" AND		FP.TERMINATIONPOINTID = TP.TERMINATIONPOINTID		 		" +
						" AND	RI.PARENTIF IN ( 			 			" +
						"		SELECT  TNP.TERMINATIONPOINTID					" +
						"		FROM							" +
						"				CR_TERMINATIONPOINT			 			TNP		" +
						"		WHERE							" +
						"				TNP.EC_ID = '" + ecID +
						"'			" +
						"		)											" +
						" ORDER BY	PARENTIF									" ;

		PreparedStatement pstmt1 = this.con.prepareStatement(rateLimitQueryL3);
		ResultSet rset1 = pstmt1.executeQuery();
		deltaBandwidth = deltaBandwidth + calculateDeltaBandwidthDueToSubIFs(rset1);
		rset1.close();
		pstmt1.close();
		return deltaBandwidth;
	}

	/**
	 * When PARENTIF changes, the previous parent is settled. Its BANDWIDTH is added to
	 * totalBandwidthInSubIF, and the positive part of bandwidth minus summed rate limits is added
	 * to totalBandwidthUnused. The difference of the two totals is returned. A parent of
	 * 10,000,000 whose sub-interfaces are limited to 4,000,000 contributes 10,000,000 - 6,000,000
	 * = 4,000,000. Limited to 12,000,000, it contributes 10,000,000 - 0 = 10,000,000, so a
	 * settled parent counts at most its own bandwidth.
	 */
	private long calculateDeltaBandwidthDueToSubIFs(ResultSet rset) throws SQLException {
		long bandwidth = 0;
		long deltaBandwidth = 0;
		long totalBandwidthInSubIF = 0;
		long totalBandwidthUnused = 0;
		long bandwidthUsedOnThisIF = 0;
		long bandwidthUnusedOnThisIF = 0;
		long rateLimit = 0;
		String parentIF = null;
		String parentIFQuery = null;
		// The text ends inside an open quote; each use appends a PARENTIF value and the closing
		// quote to form a complete query.
		String partialParentIFQuery = 
				" SELECT							" +
						"						RI.BANDWIDTH	" +
						" FROM 						" +
						"						CR_INTERFACE		 	RI			" +
						" WHERE						" +
						"						RI.TERMINATIONPOINTID = '" ;

		while (rset.next()) {
			rateLimit =  rset.getLong("AVERAGEBW");
			if (parentIF == null) {
				parentIF = rset.getString("PARENTIF");
				bandwidthUsedOnThisIF = rateLimit;
			}
			else if (parentIF.compareTo(rset.getString("PARENTIF")) == 0) {
				bandwidthUsedOnThisIF = bandwidthUsedOnThisIF + rateLimit;
			}
			else {
				// The query must use parentIF before it is moved to the new row's parent, which
				// happens only at the end of this branch.
				parentIFQuery = partialParentIFQuery + parentIF + "'";
				PreparedStatement innerPstmt = this.con.prepareStatement(parentIFQuery);
				ResultSet innerRset = innerPstmt.executeQuery();
				while (innerRset.next()) {
					bandwidth = innerRset.getInt("BANDWIDTH");
					totalBandwidthInSubIF = totalBandwidthInSubIF + bandwidth;
				}
				innerRset.close();
				innerPstmt.close();
				bandwidthUnusedOnThisIF = bandwidth - bandwidthUsedOnThisIF;
				if (bandwidthUnusedOnThisIF > 0) {
					totalBandwidthUnused = totalBandwidthUnused + bandwidthUnusedOnThisIF;
				}
				// The current row starts the next group, so its rate limit becomes the new used
				// amount rather than being added to the settled one.
				bandwidthUsedOnThisIF = rateLimit;
				parentIF = rset.getString("PARENTIF");
			}
		}
		// settle the last parent interface
		if (parentIF != null) {
			parentIFQuery = partialParentIFQuery + parentIF + "'";
			PreparedStatement innerPstmt = this.con.prepareStatement(parentIFQuery);
			ResultSet innerRset = innerPstmt.executeQuery();
			while (innerRset.next()) {
				bandwidth = innerRset.getInt("BANDWIDTH");
				totalBandwidthInSubIF = totalBandwidthInSubIF + bandwidth;
			}
			innerRset.close();
			innerPstmt.close();
			bandwidthUnusedOnThisIF = bandwidth - bandwidthUsedOnThisIF;
			if (bandwidthUnusedOnThisIF > 0) {
				totalBandwidthUnused = totalBandwidthUnused + bandwidthUnusedOnThisIF;
			}
		}
		// Per settled parent, bandwidth minus its positive unused part, summed over all parents;
		// with no rows both totals are 0 and so is the result.
		deltaBandwidth = totalBandwidthInSubIF - totalBandwidthUnused;
		return deltaBandwidth;
	}

	/**
	 * Sums BANDWIDTH of the termination points on component ecID whose names start with Serial and
	 * whose interfaces are Available and Ready. Returns 0 when none match. Values are read with
	 * getInt and added into a long.
	 */
	private long bandwidthUsedUp(String ecID) throws SQLException {

		long bandwidthUsedUp = 0;

		// bandwidth of the available, ready serial interfaces on the given EC

		String availableUsageState = "Available";
		String activatedState = "Ready";
		String queryUsedUpBandwidth = 

				"			SELECT				" +
						"						RI.BANDWIDTH 	" +
						"			FROM 		" +
						" 						CR_INTERFACE		 RI,	" +
						" 						CR_TERMINATIONPOINT	 TP " +
						"			WHERE		" +
						" 						RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID 		" +
						"			AND			TP.EC_ID = '" + ecID +
						"'					" +
						"			AND			TP.NAME LIKE 'Serial%' 								" +
						"			AND			RI.USAGESTATE = '" + availableUsageState +
						"' 						" +
						"			AND			RI.ACTIVATIONSTATE = '" + activatedState +
						"' 						" ;

		PreparedStatement pstmt = this.con.prepareStatement(queryUsedUpBandwidth);
		ResultSet rset = pstmt.executeQuery();
		while (rset.next()) {
			bandwidthUsedUp = bandwidthUsedUp + rset.getInt("BANDWIDTH");
		}
		rset.close();
		pstmt.close();
		return bandwidthUsedUp;
	}

	/**
	 * Returns the number of controller components on this element whose names match SONET or Cpos,
	 * or E1. Callers multiply it by the per-controller capacity. Callers pass only SONET or E1.
	 */
	private int totalBandwidth(String neID, String controllerType) throws SQLException {

		int count = 0;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		String componentType = "Controller";
		String querySubstring = null;

		// The match is case-insensitive, so sonet and e1 pick the same filters.
		if (controllerType.compareToIgnoreCase("SONET") == 0) {
			querySubstring =
					"		AND		( 											" +
							"		EC.NAME LIKE '%SONET%' 					" +
							"		OR										" +
							"		EC.NAME LIKE '%Cpos%' 					" +
							"		)										" ;
		}
		else if (controllerType.compareToIgnoreCase("E1") == 0) {
			querySubstring =
					"		AND		EC.NAME LIKE '%E1%' 						" ;
		}
		String sonetQuery = 

				" SELECT COUNT(*)						 " +
						" FROM CR_ELEMENTCOMPONENT EC				 " +
						" WHERE										 " +
						" EC.ECTYPE= '"+componentType.trim() +"'	"+
						querySubstring+
						" AND										 " +
						" EC.NE_ID = '"+neID+"'						" ;

		pstmt = this.con.prepareStatement(sonetQuery);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			count = rset.getInt(1);
		}
		rset.close();
		pstmt.close();
		return count;
	}

	/**
	 * For each SONET or E1 controller of the element, adds the serial bandwidth from
	 * bandwidthUsedUp and the sub-interface delta into one running total. Returns {running total,
	 * provisioned count, available count}. A controller counts as provisioned when its own amount
	 * is above zero, and as available while it is below 129,024,000 for SONET or 2,048,000 for E1.
	 */
	private String[] provisionedBandwidth(String neID, String controllerType) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		long bandwidthUsedUp = 0;
		long bandwidthUsedOnThisEC = 0;
		String querySubstring = null;
		String ecID = null;
		int provisionedCount = 0;
		int availableCount = 0;
		String[] returnValues = new String[3];

		if (controllerType.compareToIgnoreCase("SONET") == 0) {
			querySubstring =
							" AND		( 											" +
							"		EC.NAME LIKE '%SONET%' 					" +
							"		OR										" +
							"		EC.NAME LIKE '%Cpos%' 					" +
							"		)										" ;
		}
		else if (controllerType.compareToIgnoreCase("E1") == 0) {
			querySubstring =
							" AND		EC.NAME LIKE '%E1%' 						" ;
		}
		String sonetQuery =

							" SELECT		" +
							" 			EC.ELEMENTCOMPONENTID	" +
							" FROM		" +
	 						" 			CR_ELEMENTCOMPONENT	 EC" +
							" WHERE		" +
							" 			EC.NE_ID = '" +neID +
							"'			" +
							" AND		EC.ECTYPE = 'Controller'" +
							  querySubstring;

		// Each controller row triggers two more queries, bandwidthUsedUp and
		// deltaBandwidthDueToSubIFs, while this result set stays open.
		pstmt = this.con.prepareStatement(sonetQuery);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			ecID = rset.getString("ELEMENTCOMPONENTID");
			// Example for E1: 2,048,000 of available serial bandwidth and a delta of 0 give
			// 2,048,000. That counts as provisioned but, not being below 2,048,000, not as
			// available.
			bandwidthUsedOnThisEC = bandwidthUsedUp(ecID) + deltaBandwidthDueToSubIFs(neID, ecID);
			bandwidthUsedUp = bandwidthUsedUp + bandwidthUsedOnThisEC;
			if (bandwidthUsedOnThisEC > 0) {
				provisionedCount++;
			}
			if (controllerType.compareToIgnoreCase("SONET") == 0) {
				if (bandwidthUsedOnThisEC < (63 * 32 * 64 * 1000)) {
					availableCount++;
				}
			}
			else if (controllerType.compareToIgnoreCase("E1") == 0) {
				if (bandwidthUsedOnThisEC < (32 * 64 * 1000)) {
					availableCount++;
				}
			}
		}
		rset.close();
		pstmt.close();
		returnValues[0] = String.valueOf(bandwidthUsedUp);
		returnValues[1] = String.valueOf(provisionedCount);
		returnValues[2] = String.valueOf(availableCount);
		return returnValues;
	}

	/**
	 * Returns {available bandwidth, provisioned count, available count, controller count} as
	 * strings. Capacity is the controller count times 129,024,000, less the running total from
	 * provisionedBandwidth. For example, 2 controllers with 10,000,000 in use give 248,048,000.
	 * The result is not clamped at zero.
	 */
	private String[] findAvlbPhyBwOnSonet(String neID) throws SQLException {

		long bandwidth = 0;
		int totalCount = totalBandwidth(neID, "SONET");
		long totalSonetBandwidth = (long) totalCount * 63 * 32 * 64 * 1000;
		String[] returnValues = new String[4];
		String[] retrievedValues = provisionedBandwidth(neID, "SONET");
		bandwidth = totalSonetBandwidth - new Long(retrievedValues[0]);
		returnValues[0] = String.valueOf(bandwidth);
		returnValues[1] = retrievedValues[1];
		returnValues[2] = retrievedValues[2];
		returnValues[3] = String.valueOf(totalCount);
		return returnValues;
	}

	/**
	 * The E1 counterpart of findAvlbPhyBwOnSonet, at 2,048,000 per controller. For example, 4
	 * controllers with 3,000,000 in use give 8,192,000 - 3,000,000 = 5,192,000.
	 */
	private String[] findAvlbPhyBwOnE1(String neID) throws SQLException {

		long bandwidth = 0;
		int totalCount = totalBandwidth(neID, "E1");
		long totalE1Bandwidth = totalCount * 32 * 64 * 1000;
		String[] returnValues = new String[4];
		String[] retrievedValues = provisionedBandwidth(neID, "E1");
		bandwidth = totalE1Bandwidth - new Long(retrievedValues[0]);
		returnValues[0] = String.valueOf(bandwidth);
		returnValues[1] = retrievedValues[1];
		returnValues[2] = retrievedValues[2];
		returnValues[3] = String.valueOf(totalCount);
		return returnValues;
	}

	/**
	 * Returns the sum of outbound AVERAGEBW over the flow points of this element that the chosen
	 * query selects, or 0 when none match. Serial selects termination points named Serial whose
	 * name equals their component name, and sub-interfaces of such points. SONET or E1 selects
	 * Serial-named points tied to a matching component directly or through their parent. Any other
	 * type matches the name prefix only.
	 */
	private long findCommittedBandwidth(String neID, String typeOfInterface) throws SQLException {

		PreparedStatement pstmt1 = null;
		ResultSet rset1 = null;
		long rateLimit = 0;
		String nativeSerialQueryL3 = null;
		String controllerAddendumToQuery = null;
		String queryL3 = null;
		boolean controller = false;
		boolean nativeSerial = false;

		if (typeOfInterface.compareTo("Serial") == 0) {
			
			nativeSerialQueryL3 =
					" SELECT	RL.AVERAGEBW					" +
							" FROM 			V_FLOWPOINT FP,						" +
							" 				CR_TERMINATIONPOINT 	TP,				" +
							" 				CR_INTERFACE			RI,				" +
							" 				V_RATELIMIT			RL					" +
							" WHERE 															" +
							" 				TP.NE_ID=  '"+neID+"'						" +
							" AND			RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID	" +
							" AND			RL.RATELIMITNAME = FP.RATELIMIT_OUT			" +
							" AND			FP.TERMINATIONPOINTID=TP.TERMINATIONPOINTID " +
							" AND			(										" +
							" 				TP.TERMINATIONPOINTID IN(		" +
							" 								SELECT	TERMINATIONPOINTID	" +
							" 								FROM	CR_TERMINATIONPOINT TPT		" +
							" 												,		" +
							" 										CR_ELEMENTCOMPONENT ELMC		" +
							" 								WHERE									" +
							" 										TPT.NAME = ELMC.NAME			" +
							" 								AND		ELMC.ELEMENTCOMPONENTID = TPT.EC_ID 	" +
							" 								AND		TPT.NAME LIKE '"+typeOfInterface+"%'	" +
							" 				)										" +
							" 				OR										" +
							" 				RI.PARENTIF IN(						" +
							" 								SELECT	TERMINATIONPOINTID	" +
							" 								FROM	CR_TERMINATIONPOINT TPT		" +
							" 												,		" +
							" 										CR_ELEMENTCOMPONENT ELMC		" +
							" 								WHERE									" +
							" 										TPT.NAME = ELMC.NAME			" +
							" 								AND		ELMC.ELEMENTCOMPONENTID = TPT.EC_ID 	" +
							" 								AND		TPT.NAME LIKE '"+typeOfInterface+"%'	" +
							" 				) 										" +
							" )									" ;

			// The flag picks nativeSerialQueryL3 below; interfaceQueryL3 is still built but not
			// used for this type.
			nativeSerial = true;
		}
		else if (typeOfInterface.compareTo("SONET") == 0 || typeOfInterface.compareTo("E1") == 0) {
			
			controller = true;
			// The addendum embeds SONET or E1 as the component-name prefix, so it must be built
			// before typeOfInterface is overwritten below.
			controllerAddendumToQuery =
					" AND(			 	 						" +
							"		  (RI.PARENTIF IS NOT NULL						" +
							"		   AND 												    " +
							"		   RI.PARENTIF IN (	SELECT TRP.TERMINATIONPOINTID									" +
							"						  	FROM	CR_TERMINATIONPOINT	TRP								" +
							"					 		WHERE 	TRP.EC_ID IN ( SELECT	  ELMC.ELEMENTCOMPONENTID				" +
							"					 		  		  				   FROM 	  CR_ELEMENTCOMPONENT	ELMC			" +
							"					 		  								   WHERE  	  ELMC.NAME LIKE '"+typeOfInterface+"%'	" +
							"					 		  		)															" +
							"					 		  )																" +
							"							)																	" +
							"		  OR																					" +
							"		  TP.EC_ID IN (																			" +
							"			 		 	 SELECT  ELC.ELEMENTCOMPONENTID											" +
							"						 FROM  	 CR_ELEMENTCOMPONENT	ELC									" +
							"						 WHERE 	 ELC.NAME LIKE '"+typeOfInterface+"%'									" +
							"					)																			" +
							"		)														 								" ;

			// After this, interfaceQueryL3 filters on Serial%, so SONET and E1 committed bandwidth
			// comes from Serial interfaces tied to those controllers.
			typeOfInterface = "Serial";
		}

		String interfaceQueryL3 =
							" SELECT				" +
							"						RL.AVERAGEBW			" +
							" FROM								" +
							" 						CR_TERMINATIONPOINT		TP,		" +
							" 						CR_INTERFACE			RI,		" +
							" 						V_FLOWPOINT				FP,	 	" +
							" 						V_RATELIMIT				RL 		" +
							" WHERE								" +
							" 						TP.NE_ID='" +neID +"'	" +
							" AND					RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID	" +
							" AND					RL.RATELIMITNAME = FP.RATELIMIT_OUT				" +
							" AND					FP.TERMINATIONPOINTID=TP.TERMINATIONPOINTID 	" +
							" AND					TP.NAME LIKE '"+typeOfInterface+"%'				" ;

		if (nativeSerial){
			queryL3 = nativeSerialQueryL3;
		}
		else if (controller){
			queryL3 = interfaceQueryL3 + controllerAddendumToQuery;
		}
		else{
			queryL3 = interfaceQueryL3;
		}

		pstmt1 = this.con.prepareStatement(queryL3);
		rset1 = pstmt1.executeQuery();
		while (rset1.next()) {
			rateLimit = rateLimit + rset1.getLong("AVERAGEBW");
		}
		rset1.close();
		pstmt1.close();
		return rateLimit;
	}

	/**
	 * Fills the E1 map in a fixed order: committed bandwidth, then availability and counts, then
	 * the customer-facing and core-facing split. Most values are strings, while
	 * getReportOfComponents parses four of them as numbers.
	 */
	private HashMap<String, Object> getReportOfE1(String neID) throws SQLException{

		HashMap<String, Object> e1DetailsMap = new HashMap<String, Object>();
		HashMap<String, String> e1Map = null;
		String interfaceType = "E1";
		String committedBandwidth	= String.valueOf(findCommittedBandwidth(neID, interfaceType));

		e1DetailsMap.put("interfaceType", interfaceType);
		e1DetailsMap.put("totalCommittedBandwidth",committedBandwidth);

		String[] returnedValues = findAvlbPhyBwOnE1(neID);
		e1DetailsMap.put("totalAvailablePhysicalBandwidth", returnedValues[0]);
		e1DetailsMap.put("noOfInterfacesProvisioned", returnedValues[1]);
		// The text - is never parsed, because the totals in getReportOfComponents read only the
		// four bandwidth keys.
		e1DetailsMap.put("noOfInterfacesReserved", "-");
		e1DetailsMap.put("noOfInterfacesAvailable", returnedValues[2]);
		e1DetailsMap.put("noOfInterfacesTotal", returnedValues[3]);

		e1Map = findBandwidthOnE1(neID);
		e1DetailsMap.put("totalCustomerFacingPhysicalBandwidth",e1Map.get("CustomerFacing"));
		e1DetailsMap.put("totalCoreFacingPhysicalBandwidth",e1Map.get("CoreFacing"));

		return e1DetailsMap;
	}

	/**
	 * The SONET counterpart of getReportOfE1, with the same keys, so getReportOfComponents can
	 * total both maps the same way.
	 */
	private HashMap<String, Object> getReportOfSonet(String neID) throws SQLException{

		HashMap<String, Object> sonetDetailsMap = new HashMap<String, Object>();
		HashMap<String, String> sonetMap = null;
		String interfaceType = "SONET";
		String committedBandwidth	= String.valueOf(findCommittedBandwidth(neID, interfaceType));

		sonetDetailsMap.put("interfaceType", interfaceType);
		sonetDetailsMap.put("totalCommittedBandwidth",committedBandwidth);

		String[] returnedValues = findAvlbPhyBwOnSonet(neID);
		sonetDetailsMap.put("totalAvailablePhysicalBandwidth", returnedValues[0]);
		sonetDetailsMap.put("noOfInterfacesProvisioned", returnedValues[1]);
		sonetDetailsMap.put("noOfInterfacesReserved", "-");
		sonetDetailsMap.put("noOfInterfacesAvailable", returnedValues[2]);
		sonetDetailsMap.put("noOfInterfacesTotal", returnedValues[3]);

		sonetMap = findBandwidthOnSonet(neID);
		sonetDetailsMap.put("totalCustomerFacingPhysicalBandwidth",sonetMap.get("CustomerFacing"));
		sonetDetailsMap.put("totalCoreFacingPhysicalBandwidth",sonetMap.get("CoreFacing"));

		return sonetDetailsMap;
	}

	/**
	 * Builds one map for an interface-name prefix from four helpers. Every value is a string, and
	 * noOfInterfacesTotal is parsed by getReportOfComponents when comparing Gigabit and
	 * GigabitEthernet.
	 */
	private HashMap<String, Object> getReportOfNativeInterfaces(String neID, String interfaceType) throws SQLException{

		HashMap<String, Object> interfaceDetailsMap = new HashMap<String, Object>();
		HashMap<String, String> ethernetMap = null;
		String[] retrievedValues = new String[3];
		String committedBandwidth	= String.valueOf(findCommittedBandwidth(neID, interfaceType));

		interfaceDetailsMap.put("interfaceType", interfaceType);
		interfaceDetailsMap.put("totalCommittedBandwidth",committedBandwidth);

		retrievedValues = findAvlbPhyBwOnEthernetInterfaces(neID, interfaceType);
		interfaceDetailsMap.put("totalAvailablePhysicalBandwidth", retrievedValues[0]);
		interfaceDetailsMap.put("noOfInterfacesAvailable", retrievedValues[1] );
		interfaceDetailsMap.put("noOfInterfacesTotal", retrievedValues[2]);

		retrievedValues = getUsageStateOnEthIFs(neID, interfaceType);
		interfaceDetailsMap.put("noOfInterfacesProvisioned", retrievedValues[0] );
		interfaceDetailsMap.put("noOfInterfacesReserved", retrievedValues[1] );

		ethernetMap = findBandwidthOnEthernetInterfaces(neID, interfaceType);
		interfaceDetailsMap.put("totalCustomerFacingPhysicalBandwidth",ethernetMap.get("CustomerFacing"));
		interfaceDetailsMap.put("totalCoreFacingPhysicalBandwidth",ethernetMap.get("CoreFacing"));

		return interfaceDetailsMap;
	}

	/**
	 * resultLL must already hold the element map as its first entry, because at the end that entry
	 * is removed, given the four totals and put back. Type names are collected with addFirst, so
	 * the list is reversed: Serial types, read last, come first, and the loop below reports them
	 * in that order.
	 */
	private LinkedList<HashMap<String, Object>> getReportOfComponents(String neID, LinkedList<HashMap<String, Object>> resultLL) throws SQLException{

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		HashMap<String, Object> peDetailsMap = null;
		LinkedList<String> interfaceTypes = new LinkedList<String>();
		// Reported under its own name even when the interface type table lacks it, as Gigabit is
		// reported under this name when the table lacks Gigabit.
		String interfaceType = "GigabitEthernet";
		HashMap<String, Object> returnMap = null;
		HashMap<String, Object> returnMapGE = null;
		HashMap<String, Object> returnMapG = null;
		long  totalCustomerFacingPhysicalBandwidth = 0;
		long totalCoreFacingPhysicalBandwidth = 0;
		long totalCommittedBandwidth = 0;
		long totalAvailablePhysicalBandwidth = 0;
		int numOfIFOnGE = 0;
		int numOfIFOnG = 0;
		int indexOfGE = 0;
		int indexOfG = 0;

		String queryInterfaceType =
		" SELECT INTERFACETYPE						" +
		" FROM CR_INTERFACETYPE						" +
		" WHERE 									" +
		" GENERICTYPE = 'Ethernet' 					" ;

		pstmt = this.con.prepareStatement(queryInterfaceType);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			// toString is called on the column value, so a null INTERFACETYPE would throw here and
			// abort the whole report.
			interfaceTypes.addFirst(rset.getObject("INTERFACETYPE").toString());
		}
		
		rset.close();
		pstmt.close();
		// Cleared before reuse so the variables refer only to the Serial statement next.
		pstmt=null;
		rset=null;
		String queryInterfaceTypeserial =
				" SELECT INTERFACETYPE						" +
						" FROM CR_INTERFACETYPE						" +
						" WHERE 									" +
						" GENERICTYPE = 'Serial' 					" ;

		pstmt = this.con.prepareStatement(queryInterfaceTypeserial);
		rset = pstmt.executeQuery();
		while (rset.next()) {
			interfaceTypes.addFirst(rset.getObject("INTERFACETYPE").toString());
		}

		rset.close();
		pstmt.close();
		indexOfGE = interfaceTypes.indexOf("GigabitEthernet");
		if (indexOfGE != -1){
			// Removing the name keeps it out of the generic loop below, so it is reported once
			// through this dedicated path.
			interfaceType = interfaceTypes.remove(indexOfGE).toString();
		}
		returnMapGE = getReportOfNativeInterfaces(neID, interfaceType);
		numOfIFOnGE = new Integer(returnMapGE.get("noOfInterfacesTotal").toString()).intValue();

		indexOfG = interfaceTypes.indexOf("Gigabit");
		if (indexOfG != -1){
			interfaceType = interfaceTypes.remove(indexOfG).toString();
		}
		returnMapG = getReportOfNativeInterfaces(neID, interfaceType);
		numOfIFOnG = new Integer(returnMapG.get("noOfInterfacesTotal").toString()).intValue();
		
		// A LIKE prefix of Gigabit also matches GigabitEthernet names, so equal nonzero totals are
		// taken as the same interfaces and only the GigabitEthernet map is kept. Otherwise both
		// are added, Gigabit first, and both enter the totals.
		if ((numOfIFOnG >0) && (numOfIFOnGE >0) && (numOfIFOnG == numOfIFOnGE)){
			totalCustomerFacingPhysicalBandwidth = totalCustomerFacingPhysicalBandwidth + new Long(returnMapGE.get("totalCustomerFacingPhysicalBandwidth").toString()).longValue();
			totalCoreFacingPhysicalBandwidth = totalCoreFacingPhysicalBandwidth + new Long(returnMapGE.get("totalCoreFacingPhysicalBandwidth").toString()).longValue();
			totalCommittedBandwidth = totalCommittedBandwidth + new Long(returnMapGE.get("totalCommittedBandwidth").toString()).longValue();
			totalAvailablePhysicalBandwidth = totalAvailablePhysicalBandwidth + new Long(returnMapGE.get("totalAvailablePhysicalBandwidth").toString()).longValue();
			resultLL.add(returnMapGE);
		}
		else {
			totalCustomerFacingPhysicalBandwidth = totalCustomerFacingPhysicalBandwidth + new Long(returnMapG.get("totalCustomerFacingPhysicalBandwidth").toString()).longValue();
			totalCoreFacingPhysicalBandwidth = totalCoreFacingPhysicalBandwidth + new Long(returnMapG.get("totalCoreFacingPhysicalBandwidth").toString()).longValue();
			totalCommittedBandwidth = totalCommittedBandwidth + new Long(returnMapG.get("totalCommittedBandwidth").toString()).longValue();
			totalAvailablePhysicalBandwidth = totalAvailablePhysicalBandwidth + new Long(returnMapG.get("totalAvailablePhysicalBandwidth").toString()).longValue();
			resultLL.add(returnMapG);
			totalCustomerFacingPhysicalBandwidth = totalCustomerFacingPhysicalBandwidth + new Long(returnMapGE.get("totalCustomerFacingPhysicalBandwidth").toString()).longValue();
			totalCoreFacingPhysicalBandwidth = totalCoreFacingPhysicalBandwidth + new Long(returnMapGE.get("totalCoreFacingPhysicalBandwidth").toString()).longValue();
			totalCommittedBandwidth = totalCommittedBandwidth + new Long(returnMapGE.get("totalCommittedBandwidth").toString()).longValue();
			totalAvailablePhysicalBandwidth = totalAvailablePhysicalBandwidth + new Long(returnMapGE.get("totalAvailablePhysicalBandwidth").toString()).longValue();
			resultLL.add(returnMapGE);
		}

		// Each remaining Ethernet or Serial type gets its own map, and its four bandwidth strings
		// are parsed and added to the totals.
		while (!(interfaceTypes.isEmpty())) {
			interfaceType = interfaceTypes.removeFirst().toString();
			returnMap = getReportOfNativeInterfaces(neID, interfaceType);
			totalCustomerFacingPhysicalBandwidth = totalCustomerFacingPhysicalBandwidth + new Long(returnMap.get("totalCustomerFacingPhysicalBandwidth").toString()).longValue();
			totalCoreFacingPhysicalBandwidth = totalCoreFacingPhysicalBandwidth + new Long(returnMap.get("totalCoreFacingPhysicalBandwidth").toString()).longValue();
			totalCommittedBandwidth = totalCommittedBandwidth + new Long(returnMap.get("totalCommittedBandwidth").toString()).longValue();
			totalAvailablePhysicalBandwidth = totalAvailablePhysicalBandwidth + new Long(returnMap.get("totalAvailablePhysicalBandwidth").toString()).longValue();
			resultLL.add(returnMap);
		}

		// SONET is reported before E1, so both follow all native interface types in the list.
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				returnMap = getReportOfSonet(neID);
			}
			else if (i == 1) {
				returnMap = getReportOfE1(neID);
			}
			totalCustomerFacingPhysicalBandwidth = totalCustomerFacingPhysicalBandwidth + new Long(returnMap.get("totalCustomerFacingPhysicalBandwidth").toString()).longValue();
			totalCoreFacingPhysicalBandwidth = totalCoreFacingPhysicalBandwidth + new Long(returnMap.get("totalCoreFacingPhysicalBandwidth").toString()).longValue();
			totalCommittedBandwidth = totalCommittedBandwidth + new Long(returnMap.get("totalCommittedBandwidth").toString()).longValue();
			totalAvailablePhysicalBandwidth = totalAvailablePhysicalBandwidth + new Long(returnMap.get("totalAvailablePhysicalBandwidth").toString()).longValue();
			resultLL.add(returnMap);
		}

		// The per-type maps hold these keys as strings, but the element map receives them as Long
		// objects. For example, committed values of 5,000,000 and 3,000,000 give a Long of
		// 8,000,000.
		peDetailsMap = resultLL.removeFirst();
		peDetailsMap.put("totalCustomerFacingPhysicalBandwidth", new Long(totalCustomerFacingPhysicalBandwidth));
		peDetailsMap.put("totalCoreFacingPhysicalBandwidth", new Long(totalCoreFacingPhysicalBandwidth));
		peDetailsMap.put("totalCommittedBandwidth", new Long(totalCommittedBandwidth));
		peDetailsMap.put("totalAvailablePhysicalBandwidth", new Long(totalAvailablePhysicalBandwidth));
		resultLL.addFirst(peDetailsMap);		
		return resultLL;
	}

	/**
	 * Looks up the element with a bound parameter and returns the list built by
	 * getReportOfComponents. On any SQLException the trace is printed and whatever is already in
	 * the list is returned. Because getReportOfComponents adds to the same list in place, that may
	 * be the element map plus some per-type maps without the totals.
	 */
	public LinkedList<HashMap<String, Object>> getReportOfNE(String neId) {

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		String neID = null;
		HashMap<String, Object> peDetailsMap = new HashMap<String, Object>();
		LinkedList<HashMap<String, Object>> resultLL = new LinkedList<HashMap<String, Object>>();

			String queryServicePerPE =
			" SELECT 											" +
			"						NE.NETWORKELEMENTID,		" +
			"						NE.MANAGEMENT_IP,			" +
			"						NE.NAME						" +
			" FROM 												" +
			"						CR_NETWORKELEMENT NE		" +
			" WHERE 											" +
			"						NE.NETWORKELEMENTID= ?		" ;

		try {
			pstmt = this.con.prepareStatement(queryServicePerPE);
			pstmt.setString(1, neId);
			rset = pstmt.executeQuery();
			// If no element matches, neID stays null and getReportOfComponents still runs with it,
			// so the element map carries no name, id or address.
			while (rset.next()) {
				peDetailsMap.put("routerName", rset.getString("NAME"));
				neID = rset.getString("NETWORKELEMENTID");
				peDetailsMap.put("networkElementId", neID);
				String managementIp = rset.getString("MANAGEMENT_IP");
				// An element without a management address gets an empty string rather than a null
				// value in the map.
				if (managementIp == null){
					managementIp = "";
				}
				peDetailsMap.put("managementIp", managementIp);
			}
			rset.close();
			pstmt.close();
			resultLL.add(peDetailsMap);
			resultLL = getReportOfComponents(neID, resultLL);
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		return resultLL;
	}

	/**
	 * Closes the shared connection. Later report calls then fail in prepareStatement, and
	 * getReportOfNE prints the exception and returns an empty list.
	 */
	public void stop() {
		try {
			this.con.close();
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
