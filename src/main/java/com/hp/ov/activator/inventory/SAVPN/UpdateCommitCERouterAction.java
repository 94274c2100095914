/*
 * Commits an edited customer-edge router record from a Struts form back to the inventory database
 * over one non-autocommit JDBC connection. It first checks that the stored router still matches
 * the hash the form was built from, then copies every form field onto the loaded object. Masked
 * passwords keep their stored encrypted value, and any other submitted password is encrypted. When
 * the scheduling policy, lifecycle state or admin state changes, it sets rows in the scheduler
 * settings table. Dropping a policy also prunes old scheduled backup references and configurations
 * they alone used. The subclass hooks, the row update and the commit run last, and the outcome
 * picks the Struts forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.backup.ConfigLine;
import com.hp.ov.activator.vpn.inventory.CERouter;
import com.hp.ov.activator.vpn.inventory.SchJob;
import com.hp.ov.activator.vpn.inventory.SchSettings;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Reuses the generic network element commit action as its base and gets the router constants from
 * the implemented interface.
 */
public class UpdateCommitCERouterAction extends com.hp.ov.activator.inventory.CRModel.UpdateCommitNetworkElementAction
	implements CERouterConstants {

  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response )
                               throws IOException, ServletException, ParseException, Exception {

  
  if (request.getSession() != null && request.getSession().getAttribute("user") != null){
    // HH is the 24-hour field, so times are read as 0–23.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    String exit = "failure";
    Connection con = null;
    DataSource ds = null;
    // Primary key comes from the request first, and from the form's network element id only when
    // the request leaves it null or empty.
    String _pk_ = request.getParameter( "_pk_" );
    String hashcode = request.getParameter("__HASH_CODE");

    try {
      CERouterForm theform = (CERouterForm)form;
      getResources( request );

      String datasourceName = request.getParameter( "datasource" );
      if( datasourceName == null || datasourceName.equals("") ) {
        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
        request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
        return mapping.findForward( "failure" );
      }
      // A missing datasource leaves exit as "failure" and opens no connection, so the final
      // forward is "failure".
      ds = InventoryTreeServlet.getDatasource( datasourceName );
      if( ds == null ) {
        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
        request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
        exit = "failure";
      }
      else {
        con = ds.getConnection();
        // Autocommit is off so that the router update and the settings and backup changes below
        // commit together at the end, apart from the explicit commit after a new scheduling job
        // row.
        con.setAutoCommit( false );
        if(_pk_ == null || _pk_.equals("")) {
          _pk_ = theform.getNetworkelementid() ;
        }
        //update object	
        CERouter  obj = CERouter.findByPrimaryKey( con, _pk_ );
        if( obj == null ) {
          request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
          request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
          return mapping.findForward( "not-found" );
        }
         // Hash of the object exactly as loaded, taken before any nulls are replaced.
         int newHashCode=ActivatorUtils.calculateHashValue(obj);

	 if(obj.getNetworkid()==null)
		obj.setNetworkid("");

		 if(obj.getPwpolicy()==null)
               obj.setPwpolicy("");

		if(obj.getVendor()==null)
               obj.setVendor("");

		if(obj.getOsversion()==null)
               obj.setOsversion("");
       
		if(obj.getElementtype()==null)
               obj.setElementtype("");

		if(obj.getSchpolicyname()==null)
        obj.setSchpolicyname("");


         // Second hash after the nulls in these six fields become "", so a form hash built from
         // either form of the object is accepted.
         int newHashCode2=ActivatorUtils.calculateHashValue(obj);		
         // reject the update if the stored object changed since the form was loaded
         if(Integer.parseInt(hashcode)==newHashCode||Integer.parseInt(hashcode)==newHashCode2){

         } else
                {             request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
					request.setAttribute( "ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror" );
					return mapping.findForward( "error" );}
        if( obj != null ) {

	// Only a "Ready" router keeps the network id from the form; any other state gets
	// "DISCONNECTED_" plus the region, e.g. region "North" gives "DISCONNECTED_North".
	if( "Ready".equalsIgnoreCase(theform.getLifecyclestate() ) ) {
	  obj.setNetworkid(theform.getNetworkid());
        }
	else
	{
	  obj.setNetworkid("DISCONNECTED_" + theform.getRegion());
	}

	obj.setNetworkelementid(theform.getNetworkelementid());


       
        obj.setName(theform.getName());
       
        obj.setDescription(theform.getDescription());
       
        obj.setRegion(theform.getRegion());

        obj.setRegionce(theform.getRegionce());
       
        obj.setLocation(theform.getLocation());
       
        

        obj.setIp(theform.getIp());
       
        obj.setManagement_ip(theform.getManagement_ip());
               
        obj.setManagementinterface(theform.getManagementinterface());
               
		obj.setPwpolicyenabled( new java.lang.Boolean(  theform.getPwpolicyenabled() ) );
		obj.setPwpolicyenabledc( theform.getPwpolicyenabledc() );
       
        obj.setPwpolicy(theform.getPwpolicy());
               
		obj.setUsernameenabled( new java.lang.Boolean(  theform.getUsernameenabled() ) );
        obj.setUsernameenabledc(theform.getUsernameenabledc());
       
        obj.setUsername(theform.getUsername());


	/*
	 * Encryption of the password from the sessionObj
	 * Before updating it to the backend
	 */

	//if the user has'nt modified the password compare it with
	//the old one and set it as it is
	Integer currentPasswordLength = new Integer(EncryptDecryptCore.decrypt(theform.getPasswordcurrent()).length());
	// The loop counts '*' characters. The stored encrypted password is kept only if the submitted
	// text is all asterisks and as long as the decrypted current password. For example, a current
	// "abc" with "***" submitted is kept, while "****" is encrypted and stored as the new
	// password. Empty submitted and empty current also keep the current value.
	String strPasswordObt= theform.getPassword();
	Integer passwordLength=new Integer(strPasswordObt.length());
	Integer passwordCounter=new Integer(0);
	for(Integer i=0;i<passwordLength.intValue();i++){
		if((strPasswordObt.substring(i,i+1)).equals("*"))
		passwordCounter=new Integer(passwordCounter.intValue()+1);
	}
	if(passwordLength.intValue()==passwordCounter.intValue() && passwordCounter.intValue() == currentPasswordLength.intValue()){
		obj.setPassword(theform.getPasswordcurrent());
	}else{		
		obj.setPassword(EncryptDecryptCore.encrypt(theform.getPassword()));
	}


	/*
	 *Encrypt the enablepassword
	 */

	Integer currentEnablePasswordLength = new Integer(EncryptDecryptCore.decrypt(theform.getEnablepasswordcurrent()).length());
	// Same rule as the login password: an all-asterisk value of the decrypted current length keeps
	// the stored enable password, and anything else is encrypted.
	String strEPasswordObt=theform.getEnablepassword();
	Integer ePasswordLength=new Integer(strEPasswordObt.length());
	Integer ePasswordCounter=new Integer(0);
	for(Integer i=0;i<ePasswordLength.intValue();i++){
		if((strEPasswordObt.substring(i,i+1)).equals("*"))
		ePasswordCounter=new Integer(ePasswordCounter.intValue()+1);
	}
	if(ePasswordLength.intValue()==ePasswordCounter.intValue() && ePasswordCounter.intValue() == currentEnablePasswordLength.intValue()){
		obj.setEnablepassword(theform.getEnablepasswordcurrent());
	}else{
			obj.setEnablepassword(EncryptDecryptCore.encrypt(theform.getEnablepassword()));
	}


	obj.setVendor(theform.getVendor());
               
        obj.setOsversion(theform.getOsversion());
               
	obj.setElementtype(theform.getElementtype());
               
        obj.setSerialnumber(theform.getSerialnumber());
               
	obj.setRole(theform.getRole());
               
        obj.setAdminstate(theform.getAdminstate());
               
	obj.setLifecyclestate(theform.getLifecyclestate());

		obj.setBackup( new java.lang.Boolean(  theform.getBackup() ) );
		obj.setBackupc( theform.getBackupc() );
       
        obj.setSchpolicyname(theform.getSchpolicyname());
		
	obj.setSkipactivation( new java.lang.Boolean(  theform.getSkipactivation() ) );

	obj.setRocommunity(theform.getRocommunity());
	
	obj.setRwcommunity(theform.getRwcommunity());

	obj.setManaged(theform.getManaged());

	obj.setManagedc(theform.getManagedc());

	obj.setCe_loopbackpool(theform.getCe_loopbackpool());
       
	obj.setNnmi_uuid(theform.getNnmi_uuid());
       
	obj.setNnmi_id(theform.getNnmi_id());
      
        // An empty string leaves the stored NNMi update time as it was. Otherwise the text must
        // match the "dd-MM-yyyy HH:mm:ss" pattern, or the request forwards to "failure" before
        // anything is written.
        if(!theform.getNnmi_lastupdate().equals("")) {
          try { obj.setNnmi_lastupdate( sdf.parse(theform.getNnmi_lastupdate()) ); }
          catch( Exception e ) {
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "nnmi_lastupdate.error.format" );
            return mapping.findForward( "failure" );
          }
        }

	obj.setEffectivepassword(theform.getEffectivepassword());

	obj.setEffectiveusernameenabled( new java.lang.Boolean(  theform.getEffectiveusernameenabled() ) );

	obj.setEffectiveusername(theform.getEffectiveusername());

	obj.setEffectiveenablepassword(theform.getEffectiveenablepassword());

	obj.setIsdynamic( new java.lang.Boolean(  theform.getIsdynamic() ) );

	// This plain Exception is not an SQLException, so the catch below does not take it: it leaves
	// execute, with the connection still closed in the finally block.
	if( theform.getManagement_ip() == null || theform.getManagement_ip().equals("") ) throw new Exception( "Parameter [Management IP] is mandatory" );
	// An empty router IP falls back to the management IP checked just above.
	if( theform.getIp() == null || theform.getIp().equals("") ) obj.setIp( theform.getManagement_ip() );

	/*
	 *Check for scheduling policy changes
	 */

	String originalSchPolName = request.getParameter("originalSchPolName");
	String originalLifecyclestate="";
	String originalState="";

	//  for checking set the reload switch
	originalLifecyclestate = request.getParameter("originalLifecyclestate");
	if (originalLifecyclestate ==null) originalLifecyclestate= "";
	originalState = request.getParameter("originalState");
	if (originalState==null) originalState= "";

	SchedulingPolicy obSP =null;
	// Three cases follow. If a policy is replaced by "-none-", the scheduler "reload" and "delete"
	// settings are set and old scheduled backups are pruned. If one policy is replaced by another,
	// only "reload" is set. If "-none-" is replaced by a policy, the outer else sets "reload".
	if(originalSchPolName.equalsIgnoreCase( "-none-")== false) {
	  if (obj.getSchpolicyname().equalsIgnoreCase("-none-")) {
		// A scheduling job row for the router is created only if none exists, and it is committed
		// at once, so it stays even if the later router update rolls back.
		SchJob obJob = SchJob.findByRouterid(con,obj.getNetworkelementid());
		if(obJob == null) {
		  SchJob ob = new SchJob();
		  ob.setRouterid(obj.getNetworkelementid());
		  ob.store(con);
		  con.commit();
		}
	
		SchSettings obSch = null;
		obSch = SchSettings.findByKey(con, "reload");
		obSch.setValue("true");
		obSch.update(con);
		obSch = SchSettings.findByKey(con, "delete");
		obSch.setValue("true");
		obSch.update(con);
		obSP = SchedulingPolicy.findBySchedulingpolicyname(con, originalSchPolName);
		int backupsNumber = 0;
		if(obSP == null)
		  backupsNumber = 0;
		else
		  backupsNumber = obSP.getBackupsnumber();
		PreparedStatement pstmt = null;
		PreparedStatement psmt = null;
		HashMap hmp = null;
		ResultSet rs1 = null;
		ResultSet rs = null;
		// This selects the scheduled backups that have at least backupsNumber newer ones, which are those
		// beyond the newest backupsNumber. With backupsNumber=3 and 5 backups, the 2 oldest are selected. With no
		// policy found, backupsNumber=0 selects every scheduled backup.
		pstmt = con.prepareStatement("select creationtime,configtime from v_backupref " +
		""
		+ " where  retrievalname='SCHEDULED_BACKUP' "
		+ " and eqid = ? and creationtime in (select creationtime from v_backupref A where "
		+ "  eqid = ? and retrievalname='SCHEDULED_BACKUP' and ?<=(select count(*) from v_backupref B where A.creationtime<B.creationtime "
		+ " and eqid = ? and retrievalname='SCHEDULED_BACKUP'))");
		pstmt.setString(1,obj.getNetworkelementid());
		pstmt.setString(2,obj.getNetworkelementid());
		pstmt.setInt(3,backupsNumber);
		pstmt.setString(4,obj.getNetworkelementid());
		rs = pstmt.executeQuery();
		hmp = new HashMap();
		int i1 = 0;
		while(rs.next()) {
		// For each backup beyond the kept count, the count tells whether its configuration time is
		// referenced only by this one scheduled backup row. Only such entries are saved in the
		// map, keyed 0, 1, 2 and so on, for the orphaned configuration delete after the references
		// are removed.
		psmt = con.prepareStatement("select count(*) from v_backupref where retrievalname='SCHEDULED_BACKUP' " +
		" and configtime=? and eqid=?");
		//set the config time
		psmt.setTimestamp(1,rs.getTimestamp(2));
		//set the equipment id
		psmt.setString(2,obj.getNetworkelementid());
		rs1 = psmt.executeQuery();
		while(rs1.next()) {
		  if(rs1.getInt(1) == 1){
			ConfigLine conLine = new ConfigLine();
			conLine.setEquipmentID(obj.getNetworkelementid());
			conLine.setTimestamp(rs.getTimestamp(1));
			conLine.setConfigTime(rs.getTimestamp(2));
			hmp.put(new Integer(i1),conLine);
			i1++;
		  }
		}
		if (psmt != null)
		  psmt.close();
		if (rs1 != null)
		  rs1.close();
	  }

	  if (rs != null)
		rs.close();
	  if (rs1 != null)
		rs1.close();
	  if (psmt != null)
		psmt.close();
	  if (pstmt != null)
		pstmt.close();
	  //delete the scheduled backup references beyond the policy's backup count
	  PreparedStatement st = con.prepareStatement("delete from v_backupref where retrievalname='SCHEDULED_BACKUP' " +
	  " and eqid = ? and creationtime in(select creationtime from v_backupref A where "
	  + "  eqid = ? and retrievalname='SCHEDULED_BACKUP' and ?<=(select count(*) from v_backupref B where A.creationtime<B.creationtime "
	  + " and eqid = ? and retrievalname='SCHEDULED_BACKUP'))");
	  //set the equipment id
	  st.setString(1,obj.getNetworkelementid());
	  st.setString(2,obj.getNetworkelementid());
	  st.setInt(3,backupsNumber);
	  st.setString(4,obj.getNetworkelementid());
	  // Removes the same set of reference rows that the select above returned.
	  st.executeUpdate();

	  if (st != null)
		st.close();
	  if (!hmp.isEmpty()) {
		//for deleting the records from the ref table
		SimpleDateFormat simpDate;
		String configTime = null;
		// This pattern matches the to_date mask 'yyyy.mm.dd hh24:mi:ss' used in the delete, so
		// each timestamp round-trips as text.
		simpDate = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		// The map keys run 0 to size-1 with no gaps, so this loop reaches every collected entry.
		for (int j = 0; j < hmp.size(); j++) {
		  //create the config line object
		  ConfigLine confiLine = null;
		  confiLine = new ConfigLine();
		  confiLine = (ConfigLine)hmp.get(new Integer(j));
		  //check with the refrence table
		  PreparedStatement stmt = con.prepareStatement("delete from equipmentconfiguration where "
		  + "equipmentid=? and timestamp=to_date(?,'yyyy.mm.dd hh24:mi:ss') "
		  + "and 0=(select count(*) from v_backupref where configtime=to_date(?,'yyyy.mm.dd hh24:mi:ss') "
		  + "and eqid=?)");
		  stmt.setString(1,confiLine.getEquipmentID());
		  configTime = simpDate.format(confiLine.getConfigTime());
		  stmt.setString(2,configTime);
		  configTime = simpDate.format(confiLine.getConfigTime());
		  stmt.setString(3,configTime);
		  stmt.setString(4,confiLine.getEquipmentID());
		  stmt.executeUpdate();
		  if (stmt != null)
			stmt.close();
		  }
		}
	}
	else {
	  SchSettings obSch = null;
	  obSch = SchSettings.findByKey(con, "reload");
	  obSch.setValue("true");
	  obSch.update(con);
	}
   }
   else
   {
     // When the original policy was "-none-", the reload flag is set only if a real policy is now
     // chosen; leaving both as "-none-" changes nothing.
     if(obj.getSchpolicyname().equalsIgnoreCase( "-none-")== false){
	SchSettings obSch = null;
	obSch = SchSettings.findByKey(con, "reload");
	obSch.setValue("true");
	obSch.update(con);
     }
   }
   // Any change of lifecycle state or admin state also sets the reload flag, independent of the
   // policy checks above.
   if((originalLifecyclestate.equalsIgnoreCase(obj.getLifecyclestate() ) == false)
	|| (originalState.equalsIgnoreCase(obj.getAdminstate() ) == false))
   {
	SchSettings obSch = null;
	obSch = SchSettings.findByKey(con, "reload");
	obSch.setValue("true");
	obSch.update(con);
   }

	/*
	 * Main Table updation
	 */	
	
	try{
		// The two hooks and the row update share one transaction. Any exception from them rolls
		// back and forwards to "error", with newlines in the message replaced by spaces for
		// display.
		executeGuiUpdate(con, request, response, obj, theform);
		obj.update( con );
		executeGuiPostUpdate(con, request, response, obj, theform);
		con.commit();
	}catch(Exception sqle){
			if (con!=null) { try { con.rollback(); 
			} catch (SQLException e1) {;}}
		   request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
		   request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
		   String exception_message = sqle.getMessage();
		   if (exception_message == null)
			exception_message = "null";
		   request.setAttribute( "EXCEPTION_MESSAGE", exception_message.replace('\n',' ') );

		   return mapping.findForward( "error" );
	}

        // These attributes let the next page select the saved router and refresh the inventory
        // tree.
        request.setAttribute("NetworkElementId", obj.getNetworkelementid() + "");

        request.setAttribute( "___refreshTree", "true" );
        exit = "success";
      } else {
        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
        request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
        return mapping.findForward( "not-found" );
      }
    }
    }
    catch( SQLException e ) {
      request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
      request.setAttribute( "ERROR_MESSAGE", "jsp.sql.update.error" );
      request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
      exit = "error";
    } finally {
      // Close failures are ignored so they cannot replace the forward already chosen.
      try {
        if( con != null )
          con.close();
      } catch( Exception e ) {
        /* ignore */
      }
    }
    return mapping.findForward( exit );

  } else{
      // Forward to nullSession
	      return mapping.findForward( "nullSession" );
      }
}

	/**
	 * Empty hook run before the router row is updated, inside the same transaction. An override
	 * can change the object or write extra rows, and any exception it throws rolls back the whole
	 * update.
	 */
	public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response,
					CERouter theItem, CERouterForm theForm) throws Exception {

	}

	/**
	 * Empty hook run after the router row update and before the commit. An exception from an
	 * override still rolls back everything, including the router update.
	 */
	public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response,
					CERouter theItem, CERouterForm theForm) throws Exception {

	}
}
