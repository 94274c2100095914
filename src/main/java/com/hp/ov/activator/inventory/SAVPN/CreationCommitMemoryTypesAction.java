/*
 * Creates a MemoryTypes inventory record from a submitted form. After a session check for "user"
 * and a lookup of the DataSource named by the "datasource" parameter, the action opens a
 * connection with auto-commit off. It copies memory type, target type, OS and type into a new
 * MemoryTypes and runs the pre-storage hook, store and the post-storage hook. It commits and
 * forwards to "success", or rolls back and forwards to "error" with message attributes. The
 * finally block always tries to close the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MemoryTypes;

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

public class CreationCommitMemoryTypesAction extends org.apache.struts.action.Action implements MemoryTypesConstants
{
	/**
	 *  execute method
	 *
	 */
	public ActionForward execute (ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException,ServletException,ParseException,Exception
	{
	    // Without a "user" in the session the request is sent to "nullSession" and nothing else
	    // runs.
	    if((request.getSession() == null) || (request.getSession().getAttribute("user") == null)  )
	    {
	    	return mapping.findForward("nullSession");
	    }

	    ActionForward forward = null;
	    // Default outcome, kept only if no branch below chooses another.
	    String forwardName = "failure";
	    Connection conn = null;

	    try
	    {
			MemoryTypesForm theForm = (MemoryTypesForm) form;
			getResources(request);

			String datasource = request.getParameter("datasource");
			// Both a null and an empty parameter are treated as a missing datasource and end the
			// request early with "failure".
			if (datasource == null || datasource.equals(""))
			{
				forwardName = "failure";
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
				forward = mapping.findForward(forwardName);
				return forward;
			}
			else
			{
				DataSource ds = InventoryTreeServlet.getDatasource(datasource);
				if (ds != null)
				{
					conn =  ds.getConnection();
					// Manual commit groups the hooks and store into one unit, so the rollback in
					// the catch undoes any partial writes.
					conn.setAutoCommit(false);
					MemoryTypes currentObject = new MemoryTypes();
                    			// All four fields are copied from the form unchanged; no
                    			// defaulting or validation happens here.
                    			currentObject.setMemorytype(theForm.getMemorytype());
					currentObject.setTargettype(theForm.getTargettype());
					currentObject.setOs(theForm.getOs());
					currentObject.setType(theForm.getType());
					try
					{
						this.executeGuiStorage(conn, request, response, currentObject, theForm);
						currentObject.store(conn);
						this.executeGuiPostStorage(conn, request, response, currentObject, theForm);
						conn.commit();
						  // Only memory type, OS and type are exposed, not the target type. A null
						  // value shows up as the string "null" because of the concatenation.
						  request.setAttribute  ("MemoryType",""+currentObject.getMemorytype ());
request.setAttribute  ("OS",""+currentObject.getOs ());
request.setAttribute  ("Type",""+currentObject.getType ());
						request.setAttribute("___refreshTree", "true");
						forwardName = "success";
					}
					catch (Exception e)
					{
						// The catch handles any Exception, including one thrown by a hook, so hook
						// failures also roll back the whole unit.
						if (conn != null)
						{
							try
							{
								conn.rollback();
							}
							catch(SQLException ignored)
							{
								// Do nothing
						 	}
						}
						forwardName = "error";
						request.setAttribute ("ERROR_ACTION", request.getRequestURI());
						request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
						// Null messages become "null", and line breaks are flattened to spaces to
						// keep the message on one line.
						String strExceptionMessage = e.getMessage();
						if (strExceptionMessage == null)
							strExceptionMessage = "null";
						request.setAttribute ("EXCEPTION_MESSAGE", strExceptionMessage.replace('\n',' '));

					}
				}
				else
				{
					// A name that resolves to no DataSource gives "failure" with its own message
					// key, different from the empty-name case.
					forwardName = "failure";
					request.setAttribute ("ERROR_ACTION", request.getRequestURI());
					request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			}
	    }
	    catch (SQLException ex)
	    {
			// Catches SQLException from opening the connection or switching off auto-commit.
			// String.valueOf guards against a null message.
			forwardName = "error";
			request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
			request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
	    }
	    finally
	    {
			try
			{
				// Close errors are dropped so the chosen forward survives.
				if (conn != null)
					conn.close();
			}
			catch (Exception ignored)
			{
				// Do nothing
			}
	    }

	    forward = mapping.findForward(forwardName);
	    return forward;
	}

/**
  * executeGuiStorage method
  */
   public void executeGuiStorage (Connection conn, HttpServletRequest request, HttpServletResponse response, MemoryTypes currentObject, MemoryTypesForm theForm) throws Exception
   {
       // Extension point run before the object is stored; does nothing here
   }
/**
  * executeGuiPostStorage method
  */
   public void executeGuiPostStorage (Connection conn, HttpServletRequest request, HttpServletResponse response, MemoryTypes currentObject, MemoryTypesForm theForm) throws Exception
   {
       // Extension point run after the object is stored; does nothing here
   }
}
