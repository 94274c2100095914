/*
 * Prepares the update form for one multicast profile. After checking for a logged-in user, it
 * resolves the datasource named by the request, loads the profile by primary key and merges it
 * with the submitted form bean, where each non-empty form value wins over the stored one. The
 * merged values are written to both the loaded object and the form bean, and the bandwidth is
 * resolved through a list-of-values lookup. The object is then published as "MulticastProfile" in
 * request and session scope. Results leave by forward name ("nullSession", "not-found", "success"
 * or "failure"), with error message keys in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MulticastProfile;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class represents the Action used for showing data in the update form
 */
public class UpdateFormMulticastProfileAction
extends Action
implements MulticastProfileConstants {

	/**
	 * @param mapping The ActionMapping used to select this instance
	 * @param form The <code>FormBean</code> for this request
	 * @param req The HTTP Request we are processing
	 * @param res The HTTP Response we are processing
	 * @throws IOException
	 * @throws ServletException
	 * @throws ParseException
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res)
	throws IOException, ServletException, ParseException {

		// Requests whose session has no "user" attribute go to "nullSession" before any database
		// work is done.
		if ( (req.getSession() == null)||(req.getSession().getAttribute("user") == null) )
		{
			return mapping.findForward("nullSession");
		}
		ActionForward		af = null;
		DataSource			ds = null;
		Connection			conn = null;
		String key = null;
		// failMsg is the fallback forward used when key is still null at the end; every error
		// branch sets it to "failure".
		String failMsg = "failure";

		// "_pk_" carries the primary key. When it is absent or empty, a composite key is built
		// from the form further down.
		String index = req.getParameter("_pk_");
		try
		{

			MulticastProfileForm formBean = (MulticastProfileForm)form;


			getResources(req);

			String datasource = req.getParameter("datasource");
			// A missing or empty datasource name returns at once. No connection is open yet, so
			// the finally block has nothing to close.
			if( (datasource==null) || datasource.equals("") )
			{
				failMsg="failure";
				req.setAttribute("ERROR_ACTION", req.getRequestURI());
				req.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(failMsg);
			}

			ds = InventoryTreeServlet.getDatasource(datasource);

			if (ds != null)
			{
				conn = ds.getConnection();
				if( (index==null) || index.equals("") )
				{
					index = formBean.getVpnid()+"||"+formBean.getMulticastsource()+"||"+formBean.getMulticastgroup();
				}
				MulticastProfile obj = MulticastProfile.findByPrimaryKey(conn,index);

				// The hash is taken before the null check and before any form values are merged,
				// so it reflects the record as read from the database.
				req.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(obj)));

				if (obj!=null)
				{

					String mcastprofileid = obj.getMcastprofileid();
					String vpnid_ = obj.getVpnid();
					String multicastsource = obj.getMulticastsource();
					String multicastgroup = obj.getMulticastgroup();
					String bandwidth = obj.getBandwidth();
					String cos = obj.getCos();
					// Every field below follows one rule: a non-null, non-empty form value
					// replaces the stored value, otherwise the stored value is kept. An exception
					// from a getter is swallowed and also keeps the stored value. For example, a
					// form cos of "" with a stored "gold" keeps "gold".
					try {
						if( formBean.getMcastprofileid()!=null && !formBean.getMcastprofileid().equals("") )
						{
							mcastprofileid = formBean.getMcastprofileid();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getVpnid()!=null && !formBean.getVpnid().equals("") )
						{
							vpnid_ = formBean.getVpnid();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getMulticastsource()!=null && !formBean.getMulticastsource().equals("") )
						{
							multicastsource = formBean.getMulticastsource();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getMulticastgroup()!=null && !formBean.getMulticastgroup().equals("") )
						{
							multicastgroup = formBean.getMulticastgroup();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getBandwidth()!=null && !formBean.getBandwidth().equals("") )
						{
							bandwidth = formBean.getBandwidth();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getCos()!=null && !formBean.getCos().equals("") )
						{
							cos = formBean.getCos();
						}
					}catch (Exception e) {}
					// The null branch keeps the bean field null; ""+null would instead store the
					// four-letter string "null".
					obj.setMcastprofileid(mcastprofileid);
					if(mcastprofileid!=null){
						formBean.setMcastprofileid(""+mcastprofileid);
					}else{
						formBean.setMcastprofileid(null);
					}
					obj.setVpnid(vpnid_);
					if(vpnid_!=null){
						formBean.setVpnid(""+vpnid_);
					}else{
						formBean.setVpnid(null);
					}
					obj.setMulticastsource(multicastsource);
					if(multicastsource!=null){
						formBean.setMulticastsource(""+multicastsource);
					}else{
						formBean.setMulticastsource(null);
					}
					obj.setMulticastgroup(multicastgroup);
					if(multicastgroup!=null){
						formBean.setMulticastgroup(""+multicastgroup);
					}else{
						formBean.setMulticastgroup(null);
					}
					// Bandwidth is not copied directly. The lookup maps the merged value to a
					// "value", which is stored on the object and the form, a "label", shown as
					// BandwidthShowValue, and the option list for the page.
					HashMap list = MulticastProfile.bandwidthListOfValues(conn, bandwidth);
					String showValue = (String) list.get("value");
					String value = (String) list.get("label");
					ArrayList listOfValues =(ArrayList)list.get("listOfValues");

					obj.setBandwidth(showValue);
					formBean.setBandwidth(showValue);
					req.setAttribute("BandwidthShowValue", value);
					req.setAttribute("BandwidthListOfValues", listOfValues);
					obj.setCos(cos);
					if(cos!=null){
						formBean.setCos(""+cos);
					}else{
						formBean.setCos(null);
					}
					req.setAttribute("MulticastProfile", obj);
					req.getSession().setAttribute("MulticastProfile", obj);
					key = "success";
				}
				else
				{
					// This returns from inside the try, and the finally block still closes the
					// connection opened above.
					req.setAttribute("ERROR_ACTION", req.getRequestURI());
					req.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}
			}
			else
			{
				// There is no return here, so key stays null and the method ends at the failMsg
				// forward.
				failMsg = "failure";
				req.setAttribute("ERROR_ACTION", req.getRequestURI());
				req.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}

		}
		catch (SQLException sqle)
		{
			// An SQLException from getConnection, the lookup or the list-of-values call leaves key
			// null, so the result is "failure". Newlines in the message become spaces, and a null
			// message becomes the text "null" through String.valueOf.
			failMsg = "failure";
			req.setAttribute("ERROR_ACTION", req.getRequestURI());
			req.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
		}
		finally
		{
			try
			{
				// Errors on close are ignored, so they cannot replace the forward already chosen.
				if( conn!=null )
				{
					conn.close();
				}
			}
			catch(Exception x)
			{
			}
		}

		if( key==null )
		{
			key=failMsg;
		}

		af = mapping.findForward(key);

		return af;

	}

}
