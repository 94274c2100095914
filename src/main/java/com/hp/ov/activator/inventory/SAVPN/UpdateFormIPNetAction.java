/*
 * Struts action that prepares the edit form for one IPNet inventory record. It loads the record
 * from a datasource chosen per request and overlays any values already present in the submitted
 * IPNetForm. The record key comes from the "_pk_" parameter or, failing that, from the form's own
 * ipnetaddr. Each of the thirteen fields takes the form value when it is non-null and non-empty,
 * otherwise the stored value, and the merged result is written back to both the IPNet object and
 * the form. The merged object is then published under "IPNet" in the request and session, and the
 * outcome selects the "success", "failure", "not-found" or "nullSession" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.IPNet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Declares no fields; every working value is a local of execute, which matters because Struts
 * reuses one Action instance for many concurrent requests.
 */
public class UpdateFormIPNetAction extends Action implements IPNetConstants
{
	//------------------------------------------------------------------------------------------------
	// Methods
	//------------------------------------------------------------------------------------------------

	public ActionForward execute( ActionMapping mapping,ActionForm actionForm,HttpServletRequest request,
	HttpServletResponse response ) throws IOException,ServletException,ParseException
	{
		// getSession() with no argument creates a session when none exists, and this session is
		// where the merged record is stored at the end.
		HttpSession session=request.getSession();

		// If the session is null or the user is not signed in, stop here
		if (session!=null)
		{
			// The "user" session attribute is only tested for presence; when it is missing,
			// control skips the database entirely and falls through to the "nullSession" forward
			// at the end.
			Object user=session.getAttribute("user");
			// If the session is null or the user is not signed in, stop here
			if (session!=null && user!= null)
			{
        		// Definitions
        		Connection connection=null;
				String action=null;
				// Starts as "failure" so that every path leaving the try without reaching the
				// success assignment, such as an unknown datasource or a caught SQLException, ends
				// on the failure forward.
				String forward="failure";
				ActionForward actionforward=null;

        		// Gets the 'IPNet' instance to be loaded
        		action=request.getParameter("_pk_");

					// Early returns inside this try still run the finally block, so the connection
					// opened below is closed on the not-found path as well as on success and SQL
					// errors. Exceptions other than SQLException, such as a ClassCastException
					// when the form is not an IPNetForm, are not caught here and leave the method
					// once the connection is closed.
					try
					{
						// Gets the form
						IPNetForm form=(IPNetForm)actionForm;
		        		
		        		getResources(request);
		        		
						// Gets the datasource name. If it is empty, return an error
						String datasourcename=request.getParameter("datasource");
						// An absent or empty "datasource" parameter fails before any connection is
						// opened; the request attribute carries a message key, not the message
						// text.
						if (datasourcename==null || datasourcename.equals(""))
						{
							actionforward=mapping.findForward("failure");
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
							return(actionforward);
						}

						// Gets the datasource from the servlet and loads the 'IPNet' instance
						DataSource datasource=InventoryTreeServlet.getDatasource(datasourcename);
						// A null datasource means the name did not resolve through
						// InventoryTreeServlet; that branch sets its own message key and falls
						// through to the "failure" forward instead of returning early.
						if (datasource!=null)
						{
							// Once the connection is open, the key falls back to the form's
							// ipnetaddr when "_pk_" is absent or empty, and the record is loaded
							// by that key. Its hash is stored as "__HASH_CODE" before the null
							// check, so that attribute is set even when no record is found.
							connection=datasource.getConnection();

	            			// If it is not action param, it may be the primary key
            	  			if (action==null || action.equals("")) action=form.getIpnetaddr();

        	        		// Loads the 'IPNet' instance using the primary key
        	        		IPNet ipnet=IPNet.findByPrimaryKey(connection,action);
							// Stores the hash value of the loaded object in the request
							request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(ipnet)));
        	        		
        	        		// When the 'IPNet' instance does not exist in the database, return an error
        	        		if(ipnet==null)
        	        		{
								// A missing record returns "not-found" with the SQL not-found
								// message key, and the finally block still closes the connection.
								actionforward=mapping.findForward("not-found");
								request.setAttribute("ERROR_ACTION",request.getRequestURI());
								request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
								return(actionforward);
							}
							
        	        		// Apply the fields' values from the database
        	        		String ipnetaddr=ipnet.getIpnetaddr();
        	        		// Snapshot of the stored values; each one is the fallback used when
        	        		// the matching form field is null or empty or its getter throws.
        	        		String pe1_ipaddr=ipnet.getPe1_ipaddr();
        	        		String ce1_ipaddr=ipnet.getCe1_ipaddr();
        	        		String pe2_ipaddr=ipnet.getPe2_ipaddr();
        	        		String ce2_ipaddr=ipnet.getCe2_ipaddr();
        	        		String netmask=ipnet.getNetmask();
        	        		String hostmask=ipnet.getHostmask();
        	        		String poolname=ipnet.getPoolname();
        	        		String ipnetaddrstr=ipnet.getIpnetaddrstr();
        	        		String parentipnetaddr=ipnet.getParentipnetaddr();
        	        		String startaddress=ipnet.getStartaddress();
        	        		String numberofentries=ipnet.getNumberofentries();
        	        		String addressfamily=ipnet.getAddressfamily();
        	        		
	        	        	// Updates the fields with the form's values; on error the database value is kept
							try
							{
        	        		
        	        		// A form value of null or "" keeps the stored value, while any other
        	        		// string, even one made only of spaces, replaces it because nothing is
        	        		// trimmed. The key field is merged like the others, so the object can
        	        		// end up holding a key different from the one it was loaded by.
        	        		ipnetaddr=(form.getIpnetaddr()!=null && !form.getIpnetaddr().equals(""))? form.getIpnetaddr():ipnetaddr;
							}
							catch(Exception exception)
							{
							}

							// Each merge has its own try, so an exception from one getter leaves
							// only that field at its stored value and does not stop the remaining
							// fields.
							try
							{
        	        		pe1_ipaddr=(form.getPe1_ipaddr()!=null && !form.getPe1_ipaddr().equals(""))? form.getPe1_ipaddr():pe1_ipaddr;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		ce1_ipaddr=(form.getCe1_ipaddr()!=null && !form.getCe1_ipaddr().equals(""))? form.getCe1_ipaddr():ce1_ipaddr;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		pe2_ipaddr=(form.getPe2_ipaddr()!=null && !form.getPe2_ipaddr().equals(""))? form.getPe2_ipaddr():pe2_ipaddr;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		ce2_ipaddr=(form.getCe2_ipaddr()!=null && !form.getCe2_ipaddr().equals(""))? form.getCe2_ipaddr():ce2_ipaddr;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		netmask=(form.getNetmask()!=null && !form.getNetmask().equals(""))? form.getNetmask():netmask;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		hostmask=(form.getHostmask()!=null && !form.getHostmask().equals(""))? form.getHostmask():hostmask;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		poolname=(form.getPoolname()!=null && !form.getPoolname().equals(""))? form.getPoolname():poolname;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		ipnetaddrstr=(form.getIpnetaddrstr()!=null && !form.getIpnetaddrstr().equals(""))? form.getIpnetaddrstr():ipnetaddrstr;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		parentipnetaddr=(form.getParentipnetaddr()!=null && !form.getParentipnetaddr().equals(""))? form.getParentipnetaddr():parentipnetaddr;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		startaddress=(form.getStartaddress()!=null && !form.getStartaddress().equals(""))? form.getStartaddress():startaddress;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		numberofentries=(form.getNumberofentries()!=null && !form.getNumberofentries().equals(""))? form.getNumberofentries():numberofentries;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		addressfamily=(form.getAddressfamily()!=null && !form.getAddressfamily().equals(""))? form.getAddressfamily():addressfamily;
							}
							catch(Exception exception)
							{
							}


	        	        	// Writing the merged value to both sides keeps object and form in
	        	        	// step. The form gets null only when the form value was null or empty
	        	        	// and the stored value was also null.
	        	        	ipnet.setIpnetaddr(ipnetaddr);
        	  				if(ipnetaddr!=null) form.setIpnetaddr("" + ipnetaddr);
    		    			else form.setIpnetaddr(null);

	        	        	ipnet.setPe1_ipaddr(pe1_ipaddr);
        	  				if(pe1_ipaddr!=null) form.setPe1_ipaddr("" + pe1_ipaddr);
    		    			else form.setPe1_ipaddr(null);

	        	        	ipnet.setCe1_ipaddr(ce1_ipaddr);
        	  				if(ce1_ipaddr!=null) form.setCe1_ipaddr("" + ce1_ipaddr);
    		    			else form.setCe1_ipaddr(null);

	        	        	ipnet.setPe2_ipaddr(pe2_ipaddr);
        	  				if(pe2_ipaddr!=null) form.setPe2_ipaddr("" + pe2_ipaddr);
    		    			else form.setPe2_ipaddr(null);

	        	        	ipnet.setCe2_ipaddr(ce2_ipaddr);
        	  				if(ce2_ipaddr!=null) form.setCe2_ipaddr("" + ce2_ipaddr);
    		    			else form.setCe2_ipaddr(null);

	        	        	ipnet.setNetmask(netmask);
        	  				if(netmask!=null) form.setNetmask("" + netmask);
    		    			else form.setNetmask(null);

	        	        	ipnet.setHostmask(hostmask);
        	  				if(hostmask!=null) form.setHostmask("" + hostmask);
    		    			else form.setHostmask(null);

	        	        	ipnet.setPoolname(poolname);
        	  				if(poolname!=null) form.setPoolname("" + poolname);
    		    			else form.setPoolname(null);

	        	        	ipnet.setIpnetaddrstr(ipnetaddrstr);
        	  				if(ipnetaddrstr!=null) form.setIpnetaddrstr("" + ipnetaddrstr);
    		    			else form.setIpnetaddrstr(null);

	        	        	ipnet.setParentipnetaddr(parentipnetaddr);
        	  				if(parentipnetaddr!=null) form.setParentipnetaddr("" + parentipnetaddr);
    		    			else form.setParentipnetaddr(null);

	        	        	ipnet.setStartaddress(startaddress);
        	  				if(startaddress!=null) form.setStartaddress("" + startaddress);
    		    			else form.setStartaddress(null);

	        	        	ipnet.setNumberofentries(numberofentries);
        	  				if(numberofentries!=null) form.setNumberofentries("" + numberofentries);
    		    			else form.setNumberofentries(null);

	        	        	ipnet.setAddressfamily(addressfamily);
        	  				if(addressfamily!=null) form.setAddressfamily("" + addressfamily);
    		    			else form.setAddressfamily(null);


	        	        	// Saves the modified 'IPNet' instance as request and session attributes
	        	        	request.setAttribute("IPNet",ipnet);
	        	        	// Storing the object in the session as well as the request lets the
	        	        	// merged copy outlive this request, so later requests in the same
	        	        	// session can read it under "IPNet".
	        	        	session.setAttribute("IPNet",ipnet);
							
							forward="success";
						}
						else
						{
							// Reached only when the datasource lookup returned null; no connection
							// was opened on this path.
							forward="failure";
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
						}
					}
					catch (SQLException sqlexception)
					{
						// String.valueOf turns a null exception message into the text "null", and
						// newlines become spaces so the message stays on one line.
						forward="failure";
						request.setAttribute("ERROR_ACTION",request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
						request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlexception.getMessage()).replace('\n',' '));
					}
					finally
					{
						try
						{
							// A failure while closing is swallowed so it cannot replace the
							// forward already chosen.
							if (connection!=null) connection.close();
						}
						catch (Exception exception)
						{
						}
					}
	
				// Resolves "success" or "failure" against the forwards configured in the mapping
				// for this action.
				actionforward=mapping.findForward(forward);
				return(actionforward);
			}
		}
		// Reached when the "user" attribute is absent.
		return(mapping.findForward("nullSession"));
	}
}
