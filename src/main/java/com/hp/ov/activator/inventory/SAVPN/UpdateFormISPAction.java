/*
 * Struts action that prepares the edit form for one ISP record. It loads the record by key from a
 * datasource named in the request, overlays the values already held in the ISPForm, and publishes
 * the merged object as "ISP" in both request and session. The key is the "_pk_" parameter, or the
 * form's idname when that parameter is absent or empty. Text fields take the form value when it is
 * non-null and non-empty, the two flags parse any non-null form text as a boolean, and the timeout
 * parses the form text as a number. The outcome selects the "success", "failure", "not-found" or
 * "nullSession" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * Declares no fields; all working values are locals of execute, so the single instance Struts
 * reuses across requests holds no per-request state.
 */
public class UpdateFormISPAction extends Action implements ISPConstants
{
	//------------------------------------------------------------------------------------------------
	// Methods
	//------------------------------------------------------------------------------------------------

	public ActionForward execute( ActionMapping mapping,ActionForm actionForm,HttpServletRequest request,
	HttpServletResponse response ) throws IOException,ServletException,ParseException
	{
		// getSession() with no argument creates a session when none exists; the merged ISP is
		// stored in this session at the end.
		HttpSession session=request.getSession();

		// If the session is null or the user is not signed in, stop here
		if (session!=null)
		{
			// Only the presence of "user" is checked; without it no connection is opened and the
			// method ends on the "nullSession" forward.
			Object user=session.getAttribute("user");
			// If the session is null or the user is not signed in, stop here
			if (session!=null && user!= null)
			{
        		// Definitions
        		Connection connection=null;
				String action=null;
				// Defaults to "failure" so an unknown datasource or a caught SQLException ends on
				// the failure forward without further assignment.
				String forward="failure";
				ActionForward actionforward=null;

        		// Gets the 'ISP' instance to be loaded
        		action=request.getParameter("_pk_");

					// Returns from inside this try still pass through the finally block, so the
					// connection is closed on the not-found path too. Only SQLException is caught;
					// a ClassCastException from a form of the wrong type, for instance, propagates
					// after the connection is closed.
					try
					{
						// Gets the form
						ISPForm form=(ISPForm)actionForm;
		        		
		        		getResources(request);
		        		
						// Gets the datasource name. If it is empty, return an error
						String datasourcename=request.getParameter("datasource");
						// The empty-name check returns before any connection exists, setting a
						// message key for the error page.
						if (datasourcename==null || datasourcename.equals(""))
						{
							actionforward=mapping.findForward("failure");
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
							return(actionforward);
						}

						// Gets the datasource from the servlet and loads the 'ISP' instance
						DataSource datasource=InventoryTreeServlet.getDatasource(datasourcename);
						// A name that InventoryTreeServlet cannot resolve yields null here and
						// leads to the "failure" forward with its own message key.
						if (datasource!=null)
						{
							// After the connection opens, the key falls back to the form's idname,
							// the record is loaded, and "__HASH_CODE" is set from it before the
							// null check, so the attribute exists even for a missing record.
							connection=datasource.getConnection();

	            			// If it is not action param, it may be the primary key
            	  			if (action==null || action.equals("")) action=form.getIdname();

        	        		// Loads the 'ISP' instance using the primary key
        	        		ISP isp=ISP.findByPrimaryKey(connection,action);
							// Stores the hash value of the loaded object in the request
							request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(isp)));
        	        		
        	        		// When the 'ISP' instance does not exist in the database, return an error
        	        		if(isp==null)
        	        		{
								// A missing record returns "not-found"; the finally block still
								// closes the connection.
								actionforward=mapping.findForward("not-found");
								request.setAttribute("ERROR_ACTION",request.getRequestURI());
								request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
								return(actionforward);
							}
							
        	        		// Apply the fields' values from the database
        	        		String idname=isp.getIdname();
        	        		// Stored values kept as fallbacks; timeout is an int and the two flags
        	        		// are booleans, so those three merge differently from the text fields.
        	        		String spname=isp.getSpname();
        	        		String ip=isp.getIp();
        	        		String backupdirectory=isp.getBackupdirectory();
        	        		String asn=isp.getAsn();
        	        		boolean adminvpnenabled=isp.getAdminvpnenabled();
        	        		String errorqueue=isp.getErrorqueue();
        	        		String notificationqueue=isp.getNotificationqueue();
        	        		String confirmationqueue=isp.getConfirmationqueue();
        	        		String timedservicequeue=isp.getTimedservicequeue();
        	        		int timeout=isp.getTimeout();
        	        		String version=isp.getVersion();
        	        		boolean demomode=isp.getDemomode();
        	        		String naparentgroupname=isp.getNaparentgroupname();
        	        		
	        	        	// Updates the fields with the form's values; on error the database value is kept
							try
							{
        	        		// A null or "" form value keeps the stored text; any other string
        	        		// replaces it untrimmed. The key field idname is merged too, so it may
        	        		// differ from the key used to load the record.
        	        		idname=(form.getIdname()!=null && !form.getIdname().equals(""))? form.getIdname():idname;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		spname=(form.getSpname()!=null && !form.getSpname().equals(""))? form.getSpname():spname;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		ip=(form.getIp()!=null && !form.getIp().equals(""))? form.getIp():ip;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		backupdirectory=(form.getBackupdirectory()!=null && !form.getBackupdirectory().equals(""))? form.getBackupdirectory():backupdirectory;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		asn=(form.getAsn()!=null && !form.getAsn().equals(""))? form.getAsn():asn;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		// An empty string is not treated as absent here: any non-null form
        	        		// value is parsed, and new Boolean(String) yields true only for "true"
        	        		// in any letter case, so "", "yes" or "1" all give false. Only a null
        	        		// form value keeps the stored flag.
        	        		adminvpnenabled=(form.getAdminvpnenabled()!=null)? new Boolean(form.getAdminvpnenabled()).booleanValue():adminvpnenabled;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		errorqueue=(form.getErrorqueue()!=null && !form.getErrorqueue().equals(""))? form.getErrorqueue():errorqueue;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		notificationqueue=(form.getNotificationqueue()!=null && !form.getNotificationqueue().equals(""))? form.getNotificationqueue():notificationqueue;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		confirmationqueue=(form.getConfirmationqueue()!=null && !form.getConfirmationqueue().equals(""))? form.getConfirmationqueue():confirmationqueue;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		timedservicequeue=(form.getTimedservicequeue()!=null && !form.getTimedservicequeue().equals(""))? form.getTimedservicequeue():timedservicequeue;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		// NumberFormat.getInstance() follows the default locale, parses from
        	        		// the start of the text and may stop early, and intValue then
        	        		// truncates. For example "30" and "30s" give 30, "2.9" gives 2, and in
        	        		// an English locale "1,500" gives 1500. Text with no leading number,
        	        		// such as "abc", makes parse throw, and the catch keeps the stored
        	        		// timeout.
        	        		timeout=(form.getTimeout()!=null && !form.getTimeout().equals(""))? NumberFormat.getInstance().parse(form.getTimeout()).intValue():timeout;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		version=(form.getVersion()!=null && !form.getVersion().equals(""))? form.getVersion():version;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		// Same rule as adminvpnenabled: null keeps the stored flag, and any
        	        		// other text is true only if it equals "true" ignoring case.
        	        		demomode=(form.getDemomode()!=null)? new Boolean(form.getDemomode()).booleanValue():demomode;
							}
							catch(Exception exception)
							{
							}

							try
							{
        	        		naparentgroupname=(form.getNaparentgroupname()!=null && !form.getNaparentgroupname().equals(""))? form.getNaparentgroupname():naparentgroupname;
							}
							catch(Exception exception)
							{
							}


	        	        	// The form receives the merged text, or null when the form value was
	        	        	// null or empty and the stored value was also null.
	        	        	isp.setIdname(idname);
        	  				if(idname!=null) form.setIdname("" + idname);
    		    			else form.setIdname(null);

	        	        	isp.setSpname(spname);
        	  				if(spname!=null) form.setSpname("" + spname);
    		    			else form.setSpname(null);

	        	        	isp.setIp(ip);
        	  				if(ip!=null) form.setIp("" + ip);
    		    			else form.setIp(null);

	        	        	isp.setBackupdirectory(backupdirectory);
        	  				if(backupdirectory!=null) form.setBackupdirectory("" + backupdirectory);
    		    			else form.setBackupdirectory(null);

	        	        	isp.setAsn(asn);
        	  				if(asn!=null) form.setAsn("" + asn);
    		    			else form.setAsn(null);

	        	        	isp.setAdminvpnenabled(adminvpnenabled);
    		    			// The flag is written back as "true" or "false", so this form field is
    		    			// never left null; a submitted "TRUE" returns as "true".
    		    			form.setAdminvpnenabled("" + adminvpnenabled);

	        	        	isp.setErrorqueue(errorqueue);
        	  				if(errorqueue!=null) form.setErrorqueue("" + errorqueue);
    		    			else form.setErrorqueue(null);

	        	        	isp.setNotificationqueue(notificationqueue);
        	  				if(notificationqueue!=null) form.setNotificationqueue("" + notificationqueue);
    		    			else form.setNotificationqueue(null);

	        	        	isp.setConfirmationqueue(confirmationqueue);
        	  				if(confirmationqueue!=null) form.setConfirmationqueue("" + confirmationqueue);
    		    			else form.setConfirmationqueue(null);

	        	        	isp.setTimedservicequeue(timedservicequeue);
        	  				if(timedservicequeue!=null) form.setTimedservicequeue("" + timedservicequeue);
    		    			else form.setTimedservicequeue(null);

	        	        	isp.setTimeout(timeout);
    		    			// The int goes back as plain decimal text, so a submitted "1,500"
    		    			// returns as "1500" and unparseable text is replaced by the stored
    		    			// number.
    		    			form.setTimeout("" + timeout);

	        	        	isp.setVersion(version);
        	  				if(version!=null) form.setVersion("" + version);
    		    			else form.setVersion(null);

	        	        	isp.setDemomode(demomode);
    		    			// Like adminvpnenabled, the form always gets "true" or "false" here,
    		    			// whatever spelling was submitted.
    		    			form.setDemomode("" + demomode);

	        	        	isp.setNaparentgroupname(naparentgroupname);
        	  				if(naparentgroupname!=null) form.setNaparentgroupname("" + naparentgroupname);
    		    			else form.setNaparentgroupname(null);


	        	        	// Saves the modified 'ISP' instance as request and session attributes
	        	        	request.setAttribute("ISP",isp);
	        	        	// The session copy outlives this request and can be read by later
	        	        	// requests in the same session under "ISP".
	        	        	session.setAttribute("ISP",isp);
							
							forward="success";
						}
						else
						{
							// Reached only when the datasource lookup returned null, before any
							// connection was opened.
							forward="failure";
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
						}
					}
					catch (SQLException sqlexception)
					{
						// String.valueOf renders a null message as "null", and newlines become
						// spaces so the text stays on one line.
						forward="failure";
						request.setAttribute("ERROR_ACTION",request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
						request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlexception.getMessage()).replace('\n',' '));
					}
					finally
					{
						try
						{
							// Close errors are discarded so they cannot override the forward
							// chosen above.
							if (connection!=null) connection.close();
						}
						catch (Exception exception)
						{
						}
					}
	
				// Resolves "success" or "failure" against this action's configured forwards.
				actionforward=mapping.findForward(forward);
				return(actionforward);
			}
		}
		// Reached when the "user" session attribute is missing.
		return(mapping.findForward("nullSession"));
	}
}
