/*
 * Computes how much physical bandwidth is still free on a named network element by running SQL
 * over the JDBC Connection passed to the constructor. findAvailablePhysicalBandwidthOnNE drives
 * the rest. It reads the Ethernet interface types and, for each one, adds the bandwidth of unused
 * interfaces to what is left on parent interfaces after their subinterfaces' rate limits. It then
 * computes SONET and E1 figures as controller count times a fixed per-controller bandwidth, minus
 * the provisioned bandwidth. Every figure is stored as a decimal string in one map, and the shared
 * connection stays open until stop() closes it.
 */
package com.hp.ov.activator.vpn.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

public class TotalAvailablePhysicalBandwidth {

	/**
	 * Shared by every query in the class; the class never opens its own connection, and within
	 * this class only stop() closes it.
	 */
	public Connection con = null;
	public TotalAvailablePhysicalBandwidth(Connection con)
    {
  	  this.con = con;
    }
	
	/** 
	 * This method returns the summation of the bandwidths of all Ethernet interfaces
	 * whose termination point are not used [component type]
	 * and usage state is not Reserved and subinterfaces are not present. 
	 *  
	 * 
	 * @return bandwidth An integer containing this value of summation.  
	 *
	 */
	private long bandwidthOnUnusedEthIF(String neName, String typeOfInterface) throws SQLException{
		PreparedStatement pstmt = null;
	    ResultSet 		  rset = null;
	    PreparedStatement pstmt1 = null;
	    ResultSet 		  rset1 = null;
	    
	    // These states are concatenated into the SQL text as literals, while the NE name and
	    // interface prefix are bound as parameters.
	    String usageStateReserved 		    =	"Reserved" ;
		String usageStateIfSub 				= 	"SubIfPresent";
				
		long bandwidth_L2 = 0;
		long bandwidth_L3 = 0;
		
		long bandwidth = 0;
		
		
		// Interfaces on the named NE whose termination point is not a TP1 of any TMN connection,
		// excluding the SubIfPresent and Reserved usage states and matching the type by name
		// prefix.
		String query4Unused =
			" SELECT	  	RI.BANDWIDTH										 "+
			" FROM 																 "+ 	
			"				CR_INTERFACE 	RI,									 "+ 
			"				CR_TERMINATIONPOINT	TP 								 "+ 
			" WHERE																 "+
			"				RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID		 "+
			" AND		  	TP.NE_ID=(											 "+
			"  	  	  		SELECT NE.NETWORKELEMENTID							 "+
            "				FROM NETWORKELEMENT NE								 "+
            "				WHERE NE.NAME= ?"+
            "   	  	)															"+
			" AND		  	TP.TERMINATIONPOINTID NOT IN(						"+
            " 					SELECT		  TMN.TP1							"+
            " 					FROM		  TMNCONNECTION TMN					"+
            "   	  	)															"+
			" AND			RI.USAGESTATE!='"+usageStateIfSub+"'				"+                 
			" AND			RI.USAGESTATE!='"+usageStateReserved+"'				"+
			" AND		  	TP.NAME LIKE ?						" ;
															
			// Same filter as query4Unused, but it excludes termination points referenced by any
			// flow point and keeps only those that are a TP1 of a TMN connection, so no
			// interface is counted by both queries.
			String query4UnusedL3 =
				" SELECT	  	RI.BANDWIDTH										 "+                                             
				" FROM 																 "+ 	
				"				CR_INTERFACE 	RI,									 "+ 
				"				CR_TERMINATIONPOINT	TP 								 "+ 
				" WHERE																 "+
				"				RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID		 "+
				" AND		  	TP.NE_ID=(											 "+
				"  	  	  		SELECT NE.NETWORKELEMENTID							 "+
	            "				FROM NETWORKELEMENT NE								 "+
	            "				WHERE NE.NAME= ?"+
	            "   	  	)															"+
				" AND		  	TP.TERMINATIONPOINTID NOT IN(						"+
	            " 					SELECT		 FP.TERMINATIONPOINTID				"+
	            " 					FROM		  V_FLOWPOINT FP					"+
	            "   	  	)															"+
				" AND		  	TP.TERMINATIONPOINTID IN(							"+
	            " 					SELECT		  TMN.TP1							"+
	            " 					FROM		  TMNCONNECTION TMN					"+
	            "   	  	)															"+
				" AND			RI.USAGESTATE!='"+usageStateIfSub+"'				"+                 
				" AND			RI.USAGESTATE!='"+usageStateReserved+"'				"+
				" AND		  	TP.NAME LIKE ?						" ;
			
		pstmt = con.prepareStatement(query4Unused);
		pstmt.setString(1, neName.trim());
		// The trailing % makes this a prefix match, so a type such as FastEthernet also matches
		// FastEthernet0/1. The NE name is trimmed but the type is not.
		pstmt.setString(2, typeOfInterface + "%");
		rset = pstmt.executeQuery();
		while(rset.next()){
			bandwidth_L2 += rset.getLong("BANDWIDTH");
		}
		// The two result sets go into separate accumulators, and both are added into one total
		// that is returned.
		bandwidth += bandwidth_L2;
		rset.close();
		pstmt.close();
		
		// The second query runs only after the first statement is closed, so at most one statement
		// from this method is open at a time.
		pstmt1 = con.prepareStatement(query4UnusedL3) ;
		pstmt1.setString(1, neName.trim());
		pstmt1.setString(2, typeOfInterface + "%");
		rset1 = pstmt1.executeQuery();
		while(rset1.next()){			
			bandwidth_L3 += rset1.getLong("BANDWIDTH");
		}
		bandwidth += bandwidth_L3;
		rset1.close();
		pstmt1.close();
		
		return bandwidth;
	}
	
