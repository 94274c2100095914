/*
 * Loads one interface inventory record by its termination point key and hands it to the view
 * through a request attribute. The single execute method checks the session, resolves a named
 * DataSource, opens a connection, runs the primary-key lookup and picks a Struts forward:
 * "nullSession", "failure", "not-found" or "success". Failure paths leave ERROR_ACTION and
 * ERROR_MESSAGE request attributes naming the message key for the error page. The connection is
 * opened only after the datasource checks pass and is closed in the finally block on every path
 * that opened it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormSh_InterfaceAction extends ViewFormSh_TerminationPointAction implements Sh_InterfaceConstants {


	public ViewFormSh_InterfaceAction() {
	}

	/**
	 * The result is a forward name chosen along the way, with the looked-up record left in the
	 * request when the name is "success".
	 */
	@Override
	public ActionForward execute (ActionMapping mapping, ActionForm form,
	  HttpServletRequest request,	HttpServletResponse response) throws IOException, ServletException {
		HttpSession session;
		session = request.getSession();
		// A session without a "user" attribute ends the request before any database work, so no
		// connection is ever opened for it.
		if (session == null || session.getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
		}
		DataSource ds = null;

	    // Starts as "failure", so any path that never reaches the success assignment returns the
	    // failure forward.
	    String target = "failure";
		Connection connection = null;

		Sh_InterfaceForm sfm = (Sh_InterfaceForm) form;
		getResources(request);
		
		try {
			String datasourceName = request.getParameter("datasource");
			// An absent or empty "datasource" parameter returns here, while the connection is
			// still null, so the finally block has nothing to close.
			if(datasourceName==null || datasourceName.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(target));
			}
			// A null result means no DataSource is known under that name; the code then falls
			// through to the failure forward without a return.
			ds = InventoryTreeServlet.getDatasource(datasourceName);
			if (ds == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			} else {
				connection = ds.getConnection();

				// A non-empty request attribute wins over the form field; for example, attribute
				// "TP1" with form value "TP2" looks up "TP1", while an empty attribute falls back
				// to "TP2".
				java.lang.String termination_point = (String) request.getAttribute("TerminationPointID");
				if (termination_point == null || termination_point.equals(""))
					termination_point = sfm.getTerminationpointid();

				// A null result sends "not-found"; the return inside the try still runs the
				// finally block, which closes the connection.
				Sh_Interface shInterface = Sh_Interface.findByPrimaryKey(connection,termination_point);
				if(shInterface==null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					target = "not-found";
					return (mapping.findForward(target));
				}
				java.lang.String terminationpointid =  shInterface.getTerminationpointid();
				java.lang.String name =  shInterface.getName();
				java.lang.String ne_id =  shInterface.getNe_id();
				java.lang.String ec_id =  shInterface.getEc_id();
				java.lang.String state =  shInterface.getState();
				java.lang.String marker =  shInterface.getMarker();
				java.lang.String uploadstatus =  shInterface.getUploadstatus();
				java.lang.String dbprimarykey =  shInterface.getDbprimarykey();
				java.lang.String type =  shInterface.getType();
				java.lang.String parentif =  shInterface.getParentif();
				java.lang.String ipaddr =  shInterface.getIpaddr();
				java.lang.String subtype =  shInterface.getSubtype();
				java.lang.String encapsulation =  shInterface.getEncapsulation();
				java.lang.String ifindex =  shInterface.getIfindex();
				java.lang.String activestate =  shInterface.getActivestate();
				java.lang.String usagestate =  shInterface.getUsagestate();
				java.lang.String vlanid =  shInterface.getVlanid();
				int dlci =  shInterface.getDlci();
				java.lang.String timeslots =  shInterface.getTimeslots();
				int slotsnumber =  shInterface.getSlotsnumber();
				int bandwidth =  shInterface.getBandwidth();
				java.lang.String lmitype =  shInterface.getLmitype();
				java.lang.String intftype =  shInterface.getIntftype();
				java.lang.String bundlekey =  shInterface.getBundlekey();
				java.lang.String bundleid =  shInterface.getBundleid();
				// Each value read above is written back to the same object before it is published.
				shInterface.setTerminationpointid(terminationpointid);
				shInterface.setName(name);
				shInterface.setNe_id(ne_id);
				shInterface.setEc_id(ec_id);
				shInterface.setState(state);
				shInterface.setMarker(marker);
				shInterface.setUploadstatus(uploadstatus);
				shInterface.setDbprimarykey(dbprimarykey);
				shInterface.setType(type);
				shInterface.setParentif(parentif);
				shInterface.setIpaddr(ipaddr);
				shInterface.setSubtype(subtype);
				shInterface.setEncapsulation(encapsulation);
				shInterface.setIfindex(ifindex);
				shInterface.setActivestate(activestate);
				shInterface.setUsagestate(usagestate);
				shInterface.setVlanid(vlanid);
				shInterface.setDlci(dlci);
				shInterface.setTimeslots(timeslots);
				shInterface.setSlotsnumber(slotsnumber);
				shInterface.setBandwidth(bandwidth);
				shInterface.setLmitype(lmitype);
				shInterface.setIntftype(intftype);
				shInterface.setBundlekey(bundlekey);
				shInterface.setBundleid(bundleid);
				// The attribute name "Sh_Interface" is what the success view reads the record
				// from.
				request.setAttribute("Sh_Interface", shInterface);
				target = "success";
			}
		} catch(SQLException ex) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
			target = "failure";
		} finally {
			// Errors from close are swallowed so they cannot replace the forward already chosen.
			try {
				if (connection != null) {
					connection.close();
					connection = null;
				}
			} catch (Exception ee) {}
		}
		return mapping.findForward(target);

	}
}
