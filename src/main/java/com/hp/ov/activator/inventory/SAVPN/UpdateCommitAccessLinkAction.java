/*
 * Applies an edited AccessLink form to its stored link row in one transaction. execute checks the
 * session, finds the named datasource, opens a connection with auto-commit off and loads the link
 * by key. It accepts the edit only if the submitted hash matches the row's hash as loaded, or its
 * hash after seven text fields are changed from null to empty. It then copies the form onto the
 * bean, parsing the NNMI last-update text on the way. Next it runs executeGuiUpdate, bean.update
 * and executeGuiPostUpdate before a single commit, and a failure in those steps rolls back. Each
 * outcome is a named forward with error attributes, and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.UpdateCommitLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AccessLink;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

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
public class UpdateCommitAccessLinkAction extends UpdateCommitLinkAction
	implements AccessLinkConstants
	{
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
		// Expected format of the NNMI last-update text. HH reads hours 00 to 23.
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // Starts as failure, so a path that reaches the final return without naming a forward
        // reports failure.
        String forwardName = "failure";
		Connection con = null;
		AccessLink bean = null;
        AccessLinkForm serviceForm = null;

		try 
			{
			serviceForm = (AccessLinkForm) form;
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
					// With no _pk_ parameter, the form's link id becomes the lookup key.
					if (key==null || key.equals("")) key = serviceForm.getLinkid();
					bean = com.hp.ov.activator.vpn.inventory.AccessLink.findByPrimaryKey(con,key);
					
					// do not update if the hashcode changed!
					int dbHashCode = ActivatorUtils.calculateHashValue(bean); 

					// empty strings instead of nulls, for the second hash
					if (bean != null)
						{
						// dbHashCode was taken before these changes, so the two hashes cover a
						// page that hashed these fields as null and one that hashed them as empty
						// text. For example, a link with no roles may hash differently with null
						// and with "".
						if (bean.getNe1()==null) bean.setNe1("");
						if (bean.getTp1()==null) bean.setTp1("");
						if (bean.getNe2()==null) bean.setNe2("");
						if (bean.getTp2()==null) bean.setTp2("");
						if (bean.getType()==null) bean.setType("");
						if (bean.getNetwork()==null) bean.setNetwork("");
						if (bean.getRoles()==null) bean.setRoles("");
						}

					int mbrHashCode = ActivatorUtils.calculateHashValue(bean); 

					// A missing or non-numeric __HASH_CODE makes parseInt throw
					// NumberFormatException, which no catch here handles. It leaves execute after
					// the finally block closes the connection.
					int submittedHashCode = Integer.parseInt(formHashCode);
					// Either hash may match. For example, submitted 1234 passes if the hash as
					// loaded or the blanked hash is 1234, and is refused only if both differ. A
					// null bean skips this check and reaches not-found.
					if ( bean != null && (dbHashCode!=submittedHashCode) && (mbrHashCode!=submittedHashCode))
						{
						forwardName = "error";
						request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
						return mapping.findForward(forwardName);
						}
										
					if (bean != null) 
						{
						// The form overwrites every listed field, the link id included, so the row
						// is saved with whatever id the form carries.
						bean.setLinkid(serviceForm.getLinkid());
						bean.setName(serviceForm.getName());
						bean.setN1(serviceForm.getN1());
						bean.setNe1(serviceForm.getNe1());
						bean.setTp1(serviceForm.getTp1());
						bean.setN2(serviceForm.getN2());
						bean.setNe2(serviceForm.getNe2());
						bean.setTp2(serviceForm.getTp2());
						bean.setType(serviceForm.getType());
						bean.setAttachmentid(serviceForm.getAttachmentid());
						// The attach value is wrapped in a Boolean object before it is set.
						bean.setAttach(new Boolean(serviceForm.getAttach()));
						bean.setPortmode(serviceForm.getPortmode());
						bean.setNetwork(serviceForm.getNetwork());
						bean.setRoles(serviceForm.getRoles());
						bean.setOldtype(serviceForm.getOldtype());

						bean.setNnmi_uuid(serviceForm.getNnmi_uuid());
						bean.setNnmi_id(serviceForm.getNnmi_id());
						// An empty last-update text leaves the bean's loaded date in place, and
						// any other text must match the pattern set above.
						if (!serviceForm.getNnmi_lastupdatedata().equals(""))
	                      	try
	                      	    {
	                      	    // SimpleDateFormat is lenient by default, so an out-of-range part
	                      	    // such as day 32 rolls into the next month instead of failing.
	                      	    bean.setNnmi_lastupdatedata(dateTimeFormat.parse(serviceForm.getNnmi_lastupdatedata()));
	                      	    }
	                  		catch (Exception e) 
	                    	    {
	                            // Text the pattern cannot parse ends the request with failure
	                            // before anything is written, and the connection is closed in
	                            // finally without a commit.
	                            forwardName = "failure";
	                            request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
	                            request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdatedata.error.format");
	                            return mapping.findForward(forwardName);
		                    	}

						try
							{  
							// The hooks share this connection and transaction, so anything they
							// write commits or rolls back with the link.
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
	
						// Passes the saved link id to the success page and sets the flag that asks
						// for a tree refresh.
						request.setAttribute("LinkId",""+bean.getLinkid());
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
			// from the lookup, land here. The code then falls through to the final return.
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
						  AccessLink bean, 
						  AccessLinkForm serviceForm)
		throws Exception
		{
		}
	/**
	 * Empty hook, called after bean.update and before commit. A failure here also undoes the link
	 * update.
	 */
	public void executeGuiPostUpdate(Connection con, 
						      HttpServletRequest request, 
						      HttpServletResponse response,
						      AccessLink bean, 
						      AccessLinkForm serviceForm)
		throws Exception
	    {
	    }
	    	
	}
