/*
 * Runs the RouterRecovery workflow job on its own thread and records how it ended. The caller
 * passes source and target element ids, interface lists, the HTTP session and a data source,
 * starts the thread, then polls isDone, isError and getReturnCode. run takes the workflow manager
 * from the session, reads the ISP address over a database connection, starts the job and waits for
 * it, then turns the returned map into an error flag and message.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.HashMap;

import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

class RouterRecoveryHelper extends Thread {
   /**
    * Set last, in run's finally block; because it is volatile, a thread that reads true here also
    * sees the error flag and return code written before it.
    */
   volatile boolean done;
   volatile boolean bError;
   String sourceIFList;
   String targetIFList;
   String sourceNEId;
   String targetNEId;
   HttpSession session;
   DataSource dataSource;
   String MWFM_WEB;
   String MWFM_VAR;
   String MWFM_ETC;
   boolean registeredDrivers;
   /**
    * Stays null when the job completes and no error check fires; otherwise it holds the reason
    * text built in run.
    */
   private String returnCode = null;
   String data = "";

   public RouterRecoveryHelper(String sourceNEId, String targetNEId, String sourceIFList, String targetIFList,
         HttpSession session, DataSource dataSource, String mwmVar, String mwmWeb, String mwmEtc,
         String registeredDrivers) {
      this.sourceNEId = sourceNEId;
      this.targetNEId = targetNEId;
      this.sourceIFList = sourceIFList;
      this.targetIFList = targetIFList;
      this.session = session;
      this.bError = false;
      this.dataSource = dataSource;
      this.MWFM_VAR = mwmVar;
      this.MWFM_WEB = mwmWeb;
      this.MWFM_ETC = mwmEtc;
      // Boolean parsing ignores case: only "true" gives true, and null or any other text gives
      // false.
      this.registeredDrivers = new Boolean(registeredDrivers).booleanValue();
   }

   public boolean isDone() {
      return this.done;
   }

   public boolean isError() {
      return this.bError;
   }

   public void setDone() {
      this.done = true;
   }

   public void setReturnCode(String rc) {
      this.returnCode = rc;
   }

   public String getReturnCode() {
      return this.returnCode;
   }

   public void setError() {
      this.bError = true;
   }

   public void run() {
      try {
         WFManager wfManager = (WFManager)this.session.getAttribute("mwfm_session");
         if(wfManager == null) {
            this.setError();
            this.setReturnCode("Error trying to connect to MicroWorkflow Manager");
         } else {
            String jobName = "RouterRecovery";
            Connection con = null;

            try {
               con = this.dataSource.getConnection();
               String ispIp = ISP.findByIdname(con, "ISPID").getIp();
               // Falls back to this host's own address when the ISP record has no IP, so
               // hpip_hostname is not sent empty.
               if(ispIp == null || ispIp.equals("")) {
                  ispIp = InetAddress.getLocalHost().getHostAddress();
               }

               HashMap startParams = new HashMap();
               startParams.put("hpip_hostname", ispIp);
               startParams.put("created_by", (String)this.session.getAttribute("user"));
               startParams.put("sourceIFList", this.sourceIFList);
               startParams.put("targetIFList", this.targetIFList);
               startParams.put("sourceNEId", this.sourceNEId);
               startParams.put("targetNEId", this.targetNEId);
               HashMap result = wfManager.startAndWaitForJob(jobName, startParams);
               if(result != null) {
                  System.out.println("The result got from the job : " + result.toString());
               }

               // The checks run in order and the first match wins; String.valueOf turns a missing
               // key into "null", which never equals "1". For example, {activation_major_code=0,
               // ret_value=1, activation_description=timeout} skips the first two checks and ends
               // with "...Reason ; timeout".
               if(result == null) {
                  this.setError();
                  this.setReturnCode("Could not complete the job [" + jobName + "]. Reason ; no result returned");
               } else if("1".equals(String.valueOf(result.get("activation_major_code")))) {
                  this.setError();
                  this.setReturnCode("Could not complete the job [" + jobName + "]. Reason ; " + result
                        .get("activation_description"));
               } else if("1".equals(String.valueOf(result.get("RET_VALUE")))) {
                  this.setError();
                  this.setReturnCode("Could not complete the job [" + jobName + "]. Reason ; " + result
                        .get("activation_description"));
               } else if("1".equals(String.valueOf(result.get("ret_value")))) {
                  this.setError();
                  this.setReturnCode("Could not complete the job [" + jobName + "]. Reason ; " + result
                        .get("activation_description"));
               }
            } catch (Exception e) {
               // Exceptions from the ISP lookup, the job start or the wait all end here, with the
               // exception message as the reason.
               this.setError();
               this.setReturnCode("Could not startup the job [" + jobName + "]. Reason ; " + e.getMessage());
            } finally {
               try {
                  con.close();
               } catch (Exception closeException) {
               }

            }
         }
      } finally {
         // Runs even when run throws, so a caller polling isDone is not left waiting after a
         // failed attempt.
         this.setDone();
      }

   }
}
