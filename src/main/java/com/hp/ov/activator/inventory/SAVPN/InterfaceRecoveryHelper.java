/*
 * Runs one interface recovery job on a background thread and keeps its outcome for a caller that
 * polls. run takes the workflow manager from the session attribute "mwfm_session" and looks up a
 * host address. It then starts the "InterfaceRecovery" job with the source and target interface
 * and element ids, and blocks until the job returns. A failure sets the error flag and puts a
 * reason in returnCode; success leaves the flag false and returnCode null. The caller starts the
 * thread, waits until isDone is true, then reads isError and getReturnCode.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.HashMap;

import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

class InterfaceRecoveryHelper extends Thread {

	/**
	 * These flags are volatile so a polling thread sees them. returnCode is written before done is
	 * set, so a reader that sees done as true also sees the final returnCode.
	 */
	volatile boolean done;
	volatile boolean bError;
	String sourceIF,targetIF,sourceNEId,targetNEId;
	HttpSession session;
	DataSource dataSource;
	String MWFM_WEB;
	String MWFM_VAR;
	String MWFM_ETC;
	boolean registeredDrivers;
	
	private String returnCode = null;
	String data="";
	
   public InterfaceRecoveryHelper(String sourceNEId,String targetNEId,String sourceIF,String targetIF,HttpSession session,DataSource dataSource,
		   String mwfmvar,String mwfmweb,String mwfmetc,String driverstatus) {
	  this.sourceNEId = sourceNEId;
	   this.targetNEId = targetNEId;
       this.sourceIF = sourceIF;
       this.targetIF = targetIF;
       this.session = session;
       bError = false;
       this.dataSource=dataSource;
       this.MWFM_VAR=mwfmvar;
       this.MWFM_WEB=mwfmweb;
       this.MWFM_ETC=mwfmetc;
       // Boolean(String) gives true only for "true" in any letter case; null or any other text
       // gives false.
       this.registeredDrivers=(new Boolean(driverstatus)).booleanValue();
   }

   public boolean isDone() { return done; }
   
   public boolean isError() {return bError;}

   public void setDone() { done = true; }
   
   public void setReturnCode(String code) { returnCode = code; }
   
   public String getReturnCode() { return returnCode; }
   
   public void setError() { bError = true; }

   public void run() {
	   try{
    	   WFManager mwfm = (WFManager)session.getAttribute("mwfm_session");
           if(mwfm==null){
        	   setError();
               setReturnCode("Error trying to connect to MicroWorkflow Manager");
           }else{
        	   final String jobName="InterfaceRecovery";
        	   Connection conn = null;
		        try {
		        	conn = dataSource.getConnection();
		            // The hostname sent to the job comes from the ISP record with id "ISPID". If
		            // that address is null or empty, the local host address is used instead.
		            String hpip_hostname = ISP.findByIdname(conn,"ISPID").getIp();
			          if (hpip_hostname == null || hpip_hostname.equals("")){
			               hpip_hostname = java.net.InetAddress.getLocalHost().getHostAddress();
			          }		
			          HashMap what_to_send = new HashMap();
			          what_to_send.put("hpip_hostname",hpip_hostname);
			          what_to_send.put("created_by", (String)session.getAttribute("user"));
			          what_to_send.put("sourceIF",sourceIF);
			          what_to_send.put("targetIF",targetIF);
			          what_to_send.put("sourceNEId",sourceNEId);
			          what_to_send.put("targetNEId",targetNEId);
			          HashMap result = mwfm.startAndWaitForJob(jobName, what_to_send);
		              if(result !=null)
		              	System.out.println("The result got from the job : "+result.toString());
		              
		              // The checks run in order and the first match wins. String.valueOf turns a
		              // missing key into "null", which never equals "1". For example,
		              // {activation_major_code=0, RET_VALUE=1} fails at the RET_VALUE test, with
		              // activation_description as the reason. A result holding none of the three
		              // keys counts as success.
		              if (result == null) {
		            		setError();
		                	setReturnCode("Could not complete the job ["+jobName+"]. Reason ; no result returned");
		              } else if ("1".equals(String.valueOf(result.get("activation_major_code")))) {
		            		setError();
		                	setReturnCode("Could not complete the job ["+jobName+"]. Reason ; "+result.get("activation_description"));
		              } else if ("1".equals(String.valueOf(result.get("RET_VALUE")))) {
		            		setError();
		                	setReturnCode("Could not complete the job ["+jobName+"]. Reason ; "+result.get("activation_description"));
		              }else if ("1".equals(String.valueOf(result.get("ret_value")))) {
		            		setError();
		                	setReturnCode("Could not complete the job ["+jobName+"]. Reason ; "+result.get("activation_description"));
		              }
		        } catch (Exception e) {
		        	setError();
		        	setReturnCode("Could not startup the job ["+jobName+"]. Reason ; "+e.getMessage());
		        }finally{
		        	try { conn.close(); } catch (Exception ignore) {}
		        }
           }
	   }finally{
		   // done is set in finally so it becomes true on every path, including a missing manager,
		   // and a caller waiting on isDone always finishes.
		   setDone();
	   }
   }
}