	/** 
	 * This method returns the summation of the bandwidths of all Ethernet interfaces
	 * whose subinterfaces are present and usage state is not reserved. 
	 *  
	 * 
	 * @return bandwidth An integer containing this value of summation.  
	 *
	 */
	private long bandwidthOnSubinterfacedEthIF(String neName, String typeOfInterface) throws SQLException{

	    PreparedStatement pstmt1 = null;
	    ResultSet 		  rset1 = null;
	    
	    String usageStateReserved 		    =	"Reserved" ;
		
		long bandwidthAvailable = 0;
		
		// The join to the flow point and its outgoing rate limit yields one row per subinterface,
		// with PARENTIF set and not Reserved. ORDER BY PARENTIF keeps each parent's rows together,
		// which the grouping loop in calculateBandwidthOnSubinterfacedEthIF needs. The NE id is
		// looked up in CR_NETWORKELEMENT here.
		String query4SubinterfacedL3 =
			" SELECT		RI.PARENTIF,										 "+
			"				RL.AVERAGEBW										 "+
			" FROM																 "+ 	
		 	" 				CR_INTERFACE 	RI,									 "+ 
			"				CR_TERMINATIONPOINT	TP,								 "+ 
			" 				V_FLOWPOINT 			FP,							 "+
			"				V_RATELIMIT			RL								 "+
			" WHERE																 "+
			"				RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID		 "+
			" AND			FP.TERMINATIONPOINTID = TP.TERMINATIONPOINTID		 "+
			" AND			RL.RATELIMITNAME = FP.RATELIMIT_OUT					 "+
			" AND	  		TP.NE_ID=(											 "+
	  	  	" 	  	  		SELECT NE.NETWORKELEMENTID							 "+
            "				FROM CR_NETWORKELEMENT NE							 "+
            "				WHERE NE.NAME= ?"+
            " 				  	)												 "+
			" AND			RI.PARENTIF IS NOT NULL								 "+                                     
			" AND			RI.USAGESTATE!='"+usageStateReserved+"'				 "+
			" AND	  		TP.NAME LIKE ?						 "+
			" ORDER BY		RI.PARENTIF											"	; 
	
	pstmt1 = con.prepareStatement(query4SubinterfacedL3) ;
	pstmt1.setString(1, neName.trim());
	pstmt1.setString(2, typeOfInterface + "%");
	rset1 = pstmt1.executeQuery();
	// The result set is consumed completely by the helper before it is closed on the next line.
	bandwidthAvailable += calculateBandwidthOnSubinterfacedEthIF(rset1);
	rset1.close();
	pstmt1.close();
	return bandwidthAvailable;
	} 

	
	/**
	 * 
	 * This method calculates the amount of bandwidth available on the all Ethernet 
	 * interfaces of the router. 
	 * 
	 * @param rset  Resultset containing the parent interface and the rate limit of
	 * 			   each subinterface whose usage state is not reserved,
	 * 			   ordered by parent interface. 
	 * 
	 * @return bandwidthAvailable An integer containing this value of available bandwidth.
	 *  
	 */
	private long calculateBandwidthOnSubinterfacedEthIF(ResultSet rset) throws SQLException{
		
		String query4ParentIF   = null;
		long   bandwidthAvailable  = 0;
		long   bandwidthOnParentIF = 0;
		long   bandwidthConsumed   = 0;
		long   bandwidthLeft   	   = 0;
		String lastInterfaceID     = null;
		String currentInterfaceID  = null;
		long   rateLimit 		   = 0;
		// Control-break loop: AVERAGEBW is summed while PARENTIF stays the same, and when it
		// changes the finished parent is priced. Example: parent A has bandwidth 100 and
		// subinterfaces of 30 and 50, which leaves 20; parent B has 50 with one subinterface of
		// 80, which gives -30 and adds nothing.
		while(rset.next()){
			currentInterfaceID = rset.getString("PARENTIF");
			if(lastInterfaceID == null){
				lastInterfaceID = currentInterfaceID;
				rateLimit = rset.getLong("AVERAGEBW");
				bandwidthConsumed += rateLimit;
			} else if (lastInterfaceID.compareTo(currentInterfaceID) == 0){
					rateLimit = rset.getLong("AVERAGEBW");
					bandwidthConsumed += rateLimit;
			} else {
				// The parent's bandwidth is found by matching its termination point id to the
				// PARENTIF value, which is concatenated into the query. If several rows match, the
				// last one wins; if none match, the value from the previous parent is kept.
				query4ParentIF = 	" SELECT 	BANDWIDTH						"+
				" FROM   	CR_INTERFACE RI									"+
				" WHERE  	RI.TERMINATIONPOINTID = '"+lastInterfaceID+"'	";   
				PreparedStatement tempPstmt = con.prepareStatement(query4ParentIF);
				ResultSet tempRset = tempPstmt.executeQuery();
				while(tempRset.next()){
					bandwidthOnParentIF = tempRset.getLong("BANDWIDTH");
				}
				tempRset.close();
				tempPstmt.close();
				bandwidthLeft = bandwidthOnParentIF - bandwidthConsumed;
				// Oversubscribed parents are skipped rather than subtracted, so one parent can
				// never reduce another parent's free bandwidth.
				if(bandwidthLeft > 0) {
					bandwidthAvailable += bandwidthLeft;
				}
				// Resets the group total and starts the new parent's group with the current row,
				// so that row is not lost at the group boundary.
				bandwidthConsumed = 0;
				lastInterfaceID = currentInterfaceID;
				rateLimit = rset.getLong("AVERAGEBW");
				bandwidthConsumed += rateLimit;
				lastInterfaceID = currentInterfaceID;
			}
 		}
		// Flushes the final group, which the loop never closes. On an empty result set
		// lastInterfaceID is still null and is concatenated as the text null; bandwidthConsumed is
		// 0, so only a row matching that text could add anything.
		query4ParentIF = 	" SELECT 	BANDWIDTH						"+
		" FROM   	CR_INTERFACE RI									"+
		" WHERE  	RI.TERMINATIONPOINTID = '"+lastInterfaceID+"'	";
		PreparedStatement tempPstmt = con.prepareStatement(query4ParentIF);
		ResultSet tempRset = tempPstmt.executeQuery();
		while(tempRset.next()){
			bandwidthOnParentIF = tempRset.getLong("BANDWIDTH");
		}
		tempRset.close();
		tempPstmt.close();
		if(bandwidthOnParentIF - bandwidthConsumed > 0) {
			bandwidthAvailable += (bandwidthOnParentIF - bandwidthConsumed);
		}
		
		return bandwidthAvailable;
	}
	
	
	/**
	 * Per-type Ethernet figure: bandwidth of unused interfaces plus the leftover on subinterfaced
	 * parents, returned as a decimal string.
	 */
	public String findAvlbPhyBwOnEthernetInterfaces(String neName, String typeOfInterface) throws SQLException{
	    
		long bandwidth = 0;
		
		//********************For Layer 2*****************************************************
		
		 bandwidth = bandwidthOnUnusedEthIF(neName,typeOfInterface);
		 		
		 //********************For Layer 3*****************************************************
		
		bandwidth += bandwidthOnSubinterfacedEthIF(neName,typeOfInterface);

		
		return String.valueOf(bandwidth);
	} 
	
	
	/**
	 * For one element component, this fetches the rate limit of each subinterface whose parent
	 * termination point belongs to that component, ordered by parent. Unlike the Ethernet query,
	 * it has no usage-state or name-prefix filter.
	 */
	private long deltaBandwidthDueToSubIFs(String neName, String ecID) throws SQLException{
		
		long deltaBandwidth = 0;
		
		//*****************for Subifs Over Serials***************************************************
		String rateLimitQueryL3 =
			" SELECT																																															"+
			"				RL.AVERAGEBW,																																										"+
			"				RI.PARENTIF																																											"+                                     
			" FROM																																																"+ 	
		 	" 				CR_INTERFACE 			RI,																																									"+ 
			"				CR_TERMINATIONPOINT	TP,																																									"+ 
			" 				V_FLOWPOINT 			FP,																																									"+
			"				V_RATELIMIT			RL																																									"+
			" WHERE																																																"+
			"				RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID																																		"+
			" AND			RL.RATELIMITNAME = FP.RATELIMIT_OUT																																								"+
			" AND		 	TP.NE_ID = ( 																																														"+
			" 				SELECT NE.NETWORKELEMENTID																				 "+
            " 				FROM NETWORKELEMENT NE												 "+
            " 				WHERE NE.NAME= ?"+
            "	  			)														 "+
            " 				AND		FP.TERMINATIONPOINTID = TP.TERMINATIONPOINTID												"+
			" AND			RI.PARENTIF IN 																																														"+
			"		 		(		SELECT  TNP.TERMINATIONPOINTID																																								"+
			"		 				FROM																																								"+
			"				 		CR_TERMINATIONPOINT TNP																																								"+
			" 				 		WHERE																																								"+
			"				 		TNP.EC_ID = ?																																		"+
            "				)																																														"+
			" ORDER BY		PARENTIF																																														"+
			" 																																																	";
		
		// The NE name fills the first placeholder and the component id fills the second, following
		// their order in the SQL text.
		PreparedStatement pstmt1 = con.prepareStatement(rateLimitQueryL3);
        pstmt1.setString(1, neName.trim());
        pstmt1.setString(2, ecID);
        ResultSet rset1 = pstmt1.executeQuery();
        deltaBandwidth = CalculateDeltaBandwidthDueToSubIFs(rset1);
        rset1.close();
        pstmt1.close();
        return deltaBandwidth;
	} 
	
