package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that writes an edited Sh_L3AccessFlow form back to its inventory row. The hooks
 * and update() share one transaction.
 */
public class UpdateCommitSh_L3AccessFlowAction extends UpdateCommitSh_AccessFlowAction implements Sh_L3AccessFlowConstants {
	        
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
		Sh_L3AccessFlowForm theForm;
        Connection con = null;
		int HashCode1;
		int HashCode2 = 0;
		String primary_key = request.getParameter("_pk_");
        		
		// Hash of the record taken when the edit page was built. The check below refuses an edit
		// made against an outdated copy.
		String theHashCode = request.getParameter("__HASH_CODE");
		
		try
		{
			theForm = (Sh_L3AccessFlowForm) form;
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
			// An unknown datasource name ends with the failure forward before any connection
			// exists.
			if( (ds = InventoryTreeServlet.getDatasource ( datasource)) ==null )
	        {
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
		        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
		        return mapping.findForward("failure");
		    }

	        con = ds.getConnection();

	        // Autocommit is off, so the hooks and update() either commit together or are all
	        // rolled back.
	        con.setAutoCommit(false);
	        
			/* fall back to the form's key when none is passed in the request */
			if (primary_key == null || primary_key.equals(""))
			{
    			// This is the same key used to find the row, so the request's "_pk_" takes
    			// precedence over the form's service id.
    			primary_key = theForm.getServiceid();
			}
			Sh_L3AccessFlow theVO = Sh_L3AccessFlow.findByPrimaryKey( con, primary_key );
			HashCode1 = ActivatorUtils.calculateHashValue(theVO);

			HashCode2 = ActivatorUtils.calculateHashValue(theVO);
			
			
			// A stored row that changed after the page loaded hashes differently and gives the
			// "error" forward without writing. A missing or non-numeric __HASH_CODE throws
			// NumberFormatException, which this method does not catch.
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
				theVO.setServiceid( theForm.getServiceid() );
				theVO.setCustomerid( theForm.getCustomerid() );
				theVO.setServicename( theForm.getServicename() );
				// The date fields are copied exactly as the form holds them, with no parsing here.
				theVO.setInitiationdate( theForm.getInitiationdate() );
				theVO.setActivationdate( theForm.getActivationdate() );
				theVO.setModificationdate( theForm.getModificationdate() );
				theVO.setState( theForm.getState() );
				theVO.setType( theForm.getType() );
				theVO.setContactperson( theForm.getContactperson() );
				theVO.setComments( theForm.getComments() );
				theVO.setMarker( theForm.getMarker() );
				theVO.setUploadstatus( theForm.getUploadstatus() );
				theVO.setDbprimarykey( theForm.getDbprimarykey() );
				theVO.setSiteid( theForm.getSiteid() );
				theVO.setVlanid( theForm.getVlanid() );
				theVO.setPe_status(theForm.getPe_status());
				theVO.setCe_status(theForm.getCe_status());
				theVO.setAccessnw_status(theForm.getAccessnw_status());
				theVO.setIpnet(theForm.getIpnet());
				theVO.setNetmask(theForm.getNetmask());
				theVO.setDomain_id(theForm.getDomain_id());
				theVO.setMdtdata(theForm.getMdtdata());
				theVO.setLoopaddr(theForm.getLoopaddr());
				theVO.setRp(theForm.getRp());
				// Boolean(String) is true only for "true", in any case. A null, empty or other
				// value stores false.
				theVO.setCe_based_qos( new Boolean(theForm.getCe_based_qos()) );
				theVO.setAddressfamily( theForm.getAddressfamily());

				/************************************** END - FORM DB SYNC ***********************************/
				try
				{
					// execute any gui update / post update 
					executeGuiUpdate(con,request,response, theVO, theForm);
					
					// update theVo in repository
					theVO.update( con );
					
					// Runs before commit, so an exception here also undoes update().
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
			                // A failed rollback is ignored so the original exception is what gets
			                // reported.
			                con.rollback(); 
						} catch ( SQLException e1 ) {}
					}
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					String message = e.getMessage();
					// getMessage() can be null. Substituting "null" keeps replace() from throwing
					// here.
					if (message == null) {
						message = "null";
					}
					// Newlines become spaces so the message fits on one line.
					request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
					target = "error";
					return (mapping.findForward(target));
				}
				
				// The concatenation stores the text "null" when the service id is null.
				request.setAttribute("ServiceId", ""+theVO.getServiceid());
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
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error" );
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			target = "error";
		}
		finally
		{
			// close connection
            try { 
                // This runs on every path out of the try, including early returns. A close error
                // is ignored so it cannot override the chosen forward.
                if (con != null) con.close(); 
            } catch ( Exception e ) {}
		}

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
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_L3AccessFlow theVO, Sh_L3AccessFlowForm form) throws Exception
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
									 Sh_L3AccessFlow theVO,
									 Sh_L3AccessFlowForm form
								) throws Exception
	{
	
	}

}
