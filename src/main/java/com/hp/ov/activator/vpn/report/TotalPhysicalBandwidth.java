/*
 * Works out, for one network element, the service and uplink bandwidth of its Ethernet interface
 * types and of its E1 and SONET controllers. findPhysicalBandwidthOnNE reads the Ethernet
 * interface types, calls the Ethernet helper once per type, then the E1 and SONET helpers, and
 * nests each returned "Service"/"Uplink" map under its type, "E1" or "SONET". All queries run on
 * the one shared connection, which is closed after the last query succeeds. For E1 and SONET,
 * service bandwidth is the capacity derived from the controller count minus uplink and reserved
 * Serial interface bandwidth. For Ethernet, it is the sum over interfaces in any other usage
 * state.
 */
package com.hp.ov.activator.vpn.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

public class TotalPhysicalBandwidth{

	/**
	 * Shared by every helper query. Once findPhysicalBandwidthOnNE or stop closes it, this
	 * instance cannot run further queries.
	 */
	public Connection con=null;

	public TotalPhysicalBandwidth(Connection con)
	{

		this.con=con;
	}
	/**
	 * Counts the SONET controllers of the given network element and returns the service and
	 * uplink bandwidth of its Serial interfaces on those controllers.
	 *
	 * @param	neName name of the network element
	 *
	 * @return map with the "Service" and "Uplink" bandwidth.
	 * @throws SQLException
	 */