	/**
	 * Uses the same parent grouping as calculateBandwidthOnSubinterfacedEthIF, but returns the
	 * summed parent bandwidth minus the summed positive leftovers. That comes to min(parent, used)
	 * per parent. Example: a parent of 100 carrying 130 of rate limits has a leftover of -30,
	 * which is dropped, so the parent contributes 100, not 130.
	 */
	private long CalculateDeltaBandwidthDueToSubIFs(ResultSet rset) throws SQLException{
		
		long bandwidth = 0;
		long deltaBandwidth = 0;
		long totalBandwidthInSubIF = 0;
		long totalBandwidthUnused  = 0;
		long bandwidthUsedOnThisIF = 0;
		long bandwidthUnusedOnThisIF = 0;
		long rateLimit = 0;
		String parentIF = null;
		String parentIFQuery = null;
		String partialParentIFQuery = 
			" SELECT																						"+
			"				RI.BANDWIDTH 																	"+
	        " FROM 																							"+
			"				CR_INTERFACE RI																	"+
			" WHERE																							"+
			"				RI.TERMINATIONPOINTID = '"						;
		
		while(rset.next())
		{
			rateLimit = rset.getLong("AVERAGEBW");
			
			if(parentIF == null){
				parentIF = rset.getString("PARENTIF");	
				bandwidthUsedOnThisIF = rateLimit;
			} else if(parentIF.compareTo(rset.getString("PARENTIF")) == 0 ){
				bandwidthUsedOnThisIF += rateLimit;
			} else {
				parentIFQuery = partialParentIFQuery +
					parentIF  + "'"; 
				PreparedStatement pstmt = con.prepareStatement(parentIFQuery) ;
				ResultSet rset1 = pstmt.executeQuery();
				while(rset1.next()){
					// getInt reads the bandwidth as an int before it is widened, so only values
					// within int range come through intact.
					bandwidth = rset1.getInt("BANDWIDTH");
					totalBandwidthInSubIF += bandwidth;
				}
				rset1.close();
				pstmt.close();
				bandwidthUnusedOnThisIF = bandwidth - bandwidthUsedOnThisIF;
				if(bandwidthUnusedOnThisIF > 0){
					totalBandwidthUnused += bandwidthUnusedOnThisIF;
				}
				bandwidthUsedOnThisIF = rateLimit;
				parentIF = rset.getString("PARENTIF");
			}
		}
		// Skipped when no rows came back, so an empty result gives a delta of 0 without a parent
		// lookup.
		if(parentIF != null){
			parentIFQuery = partialParentIFQuery +
				parentIF  + "'"; 
			PreparedStatement pstmt = con.prepareStatement(parentIFQuery) ;
			ResultSet rset1 = pstmt.executeQuery();
			while(rset1.next()){
				bandwidth = rset1.getInt("BANDWIDTH");
				totalBandwidthInSubIF += bandwidth;
			}
			rset1.close();
			pstmt.close();
			bandwidthUnusedOnThisIF = bandwidth - bandwidthUsedOnThisIF;
			if(bandwidthUnusedOnThisIF > 0){
				totalBandwidthUnused += bandwidthUnusedOnThisIF;
			}
		}
		// For a parent of 100 with 30 used, unused is 70 and the delta is 100 - 70 = 30, the used
		// amount.
		deltaBandwidth = totalBandwidthInSubIF - totalBandwidthUnused;
		return deltaBandwidth;
	}
	
	
	/**
	 * Sums the bandwidth of Serial interfaces under the given component that are both Available
	 * and Activated. Only ecID is bound into this query.
	 */
	private long bandwidthUsedUp(String neName, String ecID) throws SQLException{
		long bandwidthUsedUp = 0;
		String availableUsageState = "Available";
		String activatedState      = "Activated";
			
		String queryUsedUpBandwidth = 
			" SELECT																				"+
			"				RI.BANDWIDTH 															"+
	        " FROM 																					"+
			" 				CR_INTERFACE 		RI,													"+
			"				CR_TERMINATIONPOINT	TP 													"+
			" WHERE																					"+
			"				RI.TERMINATIONPOINTID = TP.TERMINATIONPOINTID 							"+
			" AND			TP.EC_ID = ?													"+
			" AND			TP.NAME LIKE 'Serial%' 													"+
			" AND			RI.USAGESTATE = '"+availableUsageState+"' 								"+
			" AND			RI.ACTIVESTATE = '"+activatedState+"' 									"; 
		
		PreparedStatement pstmt = con.prepareStatement(queryUsedUpBandwidth) ;
		pstmt.setString(1, ecID);
		ResultSet rset = pstmt.executeQuery();
		
		while(rset.next()){
			bandwidthUsedUp += rset.getInt("BANDWIDTH");
		}
		rset.close();
		pstmt.close();
		
		return bandwidthUsedUp;
	} 
	
