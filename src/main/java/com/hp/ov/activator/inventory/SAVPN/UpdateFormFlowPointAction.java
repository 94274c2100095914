/*
 * Prepares a flow point record for an edit form. It checks for a logged-in user, resolves the
 * named data source, loads the record by key and merges it with whatever the submitted form
 * already holds. Each field takes the form's value when one was given and the stored value
 * otherwise. The merged values are written onto the loaded object and back into the form as
 * strings. The object is then published in request and session, and the chosen forward name tells
 * the mapping which page to show.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.vpn.inventory.FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormFlowPointAction extends Action implements FlowPointConstants

{
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request, 
		HttpServletResponse response)
		throws IOException, ServletException, ParseException 
	
	{
		// With no session or no "user" attribute, the caller goes to the nullSession forward
		// before any database work happens.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");
		
		Connection conn = null;
		String forward = null;
		String error_forward = "failure";
		FlowPoint element = null;
		
		// The _pk_ request parameter is the lookup key when present. The form's terminationpointid
		// is used only when that parameter is missing or empty.
		String pkey = request.getParameter("_pk_");
		
		try
		{
			FlowPointForm frm = (FlowPointForm)form;
			
			getResources(request);
			
			String datasource = request.getParameter("datasource");
	  		// Returning here skips opening a connection, so the finally block has nothing to
	  		// close.
	  		if (datasource == null || datasource.equals(""))
	  		{
	  			error_forward = "failure";
	  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
	  			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	  			return mapping.findForward(error_forward);
	  		}

			javax.sql.DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(datasource);
			// An unknown data source name leaves forward set to failure and falls through to the
			// finally block and the final return.
			if (ds == null)
			{
				forward = "failure";
	  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
	  			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
			else
			{
				conn = ds.getConnection();
				
				if ((pkey == null) || (pkey.equals(""))) 
				pkey = frm.getTerminationpointid();
				
				element = FlowPoint.findByPrimaryKey(conn,pkey);
				
				// The hash is taken from the record as loaded, before any form value is merged in.
				// It is set even when the lookup finds nothing.
				request.setAttribute("__HASH_CODE", String.valueOf(com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(element)));
	
				if (element == null)
				{
		  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
		  			request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// The finally block still closes the connection on this early return.
					return mapping.findForward("not-found");
				}
				else
				{
					String terminationpointid = element.getTerminationpointid();
					String attachmentid = element.getAttachmentid();
					String qosprofile_in = element.getQosprofile_in();
					String qosprofile_out = element.getQosprofile_out();
					boolean qoschildenabled = element.getQoschildenabled();
					String ratelimit_in = element.getRatelimit_in();
					String ratelimit_out = element.getRatelimit_out();
					String usagemode = element.getUsagemode();
					
					// Merge rule for each text field: a null or empty form value keeps the stored
					// one, and anything else replaces it. For example, stored ratelimit_in "10"
					// with form "" stays "10". An exception from a getter is swallowed and also
					// keeps the stored value.
					try
					{ terminationpointid = ((frm.getTerminationpointid() == null) || (frm.getTerminationpointid().equals("")))	?	terminationpointid : frm.getTerminationpointid(); }
					catch(Exception e){ }

					try
					{ attachmentid = ((frm.getAttachmentid() == null) || (frm.getAttachmentid().equals("")))	?	attachmentid : frm.getAttachmentid(); }
					catch(Exception e){ }

					try
					{ qosprofile_in = ((frm.getQosprofile_in() == null) || (frm.getQosprofile_in().equals("")))	?	qosprofile_in : frm.getQosprofile_in(); }
					catch(Exception e){ }

					try
					{ qosprofile_out = ((frm.getQosprofile_out() == null) || (frm.getQosprofile_out().equals("")))	?	qosprofile_out : frm.getQosprofile_out(); }
					catch(Exception e){ }

					// The boolean is checked for null only. A form value of "" or "yes" parses as
					// false through Boolean, and only "true" in any letter case gives true.
					try
					{ qoschildenabled = (frm.getQoschildenabled() == null)	?	qoschildenabled : (new Boolean(frm.getQoschildenabled())).booleanValue(); }
					catch(Exception e){ }

					try
					{ ratelimit_in = ((frm.getRatelimit_in() == null) || (frm.getRatelimit_in().equals("")))	?	ratelimit_in : frm.getRatelimit_in(); }
					catch(Exception e){ }

					try
					{ ratelimit_out = ((frm.getRatelimit_out() == null) || (frm.getRatelimit_out().equals("")))	?	ratelimit_out : frm.getRatelimit_out(); }
					catch(Exception e){ }

					try
					{ usagemode = ((frm.getUsagemode() == null) || (frm.getUsagemode().equals("")))	?	usagemode : frm.getUsagemode(); }
					catch(Exception e){ }

					
					// Values are copied back into the form by string concatenation. A null stays
					// null in the form rather than becoming the text "null".
					element.setTerminationpointid(terminationpointid);
					if (terminationpointid != null) frm.setTerminationpointid("" + terminationpointid);
					else frm.setTerminationpointid(null);

					element.setAttachmentid(attachmentid);
					if (attachmentid != null) frm.setAttachmentid("" + attachmentid);
					else frm.setAttachmentid(null);

					element.setQosprofile_in(qosprofile_in);
					if (qosprofile_in != null) frm.setQosprofile_in("" + qosprofile_in);
					else frm.setQosprofile_in(null);

					element.setQosprofile_out(qosprofile_out);
					if (qosprofile_out != null) frm.setQosprofile_out("" + qosprofile_out);
					else frm.setQosprofile_out(null);

					element.setQoschildenabled(qoschildenabled);
					// The primitive boolean can never be null, so the form always receives "true"
					// or "false".
					frm.setQoschildenabled("" + qoschildenabled);

					element.setRatelimit_in(ratelimit_in);
					if (ratelimit_in != null) frm.setRatelimit_in("" + ratelimit_in);
					else frm.setRatelimit_in(null);

					element.setRatelimit_out(ratelimit_out);
					if (ratelimit_out != null) frm.setRatelimit_out("" + ratelimit_out);
					else frm.setRatelimit_out(null);

					element.setUsagemode(usagemode);
					if (usagemode != null) frm.setUsagemode("" + usagemode);
					else frm.setUsagemode(null);

					// The same object goes into request and session under one key. No save or
					// update call is made here, so only the in-memory copies change.
					request.setAttribute("FlowPoint", element);
					request.getSession().setAttribute("FlowPoint", element);

					forward = "success";
				}
			}
		}
		catch(SQLException se) 
		{
				// Only SQLException becomes a failure page, and the driver message has its
				// newlines flattened to spaces. Any other exception propagates out of execute.
				forward = "failure";
	  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
	  			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	  			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
		}
		finally 
    	{
    		try
    		{
				// Errors from closing are ignored, so they do not override the forward already
				// chosen.
				if (conn != null) conn.close();
			}
			catch(Exception ee)
			{
			
			}
		}
	    // Every path that reaches here has set forward: failure for an unknown data source or SQL
	    // error, success after a merge.
	    return mapping.findForward(forward);
	}
    
}
