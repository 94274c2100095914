/*
 * Prepares the edit form for one element component type mapping record in a Struts request. It
 * checks for a logged-in user, resolves the datasource named in the request, loads the record by
 * id, and merges it with the submitted form, where non-empty form values win. The element type
 * group name is not copied straight across: it is resolved through a list-of-values lookup on the
 * open connection. That lookup also feeds a display label and the option list to the page. The
 * merged record goes into the request and session under "DL_ElementCompTypeMapping", and the
 * outcome picks the nullSession, failure, not-found or success forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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
 * Title: DL_ElementCompTypeMapping <br>
 * 
 **/

public class UpdateFormDL_ElementCompTypeMappingAction extends Action implements DL_ElementCompTypeMappingConstants {

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		String pk = null;
		Connection conn = null;
		String forwardPage = "failure";
		DataSource ds = null;
		// Without a "user" attribute in the session the request is turned away before any
		// datasource or connection work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
	       	}

		
		try {
			pk = request.getParameter("_pk_");
			DL_ElementCompTypeMappingForm myForm = (DL_ElementCompTypeMappingForm) form;

			getResources(request);
			String datasource = request.getParameter("datasource");
			if ((datasource != null) && (!datasource.equals(""))) {
				ds = InventoryTreeServlet.getDatasource(datasource);
			}
			else {
      // An empty or missing datasource name fails here; the finally still runs but has no
      // connection to close.
      request.setAttribute ("ERROR_ACTION", request.getRequestURI());
      request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward("failure"));
			}
			if (ds != null) {
				conn = ds.getConnection();

				// The id falls back to the form's id field when "_pk_" is absent or empty.
				if ((pk == null) || pk.equals("")) {
					pk = myForm.getId();
				}
				DL_ElementCompTypeMapping DL_ElementCompTypeMappingObj = DL_ElementCompTypeMapping.findByPrimaryKey(conn, pk);
        // Hashed before the merge, so the value describes the record exactly as loaded.
        String hashValue = String.valueOf (ActivatorUtils.calculateHashValue (DL_ElementCompTypeMappingObj));
        request.setAttribute ("__HASH_CODE", hashValue);

				// A not-found return still passes through the finally, which closes the connection
				// opened above.
				if (DL_ElementCompTypeMappingObj == null) {
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
          return (mapping.findForward("not-found"));
				}

                                java.lang.String id = DL_ElementCompTypeMappingObj.getId();
                                java.lang.String cardtype = DL_ElementCompTypeMappingObj.getCardtype();
                                java.lang.String elementcomptype = DL_ElementCompTypeMappingObj.getElementcomptype();
                                java.lang.String elementtypegroupname = DL_ElementCompTypeMappingObj.getElementtypegroupname();
		// These four locals stay unset until after the merge, when they receive the results of the
		// group name lookup.
		HashMap ElementtypegroupnameHashMap;
		String ElementtypegroupnameValue;
		String ElementtypegroupnameShowValue;
		ArrayList ElementtypegroupnameList;
                                java.lang.String ectype = DL_ElementCompTypeMappingObj.getEctype();

		// Each field keeps its stored value unless the form holds a non-null, non-empty one; for
		// example, stored cardtype "x" with form cardtype "" stays "x", and any exception from a
		// getter is swallowed, which also keeps the stored value.
		try { id = myForm.getId() != null && !myForm.getId().equals("") ? myForm.getId() : id;} catch (Exception e) {}
		try { cardtype = myForm.getCardtype() != null && !myForm.getCardtype().equals("") ? myForm.getCardtype() : cardtype;} catch (Exception e) {}
		try { elementcomptype = myForm.getElementcomptype() != null && !myForm.getElementcomptype().equals("") ? myForm.getElementcomptype() : elementcomptype;} catch (Exception e) {}
		try { elementtypegroupname = myForm.getElementtypegroupname() != null && !myForm.getElementtypegroupname().equals("") ? myForm.getElementtypegroupname() : elementtypegroupname;} catch (Exception e) {}
		try { ectype = myForm.getEctype() != null && !myForm.getEctype().equals("") ? myForm.getEctype() : ectype;} catch (Exception e) {}

                                DL_ElementCompTypeMappingObj.setId (id);
		if (id != null ) myForm.setId ("" + id );
		else myForm.setId(null);
                                DL_ElementCompTypeMappingObj.setCardtype (cardtype);
		if (cardtype != null ) myForm.setCardtype ("" + cardtype );
		else myForm.setCardtype(null);
                                DL_ElementCompTypeMappingObj.setElementcomptype (elementcomptype);
		if (elementcomptype != null ) myForm.setElementcomptype ("" + elementcomptype );
		else myForm.setElementcomptype(null);

		// The merged group name and the still-open connection go to the lookup, and the map's
		// "value" entry, not the merged text itself, is what the record and form receive.
		ElementtypegroupnameHashMap=DL_ElementCompTypeMapping.elementtypegroupnameListOfValues(conn, elementtypegroupname);
		ElementtypegroupnameValue=(String)ElementtypegroupnameHashMap.get("value");
		ElementtypegroupnameShowValue=(String)ElementtypegroupnameHashMap.get("label");
		ElementtypegroupnameList=(ArrayList) ElementtypegroupnameHashMap.get("listOfValues");
		DL_ElementCompTypeMappingObj.setElementtypegroupname (ElementtypegroupnameValue);
		myForm.setElementtypegroupname(ElementtypegroupnameValue);
		// The "label" and "listOfValues" entries are exposed only as request attributes for
		// rendering the selector.
		request.setAttribute("ElementTypeGroupNameShowValue", ElementtypegroupnameShowValue);
		request.setAttribute("ElementTypeGroupNameListOfValues", ElementtypegroupnameList);
                                DL_ElementCompTypeMappingObj.setEctype (ectype);
		if (ectype != null ) myForm.setEctype ("" + ectype );
		else myForm.setEctype(null);

				request.setAttribute("DL_ElementCompTypeMapping", DL_ElementCompTypeMappingObj);
		// Besides the request attribute, a copy is kept in the session so it outlives this
		// request.
		request.getSession().setAttribute("DL_ElementCompTypeMapping", DL_ElementCompTypeMappingObj);

				forwardPage = "success";
			}
			else {
         // The datasource name was given but the lookup returned nothing.
         request.setAttribute ("ERROR_ACTION", request.getRequestURI());
         request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				 forwardPage = "failure";
			}
		}
		catch (SQLException sqle) {
			// Only SQLException is turned into the failure forward; other exceptions propagate
			// after the finally has closed the connection.
			request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forwardPage = "failure";
		}

		finally {
			try {
				if (conn != null) conn.close();
			}
			catch (Exception e) {}
		}
		return (mapping.findForward(forwardPage));
	}

}