	/**
	 * Adds, for each matching controller component, its used-up Serial bandwidth plus the
	 * subinterface delta, the bandwidth that the subinterfaces' rate limits use.
	 */
	private long provisionedBandwidth(String neName, String controllerType) throws SQLException {
		
		PreparedStatement pstmt = null;
		ResultSet         rset = null;
		long bandwidthUsedUp = 0;
		String ecID = null;
		
		// The controller type is compared ignoring case: E1 selects component names containing E1,
		// and any other value selects names containing SONET or Cpos.
		String sonetQuery=
			" SELECT																					"+
			" 	  		EC.ELEMENTCOMPONENTID															"+
			" FROM																						"+
			" 				ELEMENTCOMPONENT 	EC														"+
			" WHERE																						"+
			"				EC.NE_ID = (SELECT NE.NETWORKELEMENTID FROM NETWORKELEMENT NE WHERE NE.NAME= ?)	"+
			" AND			EC.COMPONENTTYPE = 'Controller'												"+
			(controllerType.compareToIgnoreCase("E1") == 0 ? " AND EC.NAME LIKE '%E1%' " :
			" AND			(EC.NAME LIKE '%SONET%'														"+ 
			"				OR	EC.NAME LIKE '%Cpos%')													");
			
		    pstmt = con.prepareStatement(sonetQuery) ;
		    pstmt.setString(1, neName.trim());
		    rset = pstmt.executeQuery();
		    
		// Each controller row triggers two more queries, bandwidthUsedUp and
		// deltaBandwidthDueToSubIFs, plus one parent lookup per parent group inside the delta. The
		// cost therefore grows with the number of controllers and parents.
		while(rset.next())
	    {			  	
			ecID = rset.getString("ELEMENTCOMPONENTID");
			bandwidthUsedUp += bandwidthUsedUp(neName,ecID) + deltaBandwidthDueToSubIFs(neName,ecID) ;
	    }
		rset.close();
		pstmt.close();
		return bandwidthUsedUp;
	}
	
