/*
 * Prepares the edit form for one element component record in a Struts request. The record is
 * loaded by its ec_id through the datasource named in the request, and the request must come from
 * a session with a logged-in user. The record is then merged with the submitted form, where
 * non-empty form text wins. The capacity field is parsed from text into an int. The last-update
 * date always keeps its stored value and is only formatted into the form. The merged object is
 * published in the request and the session, and the connection is closed on every path that opened
 * it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ElementComponent;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Title: DL_ElementComponent <br>
 * 
 **/

public class UpdateFormDL_ElementComponentAction extends Action implements DL_ElementComponentConstants {

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		String pk = null;
		Connection conn = null;
		String forwardPage = "failure";
		DataSource ds = null;
		// A session without a "user" attribute is routed to nullSession before any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
	       	}

		// The formatter is declared here but created inside the try; it is used only to render the
		// last-update date into the form.
		SimpleDateFormat sdf=null;

		try {
			pk = request.getParameter("_pk_");
			DL_ElementComponentForm myForm = (DL_ElementComponentForm) form;
			sdf=new SimpleDateFormat("dd-MM-yyyy");

			getResources(request);
			String datasource = request.getParameter("datasource");
			if ((datasource != null) && (!datasource.equals(""))) {
				ds = InventoryTreeServlet.getDatasource(datasource);
			}
			else {
      // An absent or empty "datasource" parameter ends the request at once, before any connection
      // exists.
      request.setAttribute ("ERROR_ACTION", request.getRequestURI());
      request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward("failure"));
			}
			if (ds != null) {
				conn = ds.getConnection();

				// Falls back to the form's ec_id when "_pk_" is missing or empty, so a resubmitted
				// form reloads its own record.
				if ((pk == null) || pk.equals("")) {
					pk = myForm.getEc_id();
				}
				DL_ElementComponent DL_ElementComponentObj = DL_ElementComponent.findByPrimaryKey(conn, pk);
        // Computed before any field is merged, so the hash matches the record as read from the
        // database.
        String hashValue = String.valueOf (ActivatorUtils.calculateHashValue (DL_ElementComponentObj));
        request.setAttribute ("__HASH_CODE", hashValue);

				if (DL_ElementComponentObj == null) {
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
          return (mapping.findForward("not-found"));
				}

                                java.lang.String ec_id = DL_ElementComponentObj.getEc_id();
                                java.lang.String nnmi_id = DL_ElementComponentObj.getNnmi_id();
                                java.lang.String ne_nnmi_id = DL_ElementComponentObj.getNe_nnmi_id();
                                java.lang.String parentec_id = DL_ElementComponentObj.getParentec_id();
                                java.lang.String name = DL_ElementComponentObj.getName();
                                java.lang.String description = DL_ElementComponentObj.getDescription();
                                java.lang.String state = DL_ElementComponentObj.getState();
                                java.lang.String ectype = DL_ElementComponentObj.getEctype();
                                java.lang.String type = DL_ElementComponentObj.getType();
                                java.lang.String componentnumber = DL_ElementComponentObj.getComponentnumber();
                                // Capacity is a primitive int, so unlike the text fields it can
                                // never be null and is always written back to the form.
                                int capacity = DL_ElementComponentObj.getCapacity();
                                java.lang.String nnmi_uuid = DL_ElementComponentObj.getNnmi_uuid();
                                // Unlike the other fields, the date has no merge step below, so
                                // the record keeps its stored last-update date whatever the form
                                // holds.
                                Date nnmi_lastupdate_as_date = DL_ElementComponentObj.getNnmi_lastupdate_as_date();
                                java.lang.String statename = DL_ElementComponentObj.getStatename();

		// A form value replaces the stored one only when non-null and non-empty: form name "" with
		// stored name "card" keeps "card", and any exception from a getter is swallowed and keeps
		// the stored value.
		try { ec_id = myForm.getEc_id() != null && !myForm.getEc_id().equals("") ? myForm.getEc_id() : ec_id;} catch (Exception e) {}
		try { nnmi_id = myForm.getNnmi_id() != null && !myForm.getNnmi_id().equals("") ? myForm.getNnmi_id() : nnmi_id;} catch (Exception e) {}
		try { ne_nnmi_id = myForm.getNe_nnmi_id() != null && !myForm.getNe_nnmi_id().equals("") ? myForm.getNe_nnmi_id() : ne_nnmi_id;} catch (Exception e) {}
		try { parentec_id = myForm.getParentec_id() != null && !myForm.getParentec_id().equals("") ? myForm.getParentec_id() : parentec_id;} catch (Exception e) {}
		try { name = myForm.getName() != null && !myForm.getName().equals("") ? myForm.getName() : name;} catch (Exception e) {}
		try { description = myForm.getDescription() != null && !myForm.getDescription().equals("") ? myForm.getDescription() : description;} catch (Exception e) {}
		try { state = myForm.getState() != null && !myForm.getState().equals("") ? myForm.getState() : state;} catch (Exception e) {}
		try { ectype = myForm.getEctype() != null && !myForm.getEctype().equals("") ? myForm.getEctype() : ectype;} catch (Exception e) {}
		try { type = myForm.getType() != null && !myForm.getType().equals("") ? myForm.getType() : type;} catch (Exception e) {}
		try { componentnumber = myForm.getComponentnumber() != null && !myForm.getComponentnumber().equals("") ? myForm.getComponentnumber() : componentnumber;} catch (Exception e) {}
		// The default-locale NumberFormat reads the leading number and ignores trailing text, so
		// "12abc" gives 12 and "3.7" gives 3 through intValue. Text with no leading number throws
		// ParseException, which is swallowed, leaving the stored capacity.
		try { capacity = myForm.getCapacity() != null && !myForm.getCapacity().equals("") ? NumberFormat.getInstance().parse(myForm.getCapacity()).intValue() : capacity;} catch (Exception e) {}
		try { nnmi_uuid = myForm.getNnmi_uuid() != null && !myForm.getNnmi_uuid().equals("") ? myForm.getNnmi_uuid() : nnmi_uuid;} catch (Exception e) {}
		try { statename = myForm.getStatename() != null && !myForm.getStatename().equals("") ? myForm.getStatename() : statename;} catch (Exception e) {}

                                DL_ElementComponentObj.setEc_id (ec_id);
		if (ec_id != null ) myForm.setEc_id ("" + ec_id );
		else myForm.setEc_id(null);
                                DL_ElementComponentObj.setNnmi_id (nnmi_id);
		if (nnmi_id != null ) myForm.setNnmi_id ("" + nnmi_id );
		else myForm.setNnmi_id(null);
                                DL_ElementComponentObj.setNe_nnmi_id (ne_nnmi_id);
		if (ne_nnmi_id != null ) myForm.setNe_nnmi_id ("" + ne_nnmi_id );
		else myForm.setNe_nnmi_id(null);
                                DL_ElementComponentObj.setParentec_id (parentec_id);
		if (parentec_id != null ) myForm.setParentec_id ("" + parentec_id );
		else myForm.setParentec_id(null);
                                DL_ElementComponentObj.setName (name);
		if (name != null ) myForm.setName ("" + name );
		else myForm.setName(null);
                                DL_ElementComponentObj.setDescription (description);
		if (description != null ) myForm.setDescription ("" + description );
		else myForm.setDescription(null);
                                DL_ElementComponentObj.setState (state);
		if (state != null ) myForm.setState ("" + state );
		else myForm.setState(null);
                                DL_ElementComponentObj.setEctype (ectype);
		if (ectype != null ) myForm.setEctype ("" + ectype );
		else myForm.setEctype(null);
                                DL_ElementComponentObj.setType (type);
		if (type != null ) myForm.setType ("" + type );
		else myForm.setType(null);
                                DL_ElementComponentObj.setComponentnumber (componentnumber);
		if (componentnumber != null ) myForm.setComponentnumber ("" + componentnumber );
		else myForm.setComponentnumber(null);
                                DL_ElementComponentObj.setCapacity (capacity);
		// The int is written back as plain decimal text, so with an English default locale an
		// entry of "1,024" is parsed to 1024 and returns to the form as "1024".
		myForm.setCapacity ("" + capacity );
                                DL_ElementComponentObj.setNnmi_uuid (nnmi_uuid);
		if (nnmi_uuid != null ) myForm.setNnmi_uuid ("" + nnmi_uuid );
		else myForm.setNnmi_uuid(null);
                                DL_ElementComponentObj.setNnmi_lastupdate (nnmi_lastupdate_as_date);
		// The form gets the date as dd-MM-yyyy text, the pattern that validate and the commit
		// parse, and null for a null date; form.jsp shows it as it is, empty for none.
		if (nnmi_lastupdate_as_date != null ) myForm.setNnmi_lastupdate (sdf.format(nnmi_lastupdate_as_date));
		else myForm.setNnmi_lastupdate(null);
                                DL_ElementComponentObj.setStatename (statename);
		if (statename != null ) myForm.setStatename ("" + statename );
		else myForm.setStatename(null);

				// The merged object is placed in both the request and the session, so the session
				// copy remains after this request ends.
				request.setAttribute("DL_ElementComponent", DL_ElementComponentObj);
		request.getSession().setAttribute("DL_ElementComponent", DL_ElementComponentObj);

				forwardPage = "success";
			}
			else {
         // The datasource name was supplied but no datasource was found for it.
         request.setAttribute ("ERROR_ACTION", request.getRequestURI());
         request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				 forwardPage = "failure";
			}
		}
		catch (SQLException sqle) {
			// Only SQLException is mapped to the failure forward; any other exception propagates,
			// though the finally still closes the connection.
			request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forwardPage = "failure";
		}

		finally {
			// Runs after each return in the try, including not-found, and after exceptions; errors
			// from close itself are ignored.
			try {
				if (conn != null) conn.close();
			}
			catch (Exception e) {}
		}
		return (mapping.findForward(forwardPage));
	}

}
