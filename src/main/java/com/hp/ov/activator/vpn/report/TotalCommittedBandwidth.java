package com.hp.ov.activator.vpn.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Reports committed bandwidth per interface type for one network element. Both
 * findCommittedBandwidthOnNE and stop() close the connection given here, so an instance serves a
 * single report.
 */
public class TotalCommittedBandwidth{

	public Connection con=null;

	public TotalCommittedBandwidth(Connection con)
	{

		this.con=con;
	}
	/**
	 * Sums the average bandwidth of the outbound rate limits on the flow points of the given
	 * network element whose termination point names start with the given interface type.
	 *
	 * @param	neName name of the network element
	 * @param	typeOfInterface interface type the termination point names start with
	 *
	 * @return String with the summed committed bandwidth.
	 * @throws SQLException
	 */
	public String findCommittedBandwidth(String neName,String typeOfInterface) throws SQLException{

		PreparedStatement pstmt1=null;
		ResultSet rset1=null;
		String returnValue=null;

		long rateLimit=0;

		// The network element subquery uses "=", so two elements sharing a name make the query
		// fail. A name matching no element returns no rows, and the result is "0".
		String queryL3=
						 " SELECT "+
													"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+"RL.AVERAGEBW"+"\t\t\t\t\t\t\t\t\t\t "+
						 "FROM \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t "+
													"\t\t\t\t"+"V_FLOWPOINT \t\t\t"+"FP,\t\t\t\t\t\t\t\t "+
													"\t\t\t\t"+"CR_TERMINATIONPOINT \t"+"TP,\t\t\t\t\t\t\t\t\t\t\t\t"+"V_RATELIMIT\t\t\t"+"RL\t\t\t\t\t\t\t\t "+
						 "WHERE \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t "+
													"\t\t\t\t"+"TP.NE_ID = ("+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+
													"SELECT NE.NETWORKELEMENTID "+"\t\t\t\t\t\t\t\t\t "+
						 "\t\t"+"FROM NETWORKELEMENT NE"+"\t\t\t\t\t\t\t\t\t\t\t"+
						 "\t"+"WHERE NE.NAME= ?"+"\t    "+
													 "\t\t\t\t\t\t"+")"+"\t\t\t\t\t\t\t\t\t\t\t"+
						 " AND"+"\t\t\t"+"RL.RATELIMITNAME = FP.RATELIMIT_OUT"+"\t\t\t\t\t"+
						 " AND"+"\t\t\t"+"FP.TERMINATIONPOINTID = TP.TERMINATIONPOINTID"+"\t\t"+
						 " AND"+"\t\t\t"+"TP.NAME LIKE ?"+"\t\t\t\t";

		 pstmt1 = con.prepareStatement(queryL3);
		 try {
		 // A null neName throws NullPointerException here, before any query runs.
		 pstmt1.setString(1, neName.trim());
		 // This is a prefix match: "Gig" becomes "Gig%". Any % or _ inside the type also acts as a
		 // wildcard.
		 pstmt1.setString(2, typeOfInterface+"%");
		 rset1 = pstmt1.executeQuery();

		while (rset1.next())  {
			rateLimit=rateLimit+rset1.getLong("AVERAGEBW");
	 }
		 } finally {
			 if (rset1 != null) rset1.close();
			 pstmt1.close();
		 }
		// The sum is returned as decimal text. For example, limits of 2000 and 512 give "2512".
		returnValue=String.valueOf(rateLimit);

		return  returnValue;
	}


	/**
	 * Returns the committed bandwidth of the given network element for every Ethernet and
	 * Serial interface type, keyed by interface type, and closes the connection.
	 *
	 * @param	neName name of the network element
	 */

	public HashMap<String,String> findCommittedBandwidthOnNE(String neName){

		PreparedStatement pstmt=null;
		ResultSet rset=null;

		String bandwidth=null;

		LinkedList<String> interfaceTypes=new LinkedList<String>();

		HashMap<String,String> resultMap=new HashMap<String,String>();
		String interfaceType=null;

		String queryInterfaceType =
										" SELECT "+"INTERFACETYPE\t\t"+
										" FROM "+"CR_INTERFACETYPES\t\t\t"+
										" WHERE "+" GENERICTYPE = 'Ethernet' \t\t\t"+
										" OR\t\t\t\t\t\t\t\t "+"GENERICTYPE = 'Serial' \t\t\t";

		try {
			pstmt = con.prepareStatement(queryInterfaceType);
			rset = pstmt.executeQuery();

			while (rset.next())  {
				// Adding with addFirst and taking with removeFirst processes the types in reverse
				// query order. A repeated type overwrites its own key.
				interfaceTypes.addFirst(rset.getObject("INTERFACETYPE").toString());
			}

			while ( !interfaceTypes.isEmpty()) {

				interfaceType=interfaceTypes.removeFirst().toString();
				bandwidth=findCommittedBandwidth(neName,interfaceType);
				resultMap.put(interfaceType,bandwidth);
			}

			// The connection is closed only on success. After an SQLException it stays open and
			// stop() must close it, and the map holds only the types finished before the failure.
			con.close();
		}
		catch(SQLException e) {
			e.printStackTrace();
		}
		return resultMap;
	}


	public void stop(){
		try {
			con.close();
		}
		catch(SQLException e) {
			e.printStackTrace();
		}
	}
}
