/*
 * Handles the Struts submission that creates a PathConnection record linking a connection id to a
 * path id at an order position. After the session check and datasource lookup it fills a new
 * PathConnection from the form, converting the order number text to an int, then stores it on a
 * connection with auto-commit off between the two empty hooks. Success commits and sets request
 * attributes for the view; a failure in storage rolls back and returns the "error" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PathConnection;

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

public class CreationCommitPathConnectionAction extends Action implements
		PathConnectionConstants {

	/**
	 * Processes the creation commit of a PathConnection.
	 * Performs the storage for PathConnection.
	 */



  public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException,ParseException,Exception {

		if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
			return mapping.findForward( "nullSession" );
		}

		String forwardName;
		Connection connection = null;
					// Kept only by the empty-datasource return; the other paths set their own
					// forward.
					forwardName = "failure";
					try {
						PathConnectionForm theForm = (PathConnectionForm) form;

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
								connection.setAutoCommit( false );
			
								PathConnection theBusinessObject = new PathConnection();
								
								theBusinessObject.setConnectionid( theForm.getConnectionid() );
								theBusinessObject.setPathid( theForm.getPathid() );
								
								// A non-empty order number is parsed with the default-locale
								// NumberFormat and cut to an int, so "7" gives 7 and a fractional
								// 7.9 gives 7; null or empty gives 0. Parsing reads from the start
								// and may stop early, so "12abc" gives 12.
								if ( theForm.getOrdernumber() != null && ! theForm.getOrdernumber().equals("") )
								{
									// Text with no leading number makes parse throw
									// ParseException; this happens outside the inner try and is
									// not a SQLException, so it leaves execute through its throws
									// clause while the finally block still closes the connection.
									theBusinessObject.setOrdernumber( java.text.NumberFormat.getInstance().parse(theForm.getOrdernumber()).intValue() );
								} else {
									theBusinessObject.setOrdernumber( 0 );
								}

								try	{
									// Both hooks share the uncommitted transaction with store, so
									// a failure in either undoes the insert.
									executeGuiStorage(connection, request, response, theBusinessObject, theForm );

									theBusinessObject.store( connection );

									executeGuiPostStorage(connection, request, response, theBusinessObject, theForm );

									connection.commit();
									// Reports the stored order number, so a blank form value comes
									// back as "0".
									request.setAttribute( "OrderNumber", "" + theBusinessObject.getOrdernumber() );
									request.setAttribute( "___refreshTree" , "true");
									forwardName = "success";
								}catch( Exception e ){
									// The rollback undoes the uncommitted insert; its own failure
									// is swallowed and the original exception message is reported
									// on one line.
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
						// Reached when getConnection or setAutoCommit throws a SQLException before
						// the inner try starts.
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
	 * Empty hook run before store on the open connection; an override that throws leads to
	 * rollback and the "error" forward.
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, PathConnection vo, PathConnectionForm form)
	  throws Exception 
	{
	}

	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, PathConnection vo, PathConnectionForm form)
	  throws Exception 
	{
	}




}
