/*
 * Handles the Struts form submission that creates a PE router inventory record: after checking for
 * a logged-in user it resolves the named datasource through InventoryTreeServlet, copies the form
 * fields into a new PERouter and stores it on a connection with auto-commit off. The two hook
 * methods run around store, and for any tier other than "1" the submitted next-tier ids are saved
 * as NextTier rows on the same connection before the commit. The outcome reaches the view only
 * through request attributes and the returned forward name: "success", "failure", "error" or
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.inventory.NextTier;
import com.hp.ov.activator.vpn.inventory.PERouter;

import java.io.IOException;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitPERouterAction extends com.hp.ov.activator.inventory.CRModel.CreationCommitNetworkElementAction implements
		PERouterConstants {

	/**
	 * Processes the creation commit of a PERouter.
	 * Performs the storage for PERouter.
	 */



  public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException,ParseException,Exception {

		if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
			return mapping.findForward( "nullSession" );
		}

		String forwardName;
		Connection connection = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    		
					// Used unchanged only by the empty-datasource return; every other branch sets
					// or returns its own forward name.
					forwardName = "failure";
					try {
						PERouterForm theForm = (PERouterForm) form;

						getResources(request);

						// A missing or empty datasource parameter ends the request before a
						// connection is opened, so the finally block finds nothing to close.
						String datasource = request.getParameter( "datasource" );
						if ( datasource == null || datasource.equals( "" ) ) {
							request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
							request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
							return mapping.findForward( forwardName );
						} else {
							javax.sql.DataSource ds = InventoryTreeServlet.getDatasource( datasource );
							if ( ds != null ) {
								connection = ds.getConnection();
								// With auto-commit off, nothing written through this connection
								// persists unless the commit below is reached.
								connection.setAutoCommit( false );
			
								PERouter theBusinessObject = new PERouter();
								
								theBusinessObject.setNetworkid( theForm.getNetworkid() );

								theBusinessObject.setNetworkelementid( theForm.getNetworkelementid() );
								theBusinessObject.setName( theForm.getName() );
								theBusinessObject.setDescription( theForm.getDescription() );
								theBusinessObject.setRegion( theForm.getRegion() );
								theBusinessObject.setRegionpe( theForm.getRegionpe() );
								theBusinessObject.setLocation( theForm.getLocation() );
								theBusinessObject.setIp( theForm.getIp() );
								theBusinessObject.setManagement_ip( theForm.getManagement_ip() );
								theBusinessObject.setManagementinterface( theForm.getManagementinterface() );
								if (theForm.getPwpolicyenabled()==null) {
								}
								// new Boolean(String) yields true only for the text "true" in any
								// letter case; null, empty or any other text, such as "on", yields
								// false. Every Boolean field below is converted the same way.
								theBusinessObject.setPwpolicyenabled( new Boolean( theForm.getPwpolicyenabled() ) );
								theBusinessObject.setPwpolicyenabledc( theForm.getPwpolicyenabledc() );
								theBusinessObject.setPwpolicy( theForm.getPwpolicy() );
								theBusinessObject.setUsernameenabled( new Boolean( theForm.getUsernameenabled() ) );
								theBusinessObject.setUsernameenabledc( theForm.getUsernameenabledc() );
								theBusinessObject.setUsername( theForm.getUsername() );
								theBusinessObject.setPassword( theForm.getPassword() );
								// This call replaces the value set just above, so what is stored
								// is the result of EncryptDecryptCore.encrypt on the form
								// password; the enable password below is handled the same way.
								theBusinessObject.setPassword( EncryptDecryptCore.encrypt( theForm.getPassword() ) );
								theBusinessObject.setEnablepassword( theForm.getEnablepassword() );
								theBusinessObject.setEnablepassword( EncryptDecryptCore.encrypt(theForm.getEnablepassword() ));
								
								theBusinessObject.setVendor( theForm.getVendor() );
								theBusinessObject.setOsversion( theForm.getOsversion() );
								theBusinessObject.setElementtype( theForm.getElementtype() );

								theBusinessObject.setBgpdiscovery( new Boolean( theForm.getBgpdiscovery() ) );
								theBusinessObject.setBgpdiscoveryc( theForm.getBgpdiscoveryc() );
								theBusinessObject.setTier( theForm.getTier() );
								theBusinessObject.setSerialnumber( theForm.getSerialnumber() );
								theBusinessObject.setRole( theForm.getRole() );
								theBusinessObject.setAdminstate( theForm.getAdminstate() );
								theBusinessObject.setLifecyclestate( theForm.getLifecyclestate() );
								theBusinessObject.setBackup( new Boolean( theForm.getBackup() ) );
								theBusinessObject.setBackupc( theForm.getBackupc() );
								theBusinessObject.setSchpolicyname( theForm.getSchpolicyname() );
								if (theForm.getSkipactivation()==null) {
								}
								theBusinessObject.setSkipactivation( new Boolean( theForm.getSkipactivation() ) );
								theBusinessObject.setRocommunity( theForm.getRocommunity() );
								theBusinessObject.setRwcommunity( theForm.getRwcommunity() );
								theBusinessObject.setNnmi_uuid( theForm.getNnmi_uuid() );
								theBusinessObject.setNnmi_id( theForm.getNnmi_id() );
								// A non-empty nnmi_lastupdate must parse with the dd-MM-yyyy
								// HH:mm:ss pattern; if parsing throws, the "failure" forward is
								// returned with the format message key and the finally block still
								// closes the opened connection. An empty value is stored as an
								// empty string instead of a date.
								if ( ! theForm.getNnmi_lastupdate().equals("") ) {
									try	{
										theBusinessObject.setNnmi_lastupdate( sdf.parse( theForm.getNnmi_lastupdate() ) );
									} catch ( Exception ex ) {
										request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
										request.setAttribute( "ERROR_MESSAGE", "nnmi_lastupdate.error.format" );
										return mapping.findForward( "failure" );
									}
								} else {
									theBusinessObject.setNnmi_lastupdate( "" );
								}
								theBusinessObject.setCount( theForm.getCount() );


								theBusinessObject.setEffectivepassword( theForm.getEffectivepassword() );


								theBusinessObject.setEffectiveusernameenabled( new Boolean( theForm.getEffectiveusernameenabled() ) );


								theBusinessObject.setEffectiveusername( theForm.getEffectiveusername() );


								theBusinessObject.setEffectiveenablepassword( theForm.getEffectiveenablepassword() );

								


								theBusinessObject.setIsdynamic( new Boolean( theForm.getIsdynamic() ) );

								try	{
									// Both hooks run on the uncommitted connection, one before
									// store and one after, so anything they write shares the
									// transaction and any exception they throw goes to the
									// rollback branch.
									executeGuiStorage(connection, request, response, theBusinessObject, theForm );

									theBusinessObject.store( connection );

									executeGuiPostStorage(connection, request, response, theBusinessObject, theForm );

//
//***************************************************************************
// Next Tier Management
//***************************************************************************
//
									if (!"1".equals(theForm.getTier())){
								        // Every value of the multi-valued "nexttierid" parameter
								        // becomes a NextTier row for the new element.
								        Iterator it = request.getParameterMap().entrySet().iterator();
								        // The whole parameter map is scanned for the "nexttierid"
								        // key; with no such key no rows are written, and each
								        // value, repeats included, gives one store call, so
								        // nexttierid=A and nexttierid=B make two rows for the new
								        // element. A null tier also reaches this loop, since only
								        // the exact string "1" skips it.
								        while (it.hasNext()) {
								            Map.Entry pairs = (Map.Entry)it.next();
							        		if(((String)pairs.getKey()).equals("nexttierid")){
							        			String[] value = (String[])pairs.getValue();
							        			for (int j=0;j<value.length;j++){
													new NextTier( theBusinessObject.getNetworkelementid(), value[j].toString() ).store(connection);
							        			}
							        		}
								        }
									}
									// The PERouter and its next-tier rows are committed together,
									// so a failed row rolls back the whole creation.
									connection.commit();

									request.setAttribute( "NetworkElementId", "" + theBusinessObject.getNetworkelementid() );
									request.setAttribute( "___refreshTree" , "true");
									forwardName = "success";
								}catch( Exception e ){
									// Catches failures from the hooks, store, the NextTier writes
									// or the commit; a SQLException from the rollback itself is
									// discarded so the original error is the one reported.
									try {
										if ( connection != null ) {
											connection.rollback();
										}
									} catch ( java.sql.SQLException e1 ) {
									}
									request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
									request.setAttribute( "ERROR_MESSAGE",  "jsp.sql.store.error");
								    // A null message is shown as the text "null", and newlines
								    // become spaces so a multi-line message is reported on one
								    // line.
								    String excMsg = e.getMessage();
								    if (excMsg == null) {
								       excMsg = "null";
								    }
								    request.setAttribute( "EXCEPTION_MESSAGE", excMsg.replace('\n',' '));
									forwardName = "error";
								}
							} else {
								request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
								request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
								forwardName = "failure";
							}
						}
				    } catch ( java.sql.SQLException e ) {
						// Reached by a SQLException thrown outside the inner try, such as from
						// getConnection or setAutoCommit; other exception types from that region
						// are not caught here and leave execute through its throws clause.
						request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
						request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error");
					    String excMsg = e.getMessage();
					    if (excMsg == null) {
					       excMsg = "null";
					    }
					    request.setAttribute( "EXCEPTION_MESSAGE", excMsg.replace('\n',' '));						forwardName = "error";
					} finally {
						try {
							// Runs on every exit once a connection exists, early returns included;
							// failures while closing are ignored.
							if ( connection != null ) connection.close();
						} catch ( Exception e ) {}
					}

		return mapping.findForward( forwardName );
	}




	/**
	 * Empty hook called inside the transaction just before store; an exception thrown by an
	 * override is rolled back and reported through the "error" forward.
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, PERouter vo, PERouterForm form)
	  throws Exception 
	{
	}

	/**
	 * Empty hook called after store and before the next-tier rows and commit; rows an override
	 * writes here commit or roll back together with the PERouter.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, PERouter vo, PERouterForm form)
	  throws Exception 
	{
	}




}
