/*
 * Prepares the update form for one multicast site record. It checks for a logged-in user, resolves
 * the datasource named in the request and loads the site by its attachment id. It then overlays
 * every non-empty value submitted in the form bean onto the loaded record and mirrors the merged
 * values back into the bean. The merged object is stored as "MulticastSite" in both the request
 * and the session for the page to render. Success, missing record, missing datasource and SQL
 * failures each map to a named forward, and the connection is closed in a finally block on every
 * path after it is opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MulticastSite;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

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
public class UpdateFormMulticastSiteAction
extends Action
implements MulticastSiteConstants {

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

		// A session without a "user" attribute is routed to "nullSession" before anything else is
		// read.
		if ( (req.getSession() == null)||(req.getSession().getAttribute("user") == null) )
		{
			return mapping.findForward("nullSession");
		}
		ActionForward		af = null;
		DataSource			ds = null;
		Connection			conn = null;
		String key = null;
		// failMsg is used only when key is still null at the end, which covers the
		// datasource-not-found and SQL-error paths.
		String failMsg = "failure";

		// The "_pk_" parameter wins over the form. The attachment id from the form is the fallback
		// key when "_pk_" is null or empty.
		String index = req.getParameter("_pk_");
		try
		{

			MulticastSiteForm formBean = (MulticastSiteForm)form;


			getResources(req);

			String datasource = req.getParameter("datasource");
			// An empty datasource name returns before a connection exists, so the finally block
			// closes nothing.
			if( (datasource==null) || datasource.equals("") )
			{
				failMsg="failure";
				req.setAttribute("ERROR_ACTION", req.getRequestURI());
				req.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(failMsg);
			}

			// A null result is handled in the else branch below, which records the error but falls
			// through to the final forward instead of returning.
			ds = InventoryTreeServlet.getDatasource(datasource);

			if (ds != null)
			{
				conn = ds.getConnection();
				if( (index==null) || index.equals("") )
				{
					index = formBean.getAttachmentid();
				}
				MulticastSite obj = MulticastSite.findByPrimaryKey(conn,index);

				// The hash is computed from the record exactly as loaded, before the null check
				// and before the form overlay changes any field.
				req.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(obj)));

				if (obj!=null)
				{

					String attachmentid = obj.getAttachmentid();
					String multicastloopbackaddress = obj.getMulticastloopbackaddress();
					String virtualtunnelid = obj.getVirtualtunnelid();
					String rpmode = obj.getRpmode();
					String rpaddress = obj.getRpaddress();
					String msdplocaladdress = obj.getMsdplocaladdress();
					String msdppeeraddress = obj.getMsdppeeraddress();
					// Each of the seven fields keeps its stored value unless the form supplies a
					// non-null, non-empty string. For example, a stored rpmode "static" with a
					// form rpmode "" stays "static". Exceptions thrown by a getter are swallowed
					// and leave the stored value in place.
					try {
						if( formBean.getAttachmentid()!=null && !formBean.getAttachmentid().equals("") )
						{
							attachmentid = formBean.getAttachmentid();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getMulticastloopbackaddress()!=null && !formBean.getMulticastloopbackaddress().equals("") )
						{
							multicastloopbackaddress = formBean.getMulticastloopbackaddress();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getVirtualtunnelid()!=null && !formBean.getVirtualtunnelid().equals("") )
						{
							virtualtunnelid = formBean.getVirtualtunnelid();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getRpmode()!=null && !formBean.getRpmode().equals("") )
						{
							rpmode = formBean.getRpmode();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getRpaddress()!=null && !formBean.getRpaddress().equals("") )
						{
							rpaddress = formBean.getRpaddress();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getMsdplocaladdress()!=null && !formBean.getMsdplocaladdress().equals("") )
						{
							msdplocaladdress = formBean.getMsdplocaladdress();
						}
					}catch (Exception e) {}
					try {
						if( formBean.getMsdppeeraddress()!=null && !formBean.getMsdppeeraddress().equals("") )
						{
							msdppeeraddress = formBean.getMsdppeeraddress();
						}
					}catch (Exception e) {}
					// The merged value goes to both the object and the bean. A null is passed
					// through as null so the bean does not receive the string "null" that ""+null
					// would produce.
					obj.setAttachmentid(attachmentid);
					if(attachmentid!=null){
						formBean.setAttachmentid(""+attachmentid);
					}else{
						formBean.setAttachmentid(null);
					}
					obj.setMulticastloopbackaddress(multicastloopbackaddress);
					if(multicastloopbackaddress!=null){
						formBean.setMulticastloopbackaddress(""+multicastloopbackaddress);
					}else{
						formBean.setMulticastloopbackaddress(null);
					}
					obj.setVirtualtunnelid(virtualtunnelid);
					if(virtualtunnelid!=null){
						formBean.setVirtualtunnelid(""+virtualtunnelid);
					}else{
						formBean.setVirtualtunnelid(null);
					}
					obj.setRpmode(rpmode);
					if(rpmode!=null){
						formBean.setRpmode(""+rpmode);
					}else{
						formBean.setRpmode(null);
					}
					obj.setRpaddress(rpaddress);
					if(rpaddress!=null){
						formBean.setRpaddress(""+rpaddress);
					}else{
						formBean.setRpaddress(null);
					}
					obj.setMsdplocaladdress(msdplocaladdress);
					if(msdplocaladdress!=null){
						formBean.setMsdplocaladdress(""+msdplocaladdress);
					}else{
						formBean.setMsdplocaladdress(null);
					}
					obj.setMsdppeeraddress(msdppeeraddress);
					if(msdppeeraddress!=null){
						formBean.setMsdppeeraddress(""+msdppeeraddress);
					}else{
						formBean.setMsdppeeraddress(null);
					}
					// The same object is placed in request and session scope under one name.
					// Unlike the profile form, no list-of-values lookup is done for any field
					// here.
					req.setAttribute("MulticastSite", obj);
					req.getSession().setAttribute("MulticastSite", obj);
					key = "success";
				}
				else
				{
					// Returning here still runs the finally block, so the open connection is
					// closed.
					req.setAttribute("ERROR_ACTION", req.getRequestURI());
					req.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}
			}
			else
			{
				// key stays null on this branch, so the final forward becomes failMsg, which is
				// "failure".
				failMsg = "failure";
				req.setAttribute("ERROR_ACTION", req.getRequestURI());
				req.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}

		}
		catch (SQLException sqle)
		{
			// An SQLException from getConnection or findByPrimaryKey ends at "failure". The
			// message is flattened to one line, and a null message is recorded as "null".
			failMsg = "failure";
			req.setAttribute("ERROR_ACTION", req.getRequestURI());
			req.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
		}
		finally
		{
			try
			{
				// conn is null when the datasource lookup failed, so close is only attempted once
				// a connection was obtained. Close errors are swallowed so the chosen forward
				// still stands.
				if( conn!=null )
				{
					conn.close();
				}
			}
			catch(Exception x)
			{
			}
		}

		// key is "success" only after a record was found and merged. Every other path that reaches
		// this point uses failMsg.
		if( key==null )
		{
			key=failMsg;
		}

		af = mapping.findForward(key);

		return af;

	}

}
