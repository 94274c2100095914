/*
 * Applies an edited AccessFlow form to its stored row in one transaction, as a Struts action.
 * execute checks the session, finds the named datasource, opens a connection with auto-commit off,
 * loads the row by key and compares its hash with the hash the form was built from. If one of them
 * matches, it copies the form fields onto the bean. It then runs executeGuiUpdate, bean.update and
 * executeGuiPostUpdate in that order and commits once, and a failure in any of them rolls back.
 * Each outcome is a named forward plus request attributes, and the finally block closes the
 * connection on every path that opened it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Both hook methods here are empty, so the saved row holds exactly the form fields copied in
 * execute.
 */
public class UpdateCommitAccessFlowAction extends UpdateCommitServiceAction
	implements AccessFlowConstants
	{
	/**
	 * Returns the nullSession, failure, error, not-found or success forward. Error paths set
	 * ERROR_ACTION to the request URI and ERROR_MESSAGE to a message key.
	 */
	public ActionForward execute(ActionMapping mapping,
					  ActionForm form, 
					  HttpServletRequest request, 
					  HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception
		{

        /* Make sure we have a valid session */
        HttpSession httpsession = request.getSession();
        // A request without a "user" session attribute stops here, before any datasource or
        // connection is touched.
        if (httpsession == null || httpsession.getAttribute("user")==null) 
        	{
            return mapping.findForward("nullSession");
        	}

        // Starts as failure, so a path that reaches the final return without naming a forward
        // reports failure.
        String forwardName = "failure";
		Connection con = null;
		AccessFlow bean = null;
        AccessFlowForm serviceForm = null;

		try 
			{
			serviceForm = (AccessFlowForm) form;
			String key = request.getParameter( "_pk_" );
			
			String formHashCode = request.getParameter( "__HASH_CODE" );
			
			getResources(request);
			
			/* Get the related Datasource */
			String datasourceName = request.getParameter("datasource");
			
			// A missing name and an empty name take the same failure path with the same message
			// key.
			if (datasourceName == null || datasourceName.equals("")) 
				{
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forwardName);
				} 
			else 
				{ 
				DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
				if (datasource == null) 
					{
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forwardName);
					} 
				else 
					{
					con = datasource.getConnection();
					// With auto-commit off, the bean update and both hooks either all commit
					// together or all roll back together.
					con.setAutoCommit(false);
					// With no _pk_ parameter, the form's service id becomes the lookup key. For
					// example, _pk_ "" and service id "S1" loads row "S1".
					if (key==null || key.equals("")) key = serviceForm.getServiceid();
					bean = com.hp.ov.activator.vpn.inventory.AccessFlow.findByPrimaryKey(con,key);
					
					// do not update if the hashcode changed!
					int dbHashCode = ActivatorUtils.calculateHashValue(bean); 
					
					// Computed from the same bean as dbHashCode, so both hold the same value here.
					int mbrHashCode = ActivatorUtils.calculateHashValue(bean); 
					
					// A missing or non-numeric __HASH_CODE makes parseInt throw
					// NumberFormatException, which no catch here handles. It leaves execute after
					// the finally block closes the connection.
					int submittedHashCode = Integer.parseInt(formHashCode);
					// The update goes on if either hash equals the submitted one. For example,
					// submitted 1234 and stored 1234 passes, while stored 999 gives the error
					// forward. A null bean skips this check and reaches not-found.
					if ( bean != null && (dbHashCode!=submittedHashCode) && (mbrHashCode!=submittedHashCode))
						{
						forwardName = "error";
						request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
						return mapping.findForward(forwardName);
						}
					
					if (bean != null) 
						{
						// The form overwrites every listed field, the service id included, so the
						// row is saved with whatever id the form carries.
						bean.setServiceid(serviceForm.getServiceid());
						bean.setCustomerid(serviceForm.getCustomerid());
						bean.setCustomer(serviceForm.getCustomer());
						bean.setContactperson(serviceForm.getContactperson());
						bean.setServicename(serviceForm.getServicename());
						bean.setInitiationdate(serviceForm.getInitiationdate());
						bean.setActivationdate(serviceForm.getActivationdate());
						bean.setModificationdate(serviceForm.getModificationdate());
						bean.setState(serviceForm.getState());
						bean.setType(serviceForm.getType());
						bean.setComments(serviceForm.getComments());
						bean.setName(serviceForm.getName());

						bean.setVpnname(serviceForm.getVpnname());
						bean.setSiteid(serviceForm.getSiteid());
						bean.setVlanid(serviceForm.getVlanid());

						bean.setPe_status(serviceForm.getPe_status());
						bean.setCe_status(serviceForm.getCe_status());
						bean.setAccessnw_status(serviceForm.getAccessnw_status());
						bean.setAsbr_status(serviceForm.getAsbr_status());

						try
							{                    
							// The hooks share this connection and transaction, so anything they
							// write commits or rolls back with the bean.
							executeGuiUpdate(con, request, response, bean, serviceForm);
	                        bean.update(con);	                        
							executeGuiPostUpdate(con, request, response, bean, serviceForm);
							con.commit();
							}    
	                     catch (Exception e) 
	                        {			                    	
	                        try 
	                        	{
	                            if (con != null) 
	                            	{
	                                con.rollback();
	                            	}
	                        	} 
	                        catch (SQLException ee2) 
	                        	{ }
	                        
	                        //  send an error message to the Activator error page
	                        forwardName = "error";
	                        request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
	                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	                        // A null exception message is shown as the text "null", and newlines
	                        // are replaced with spaces so the message stays on one line.
	                        String message = e.getMessage();
	                        if (message==null)
	                            message = "null";                
	                        request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n',' '));
	                        return mapping.findForward(forwardName);
	                        }									
	
						// Passes the saved id to the success page and sets the flag that asks for
						// a tree refresh.
						request.setAttribute("ServiceId",""+bean.getServiceid());
						request.setAttribute("___refreshTree", "true");
						forwardName = "success";
						} 
					else 
						{
						forwardName = "not-found";
						request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						return mapping.findForward(forwardName);
						}
					}
				}
			} 
		catch (SQLException e) 
			{
			// SQLExceptions raised outside the inner try, such as from getting the connection or
			// from the lookup, land here. The code then falls through to the final return instead
			// of returning at once.
			forwardName = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			} 
		finally 
			{
			try 
				{
				// Runs on every exit, the early returns included; errors while closing are
				// ignored.
				if (con != null)
					con.close();
				} 
			catch (Exception ee) 
				{}
			}
		return mapping.findForward(forwardName);
		}
	/**
	 * Empty hook, called inside the transaction just before bean.update. An exception thrown here
	 * rolls back and gives the error forward.
	 */
	public void executeGuiUpdate(Connection con, 
						  HttpServletRequest request, 
						  HttpServletResponse response,
						  AccessFlow bean, 
						  AccessFlowForm serviceForm)
		throws Exception
		{
		}
	/**
	 * Empty hook, called after bean.update and before commit. A failure here also undoes the bean
	 * update.
	 */
	public void executeGuiPostUpdate(Connection con, 
						      HttpServletRequest request, 
						      HttpServletResponse response,
						      AccessFlow bean, 
						      AccessFlowForm serviceForm)
		throws Exception
	    {
	    }
	    	
	}