	private HashMap<String,String> findBandwidthOnSonet(String neName) throws SQLException
	{

			// Filled from the COUNT(*) query below and stays 0 if the result set has no row.
			int sonetCount=0;
			long uplinkSonetBandwidth=0;
			long reservedSonetBandwidth=0;
			long serviceSonetBandwidth=0;
			long totalSonetBandwidthOnRouter=0;

			PreparedStatement pstmt=null;
			ResultSet rset=null;

		 	String usageType=null;

			String sonetPattern1="%SONET%";
			String sonetPattern2="%Cpos%";
			String componentType="Controller";
			String interfaceType="Serial";
			HashMap<String,String> returnValue =new HashMap<String,String>();

			// Counts components of type Controller on the element whose name contains SONET or
			// Cpos. The type and patterns are concatenated in as literals, and only the element
			// name is bound.
			String sonetQuery=
										" SELECT COUNT(*)"+
										"\t\t\t\t\t\t\t\t\t\t "+"FROM "+"CR_ELEMENTCOMPONENT EC"+"\t\t\t\t\t\t\t\t"+
										" WHERE"+"\t\t\t\t\t\t\t\t\t\t\t\t\t "+
										"EC.ECTYPE= '"+componentType.trim()+"'\t\t"+
										" AND\t\t\t\t\t\t\t\t\t\t\t\t\t"+
										"\t( \t\t\t\t\t\t\t\t\t\t\t\t\t"+
										"\t\tEC.NAME LIKE '"+sonetPattern1.trim()+"'\t\t"+
										"\t\tOR\t\t\t\t\t\t\t\t\t\t\t\t"+
										"\t\tEC.NAME LIKE '"+sonetPattern2.trim()+"' \t"+
										"\t)\t\t\t\t\t\t\t\t\t\t\t\t\t"+
										" AND\t\t\t\t\t\t\t\t\t\t\t\t\t"+

										" EC.NE_ID = (\t\t\t\t\t\t\t\t\t\t\t"+
										"\tSELECT NE.NETWORKELEMENTID\t\t\t\t\t\t\t"+
										"\tFROM CR_NETWORKELEMENT NE\t\t\t\t\t\t\t\t"+
										"\tWHERE NE.NAME= ?\t\t\t\t"+
										"\t)\t\t\t\t\t\t\t\t\t\t\t\t\t";


			// Selects the bandwidth and usage state of Serial interfaces whose termination points
			// are on the named element and sit on a component whose name matches either SONET
			// pattern.
			String usageSonetQuery=
			" SELECT "+"RI.BANDWIDTH, RI.USAGESTATE\t\t\t\t\t"+
			" FROM "+"CR_INTERFACE RI\t\t\t\t\t\t\t\t"+
			" WHERE "+"\t\t\t\t\t\t\t\t\t\t\t\t "+"TYPE='"+interfaceType+"'\t\t\t\t\t\t\t"+
			" AND\t\t\t\t\t\t\t\t\t\t\t\t\t"+
			" RI.TERMINATIONPOINTID\t\t\t\t\t\t\t\t\t"+
			" IN ("+"\t\t\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"SELECT "+"TP.TERMINATIONPOINTID\t\t\t\t\t"+
			" \t\t"+"FROM CR_TERMINATIONPOINT TP"+"\t\t\t\t\t\t"+
			" \t\t"+"WHERE "+"TP.NE_ID =("+"\t\t\t\t\t\t\t\t"+
			" \t\t\t"+"SELECT NE.NETWORKELEMENTID "+"\t\t\t\t\t"+
			" \t\t\t"+"FROM CR_NETWORKELEMENT NE"+"\t\t\t\t\t\t"+
			"\t\t\tWHERE NE.NAME= ?"+"\t\t\t"+
			" \t\t"+")"+"\t\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"AND"+"\t\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"TP.EC_ID\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"IN ("+"\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t\t"+"SELECT "+"EC.ELEMENTCOMPONENTID\t\t\t\t"+
			" \t\t\t"+"FROM CR_ELEMENTCOMPONENT EC"+"\t\t\t\t\t"+
			" \t\t\t"+"WHERE "+"\t\t\t\t\t\t\t\t\t\t"+
			"\t\t\t"+"EC.NAME LIKE '"+sonetPattern1.trim()+"'"+"\t"+
			" \t\t\t"+"OR "+"\t\t\t\t\t\t\t\t\t\t\t"+
			"\t\t\t"+"EC.NAME LIKE '"+sonetPattern2.trim()+"'"+"\t"+
			" \t\t"+")"+"\t\t\t\t\t\t\t\t\t\t\t\t"+
			" )"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t";


			pstmt = con.prepareStatement(sonetQuery);
			pstmt.setString(1, neName.trim());
			rset = pstmt.executeQuery();

			// COUNT(*) yields a single row, so the loop just takes that value.
			while (rset.next())  {

						 sonetCount=rset.getInt(1);

			}
			// Closed before the variables are reused for the second query, so the first statement
			// and result set are not left open.
			rset.close();
			pstmt.close();
			pstmt = con.prepareStatement(usageSonetQuery);
			pstmt.setString(1, neName.trim());
 			rset = pstmt.executeQuery();


			while (rset.next())  {

					// The state is trimmed and compared case-insensitively, so "uplink " and
					// "UPLINK" both count. States other than UPLINK and RESERVED add nothing.
					usageType=rset.getObject("USAGESTATE").toString().trim();

		 			if(usageType.compareToIgnoreCase("UPLINK")==0)
						uplinkSonetBandwidth+=rset.getInt("BANDWIDTH");
					else if(usageType.compareToIgnoreCase("RESERVED")==0)
							reservedSonetBandwidth+=rset.getInt("BANDWIDTH");

			}
			rset.close();
			pstmt.close();

			//Each SONET controller carries 64 VT groups of 32 time slots
			//with 64 Kb bandwidth per time slot.


			totalSonetBandwidthOnRouter=((long)sonetCount*64*32*64*1000);
			// Each controller gives 64*32*64*1000 = 131,072,000. The long cast keeps 17 or more
			// controllers from overflowing int. Example: 2 controllers give 262,144,000; with
			// 10,000,000 uplink and 2,000,000 reserved, service is 250,144,000. The result goes
			// negative if the interfaces claim more than the capacity.
			serviceSonetBandwidth=totalSonetBandwidthOnRouter-(uplinkSonetBandwidth+reservedSonetBandwidth);

			// Reserved bandwidth is only subtracted and is not returned. Callers get just these
			// two keys.
			returnValue.put("Service",String.valueOf(serviceSonetBandwidth));
			returnValue.put("Uplink",String.valueOf(uplinkSonetBandwidth));

		return returnValue;
	}


	/**
	 * Counts the E1 controllers of the given network element and returns the service and
	 * uplink bandwidth of its Serial interfaces on those controllers.
	 */
	private HashMap<String,String> findBandwidthOnE1(String neName) throws SQLException
	{

			int e1Count=0;

			PreparedStatement pstmt=null;
			ResultSet rset=null;

			String usageType=null;
			String e1Pattern="%E1%";
			long uplinkE1Bandwidth=0;
			long reservedE1Bandwidth=0;
			long serviceE1Bandwidth=0;
			long totalE1BandwidthOnRouter=0;

			String componentType="Controller";
			String interfaceType="Serial";
			HashMap<String,String> returnValue =new HashMap<String,String>();

			// Counts Controller components on the element whose name contains E1. Unlike the SONET
			// count, there is a single pattern.
			String e1Query=
										" SELECT COUNT(*)"+
										"\t\t\t\t\t\t\t\t\t "+"FROM CR_ELEMENTCOMPONENT EC"+"\t\t\t\t\t\t\t"+
										" WHERE"+"\t\t\t\t\t\t\t\t\t\t\t\t "+
										"EC.ECTYPE= '"+componentType.trim()+"'\t"+
										" AND\t\t\t\t\t\t\t\t\t\t\t\t"+
										" EC.NAME LIKE '"+e1Pattern.trim()+"'\t\t\t"+
										" AND\t\t\t\t\t\t\t\t\t\t\t\t"+

										" EC.NE_ID = (\t\t\t\t\t\t\t\t\t\t"+
										"\tSELECT NE.NETWORKELEMENTID\t\t\t\t\t\t"+
										"\tFROM CR_NETWORKELEMENT NE\t\t\t\t\t\t\t"+
										"\tWHERE NE.NAME= ?\t\t\t\t"+
										"\t)\t\t\t\t\t\t\t\t\t\t\t\t";


			// Same shape as the SONET usage query, with the component filter reduced to the E1
			// pattern.
			String usageE1Query=
			" SELECT "+"RI.BANDWIDTH, RI.USAGESTATE\t\t\t\t\t"+
			" FROM "+"CR_INTERFACE RI\t\t\t\t\t\t\t\t"+
			" WHERE "+"\t\t\t\t\t\t\t\t\t\t\t\t "+"TYPE='"+interfaceType+"'\t\t\t\t\t\t\t"+
			" AND\t\t\t\t\t\t\t\t\t\t\t\t\t"+
			" RI.TERMINATIONPOINTID\t\t\t\t\t\t\t\t\t"+
			" IN ("+"\t\t\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"SELECT "+"TP.TERMINATIONPOINTID\t\t\t\t\t"+
			" \t\t"+"FROM CR_TERMINATIONPOINT TP"+"\t\t\t\t\t\t"+
			" \t\t"+"WHERE "+"TP.NE_ID =("+"\t\t\t\t\t\t\t\t"+
			" \t\t\t"+"SELECT NE.NETWORKELEMENTID "+"\t\t\t\t\t"+
			" \t\t\t"+"FROM CR_NETWORKELEMENT NE"+"\t\t\t\t\t\t"+
			"\t\t\t"+"WHERE NE.NAME= ?"+"\t\t\t"+
			" \t\t"+")"+"\t\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"AND"+"\t\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"TP.EC_ID\t\t\t\t\t\t\t\t\t\t"+
			" \t\t"+"IN ("+"\t\t\t\t\t\t\t\t\t\t\t"+
			" \t\t\t"+"SELECT "+"EC.ELEMENTCOMPONENTID\t\t\t\t"+
			" \t\t\t"+"FROM CR_ELEMENTCOMPONENT EC"+"\t\t\t\t\t"+
			" \t\t\t"+"WHERE "+"\t\t\t\t\t\t\t\t\t\t"+
			"\t\t\t"+"EC.NAME LIKE '"+e1Pattern.trim()+"'"+"\t\t"+
			" \t\t)"+"\t\t\t\t\t\t\t\t\t\t\t\t"+
			" )"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t";


			pstmt = con.prepareStatement(e1Query);
			pstmt.setString(1, neName.trim());
			rset = pstmt.executeQuery();

			while (rset.next())  {

						 // The single COUNT(*) row sets the controller count.
						 e1Count=rset.getInt(1);

			}

			rset.close();
			pstmt.close();
			pstmt = con.prepareStatement(usageE1Query);
			pstmt.setString(1, neName.trim());
 			rset = pstmt.executeQuery();


			while (rset.next())  {

				 	// Same matching as the SONET loop. Only UPLINK and RESERVED rows are summed.
				 	usageType=rset.getObject("USAGESTATE").toString().trim();

		 			if(usageType.compareToIgnoreCase("UPLINK")==0)
						uplinkE1Bandwidth+=rset.getInt("BANDWIDTH");
					else if(usageType.compareToIgnoreCase("RESERVED")==0)
							reservedE1Bandwidth+=rset.getInt("BANDWIDTH");

			}
			rset.close();
			pstmt.close();

			//Each E1 controller carries 32 time slots
			//with 64 Kb bandwidth per time slot.
			totalE1BandwidthOnRouter=(long)e1Count*32*64*1000;
			// Each controller gives 32*64*1000 = 2,048,000. Example: 3 controllers give 6,144,000;
			// with 2,048,000 uplink and no reserved, service is 4,096,000.
			serviceE1Bandwidth=totalE1BandwidthOnRouter-(uplinkE1Bandwidth+reservedE1Bandwidth);

			returnValue.put("Service",String.valueOf(serviceE1Bandwidth));
			returnValue.put("Uplink",String.valueOf(uplinkE1Bandwidth));

		return returnValue;
}


	/**
	 * Returns the service and uplink bandwidth of the interfaces of the given network element
	 * whose termination point names start with the given interface type.
	 */
	private HashMap<String,String> findBandwidthOnEthernetInterfaces(String neName,
																															String typeOfInterface)
																															throws SQLException
																															{

			long serviceBandwidth=0;
			long uplinkBandwidth=0;
			String usageType=null;

			String queryL3=null;
			PreparedStatement pstmt=null;
			ResultSet rset=null;

			HashMap<String,String> returnValue =new HashMap<String,String>();

			// Unlike the E1 and SONET queries, this one has no interface-type or component filter.
			// It matches termination points by name prefix on the named element.
			queryL3=
							 " \tSELECT "+
	 														 "RI.BANDWIDTH, RI.USAGESTATE"+"\t\t\t\t\t\t "+
							 " \tFROM "+"CR_INTERFACE RI"+"\t\t\t\t\t\t\t\t\t "+
 							 " \tWHERE"+"\t\t\t\t\t\t\t\t\t\t\t\t\t "+
							 " \tRI.TERMINATIONPOINTID"+"\t\t\t\t\t\t\t\t\t "+
							 " \tIN ( "+"\t\t\t\t\t\t\t\t\t\t\t\t\t "+

							 " \t\tSELECT "+"TP.TERMINATIONPOINTID\t\t\t\t\t\t "+
							 " \t\tFROM "+"CR_TERMINATIONPOINT TP"+"\t\t\t\t\t\t\t "+
							 " \t\tWHERE "+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+"TP.NAME"+"\tLIKE ?"+"\t\t"+
							 "\t\tAND\t\t\t\t\t\t\t\t\t\t\t\t\t"+
							 "\t\t"+"TP.NE_ID ="+"\t\t\t\t\t\t\t\t\t\t\t"+
							 " \t\t("+"\t\t\t\t\t\t\t\t\t\t\t\t\t"+

							 " \t\tSELECT NE.NETWORKELEMENTID"+"\t\t\t\t\t\t\t"+
							 " \t\tFROM CR_NETWORKELEMENT NE"+"\t\t\t\t\t\t\t\t"+
							 " \t\tWHERE NE.NAME= ?"+"\t\t\t\t"+

							 " \t\t) "+"\t\t\t\t\t\t\t\t\t\t\t\t\t"+
							 " \t)"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t";

					pstmt = con.prepareStatement(queryL3);
					// The pattern is bound first and the element name second, the reverse of the
					// other queries. The trailing % makes it a prefix match, so type "Gi" would
					// match "Gi0/1".
					pstmt.setString(1, typeOfInterface.trim()+"%");
					pstmt.setString(2, neName.trim());
					rset = pstmt.executeQuery();

					while (rset.next())  {

						usageType=rset.getObject("USAGESTATE").toString().trim();

 						// Any state other than UPLINK or RESERVED counts as service. UPLINK rows
 						// go to uplink, and RESERVED rows are counted in neither sum.
 						if(usageType.compareToIgnoreCase("UPLINK")!=0&&
							 usageType.compareToIgnoreCase("RESERVED")!=0
							 )
								serviceBandwidth+=rset.getLong("BANDWIDTH");
						else
						if(usageType.compareToIgnoreCase("UPLINK")==0&&
							usageType.compareToIgnoreCase("RESERVED")!=0
						)
								uplinkBandwidth+=rset.getLong("BANDWIDTH");


					}
					rset.close();
					pstmt.close();

			String serviceBw=String.valueOf(serviceBandwidth);
			String uplinkBw=String.valueOf(uplinkBandwidth);

			returnValue.put("Service",serviceBw);
			returnValue.put("Uplink",uplinkBw);

			 return  returnValue;

	}


	/**
	 * Returns a raw HashMap whose values are the inner "Service"/"Uplink" maps, keyed by interface
	 * type, "E1" and "SONET".
	 */
	public HashMap findPhysicalBandwidthOnNE(String neName){

		PreparedStatement pstmt=null;
		ResultSet rset=null;

		LinkedList<String> interfaceTypes=new LinkedList<String>();
		HashMap<String,String> e1Map=null;
		HashMap<String,String> sonetMap=null;
		HashMap<String,String> ethernetMap=null;
		HashMap <String,HashMap<String,String>> resultMap=new HashMap<String,HashMap<String,String>>();
		String interfaceType=null;

		// Only router interface types with generic type Ethernet are read. Serial capacity is
		// covered by the E1 and SONET helpers.
		String queryInterfaceType =
										" SELECT "+"ROUTERINTERFACETYPE\t\t"+
										" FROM "+"ROUTERINTERFACETYPES\t\t\t"+
										" WHERE "+"GENERICTYPE = 'Ethernet' \t";

		try {
			pstmt = con.prepareStatement(queryInterfaceType);
			rset = pstmt.executeQuery();

			while (rset.next())  {
				// addFirst reverses the row order, which has no effect on the result map. A
				// duplicate type just repeats the same queries and overwrites the entry.
				interfaceTypes.addFirst(rset.getObject("ROUTERINTERFACETYPE").toString());
			}

			while ( !interfaceTypes.isEmpty()) {

				interfaceType=interfaceTypes.removeFirst().toString();

				ethernetMap=findBandwidthOnEthernetInterfaces(neName,interfaceType);

				resultMap.put(interfaceType,ethernetMap);
			}
			// Added after the Ethernet entries, so an interface type literally named "E1" or
			// "SONET" would be overwritten.
			e1Map=findBandwidthOnE1(neName);
			resultMap.put("E1",e1Map);

			sonetMap=findBandwidthOnSonet(neName);
			resultMap.put("SONET",sonetMap);

			// The connection is closed here, after every query, so this instance serves a single
			// report.
			con.close();
		}
		catch(SQLException e) {
			// The exception is only printed, and the caller receives whatever entries were stored
			// before the failure.
			e.printStackTrace();
		}
		return resultMap;
	}

	/**
	 * Closes the shared connection for callers that never reach the close in
	 * findPhysicalBandwidthOnNE.
	 */
	public void stop(){
		try {
			con.close();
		}
		catch(SQLException e) {
			e.printStackTrace();
		}
	}

}
