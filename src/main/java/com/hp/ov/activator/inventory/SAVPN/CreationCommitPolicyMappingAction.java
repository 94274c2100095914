/*
 * Handles the Struts submission that creates a PolicyMapping record keyed by traffic class name
 * and profile name. After the session check and datasource lookup it copies the form values into a
 * new PolicyMapping, stores it on a connection with auto-commit off between the two empty hooks,
 * and commits. The result is reported through request attributes and the returned forward name,
 * and the connection is closed in the finally block on every exit after it was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;

import java.io.IOException;
import java.sql.Connection;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitPolicyMappingAction extends Action implements
		PolicyMappingConstants {

	/**
	 * Processes the creation commit of a PolicyMapping.
	 * Performs the storage for PolicyMapping.
	 */



  public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException,ParseException,Exception {

		// A session lacking the "user" attribute is sent to "nullSession" before any form or
		// database work.
		if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
			return mapping.findForward( "nullSession" );
		}

		String forwardName;
		Connection connection = null;
					// Only the empty-datasource return uses this default unchanged.
					forwardName = "failure";
					try {
						PolicyMappingForm theForm = (PolicyMappingForm) form;

						getResources(request);

						String datasource = request.getParameter( "datasource" );
						if ( datasource == null || datasource.equals( "" ) ) {
							request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
							request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
							return mapping.findForward( forwardName );
						} else {
							javax.sql.DataSource ds = InventoryTreeServlet.getDatasource( datasource );
							if ( ds != null ) {
								connection = ds.getConnection();
								// Turning auto-commit off keeps the insert and any hook writes
								// invisible until the commit succeeds.
								connection.setAutoCommit( false );
			
								PolicyMapping theBusinessObject = new PolicyMapping();
								
								theBusinessObject.setTclassname( theForm.getTclassname() );
								theBusinessObject.setProfilename( theForm.getProfilename() );

								// These values are passed to the business object as the form holds
								// them, with no parsing or defaulting here.
								theBusinessObject.setExp( theForm.getExp() );
								theBusinessObject.setDscp( theForm.getDscp() );
								theBusinessObject.setPercentage( theForm.getPercentage() );
								theBusinessObject.setPosition( theForm.getPosition() );
								theBusinessObject.setPlp( theForm.getPlp() );
								theBusinessObject.setQueuename( theForm.getQueuename() );
								theBusinessObject.setCosname( theForm.getCosname() );

								try	{
									// The pre-storage hook, store and post-storage hook all run
									// before commit, so an exception from any of them leads to the
									// rollback below.
									executeGuiStorage(connection, request, response, theBusinessObject, theForm );

									theBusinessObject.store( connection );

									executeGuiPostStorage(connection, request, response, theBusinessObject, theForm );

									connection.commit();
									// The two key values are returned for the next view; string
									// concatenation turns a null key into the text "null".
									request.setAttribute( "TClassName", "" + theBusinessObject.getTclassname() );
									request.setAttribute( "ProfileName", "" + theBusinessObject.getProfilename() );
									request.setAttribute( "___refreshTree" , "true");
									forwardName = "success";
								}catch( Exception e ){
									// Rollback failures are ignored so the original exception is
									// the one reported, its message flattened to one line and
									// shown as "null" when absent.
									try {
										if ( connection != null ) {
											connection.rollback();
										}
									} catch ( java.sql.SQLException e1 ) {
									}
									request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
									request.setAttribute( "ERROR_MESSAGE",  "jsp.sql.store.error");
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
						// Covers a SQLException from getConnection or setAutoCommit, which run
						// before the inner try.
						request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
						request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error");
					    String excMsg = e.getMessage();
					    if (excMsg == null) {
					       excMsg = "null";
					    }
					    request.setAttribute( "EXCEPTION_MESSAGE", excMsg.replace('\n',' '));						forwardName = "error";
					} finally {
						try {
							if ( connection != null ) connection.close();
						} catch ( Exception e ) {}
					}

		return mapping.findForward( forwardName );
	}




	/**
	 * Empty hook called inside the transaction before store; an exception from an override rolls
	 * the insert back.
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, PolicyMapping vo, PolicyMappingForm form)
	  throws Exception 
	{
	}

	/**
	 * Empty hook called after store and before commit; rows an override writes on this connection
	 * commit or roll back with the mapping.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, PolicyMapping vo, PolicyMappingForm form)
	  throws Exception 
	{
	}




}
