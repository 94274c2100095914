/*
 * Builds the edit view of an IP host record. It requires a logged-in "user" session attribute and
 * a named data source. It looks the host up by its ip key and overlays any non-empty values
 * already on the submitted form onto the stored ones. The merged values are set on the record
 * object and copied back to the form as strings. The record is published under the same key in
 * request and session scope. The returned forward name signals success, not-found, nullSession or
 * failure.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.vpn.inventory.IPHost;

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

public class UpdateFormIPHostAction extends Action implements IPHostConstants

{
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request, 
		HttpServletResponse response)
		throws IOException, ServletException, ParseException 
	
	{
		// Requests without a "user" session attribute are sent to nullSession before touching any
		// data source.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");
		
		Connection conn = null;
		String forward = null;
		String error_forward = "failure";
		IPHost element = null;
		
		// _pk_ from the request is the preferred key. When it is missing or empty, the form's ip
		// field is used instead.
		String pkey = request.getParameter("_pk_");
		
		try
		{
			IPHostForm frm = (IPHostForm)form;
			
			getResources(request);
			
			String datasource = request.getParameter("datasource");
	  		// Bailing out here happens before any connection is opened, so finally has nothing to
	  		// release.
	  		if (datasource == null || datasource.equals(""))
	  		{
	  			error_forward = "failure";
	  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
	  			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	  			return mapping.findForward(error_forward);
	  		}

			javax.sql.DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(datasource);
			// Failure is recorded but not returned yet, so control flows on through finally to the
			// closing return.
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
				pkey = frm.getIp();
				
				element = IPHost.findByPrimaryKey(conn,pkey);
				
				// Computed over the host as stored, prior to merging, and set even when the lookup
				// returns null.
				request.setAttribute("__HASH_CODE", String.valueOf(com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(element)));
	
				if (element == null)
				{
		  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
		  			request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// Even this early return runs the finally block, so the connection is closed.
					return mapping.findForward("not-found");
				}
				else
				{
					String ip = element.getIp();
					String poolname = element.getPoolname();
					String ipstr = element.getIpstr();
					String parentipnetaddr = element.getParentipnetaddr();
					String startaddress = element.getStartaddress();
					String numberofentries = element.getNumberofentries();
					String addressfamily = element.getAddressfamily();
					
					// Each string field keeps its stored value when the form value is null or
					// empty and takes the form value otherwise. For example, stored poolname
					// "poolA" with form "" stays "poolA". A getter exception is swallowed and
					// leaves the stored value in place.
					try
					{ ip = ((frm.getIp() == null) || (frm.getIp().equals("")))	?	ip : frm.getIp(); }
					catch(Exception e){ }

					try
					{ poolname = ((frm.getPoolname() == null) || (frm.getPoolname().equals("")))	?	poolname : frm.getPoolname(); }
					catch(Exception e){ }

					try
					{ ipstr = ((frm.getIpstr() == null) || (frm.getIpstr().equals("")))	?	ipstr : frm.getIpstr(); }
					catch(Exception e){ }

					try
					{ parentipnetaddr = ((frm.getParentipnetaddr() == null) || (frm.getParentipnetaddr().equals("")))	?	parentipnetaddr : frm.getParentipnetaddr(); }
					catch(Exception e){ }

					try
					{ startaddress = ((frm.getStartaddress() == null) || (frm.getStartaddress().equals("")))	?	startaddress : frm.getStartaddress(); }
					catch(Exception e){ }

					// numberofentries is a string here, so it is merged as text with no numeric
					// parsing or range check.
					try
					{ numberofentries = ((frm.getNumberofentries() == null) || (frm.getNumberofentries().equals("")))	?	numberofentries : frm.getNumberofentries(); }
					catch(Exception e){ }

					try
					{ addressfamily = ((frm.getAddressfamily() == null) || (frm.getAddressfamily().equals("")))	?	addressfamily : frm.getAddressfamily(); }
					catch(Exception e){ }

					
					// Record and form receive the same merged value. A null is passed as null so
					// the form never shows the literal "null".
					element.setIp(ip);
					if (ip != null) frm.setIp("" + ip);
					else frm.setIp(null);

					element.setPoolname(poolname);
					if (poolname != null) frm.setPoolname("" + poolname);
					else frm.setPoolname(null);

					element.setIpstr(ipstr);
					if (ipstr != null) frm.setIpstr("" + ipstr);
					else frm.setIpstr(null);

					element.setParentipnetaddr(parentipnetaddr);
					if (parentipnetaddr != null) frm.setParentipnetaddr("" + parentipnetaddr);
					else frm.setParentipnetaddr(null);

					element.setStartaddress(startaddress);
					if (startaddress != null) frm.setStartaddress("" + startaddress);
					else frm.setStartaddress(null);

					element.setNumberofentries(numberofentries);
					if (numberofentries != null) frm.setNumberofentries("" + numberofentries);
					else frm.setNumberofentries(null);

					element.setAddressfamily(addressfamily);
					if (addressfamily != null) frm.setAddressfamily("" + addressfamily);
					else frm.setAddressfamily(null);

					// The same object goes into both scopes. It is changed only in memory, with no
					// persisting call made in this method.
					request.setAttribute("IPHost", element);
					request.getSession().setAttribute("IPHost", element);

					forward = "success";
				}
			}
		}
		catch(SQLException se) 
		{
				// Only SQL errors are mapped to the failure page, with newlines in the driver
				// message turned into spaces. Other exceptions escape execute.
				forward = "failure";
	  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
	  			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	  			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
		}
		finally 
    	{
    		try
    		{
				// Any exception while closing is discarded, so the forward chosen above still
				// applies.
				if (conn != null) conn.close();
			}
			catch(Exception ee)
			{
			
			}
		}
	    // Reaching this return means forward was set to failure for an unknown data source or SQL
	    // error, or to success after the merge.
	    return mapping.findForward(forward);
	}
    
}
