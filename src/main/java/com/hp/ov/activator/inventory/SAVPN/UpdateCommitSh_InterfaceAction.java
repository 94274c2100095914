/*
 * Commits an edit of one Sh_Interface record. It checks the session, opens a connection from the
 * named data source with auto-commit off, and loads the record by key. It rejects the edit when
 * the posted hash no longer matches the loaded record. Otherwise it copies every form field onto
 * the record, runs the two hook methods around update, and commits, rolling back if any of those
 * steps throws. Each outcome is reported through request attributes and a named Struts forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Subclasses can override executeGuiUpdate and executeGuiPostUpdate; both run on the same
 * connection and inside the same transaction as the record update.
 */
public class UpdateCommitSh_InterfaceAction extends UpdateCommitSh_TerminationPointAction implements Sh_InterfaceConstants {
	        
	/**
	 * Method execute
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 */
	public ActionForward execute	(	ActionMapping mapping,
							ActionForm form,
							HttpServletRequest request,
							HttpServletResponse response
							)
		throws	IOException,
			ServletException,
			ParseException,
			Exception
	{
        /*------------------------------------------------------------------------------*/
		if ( ( request.getSession()==null ) || ( request.getSession().getAttribute("user") == null ) )
			return mapping.findForward("nullSession");
        /*------------------------------------------------------------------------------*/

		String target = "failure";
		Sh_InterfaceForm theForm;
        Connection con = null;
		int HashCode1;
		int HashCode2 = 0;
		String primary_key = request.getParameter("_pk_");
        		
		// Hash of the record as the client last saw it; Integer.parseInt reads it below whenever
		// the record is found.
		String theHashCode = request.getParameter("__HASH_CODE");
		
		try
		{
			theForm = (Sh_InterfaceForm) form;
			getResources(request);

            // The short name of the data source to update.
	        String datasource = request.getParameter("datasource");

            // Check datasource name
	        if ( (datasource == null) || (datasource.equals("")) )
            {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage" );
                return (mapping.findForward(target));
            }

            // Get the data source to work with.
			DataSource ds = null;
			// A null result ends the request with the failure forward before any connection is
			// opened.
			if( (ds = InventoryTreeServlet.getDatasource ( datasource)) ==null )
	        {
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
		        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
		        return mapping.findForward("failure");
		    }

	        con = ds.getConnection();

	        // With auto-commit off, the hooks and the update form one unit that the inner catch
	        // can roll back together.
	        con.setAutoCommit(false);
	        
			/* fall back to the form's key when none is passed in the request */
			if (primary_key == null || primary_key.equals(""))
			{
		        primary_key = theForm.getTerminationpointid();
			}
			// The result may be null; the hash check below short-circuits on null, so a missing
			// record reaches the not-found branch instead.
			Sh_Interface theVO = Sh_Interface.findByPrimaryKey( con, primary_key );
			HashCode1 = ActivatorUtils.calculateHashValue(theVO);

			HashCode2 = ActivatorUtils.calculateHashValue(theVO);
			
			
			// The edit continues only when the posted hash equals a hash of the row as loaded now.
			// For example, posted 1234 against a loaded hash of 1234 goes on, while 1234 against
			// 5678 forwards to error without writing anything.
			if ( theVO != null && ((Integer.parseInt(theHashCode) == HashCode1) || (Integer.parseInt(theHashCode) == HashCode2)) ==false )
			{
				target = "error";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror" );
				return (mapping.findForward(target));
			}
	        
			// update VO and repository
			
			if ( theVO != null )
			{
				/************************************** FORM DB SYNC ***********************************/
				theVO.setTerminationpointid( theForm.getTerminationpointid() );
				theVO.setName( theForm.getName() );
				theVO.setNe_id( theForm.getNe_id() );
				theVO.setEc_id( theForm.getEc_id() );
				theVO.setState( theForm.getState() );
				theVO.setMarker( theForm.getMarker() );
				theVO.setUploadstatus( theForm.getUploadstatus() );
				theVO.setDbprimarykey( theForm.getDbprimarykey() );
				theVO.setType( theForm.getType() );
				theVO.setParentif( theForm.getParentif() );
				theVO.setIpaddr( theForm.getIpaddr() );
				theVO.setSubtype( theForm.getSubtype() );
				theVO.setEncapsulation( theForm.getEncapsulation() );
				theVO.setIfindex( theForm.getIfindex() );
				theVO.setActivestate( theForm.getActivestate() );
				theVO.setUsagestate( theForm.getUsagestate() );
				theVO.setVlanid( theForm.getVlanid() );
				// Numeric fields arrive as text and are parsed with the default-locale
				// NumberFormat, so in an English locale "1,024" gives 1024 and "2.5" gives 2 after
				// intValue; null or empty stores 0. A ParseException here lies outside the inner
				// try and is not an SQLException, so it leaves this method after the finally block
				// closes the connection.
				if ( theForm.getDlci() != null && !theForm.getDlci().equals("") )
			        theVO.setDlci( NumberFormat.getInstance().parse(theForm.getDlci()).intValue() );
			    else
			        theVO.setDlci( 0 );
				theVO.setTimeslots( theForm.getTimeslots() );
				if ( theForm.getSlotsnumber() != null && !theForm.getSlotsnumber().equals("") )
			        theVO.setSlotsnumber( NumberFormat.getInstance().parse(theForm.getSlotsnumber()).intValue() );
			    else
			        theVO.setSlotsnumber( 0 );
				if ( theForm.getBandwidth() != null && !theForm.getBandwidth().equals("") )
			        theVO.setBandwidth( NumberFormat.getInstance().parse(theForm.getBandwidth()).intValue() );
			    else
			        theVO.setBandwidth( 0 );
				theVO.setLmitype( theForm.getLmitype() );
				theVO.setIntftype( theForm.getIntftype() );
				theVO.setBundlekey( theForm.getBundlekey());
				theVO.setBundleid( theForm.getBundleid());

				/************************************** END - FORM DB SYNC ***********************************/
				try
				{
					// execute any gui update / post update 
					executeGuiUpdate(con,request,response, theVO, theForm);
					
					// update theVo in repository
					theVO.update( con );
					
					// The post-update hook runs before commit, so an exception from it also rolls
					// back the update.
					executeGuiPostUpdate(con,request,response, theVO, theForm);
					
					// commit
					con.commit();
				}
				catch( Exception e ) 
				{ 
					if (con != null)
					{
						try 
						{ 
			                // A failed rollback is ignored, so the message reported is still the
			                // one from the original exception.
			                con.rollback(); 
						} catch ( SQLException e1 ) {}
					}
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// A null message is stored as the text "null", and newlines become spaces, so
					// the stored value is a single line.
					String message = e.getMessage();
					if (message == null) {
						message = "null";
					}
					request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
					target = "error";
					return (mapping.findForward(target));
				}
				
				// The id is read back after the update and carries the form's value set above.
				request.setAttribute("TerminationPointID", ""+theVO.getTerminationpointid());
				target = "success";
	            request.setAttribute("___refreshTree", "true");
			}
			else 
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error" );
				target = "not-found";
				return (mapping.findForward(target));
			}
		}
		catch( SQLException e )
		{
			// Reached only by SQLExceptions thrown before the inner try, such as from
			// getConnection, setAutoCommit or findByPrimaryKey; String.valueOf turns a null
			// message into "null".
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error" );
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			target = "error";
		}
		finally
		{
			// close connection
            try { 
                // Runs on every exit after getConnection, including the early error forwards
                // inside the try; errors from close are ignored.
                if (con != null) con.close(); 
            } catch ( Exception e ) {}
		}

		// Reached after success or after the SQLException handler, so target is then either
		// success or error.
		return (mapping.findForward(target));
	}

	/**
	 * Method executeGuiUpdate allows extending of this class in order to add gui-related operations on VO before update (such
	 * as modification of attributes of inner objects).
	 * @param con
	 * @param request
	 * @param response
	 * @param theVO
	 * @param form
	 * @throws Exception
	 */
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_Interface theVO, Sh_InterfaceForm form) throws Exception
	{
		
	}
	
	/**
	 * Method executeGuiPostUpdate allows extending of this class in order to add gui-related operations after update of the
	 * VO (such as modification of attributes of inner objects).
	 * @param con
	 * @param request
	 * @param response
	 * @param theVO
	 * @param form
	 * @throws Exception
	 */
	public void executeGuiPostUpdate(Connection con,
									 HttpServletRequest request,
									 HttpServletResponse response,
									 Sh_Interface theVO,
									 Sh_InterfaceForm form
								) throws Exception
	{
	
	}

}