	/**
	 * 
	 * This method returns the total bandwidth of the controllers of the
	 * given type on the router.
	 * 
	 * @param neName      The name of the NE.
	 *      controllerType A String containing type of controller.
	 * 
	 */
	private long totalBandwidth(String neName, String controllerType) throws SQLException {
		
		String querySubstring      = null;
		String componentType       = "Controller";
		int sonetCount = 0;
		long totalSonetBandwidthOnRouter = 0;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		
		// Only SONET and E1 set the name filter. Any other type leaves querySubstring null, which
		// string concatenation turns into the text null inside the SQL.
		if(controllerType.compareToIgnoreCase("SONET") == 0){
		 	querySubstring = "		AND		( 		EC.NAME LIKE '%SONET%' 											" +
			"				OR		EC.NAME LIKE '%Cpos%' 											" +
			"				)																		";
		} else  if (controllerType.compareToIgnoreCase("E1") == 0){
			querySubstring = "		AND		EC.NAME LIKE '%E1%' 									";
		}
		
		String sonetQuery=
			" SELECT COUNT(*)																		"+
			" FROM ELEMENTCOMPONENT EC																"+
			" WHERE																					"+
			"			 EC.COMPONENTTYPE= '"+componentType.trim()+"'"+querySubstring+"																					"+
			" AND																					"+
			" 			 EC.NE_ID = (																"+
			" 						SELECT NE.NETWORKELEMENTID										"+
			" 						FROM NETWORKELEMENT NE											"+
			" 						WHERE NE.NAME= ?"+
			" 						)																"	;
		    pstmt = con.prepareStatement(sonetQuery);
		    pstmt.setString(1, neName.trim());
		    rset = pstmt.executeQuery();
			// COUNT(*) returns exactly one row; the loop simply reads it.
			while(rset.next()) {
			  	sonetCount = rset.getInt(1);
			}
			rset.close();
			pstmt.close();
			// The cast makes the multiplication run in long. Each controller adds 64*32*64*1000 =
			// 131,072,000, so 3 controllers give 393,216,000. In int arithmetic, 17 controllers
			// (2,228,224,000) would already exceed the int maximum of 2,147,483,647.
			totalSonetBandwidthOnRouter = (long) sonetCount * 64 * 32 * 64 * 1000;
		
	   return totalSonetBandwidthOnRouter;	
				
	}
	  public String findAvlbPhyBwOnSonet(String neName) throws SQLException{
		 long bandwidth = 0;
		 // Not clamped at zero, so the result is negative when provisioned bandwidth exceeds the
		 // computed total.
		 bandwidth = totalBandwidth(neName,"SONET") - provisionedBandwidth(neName,"SONET") ;
		 return String.valueOf(bandwidth);
	 }
	
