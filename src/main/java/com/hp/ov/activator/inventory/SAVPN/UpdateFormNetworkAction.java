/*
 * Prepares the update form for one network record on top of the parent CRModel action, which is
 * run first. It checks for a logged-in user, resolves the datasource named in the request, loads
 * the network by id and lets each non-empty form value override the stored one. The isservice flag
 * is parsed from text. The region and the parent network id are resolved through two
 * list-of-values lookups whose labels and option lists are exposed to the page. The merged object
 * is published as "Network" in request and session scope, and results map to named forwards, with
 * the connection closed in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Network;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class represents the Action used for showing data in the update form
 */
public class UpdateFormNetworkAction
extends com.hp.ov.activator.inventory.CRModel.UpdateFormNetworkAction
implements NetworkConstants {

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

		// A missing "user" session attribute sends the request to "nullSession" before the parent
		// action runs.
		if ( (req.getSession() == null)||(req.getSession().getAttribute("user") == null) )
		{
			return mapping.findForward("nullSession");
		}
		ActionForward		af = null;
		DataSource			ds = null;
		Connection			conn = null;
		String key = null;
		// The parent action runs with the same arguments, and its returned forward is ignored.
		// Because the call precedes the try, an exception from it is not handled by the
		// SQLException catch below.
		super.execute(mapping, form, req, res);
		String failMsg = "failure";

		// "_pk_" takes priority, and the form's networkid is the fallback key when it is null or
		// empty.
		String index = req.getParameter("_pk_");
		try
		{

			NetworkForm formBean = (NetworkForm)form;


			getResources(req);

			String datasource = req.getParameter("datasource");
			// An empty datasource name returns before a connection is opened, so the finally block
			// closes nothing.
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
					index = formBean.getNetworkid();
				}
				Network obj = Network.findByPrimaryKey(conn,index);

				// The hash is taken from the record as loaded, before the null check and before
				// any form value is merged in.
				req.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(obj)));

				if (obj!=null)
				{

					String networkid = obj.getNetworkid();
					String name = obj.getName();
					String type = obj.getType();
					String asn = obj.getAsn();
					boolean isservice = obj.getIsservice();
					String asnc = obj.getAsnc();
					String region = obj.getRegion();
					String parentnetworkid = obj.getParentnetworkid();
					// For each string field, a non-null, non-empty form value replaces the stored
					// one, otherwise the stored value stays. Getter exceptions are swallowed and
					// also keep the stored value. For example, a form name of "" with a stored
					// "core" keeps "core".
					try {
						if( formBean.getNetworkid()!=null && !formBean.getNetworkid().equals("") )
						{
							networkid = formBean.getNetworkid();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getName()!=null && !formBean.getName().equals("") )
						{
							name = formBean.getName();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getType()!=null && !formBean.getType().equals("") )
						{
							type = formBean.getType();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getAsn()!=null && !formBean.getAsn().equals("") )
						{
							asn = formBean.getAsn();
						}
					}catch (Exception e) {}
					try {
						// Unlike the string fields, an empty isservice string is not skipped. new
						// Boolean(String) yields true only for "true" in any letter case, so "" or
						// "yes" turns the flag false.
						if( formBean.getIsservice()!=null )
						{
							isservice = new Boolean(formBean.getIsservice()).booleanValue();

						}
					}catch (Exception e) {}
					try {
						if( formBean.getAsnc()!=null && !formBean.getAsnc().equals("") )
						{
							asnc = formBean.getAsnc();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getRegion()!=null && !formBean.getRegion().equals("") )
						{
							region = formBean.getRegion();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getParentnetworkid()!=null && !formBean.getParentnetworkid().equals("") )
						{
							parentnetworkid = formBean.getParentnetworkid();
						}
					}catch (Exception e) {}
					// Merged values go to both the object and the bean, with null kept as null
					// rather than becoming the string "null".
					obj.setNetworkid(networkid);
					if(networkid!=null){
						formBean.setNetworkid(""+networkid);
					}else{
						formBean.setNetworkid(null);
					}
					obj.setName(name);
					if(name!=null){
						formBean.setName(""+name);
					}else{
						formBean.setName(null);
					}
					obj.setType(type);
					if(type!=null){
						formBean.setType(""+type);
					}else{
						formBean.setType(null);
					}
					obj.setAsn(asn);
					if(asn!=null){
						formBean.setAsn(""+asn);
					}else{
						formBean.setAsn(null);
					}
					obj.setIsservice(isservice);
					// The boolean is always written back as the text "true" or "false", so the
					// bean never holds null for this field.
					formBean.setIsservice(""+isservice);
					obj.setAsnc(asnc);
					if(asnc!=null){
						formBean.setAsnc(""+asnc);
					}else{
						formBean.setAsnc(null);
					}
					// Region is not copied directly. The lookup maps it to a "value", stored on
					// the object and the form, a "label" exposed as RegionShowValue, and the
					// option list for the page.
					HashMap list = Network.regionListOfValuesByPrimaryKey(conn, region);
					String showValue = (String) list.get("value");
					String value = (String) list.get("label");
					ArrayList listOfValues =(ArrayList)list.get("listOfValues");

					obj.setRegion(showValue);
					formBean.setRegion(showValue);
					req.setAttribute("RegionShowValue", value);
					req.setAttribute("RegionListOfValues", listOfValues);
					// The same map and local variables are reused for the parent network id, so
					// the region values must already be stored before this reassignment.
					list = Network.parentnetworkidListOfValuesByPrimaryKey(conn, parentnetworkid);
					showValue = (String) list.get("value");
					value = (String) list.get("label");
					listOfValues =(ArrayList)list.get("listOfValues");

					obj.setParentnetworkid(showValue);
					formBean.setParentnetworkid(showValue);
					req.setAttribute("ParentNetworkIdShowValue", value);
					req.setAttribute("ParentNetworkIdListOfValues", listOfValues);
					req.setAttribute("Network", obj);
					req.getSession().setAttribute("Network", obj);
					key = "success";
				}
				else
				{
					// This return still passes through the finally block, which closes the
					// connection.
					req.setAttribute("ERROR_ACTION", req.getRequestURI());
					req.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}
			}
			else
			{
				// No return here: key stays null, and the method ends at the failMsg forward.
				failMsg = "failure";
				req.setAttribute("ERROR_ACTION", req.getRequestURI());
				req.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}

		}
		catch (SQLException sqle)
		{
			// An SQLException from getConnection, the lookup or either list-of-values call ends at
			// "failure". The message is flattened to one line, or recorded as "null" when there is
			// none.
			failMsg = "failure";
			req.setAttribute("ERROR_ACTION", req.getRequestURI());
			req.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
		}
		finally
		{
			try
			{
				// A close failure is ignored, so it cannot override the forward chosen above.
				if( conn!=null )
				{
					conn.close();
				}
			}
			catch(Exception x)
			{
			}
		}

		// key is "success" only when the record was found and merged. Otherwise failMsg,
		// "failure", is used.
		if( key==null )
		{
			key=failMsg;
		}

		af = mapping.findForward(key);

		return af;

	}

}
