/*
 * Applies an edited AccessNetwork form to its stored row and sets the network's region on the
 * switches in that network and on its child networks, all in one transaction. execute checks the
 * session, finds the datasource and opens a connection with auto-commit off. It then loads the
 * network and checks the submitted hash against the row as loaded, and against the row with a null
 * parent id made empty. It copies the form onto the bean and calls executeGuiUpdate, bean.update
 * and executeGuiPostUpdate before a single commit. executeGuiUpdate reads the id and region from
 * the bean, so the form fields must be copied before it runs.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AccessNetwork;
import com.hp.ov.activator.vpn.inventory.Network;
import com.hp.ov.activator.vpn.inventory.Switch;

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
 * The only non-empty hook here is executeGuiUpdate, which adds the switch and child-network region
 * changes to the same transaction as the network update.
 */
public class UpdateCommitAccessNetworkAction extends com.hp.ov.activator.inventory.CRModel.UpdateCommitNetworkAction
	implements AccessNetworkConstants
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

        // Starts as failure, so a path that reaches the final return without naming a forward
        // reports failure.
        String forwardName = "failure";
		Connection con = null;
		AccessNetwork bean = null;
        AccessNetworkForm serviceForm = null;

		try 
			{
			serviceForm = (AccessNetworkForm) form;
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
					// With auto-commit off, the switch, child-network and network updates either
					// all commit together or all roll back together.
					con.setAutoCommit(false);
					// With no _pk_ parameter, the form's network id becomes the lookup key.
					if (key==null || key.equals("")) key = serviceForm.getNetworkid();
					bean = com.hp.ov.activator.vpn.inventory.AccessNetwork.findByPrimaryKey(con,key);
					
					// do not update if the hashcode changed!
					int dbHashCode = ActivatorUtils.calculateHashValue(bean); 
					
					// empty string instead of null, for the second hash
					if (bean != null && bean.getParentnetworkid()==null) bean.setParentnetworkid("");

					// For a network with no parent, this hash matches a page that hashed the
					// parent id as "", while dbHashCode matches one that hashed null.
					int mbrHashCode = ActivatorUtils.calculateHashValue(bean); 

					// A missing or non-numeric __HASH_CODE makes parseInt throw
					// NumberFormatException, which no catch here handles. It leaves execute after
					// the finally block closes the connection.
					int submittedHashCode = Integer.parseInt(formHashCode);
					// The edit is refused only if both hashes differ from the submitted one. For
					// example, submitted 1234 against hashes 999 and 1234 passes. A null bean
					// skips this check and reaches not-found.
					if ( bean != null && (dbHashCode!=submittedHashCode) && (mbrHashCode!=submittedHashCode))
						{
						forwardName = "error";
						request.setAttribute("ERROR_ACTION", request.getRequestURI()); 
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
						return mapping.findForward(forwardName);
						}
					
					if (bean != null) 
						{
                          // These setters run before executeGuiUpdate, so the switch and child
                          // lookups use the form's network id and the form's region.
                          bean.setNetworkid(serviceForm.getNetworkid());
                          bean.setName(serviceForm.getName());
                          bean.setType(serviceForm.getType());
                          bean.setAsn(serviceForm.getAsn());
                          bean.setRegion(serviceForm.getRegion());
                          // The form's parent id replaces the value made empty for hashing, so
                          // that change is not saved unless the form carries it.
                          bean.setParentnetworkid(serviceForm.getParentnetworkid());
                          bean.setState(serviceForm.getState());
                          bean.setManagementvlans(serviceForm.getManagementvlans());

						try
							{                    
							// executeGuiUpdate updates switches and child networks on this connection
							// without committing, so those region changes are committed together
							// with bean.update.
							executeGuiUpdate(con, request, response, bean, serviceForm);
	                        // Runs after the switch and child updates, so a failure here also
	                        // rolls back their region changes.
	                        bean.update(con);	                        
							executeGuiPostUpdate(con, request, response, bean, serviceForm);
							con.commit();
							}    
	                     catch (Exception e) 
	                        {			                    	
	                        // The rollback undoes the region changes made by executeGuiUpdate
	                        // together with the network update.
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
	
						// Passes the saved network id to the success page and sets the flag that
						// asks for a tree refresh, which now shows the changed regions.
						request.setAttribute("NetworkId",""+bean.getNetworkid());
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
			// from the lookup, land here. Nothing has been updated yet, and the code falls through
			// to the final return.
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
	 * Reads both lookups and the region from the bean, so the form values must already be set on
	 * it. It updates every matching switch first, then every child network, all on the caller's
	 * connection without a commit. A failure rolls back and rethrows, so execute rolls back again
	 * and shows the store error.
	 */
	public void executeGuiUpdate(Connection con, 
						  HttpServletRequest request, 
						  HttpServletResponse response,
						  AccessNetwork bean, 
						  AccessNetworkForm serviceForm)
		throws Exception
		{
          // propagate the region to the switches and child networks
          Network networks[] = Network.findByParentnetworkid(con,bean.getNetworkid());
      	  // Both lookups use the id just copied from the form, so a changed network id picks up
      	  // the switches and children of the new id.
      	  Switch s[] = Switch.findByNetworkid(con, bean.getNetworkid());
      	  // Prints the network id and region to standard output, with no separator between the
      	  // label text and the values.
      	  System.out.println("bean.getRegion()"+bean.getNetworkid() +"Region" +bean.getRegion());
      	  // Each switch is updated in the caller's transaction. A failing switch rolls back the
      	  // work and the error is passed on to the caller.
      	  for (int i=0;i<s.length;i++)
          {
                // Every switch found gets the region, even if it already has it; an empty array
                // skips the loop.
                Switch sw=s[i];
                sw.setRegion(bean.getRegion());
                try
                {
                    // The update runs in the caller's transaction and is not committed here; it
                    // commits with the network in execute.
                    sw.update(con);
                }
                catch (Exception e)
                {
                    if (con != null)
                    {
                        try
                        {
                            con.rollback();
                        }
                        catch (SQLException ee2)
                        {
                        }
                    }
                    // Rethrowing the original exception lets its message reach EXCEPTION_MESSAGE
                    // in execute's catch.
                    throw e;
                }

          }
        // Child networks follow the same rule: a failure rolls back the work and is passed on
        // to the caller.
        for (int i=0;i<networks.length;i++)
          {
                // Child networks are those whose parent id is this network's id; each gets the
                // same region as the switches.
                networks[i].setRegion(bean.getRegion());

                try
                {
                    // The update runs in the caller's transaction and commits only with the rest
                    // in execute.
                    networks[i].update(con);
                }
                catch (Exception e)
                {
                    if (con != null)
                    {
                        try
                        {
                            con.rollback();
                        }
                        catch (SQLException ee2)
                        {
                        }
                    }
                    // Rethrowing ends the loop early, so later children are not touched and
                    // earlier updates were rolled back above.
                    throw e;
                }

        }
	}
	/**
	 * Empty hook, called after bean.update and before commit. A failure here would roll back the
	 * network and all region changes.
	 */
	public void executeGuiPostUpdate(Connection con, 
						      HttpServletRequest request, 
						      HttpServletResponse response,
						      AccessNetwork bean, 
						      AccessNetworkForm serviceForm)
		throws Exception
	    {
	    }
	    	
	}