	  public String findAvlbPhyBwOnE1(String neName) throws SQLException{
		 long bandwidth = 0;
		 bandwidth = totalBandwidth(neName,"E1") - provisionedBandwidth(neName,"E1") ;
		 return String.valueOf(bandwidth);
	 }
	/**
	 * Any SQLException is printed and swallowed. The map is still returned, holding only the
	 * entries put before the failure, so callers cannot tell a partial map from a complete one.
	 */
	public HashMap<String,String> findAvailablePhysicalBandwidthOnNE(String neName)  
	{
  	  PreparedStatement pstmt = null;
  	  ResultSet		    rset  = null;
  	  String bandwidth		    = null;
  	  LinkedList<String> interfaceTypes = new LinkedList<String>();
  	  HashMap<String,String> resultMap = new HashMap<String, String>() ; 
  	String interfaceType = null;
  	  
  	  String queryInterfaceType =
  		  		" SELECT ROUTERINTERFACETYPE			"+
  		  		" FROM ROUTERINTERFACETYPES				"+
  		  		" WHERE  GENERICTYPE = 'Ethernet' 		"	;
  	  try {
  	  pstmt = con.prepareStatement(queryInterfaceType);
	  rset = pstmt.executeQuery();
	  while(rset.next()){
		  // Loading the list of interface types on which available bandwidth needs to be evaluated.
		  interfaceTypes.addFirst(rset.getObject("ROUTERINTERFACETYPE").toString());
	  }
	  rset.close();
	  pstmt.close();
	  while(! interfaceTypes.isEmpty()) { 
		  // Retrieving the interface type.
		  interfaceType = (interfaceTypes.removeFirst().toString());
		 
		  // Compute the available bandwidth on this interface type of the router.
		  bandwidth = findAvlbPhyBwOnEthernetInterfaces(neName,interfaceType);
		  
		  // Store it using the interface type as key.
		  resultMap.put(interfaceType, bandwidth);
	  }
	  // Repeat the process for SONET bandwidth
	  bandwidth = findAvlbPhyBwOnSonet(neName);
	  resultMap.put("SONET", bandwidth);
	  
	  // Repeat the process for E1 bandwidth
	  bandwidth = findAvlbPhyBwOnE1(neName);
	  resultMap.put("E1", bandwidth);
	  
  	  } catch(SQLException e) {
  	e.printStackTrace();
    }
  	return resultMap;
   }
	
	/**
	 * Closes the shared connection, after which any query through this object gets an SQLException
	 * from JDBC. A close failure is only printed.
	 */
	public void stop()
    {
      try
      {
        con.close();
      }
      catch (SQLException e)
      {
      e.printStackTrace();
      }
    }
}
