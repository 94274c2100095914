/*
 * Loads an IP address pool record and merges it with values already present on the submitted form,
 * for display in an edit page. Access requires a "user" session attribute and a non-empty
 * datasource parameter naming a known data source. The record's name is the key. Stored and form
 * values are reconciled field by field, and the result is written both to the record object and to
 * the form. The record is then placed in request and session scope.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.vpn.inventory.IPAddrPool;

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

public class UpdateFormIPAddrPoolAction extends Action implements IPAddrPoolConstants

{
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request, 
		HttpServletResponse response)
		throws IOException, ServletException, ParseException 
	
	{
		// No logged-in user attribute means the nullSession forward, with no data source lookup.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");
		
		Connection conn = null;
		String forward = null;
		String error_forward = "failure";
		IPAddrPool element = null;
		
		// The _pk_ parameter takes precedence as the key. The form's name fills in only when _pk_
		// is missing or empty.
		String pkey = request.getParameter("_pk_");
		
		try
		{
			IPAddrPoolForm frm = (IPAddrPoolForm)form;
			
			getResources(request);
			
			String datasource = request.getParameter("datasource");
	  		// An empty or absent datasource name returns failure at once, before any connection
	  		// exists.
	  		if (datasource == null || datasource.equals(""))
	  		{
	  			error_forward = "failure";
	  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
	  			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	  			return mapping.findForward(error_forward);
	  		}

			javax.sql.DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(datasource);
			// A name that resolves to no data source records the error and lets the method fall
			// through to its final return with failure.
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
				pkey = frm.getName();
				
				element = IPAddrPool.findByPrimaryKey(conn,pkey);
				
				// This hash reflects the stored record before merging and is recorded even for a
				// missing record.
				request.setAttribute("__HASH_CODE", String.valueOf(com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(element)));
	
				if (element == null)
				{
		  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
		  			request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// The not-found forward still passes through finally, which closes the open
					// connection.
					return mapping.findForward("not-found");
				}
				else
				{
					String name = element.getName();
					String ipnet = element.getIpnet();
					String mask = element.getMask();
					String ipnetaddress = element.getIpnetaddress();
					String type = element.getType();
					String addressfamily = element.getAddressfamily();
					boolean isdynamic = element.getIsdynamic();
					
					try
					{ name = ((frm.getName() == null) || (frm.getName().equals("")))	?	name : frm.getName(); }
					catch(Exception e){ }

					try
					{ ipnet = ((frm.getIpnet() == null) || (frm.getIpnet().equals("")))	?	ipnet : frm.getIpnet(); }
					catch(Exception e){ }

					try
					{ mask = ((frm.getMask() == null) || (frm.getMask().equals("")))	?	mask : frm.getMask(); }
					catch(Exception e){ }

					try
					{ ipnetaddress = ((frm.getIpnetaddress() == null) || (frm.getIpnetaddress().equals("")))	?	ipnetaddress : frm.getIpnetaddress(); }
					catch(Exception e){ }

					try
					{ type = ((frm.getType() == null) || (frm.getType().equals("")))	?	type : frm.getType(); }
					catch(Exception e){ }

					try
					{ addressfamily = ((frm.getAddressfamily() == null) || (frm.getAddressfamily().equals("")))	?	addressfamily : frm.getAddressfamily(); }
					catch(Exception e){ }

					// Only a null form value keeps the stored isdynamic. Any other string,
					// including "", is parsed by Boolean, so everything except a case-insensitive
					// "true" becomes false.
					try
					{ isdynamic = (frm.getIsdynamic() == null)	?	isdynamic : (new Boolean(frm.getIsdynamic())).booleanValue(); }
					catch(Exception e){ }

					
					// The merged value is written to the record and mirrored into the form. A null
					// is kept as null instead of turning into the string "null".
					element.setName(name);
					if (name != null) frm.setName("" + name);
					else frm.setName(null);

					element.setIpnet(ipnet);
					if (ipnet != null) frm.setIpnet("" + ipnet);
					else frm.setIpnet(null);

					element.setMask(mask);
					if (mask != null) frm.setMask("" + mask);
					else frm.setMask(null);

					element.setIpnetaddress(ipnetaddress);
					if (ipnetaddress != null) frm.setIpnetaddress("" + ipnetaddress);
					else frm.setIpnetaddress(null);

					element.setType(type);
					if (type != null) frm.setType("" + type);
					else frm.setType(null);

					element.setAddressfamily(addressfamily);
					if (addressfamily != null) frm.setAddressfamily("" + addressfamily);
					else frm.setAddressfamily(null);

					element.setIsdynamic(isdynamic);
					// isdynamic is a primitive, so the form always gets "true" or "false".
					frm.setIsdynamic("" + isdynamic);

					// The record is shared under the same key in both scopes. Nothing here
					// persists it to the database.
					request.setAttribute("IPAddrPool", element);
					request.getSession().setAttribute("IPAddrPool", element);

					forward = "success";
				}
			}
		}
		catch(SQLException se) 
		{
				// SQL errors set the failure forward and store the message with line breaks
				// replaced by spaces. Other exceptions are not caught here.
				forward = "failure";
	  			request.setAttribute("ERROR_ACTION", request.getRequestURI());
	  			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	  			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
		}
		finally 
    	{
    		try
    		{
				if (conn != null) conn.close();
			}
			catch(Exception ee)
			{
			
			}
		}
	    // forward is failure for an unknown data source or SQL error, and success after merging.
	    return mapping.findForward(forward);
	}
    
}
