/*
 * Builds XML report documents as plain strings from the maps and lists that three report classes
 * return, and execute picks the report by a case-insensitive type name. Every builder and isVpn
 * share the one Connection given to the constructor, which is passed to the report class or used
 * for its own query and is never closed here. Output is assembled by string concatenation in a
 * fixed tag order. Only selected name fields go through escapeXml; ids, addresses, counts and
 * types are written as they come.
 */
package com.hp.ov.activator.vpn.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class XMLCreator {
	
	/**
	 * Shared by isVpn and by every report object the builders create; it must be open for the
	 * whole call.
	 */
	private Connection con = null;
	
	
	
	public XMLCreator(Connection con){
		this.con=con;
		
	}
	
	/**
	 * Reads VERSION from V_ISP and keeps the value of the last row read, so with several rows the
	 * last one decides. With zero rows version stays empty and the result is false.
	 */
	public boolean isVpn() throws SQLException{
		
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		boolean isVpn = false;
		String version = "";
		
		String query = " SELECT													" +
		 			   " 			VERSION								" +
					   " FROM													" +
					   " 			V_ISP										" ;
		
		try {
		pstmt = con.prepareStatement(query);
		rset = pstmt.executeQuery();

		while(rset.next())
			version = rset.getString(1);
		
		// the installed product is a VPN one when its version string starts with "VPN"
		if(version != null && version.length() >= 3 && version.substring(0,3).equalsIgnoreCase("VPN"))
			isVpn = true;
		
		return isVpn;
		} finally {
			try {
				if (rset != null)
					rset.close();
			} finally {
				if (pstmt != null)
					pstmt.close();
			}
		}
		
	}
	
	
	/**
	 * Null comes back as null and an empty string comes back unchanged. Otherwise each of & < > "
	 * ' is replaced by its entity, so "A&B<C" becomes "A&amp;B&lt;C", and the quotes use numeric
	 * references.
	 */
	public static String escapeXml(String input) {
          if (input == null)
          {
        	  return null;
          }
          if (input.length() == 0) {
              return input;
          } else {
              StringBuffer sb = new StringBuffer();
              for (int i=0; i<input.length(); i++) {
                  char c = input.charAt(i);
                  if (c == '&') {
                      sb.append("&amp;");
                  } else if (c == '<') {
                      sb.append("&lt;");
                  } else if (c == '>') {
                      sb.append("&gt;");
                  } else if (c == '"') {
                	  sb.append("&#034;");
                  } else if (c == '\'') {
                	  sb.append("&#039;");
                  } else {
                      sb.append(c);
                  }
              }
              return sb.toString();
          }
    }

	
	
	/**
	 * The timeFrame is a count of months, which is split into years and months. For example, 27
	 * gives 2 years and 3 months, and -14 gives -1 and -2 because Java division truncates toward
	 * zero. A key missing from resultMap makes get return null, which concatenation writes as the
	 * text "null".
	 */
	public String CreateXmlForExecutiveSummary(int timeFrame){
		
		String xmlResult=null;

		HashMap resultMap = null;
		resultMap = new ExecutiveSummaryReport(con).getReport(timeFrame);
		int years = timeFrame/12;
		int months = timeFrame%12;
		// The timestamp is the current time written through Date.toString, so it uses the JVM
		// default time zone and is not an XML date format.
		Calendar c = new GregorianCalendar();

		
		xmlResult = "<ExecutiveSummary>\n";
		xmlResult = xmlResult +"<time>\n";
			xmlResult = xmlResult +"<timeStamp>\n";
			xmlResult = xmlResult +c.getTime();
			xmlResult = xmlResult +"</timeStamp>\n";
			xmlResult = xmlResult +"<timeFrame>\n";
			xmlResult = xmlResult + "<years>"+years+"</years>\n";
			xmlResult = xmlResult + "<months>"+months+"</months>\n";
			xmlResult = xmlResult + "</timeFrame>\n";
		xmlResult = xmlResult + "</time>\n";
		xmlResult = xmlResult + "<Customers>\n";
			xmlResult = xmlResult + "<NumOfCustomersAdded>"+resultMap.get("NumOfCustomersAdded")+
			"</NumOfCustomersAdded>\n";
			xmlResult = xmlResult + "<NumOfCustomersDeleted>"+resultMap.get("NumOfCustomersDeleted")+
			"</NumOfCustomersDeleted>\n";
			xmlResult = xmlResult + "<TotalNumOfCustomersActive>"+resultMap.get("TotalNumOfCustomersActive")+
			"</TotalNumOfCustomersActive>\n";
		xmlResult = xmlResult + "</Customers>\n";

		xmlResult = xmlResult + "<SiteTypes>\n";
		

		// The L3Site block is added only when isVpn succeeds and is true. If isVpn throws an
		// SQLException, the trace is printed, the block is skipped and the rest of the report is
		// still built.
		try{
			if(isVpn()){

				xmlResult = xmlResult + "<SiteType TypeOfService = \"L3Site\">\n";
					xmlResult = xmlResult + "<NumSitesAdded>"+resultMap.get("L3Site_NumSitesAdded")+
					"</NumSitesAdded>\n";
					xmlResult = xmlResult + "<NumSitesModified>"+resultMap.get("L3Site_NumSitesModified")+
					"</NumSitesModified>\n";
					xmlResult = xmlResult + "<NumSitesTotal>"+resultMap.get("L3Site_NumSitesTotal")+
					"</NumSitesTotal>\n";
					 
					xmlResult = xmlResult + "</SiteType>\n";
				
			}
		}catch(SQLException e){
			e.printStackTrace();
		}
			// L2Site and L2VPWS blocks are written whatever isVpn returned.
			xmlResult = xmlResult + "<SiteType TypeOfService = \"L2Site\">\n";
			xmlResult = xmlResult + "<NumSitesAdded>"+resultMap.get("L2Site_NumSitesAdded")+
			"</NumSitesAdded>\n";
			xmlResult = xmlResult + "<NumSitesModified>"+resultMap.get("L2Site_NumSitesModified")+
			"</NumSitesModified>\n";
			xmlResult = xmlResult + "<NumSitesTotal>"+resultMap.get("L2Site_NumSitesTotal")+
			"</NumSitesTotal>\n";
			 
			xmlResult = xmlResult + "</SiteType>\n";
			

			xmlResult = xmlResult + "<SiteType TypeOfService = \"L2VPWS\">\n";
			xmlResult = xmlResult + "<NumSitesAdded>"+resultMap.get("L2VPWS_NumSitesAdded")+
			"</NumSitesAdded>\n";
			xmlResult = xmlResult + "<NumSitesModified>"+resultMap.get("L2VPWS_NumSitesModified")+
			"</NumSitesModified>\n";
			xmlResult = xmlResult + "<NumSitesTotal>"+resultMap.get("L2VPWS_NumSitesTotal")+
			"</NumSitesTotal>\n";
			 
			xmlResult = xmlResult + "</SiteType>\n";

		xmlResult = xmlResult + "</SiteTypes>\n";
		xmlResult = xmlResult + "</ExecutiveSummary>\n";
		
		return xmlResult;
		
	}
	
	

	/**
	 * The result map holds router details and a Customers map whose keys are customer detail maps
	 * and whose values map a service key to a LinkedList. The code reads each list's first five
	 * entries in a fixed order: id, name, type, VPN id and VPN name.
	 */
	public String CreateXmlForServicesPerPE(String reportParam){
		
		String xmlResult=null;
		HashMap customerMap=null;
		HashMap serviceMap = null;
		Iterator itCustomer=null;
		Iterator itService=null;
		HashMap keyMap=null;
		LinkedList service=null;

		HashMap resultMap = null;
		resultMap = new ServicePerPEReport(con).getReport(reportParam);

		
		Calendar c = new GregorianCalendar();
		xmlResult = "<ServicesPerPE>\n";
			xmlResult = xmlResult +"<timeStamp>\n";
				xmlResult = xmlResult +c.getTime();
			xmlResult = xmlResult +"</timeStamp>\n";
			
			
			xmlResult = xmlResult + "<PERouterDetails>\n";
			// Calling toString on get needs the key to be present; if the value is null this
			// throws NullPointerException and no XML is returned.
			String peRouterName = escapeXml(resultMap.get("peroutername").toString());
				xmlResult = xmlResult + "<peroutername>"+peRouterName+"</peroutername>\n";
				xmlResult = xmlResult + "<networkelementid>"+resultMap.get("networkelementid")+"</networkelementid>\n";
				xmlResult = xmlResult + "<managementip>"+resultMap.get("managementip")+"</managementip>\n";
				xmlResult = xmlResult + "<Customers>\n";

				customerMap =(HashMap)resultMap.get("Customers");
		

				// HashMap key order is not defined, so the order of customers and of services in
				// the output can differ between runs.
				for(itCustomer = customerMap.keySet().iterator();itCustomer.hasNext();){
					keyMap = (HashMap)itCustomer.next();
					xmlResult = xmlResult + "<Customer>\n";
						xmlResult = xmlResult + "<customerId>"+keyMap.get("customerId")+"</customerId>\n";
						String customerName = escapeXml(keyMap.get("customerName").toString());
						xmlResult = xmlResult + "<customerName>"+customerName+"</customerName>\n";
						String contactPerson = escapeXml(keyMap.get("contactPerson").toString());
						xmlResult = xmlResult + "<contactPerson>"+contactPerson+"</contactPerson>\n";
						xmlResult = xmlResult + "<Services>\n";
					serviceMap =(HashMap)customerMap.get(keyMap);
					itService = serviceMap.keySet().iterator();
					for(;itService.hasNext();){
						String key = itService.next().toString();
						service = (LinkedList)serviceMap.get(key);
						xmlResult = xmlResult + "<Service>\n";
							// removeFirst consumes the list as it is read, so a list with fewer
							// than five entries throws NoSuchElementException. After this loop the
							// lists in resultMap are emptied, so the same map cannot be rendered
							// twice.
							xmlResult = xmlResult + "<serviceId>"+service.removeFirst()+"</serviceId>\n";
							String serviceName = escapeXml(service.removeFirst().toString());
							xmlResult = xmlResult + "<serviceName>"+serviceName+"</serviceName>\n";
							xmlResult = xmlResult + "<serviceType>"+service.removeFirst()+"</serviceType>\n";
							xmlResult = xmlResult + "<vpnId>"+service.removeFirst()+"</vpnId>\n";
							String vpnName = escapeXml(service.removeFirst().toString());
							xmlResult = xmlResult + "<vpnName>"+vpnName+"</vpnName>\n";
							
						xmlResult = xmlResult + "</Service>\n"; 
					}
					
					
					

					xmlResult = xmlResult + "</Services>\n";
					xmlResult = xmlResult + "</Customer>\n";
					
				}
				xmlResult = xmlResult + "</Customers>\n";
			xmlResult = xmlResult + "</PERouterDetails>\n";

		xmlResult = xmlResult + "</ServicesPerPE>\n";
		
		return xmlResult;

	}

	
	/**
	 * The returned list must start with the PE details map, and each later element is one
	 * interface-type map.
	 */
	public String CreateXmlForBandwidthAccounting(String reportParam){

		String xmlResult=null;
		Iterator it = null;
		LinkedList resultLL = null;

		resultLL = new BandwidthAccountingReport(con).getReportOfNE(reportParam);
		
		Calendar c = new GregorianCalendar();
		xmlResult = "<BandwidthAccounting>\n";
		xmlResult = xmlResult +"<timeStamp>\n";
		xmlResult = xmlResult +c.getTime();
		xmlResult = xmlResult +"</timeStamp>\n";
		xmlResult = xmlResult + "<PEDetails>\n";
		
		// Removing the head here leaves only interface maps for the loop below. An empty list
		// throws NoSuchElementException.
		HashMap peDetailsMap = (HashMap)resultLL.removeFirst();
			xmlResult = xmlResult + "<networkElementId>"+peDetailsMap.get("networkElementId")+"</networkElementId>\n";
			String routerName = escapeXml(peDetailsMap.get("routerName").toString());
			xmlResult = xmlResult + "<routerName>"+routerName+"</routerName>\n";
			xmlResult = xmlResult + "<managementIp>"+peDetailsMap.get("managementIp")+"</managementIp>\n";
			// Each bandwidth value is parsed as a long and divided by 1000 with integer division,
			// so 1500000 becomes 1500 and 999 becomes 0. A non-numeric value throws
			// NumberFormatException. These opening tags end with a newline before the number.
			xmlResult = xmlResult + "<totalCustomerFacingPhysicalBandwidth>\n"+String.valueOf(Long.parseLong((peDetailsMap.get("totalCustomerFacingPhysicalBandwidth")).toString())/1000)+"</totalCustomerFacingPhysicalBandwidth>\n";
			xmlResult = xmlResult + "<totalCoreFacingPhysicalBandwidth>\n"+String.valueOf(Long.parseLong(peDetailsMap.get("totalCoreFacingPhysicalBandwidth").toString())/1000)+"</totalCoreFacingPhysicalBandwidth>\n";
			xmlResult = xmlResult + "<totalCommittedBandwidth>\n"+String.valueOf(Long.parseLong(peDetailsMap.get("totalCommittedBandwidth").toString())/1000)+"</totalCommittedBandwidth>\n";
			xmlResult = xmlResult + "<totalAvailablePhysicalBandwidth>\n"+String.valueOf(Long.parseLong(peDetailsMap.get("totalAvailablePhysicalBandwidth").toString())/1000)+"</totalAvailablePhysicalBandwidth>\n";
		xmlResult = xmlResult + "</PEDetails>\n";
		
		
		xmlResult = xmlResult + "<typeOfInterfaces>\n";
		it = resultLL.iterator();
		// With no interface maps left, this writes an empty typeOfInterfaces element.
		for(;it.hasNext();){
			HashMap interfaceDetailsMap = (HashMap)it.next();
			xmlResult = xmlResult + "<typeOfInterface>\n";
			xmlResult = xmlResult + "<interfaceType>"+interfaceDetailsMap.get("interfaceType")+"</interfaceType>\n";
			xmlResult = xmlResult + "<noOfInterfacesTotal>"+interfaceDetailsMap.get("noOfInterfacesTotal")+"</noOfInterfacesTotal>\n";
			xmlResult = xmlResult + "<noOfInterfacesProvisioned>"+interfaceDetailsMap.get("noOfInterfacesProvisioned")+"</noOfInterfacesProvisioned>\n";
			xmlResult = xmlResult + "<noOfInterfacesReserved>"+interfaceDetailsMap.get("noOfInterfacesReserved")+"</noOfInterfacesReserved>\n";
			xmlResult = xmlResult + "<noOfInterfacesAvailable>"+interfaceDetailsMap.get("noOfInterfacesAvailable")+"</noOfInterfacesAvailable>\n";
			xmlResult = xmlResult + "<totalCommittedBandwidth>\n"+String.valueOf(Long.parseLong(interfaceDetailsMap.get("totalCommittedBandwidth").toString())/1000)+"</totalCommittedBandwidth>\n";
			xmlResult = xmlResult + "<totalCustomerFacingPhysicalBandwidth>\n"+String.valueOf(Long.parseLong(interfaceDetailsMap.get("totalCustomerFacingPhysicalBandwidth").toString())/1000)+"</totalCustomerFacingPhysicalBandwidth>\n";
			xmlResult = xmlResult + "<totalCoreFacingPhysicalBandwidth>\n"+String.valueOf(Long.parseLong(interfaceDetailsMap.get("totalCoreFacingPhysicalBandwidth").toString())/1000)+"</totalCoreFacingPhysicalBandwidth>\n";
			xmlResult = xmlResult + "<totalAvailablePhysicalBandwidth>\n"+String.valueOf(Long.parseLong(interfaceDetailsMap.get("totalAvailablePhysicalBandwidth").toString())/1000)+"</totalAvailablePhysicalBandwidth>\n";
			xmlResult = xmlResult + "</typeOfInterface>\n";
		}
		xmlResult = xmlResult + "</typeOfInterfaces>\n";
		xmlResult = xmlResult + "</BandwidthAccounting>\n";
		
		return xmlResult;

	}
	
	/**
	 * Matching is case-insensitive, so "EXECUTIVESUMMARYREPORT" also selects the executive
	 * summary. A null reportType throws NullPointerException on the first comparison. A fresh
	 * XMLCreator is created on each call, so no state is kept between calls.
	 */
	public static String execute(String reportType, String reportParam, Connection con) {
			
		  XMLCreator xmlCreInstance = null;
		 
		  xmlCreInstance = new XMLCreator(con);
		  		  
		  if(reportType.compareToIgnoreCase("executiveSummaryReport")==0){
			  // reportParam must be a decimal integer such as "27"; text like "abc" or an empty
			  // string throws NumberFormatException.
			  int timeFrame=new Integer(reportParam).intValue();
			  return xmlCreInstance.CreateXmlForExecutiveSummary(timeFrame);
		  }
		  else if(reportType.compareToIgnoreCase("servicePerPEReport")==0){
			 return  xmlCreInstance.CreateXmlForServicesPerPE(reportParam);
		  }
		  else if(reportType.compareToIgnoreCase("bandwidthAccountingReport")==0){
			 return  xmlCreInstance.CreateXmlForBandwidthAccounting(reportParam);
		  }
		  else{
			// An unknown type gets this plain message rather than an XML document, so callers
			// can't treat every result as XML.
			return "Invalid Report Type";
		  }
		  
		
	  }

}
