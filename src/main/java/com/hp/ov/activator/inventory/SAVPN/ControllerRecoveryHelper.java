/*
 * Runs one workflow job on its own thread and records how it ended. run takes the workflow manager
 * stored in the HTTP session, builds the job input from the source and target controller ids, the
 * parameter list, the session user and a host address, then checks the returned map. A missing
 * manager, an exception, a null result or a failure flag sets the error flag and a text return
 * code. done is set last, so a caller polls isDone before reading isError and getReturnCode.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

/**
 * This class is the helper to start a thread which will start a
 * separated WFM flow
 */
class ControllerRecoveryHelper extends Thread {

	volatile boolean done;
	boolean bError;
	String sourceController;
	String targetController;
	Vector<String> e1ParamsList;
	HttpSession session;
	DataSource dataSource;
	String MWFM_WEB, MWFM_VAR, MWFM_ETC;
	boolean registeredDrivers;
	private String returnCode = null;  
	String data = "";	

	public ControllerRecoveryHelper(String sourceController, String targetController, 
			Vector<String> e1ParamsList, HttpSession session, DataSource dataSource ,
			String MWFM_VAR, String MWFM_WEB, String MWFM_ETC, String registeredDrivers) {
		this.sourceController = sourceController;
		this.targetController = targetController;
		this.e1ParamsList = e1ParamsList;
		this.session = session;
		this.bError = false;
		this.dataSource = dataSource;
		this.MWFM_VAR = MWFM_VAR;
		this.MWFM_WEB = MWFM_WEB;
		this.MWFM_ETC = MWFM_ETC;
		// Only the text "true", in any letter case, gives true; null or any other string gives
		// false.
		this.registeredDrivers = new Boolean(registeredDrivers).booleanValue();
	}

	public boolean  isDone(){
		return done;
	}
	public boolean isError() {
		return bError;
	}
	public void  setDone() {
		this.done = true;
	}
	public void  setReturnCode(String code) {
		returnCode = code;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public void  setError() {
		bError = true;
	}
	public void run(){
		try {   
			WFManager wfm = (WFManager) session.getAttribute("mwfm_session");
			if (wfm == null){
				setError();
				setReturnCode("Error trying to connect to MicroWorkflow Manager");
			} else {	    		
				String job = "ControllerMigrationController";
				Connection con = null;
				try {
					con = dataSource.getConnection();					
					// The IP of the ISP record named "ISPID" is sent as hpip_hostname; when it is
					// null or empty, the local host address is used instead.
					String ispIp = (ISP.findByIdname(con, "ISPID")).getIp();
					if(ispIp == null || ispIp.isEmpty() )
						ispIp = InetAddress.getLocalHost().getHostAddress();			    	

					HashMap input = new HashMap();
					input.put("hpip_hostname",ispIp);
					input.put("created_by", (String)session.getAttribute("user"));		
					input.put("ec_id_origin", sourceController );
					input.put("ec_id_final", targetController );
					input.put("e1_params_list", e1ParamsList );
					HashMap res = wfm.startAndWaitForJob(job, input);
					if ( res != null ) {
						System.out.println("The result got from the job : " + res.toString());
					}

					if (res == null) {
						setError();
						setReturnCode("Could not complete the job [" + job + "]. Reason ; no result returned");
					} else if ("1".equals(String.valueOf(res.get("activation_major_code")))){
						setError();
						setReturnCode("Could not complete the job [" + job + "]. Reason ; " + res.get("activation_description"));
					} else if ("1".equals(String.valueOf(res.get("RET_VALUE")))){
						setError();
						setReturnCode("Could not complete the job [" + job + "]. Reason ; " + res.get("activation_description"));
					} else if ("1".equals(String.valueOf(res.get("ret_value")))){
						setError();
						setReturnCode("Could not complete the job [" + job + "]. Reason ; " + res.get("activation_description"));
					}
				} catch (Exception ex) {
					setError();
					// Failures in getting a connection, the ISP lookup, the address lookup or the
					// job call all end here as a startup failure.
					setReturnCode("Could not startup the job [" + job + "]. Reason ; " + ex.getMessage());
				} finally {
					if (con != null) try {con.close(); }catch (Exception ex){}
				}
			}
		} finally {
			// Set on every exit path, so a polling caller is not left waiting after the thread
			// ends.
			setDone();
		}
	}
};
