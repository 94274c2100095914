/*
 * Applies an edited PE router form to the stored PERouter row through one database connection with
 * auto-commit off. The stored row is loaded by key, and the submitted hash must match a hash of
 * that row before any change is made. Form fields are then copied onto the row and its next-tier
 * links are rebuilt. A change of scheduling policy, lifecycle state or admin state sets scheduler
 * flags in SchSettings, and some changes also prune scheduled backups. Finally the two GUI hooks
 * run around cr.update, and everything is committed before the action forwards to a named view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.backup.ConfigLine;
import com.hp.ov.activator.vpn.inventory.NextTier;
import com.hp.ov.activator.vpn.inventory.PERouter;
import com.hp.ov.activator.vpn.inventory.SchJob;
import com.hp.ov.activator.vpn.inventory.SchSettings;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitPERouterAction extends com.hp.ov.activator.inventory.CRModel.UpdateCommitNetworkElementAction implements PERouterConstants

{
		
	/**
	 * Returns one of the forwards "nullSession", "failure", "not-found", "error" or "success", and
	 * sets ERROR_ACTION, ERROR_MESSAGE and sometimes EXCEPTION_MESSAGE request attributes for the
	 * error views.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException,ParseException,Exception			

	{
		String jspaction = "failure";

			
		// getSession() with no argument creates a session when none exists, so a missing "user"
		// attribute is what normally leads to nullSession.
		if (request.getSession()==null || request.getSession().getAttribute("user")==null)
			return mapping.findForward("nullSession");
		// Used only to parse nnmi_lastupdate from the form: day-month-year with a 24-hour time.
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"); 
		
		java.sql.Connection conn = null;
		
		DataSource datasource= null;
		PERouterForm crf = null;
		PERouter	 cr = null;
		
		// The "_pk_" parameter wins; when it is absent or empty, the form's networkelementid is
		// used as the key instead.
		String pk = request.getParameter("_pk_");
		
		// This is the hash the edit page was built with. Integer.parseInt throws
		// NumberFormatException if it is missing or not numeric, and the SQLException handler
		// below does not catch that.
		String originalHashCode = request.getParameter("__HASH_CODE");
		// formHashCode hashes the row exactly as loaded, and dbHashCode hashes it after its null
		// text fields are turned into "".
		int formHashCode = 0;
		int dbHashCode = 0;
		
		try
		{
			crf= (PERouterForm) form;
			
			this.getResources(request);
			
			String datasourcestr = request.getParameter("datasource");
			
			if( (datasourcestr==null) || (datasourcestr.equals("") ) )
			{
				jspaction = "failure";
				
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");		
				return mapping.findForward(jspaction);	
			}
					
			// Looks up the named DataSource through the inventory tree servlet; null means no
			// datasource is known by that name.
			datasource = InventoryTreeServlet.getDatasource(datasourcestr);
			if(datasource==null)//datasource not found
			{
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				
				return mapping.findForward(jspaction);
			}
			
			conn=datasource.getConnection();
			// With auto-commit off, the next-tier deletes and inserts, the scheduler flag updates
			// and the backup pruning stay pending until a commit.
			conn.setAutoCommit(false);
			
			if (pk==null || pk.equals(""))
				pk = crf.getNetworkelementid();

			
			// An unknown key forwards to not-found before any write is done.
			if ((cr=PERouter.findByPrimaryKey(conn,pk)) != null)
			{
				formHashCode = ActivatorUtils.calculateHashValue(cr);
			}
			else
			{
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
				return mapping.findForward("not-found");		
			}
			
			// These six fields are normalised to "" so the second hash can match a page hash
			// computed from an already normalised row.
			if (cr.getNetworkid()==null)
				cr.setNetworkid("");
				
			if (cr.getPwpolicy()==null)
				cr.setPwpolicy("");
				
			if (cr.getVendor()==null)
				cr.setVendor("");
				
			if (cr.getOsversion()==null)
				cr.setOsversion("");					
				
			if (cr.getElementtype()==null)
				cr.setElementtype("");
			
			if (cr.getSchpolicyname()==null)
				cr.setSchpolicyname("");	
				
			
			dbHashCode = ActivatorUtils.calculateHashValue(cr);
			
			// The hash check accepts a match with either shape of the stored row. A mismatch means
			// the row no longer matches the page the user edited, so nothing is written and the
			// action forwards to error.
			if (Integer.parseInt(originalHashCode) == dbHashCode || Integer.parseInt(originalHashCode) == formHashCode)
			{
				if ( cr!=null )
				{
					cr.setNetworkid(crf.getNetworkid());
					cr.setNetworkelementid( crf.getNetworkelementid() );
					cr.setName(crf.getName());
					cr.setDescription(crf.getDescription());
					cr.setRegion(crf.getRegion());
					cr.setRegionpe(crf.getRegionpe());
					cr.setLocation(crf.getLocation());
					
					cr.setIp(crf.getIp());//checked not to be null later
					cr.setManagement_ip(crf.getManagement_ip());
					
					cr.setManagementinterface(crf.getManagementinterface());	
				
					// new Boolean(String) is true only for "true" in any letter case; anything
					// else, null included, gives false.
					cr.setPwpolicyenabled(new Boolean(crf.getPwpolicyenabled()));
					cr.setPwpolicyenabledc(crf.getPwpolicyenabledc());
					cr.setPwpolicy(crf.getPwpolicy());
								
					cr.setUsernameenabled(new Boolean(crf.getUsernameenabled()));
					cr.setUsernameenabledc(crf.getUsernameenabledc());
					cr.setUsername(crf.getUsername());						
				
					// a password made only of '*' with the current length keeps the stored value
					String dec=EncryptDecryptCore.decrypt(crf.getPasswordcurrent());
					int currentSize=dec.length();
					String password=crf.getPassword();
					int size=password.length();
					int counter=0;
					for (int j=0;j<size;j++)
					{
						if (password.substring(j,j+1).equals("*"))
							counter++;
					}
					// Worked example: the stored password decrypts to 6 characters and the form
					// sends "******". Then size, counter and currentSize are all 6, so the
					// encrypted current value is kept. Sending "*****" or "ab****" encrypts the
					// typed text instead.
					if ( (size==counter) && (counter==currentSize) )				
						cr.setPassword(crf.getPasswordcurrent());
					else
						cr.setPassword(EncryptDecryptCore.encrypt(crf.getPassword()));						
				
				
					// Same masking rule as above, applied to the enable password and its current
					// encrypted value.
					dec=EncryptDecryptCore.decrypt(crf.getEnablepasswordcurrent());
					currentSize=dec.length();
					password=crf.getEnablepassword();
					size=password.length();
					counter=0;
					for (int j=0;j<size;j++)
					{
						if (password.substring(j,j+1).equals("*"))
							counter++;
					}
					if ( (size==counter) && (counter==currentSize) )				
						cr.setEnablepassword(crf.getEnablepasswordcurrent());
					else
						cr.setEnablepassword(EncryptDecryptCore.encrypt(crf.getEnablepassword()));					
				
					cr.setVendor(crf.getVendor());
					cr.setOsversion(crf.getOsversion());					
					cr.setElementtype(crf.getElementtype());
										
					cr.setBgpdiscovery(new Boolean(crf.getBgpdiscovery()));
					cr.setBgpdiscoveryc(crf.getBgpdiscoveryc());
					

					//delete all the link tiers by "ORIGIN" id (in next tier table the same element can apear on both columns (origin element and next tier element), we need to delete just the ones from "origin element" perspective
					NextTier[] nt = NextTier.findByOriginnetworkelementid(conn, pk);
					
					// Guards against a null array so that the delete loop simply does nothing when
					// no rows are found.
					NextTier[] nt_arr = ((nt != null) ? nt : new NextTier[0]); 
			        for (int i=0; i < nt_arr.length; i++)
			                nt_arr[i].delete(conn);
					
					//only delete the reverse if the the tier is being changed
					
					if (!cr.getTier().equals(crf.getTier()))		
					{
						//delete all the link tiers by "NEXT TIER" element id (in next tier table the same element can apear on both columns (origin element and next tier element), we need to delete just the ones from "next tier element  perspective
						nt  = NextTier.findByNexttiernetworkelementid(conn, pk);
						
				        // cr.getTier() still holds the stored tier here, because setTier runs only
				        // later. The tier test above therefore compares the old tier with the new
				        // one, and reverse links are removed only when the tier really changes.
				        nt_arr = ((nt != null) ? nt : new NextTier[0]);
				        for (int i=0; i < nt_arr.length; i++)
				                nt_arr[i].delete(conn);
					}
	
					
					// Scans every request parameter for "nexttierid". Each of its values stores
					// one NextTier row from this element. For example, three selected ids store
					// three new links after the old ones were deleted above.
					Iterator entries = request.getParameterMap().entrySet().iterator();				
					Map.Entry entry;
					while( entries.hasNext() ) 
					{
						entry = (Map.Entry)entries.next();
						String key = (String) entry.getKey();
						java.lang.Object value = entry.getValue();
						int nextTierCount;
						if( key.equals("nexttierid")) 
						{
					        nextTierCount = ((String[]) value).length;
					        String[] nextTierIds= (String[])value;
					        for(int j=0;j<nextTierCount;j++)
					        {
					        	// The origin id comes from cr, which already carries the form's
					        	// networkelementid, while the deletes above used pk.
					        	NextTier n = new NextTier(cr.getNetworkelementid(),nextTierIds[j].toString());
					        	n.store(conn);
                            }
					    } 
					}				
					cr.setTier(crf.getTier());
					cr.setSerialnumber(crf.getSerialnumber());
					cr.setRole(crf.getRole());
					cr.setAdminstate(crf.getAdminstate());
					cr.setLifecyclestate(crf.getLifecyclestate());
					
					cr.setBackup(new Boolean(crf.getBackup()));
					cr.setBackupc(crf.getBackupc());
					cr.setSchpolicyname(crf.getSchpolicyname());
					
					cr.setSkipactivation(new Boolean(crf.getSkipactivation()));
					
					cr.setRocommunity(crf.getRocommunity());
					cr.setRwcommunity(crf.getRwcommunity());
					
					cr.setNnmi_uuid(crf.getNnmi_uuid());
					cr.setNnmi_id(crf.getNnmi_id());
					
					// An empty string leaves the stored timestamp unchanged. A value that does not
					// parse ends the request with the failure forward and no commit.
					if (!crf.getNnmi_lastupdate().equals(""))
					{
						try
						{
							cr.setNnmi_lastupdate(simpleDateFormat.parse(crf.getNnmi_lastupdate()));
						}
						catch(Exception e)
						{
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","nnmi_lastupdate.error.format");		
							jspaction = "failure";
							return mapping.findForward(jspaction);
						}					
					}				
					
					cr.setCount(crf.getCount());
					cr.setEffectivepassword(crf.getEffectivepassword());
					cr.setEffectiveusernameenabled(new Boolean(crf.getEffectiveusernameenabled()));
					cr.setEffectiveusername(crf.getEffectiveusername());
					cr.setEffectiveenablepassword(crf.getEffectiveenablepassword());
				
					// This plain Exception is not caught by the SQLException handler, so it leaves
					// execute without a commit.
					if (crf.getManagement_ip()==null || crf.getManagement_ip().equals(""))//	because the management ip cant be null	
					{	
						throw new Exception("Parameter [Management IP] is mandatory");					
					}

					// An empty IP falls back to the management IP, which has just been checked to
					// be non-empty.
					if (crf.getIp()==null || crf.getIp().equals(""))
						cr.setIp(crf.getManagement_ip());
					//retrieves the original scheduling policy, lifecycle state and admin state
		            String originalSchPolName = request.getParameter("originalSchPolName");

	            	// Null originals become "" so that the state comparison further down can call
	            	// equalsIgnoreCase on them without a null check.
	            	String originalLifecyclestate = request.getParameter("originalLifecyclestate");
		            if (originalLifecyclestate == null)
		            	originalLifecyclestate = "";
		            
		            String originalState = request.getParameter("originalState");
		            if (originalState == null)
		            	originalState = "";
		            
		            //handles the change of the scheduling policy and its scheduled backups
		            SchJob schJob = null;
                    // When the original policy was a real one and the new one is -none-, the
                    // element gets a SchJob row, reload and delete are flagged, and surplus
                    // scheduled backups are pruned. Between two real policies only reload is
                    // flagged. An original of "" or -none- flags reload only when a real policy is chosen.
                    if ( (null != originalSchPolName) )
                    {                     
                    	if ((!originalSchPolName.equalsIgnoreCase("")) && (!originalSchPolName.equalsIgnoreCase("-none-"))) 
                    	{
                    		if ( (cr.getSchpolicyname().equalsIgnoreCase("-none-")) )
							{
								// A SchJob row is created only if none exists for this router. The
								// commit right after it also commits every change made on this
								// connection so far, the next-tier changes included.
								if (SchJob.findByRouterid(conn, cr.getNetworkelementid())  == null)
								{									
									schJob = new SchJob();
									schJob.setRouterid(cr.getNetworkelementid());									
									schJob.store(conn);
									conn.commit();
								}

									
								SchSettings schSet = null;;					

								
								//schLoad
								schSet = SchSettings.findByKey(conn,"reload");
								schSet.setValue("true");
								schSet.update(conn);
								
								schSet = SchSettings.findByKey(conn,"delete");							
								schSet.setValue("true");
								schSet.update(conn);
								// size is reused to hold the original policy's backupsnumber. It
								// stays 0 when the policy is not found, and with 0 the query below
								// selects every scheduled backup of this element.
								size = 0;
								SchedulingPolicy sp = SchedulingPolicy.findBySchedulingpolicyname(conn,originalSchPolName);
								if (sp != null)
									size = sp.getBackupsnumber();
								int num = size;
									
								
								PreparedStatement pstmtx = null;
								
								// scheduled backups beyond the number kept by the original policy
								String s5_2 = "select creationtime,configtime from v_backupref where " +
									    " retrievalname='SCHEDULED_BACKUP'" +
									    "  and eqid = ?" +
									    " and creationtime in" +
									    " (select creationtime from v_backupref A where " +						    
									    "  eqid = ?" +
									    " and retrievalname='SCHEDULED_BACKUP'" +
									    " and ?<=(select count(*) from v_backupref B where A.creationtime<B.creationtime  and eqid = ? and retrievalname='SCHEDULED_BACKUP'))";
								
								
								// The query selects the scheduled backups that have at least num
								// newer scheduled backups of the same element. For example, with
								// num 3 and five backups, the oldest has 4 newer ones and the next
								// has 3, so both are selected, while the newest three are kept.
								PreparedStatement pstmt52 = conn.prepareStatement(s5_2);
								pstmt52.setString(1, cr.getNetworkelementid());
								pstmt52.setString(2, cr.getNetworkelementid());
								pstmt52.setInt(3, num);
								pstmt52.setString(4, cr.getNetworkelementid());
								
								ResultSet rs52 = pstmt52.executeQuery();
								
								String s51x = null;
								Timestamp sqltimestamp = null;
							    Timestamp sqlconfigTime = null;
							    
							    HashMap rsmap = new HashMap();
							   
							    int count=0;
							    PreparedStatement pstmt51x = null;
							    ResultSet rs51x = null;
							    
							    ConfigLine conf = null;
							    
								// For each candidate, scheduled references sharing its configtime
								// are counted. A count of exactly 1 means only this backup uses
								// that configuration, so a ConfigLine for it is stored in rsmap
								// under keys 0, 1, 2 and so on.
								while (rs52.next())
								{			
									s51x = "select count(*) from v_backupref where retrievalname='SCHEDULED_BACKUP'  and configtime=? and eqid=?";
												
									pstmt51x = conn.prepareStatement(s51x);
													
									sqlconfigTime = rs52.getTimestamp(2);
													
									pstmt51x.setTimestamp(1, sqlconfigTime);
									pstmt51x.setString(2, cr.getNetworkelementid());
									rs51x = pstmt51x.executeQuery();
									while (rs51x.next())
									{
										// configuration used only by this backup
										if (rs51x.getInt(1)==1)
										{
											conf = new ConfigLine();
											conf.setEquipmentID(cr.getNetworkelementid());
											sqltimestamp = rs52.getTimestamp(1);
											conf.setTimestamp(sqltimestamp);
											conf.setConfigTime(sqlconfigTime);
											rsmap.put(new Integer(count), conf);
											count++;
										}
									}
									// The per-candidate statement and result set are closed inside
									// the loop, because a new statement is prepared for every row
									// of rs52.
									if (pstmt51x != null) pstmt51x.close();
									if (rs51x != null) rs51x.close();
								}
								
								if (rs52 != null) rs52.close();
								if (rs51x != null) rs51x.close();
								if (pstmt51x != null) pstmt51x.close();
								
								if (pstmt52 != null) pstmt52.close();
								
								// Uses the same age predicate as the select, so the rows deleted
								// here are the candidates collected above. The collection has to
								// run first, since this delete removes the rows it reads.
								s5_2 = "delete from v_backupref where retrievalname='SCHEDULED_BACKUP'  and eqid = ? and creationtime in(select creationtime from v_backupref A where   eqid = ? and retrievalname='SCHEDULED_BACKUP' and ?<=(select count(*) from v_backupref B where A.creationtime<B.creationtime  and eqid = ? and retrievalname='SCHEDULED_BACKUP'))";					   
								pstmtx = conn.prepareStatement(s5_2);
								
								pstmtx.setString(1, cr.getNetworkelementid());
								pstmtx.setString(2, cr.getNetworkelementid());
								pstmtx.setInt(3, num);
								pstmtx.setString(4, cr.getNetworkelementid());
								
								pstmtx.executeUpdate();
								if (pstmtx != null) pstmtx.close();
								
								// Keys are consecutive Integers from 0, so the index loop reads
								// every recorded ConfigLine. Each configuration row is deleted
								// only if no v_backupref row still references its configtime.
								if (!rsmap.isEmpty())
								{																	
								    ConfigLine conf1 = null;
								    // This pattern matches the to_date mask 'yyyy.mm.dd
								    // hh24:mi:ss' in the delete below, so the formatted strings
								    // convert back to the same instant.
								    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy.MM.dd HH:mm:ss");
	
								    for (int i=0; i<rsmap.size(); i++)
								    {
								    	conf1 = new ConfigLine();  
								        conf1 = (ConfigLine)rsmap.get(new Integer(i));
								        
								        String s53 = "delete from equipmentconfiguration where equipmentid=? and timestamp=to_date(?,'yyyy.mm.dd hh24:mi:ss') and "+ 
								        "0=(select count(*) from v_backupref where configtime=to_date(?,'yyyy.mm.dd hh24:mi:ss') and eqid=?)";
								        
								        PreparedStatement pstmt53 = conn.prepareStatement(s53);
								        
								        pstmt53.setString(1, conf1.getEquipmentID());
								        pstmt53.setString(2, sdf.format(conf1.getConfigTime()));
								        pstmt53.setString(3, sdf.format(conf1.getConfigTime()));
								        pstmt53.setString(4, conf1.getEquipmentID());
								        
								        pstmt53.executeUpdate();
								        if(pstmt53 != null) pstmt53.close();
								    }
								}							
							}
							else
							{				
								// Moving between two real policies only asks the scheduler to
								// reload and leaves existing backups alone.
								SchSettings schSet = null;;					
								
								//schLoad
								schSet = SchSettings.findByKey(conn,"reload");
								schSet.setValue("true");
								schSet.update(conn);
							}
						}
						else if (!cr.getSchpolicyname().equalsIgnoreCase("-none-") && !cr.getSchpolicyname().equals(""))
						{
							SchSettings schSet = SchSettings.findByKey(conn,"reload");
							schSet.setValue("true");
							schSet.update(conn);
						}
					} else if ( !(cr.getSchpolicyname().equalsIgnoreCase("-none-")) )
					{				
						SchSettings schSet = null;;					
						
						//schLoad
						schSet = SchSettings.findByKey(conn,"reload");
						schSet.setValue("true");
						schSet.update(conn);
					}
                    
					// A change of lifecycle state or admin state also sets the reload flag,
					// independent of the policy handling above. A null state on cr compares as
					// unequal, so it sets the flag as well.
					if (!(originalLifecyclestate.equalsIgnoreCase(cr.getLifecyclestate()))||(!(originalState.equalsIgnoreCase(cr.getAdminstate()))))
					{
						SchSettings schSet = null;;					
						
						//schLoad
						schSet = SchSettings.findByKey(conn,"reload");
						schSet.setValue("true");
						schSet.update(conn);
					}										
					// All remaining writes run in one block: pre-update hook, row update,
					// post-update hook, then commit. Any exception rolls back the uncommitted work
					// and forwards to error.
					cr.setIsdynamic(new Boolean(crf.getIsdynamic()));					
					try{
						executeGuiUpdate(conn, request, response, cr, crf);
						
						cr.update(conn);
						
						executeGuiPostUpdate(conn, request, response, cr, crf);
						
						conn.commit();
						
					}catch(Exception e){
						if (conn != null)
						{
							try
							{
								conn.rollback();
							}
							catch(SQLException sqle)
							{
							}
						}
	
						jspaction = "error";
						request.setAttribute("ERROR_ACTION",request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");		
						// String.valueOf turns a null message into the text "null", and newlines
						// are replaced by spaces so the message stays on one line.
						request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
						return mapping.findForward(jspaction);
					}
					//------------- changes refresh----------------------------------
					jspaction = "success";
					// The element id and the refresh flag let the success view reselect the node
					// and redraw the inventory tree.
					request.setAttribute("NetworkElementId", ""+cr.getNetworkelementid());
					request.setAttribute("___refreshTree", "true");
				}
				else
				{
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}
			}
			else
			{
				// A hash mismatch writes nothing, because no setter or store has run yet.
				jspaction = "error";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
			}
		}
		catch(SQLException sqle)
		{
			// A SQLException raised anywhere in the try block, the scheduling and backup
			// statements included, forwards to error with the driver's message.
			jspaction = "error";
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
		}
		finally
		{
			// The connection is closed on every path, returns from inside the try included. A
			// failure to close is ignored so that it cannot replace the chosen forward.
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {}
		}
		
		return mapping.findForward(jspaction);	
	}

	/**
	 * Empty hook called inside the transaction, after all form fields are copied to cr and before
	 * cr.update. A subclass can override it to add work on con, and any exception it throws rolls
	 * the update back.
	 */
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, 
			PERouter cr,  PERouterForm crf) throws Exception
	{}
	/**
	 * Empty hook called after cr.update and before the commit, on the same connection. An
	 * exception from an override rolls back the row update and every earlier uncommitted change.
	 */
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, 
			PERouter cr,  PERouterForm crf) throws Exception
	{}	
}
