/*
 * Builds an unsaved DL_Interface from the submitted form for the creation page, after first
 * running the inherited termination-point action on the same request. The caller must have a
 * "user" session attribute and pass a "datasource" parameter that InventoryTreeServlet resolves. A
 * connection is opened from that DataSource and closed in finally. Most interface fields are
 * copied as plain strings. nnmi_lastupdate is parsed from "dd-MM-yyyy HH:mm:ss" text into a Date,
 * or left null. The entity is put in both the request and the session under "DL_Interface", and
 * the action forwards to "success". Other outcomes forward to "failure" with error attributes on
 * the request.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: CreationFormDL_InterfaceAction</p>
 * <p>Description: Action class to create the corresponding object of the entity defined by the data layer.</p>
 */
public class CreationFormDL_InterfaceAction extends CreationFormDL_TerminationPointAction implements DL_InterfaceConstants {

    /**
     * Execute the action to create the corresponding object of the entity defined by the data layer
     * @param mapping Action mapping
     * @param form The ActionForm
     * @param request The request
     * @param response The response
     * @return The action forward
     * @throws IOException
     * @throws ServletException
     * @throws ParseException
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form, 
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, 
                                                                      ServletException,
                                                                      ParseException {
		// The session check runs before super.execute, so an anonymous request never reaches the
		// parent action.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
		// The parent action runs first on the same mapping, form and request. The ActionForward it
		// returns is discarded, so only the forward chosen in this method is used.
		super.execute(mapping, form, request, response);
        // Reset to failure for this method's own flow, independent of whatever the parent decided.
        String forward = "failure";
        Connection con = null;
		// Built per call because SimpleDateFormat keeps mutable state and must not be shared
		// between threads. "HH" is the 24-hour field, and times parse in the default time zone:
		// 12:15:00 is a quarter past noon.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    	try {
            DL_InterfaceForm frmDL_Interface = (DL_InterfaceForm)form;
            // A null form is replaced by an empty one.
            if (frmDL_Interface == null)
    		    frmDL_Interface = new DL_InterfaceForm();

            getResources(request);

    		String datasource = request.getParameter("datasource");
    		// Returns before a connection is opened, so finally has nothing to close.
    		if (datasource == null || datasource.equals("")) 
			{
    			forward = "failure";
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			return mapping.findForward(forward);
    		}

    		// A null DataSource goes to the else branch with the "not found" message.
    		DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
	        {	
				// A failure here throws SQLException, which is handled by the catch below.
				con = ds.getConnection();

        		// These values are passed through unchanged. None is trimmed, checked or
        		// converted, so blank strings reach the entity as they are.
        		String nnmi_id = frmDL_Interface.getNnmi_id();
        		String name = frmDL_Interface.getName();
        		String ne_nnmi_id = frmDL_Interface.getNe_nnmi_id();
        		String ec_nnmi_id = frmDL_Interface.getEc_nnmi_id();
        		String state = frmDL_Interface.getState();
        		String statename = frmDL_Interface.getStatename();
        		String type = frmDL_Interface.getType();
        		String parentif = frmDL_Interface.getParentif();
        		String ipaddr = frmDL_Interface.getIpaddr();
        		String subtype = frmDL_Interface.getSubtype();
        		String encapsulation = frmDL_Interface.getEncapsulation();
        		String description = frmDL_Interface.getDescription();
        		String ifindex = frmDL_Interface.getIfindex();
        		String activationstate = frmDL_Interface.getActivationstate();
        		String usagestate = frmDL_Interface.getUsagestate();
        		String vlanid = frmDL_Interface.getVlanid();
        		String vlanmode = frmDL_Interface.getVlanmode();
        		String dlci = frmDL_Interface.getDlci();
        		String timeslots = frmDL_Interface.getTimeslots();
        		String numberofslots = frmDL_Interface.getNumberofslots();
        		String bandwidth = frmDL_Interface.getBandwidth();
        		String lmitype = frmDL_Interface.getLmitype();
        		String intftype = frmDL_Interface.getIntftype();
        		String bundlekey = frmDL_Interface.getBundlekey();
        		String bundleid = frmDL_Interface.getBundleid();
        		String nnmi_uuid = frmDL_Interface.getNnmi_uuid();
        		// Stays null when the field is null, blank or cannot be parsed.
        		Date nnmi_lastupdate = null;
        		try {
        			// SimpleDateFormat is lenient by default, so out-of-range fields roll over
        			// (day 32 becomes the first of the next month). parse(String) also ignores
        			// text after a valid date. Text that does not start with a valid date throws
        			// and falls to the catch.
        			if(frmDL_Interface.getNnmi_lastupdate() != null && !frmDL_Interface.getNnmi_lastupdate().equals(""))
            			nnmi_lastupdate = dateFormat.parse(frmDL_Interface.getNnmi_lastupdate());
        		}
        		catch (Exception e) {
        			nnmi_lastupdate = null;
        		}

    	        DL_Interface dl_objDL_Interface = new DL_Interface();

        		dl_objDL_Interface.setNnmi_id(nnmi_id);
        		dl_objDL_Interface.setName(name);
        		dl_objDL_Interface.setNe_nnmi_id(ne_nnmi_id);
        		dl_objDL_Interface.setEc_nnmi_id(ec_nnmi_id);
        		dl_objDL_Interface.setState(state);
        		dl_objDL_Interface.setStatename(statename);
        		dl_objDL_Interface.setType(type);
        		dl_objDL_Interface.setParentif(parentif);
        		dl_objDL_Interface.setIpaddr(ipaddr);
        		dl_objDL_Interface.setSubtype(subtype);
        		dl_objDL_Interface.setEncapsulation(encapsulation);
        		dl_objDL_Interface.setDescription(description);
        		dl_objDL_Interface.setIfindex(ifindex);
        		dl_objDL_Interface.setActivationstate(activationstate);
        		dl_objDL_Interface.setUsagestate(usagestate);
        		dl_objDL_Interface.setVlanid(vlanid);
        		dl_objDL_Interface.setVlanmode(vlanmode);
        		dl_objDL_Interface.setDlci(dlci);
        		dl_objDL_Interface.setTimeslots(timeslots);
        		dl_objDL_Interface.setNumberofslots(numberofslots);
        		dl_objDL_Interface.setBandwidth(bandwidth);
        		dl_objDL_Interface.setLmitype(lmitype);
        		dl_objDL_Interface.setIntftype(intftype);
        		dl_objDL_Interface.setBundlekey(bundlekey);
        		dl_objDL_Interface.setBundleid(bundleid);
        		dl_objDL_Interface.setNnmi_uuid(nnmi_uuid);
        		// The parsed Date, or null, is handed over as it is; no string form is stored.
        		dl_objDL_Interface.setNnmi_lastupdate(nnmi_lastupdate);

                request.setAttribute("DL_Interface", dl_objDL_Interface);
            	// The session copy keeps the entity available once this request is over.
            	request.getSession().setAttribute("DL_Interface", dl_objDL_Interface);
                forward = "success";
            }
            else
			{
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
		} catch(SQLException soe) {
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null exception message becomes "null", and line breaks become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(soe.getMessage()).replace('\n',' '));
    	} finally {
            // Exceptions from close are swallowed, so they never replace the chosen forward.
            try { if (con != null ) con.close();} catch (Exception ignore) {}
        }
        return mapping.findForward(forward);
    }
}
