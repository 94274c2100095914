package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * Struts action that loads one ElementComponent, lays the submitted form fields over it and
 * prepares the edit page. Forwards are "nullSession" when no user is logged in, "not-found" for an
 * unknown key, "failure" for datasource or SQL errors, and "success" otherwise.
 */
public class UpdateFormElementComponentAction extends Action implements ElementComponentConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
	    String forward = "failure";
	    Connection conn = null;
	    ElementComponentForm cap_form = null;
	    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	    String datasource = null;
	    DataSource ds = null;
	    ElementComponent cap = null;
	    String temp_elementcomponentid = null;
	    String keyString = request.getParameter("_pk_");
		try
		{
	    cap_form = (ElementComponentForm)form;
	    getResources(request);
	
	    datasource = request.getParameter("datasource");
	    if ((datasource != null) && (!datasource.equals("")))
	    {
	      ds = InventoryTreeServlet.getDatasource(datasource);
				// A name the servlet cannot resolve leads to the "not found" message. An absent or
				// empty name is handled by the outer else.
				if (null != ds) {
					conn = ds.getConnection();
	
			        // The "_pk_" request parameter takes precedence. The form's own id is used
			        // only when that parameter is missing or empty.
			        if ((keyString == null) || ((keyString.equals("")))) {
			          keyString = cap_form.getElementcomponentid();
			        }
			        cap = ElementComponent.findByPrimaryKey(conn, keyString);
			        // The hash is taken before any form value is applied, so it reflects the row
			        // as stored in the database.
			        String hashCodeAtLoadTime = String.valueOf(ActivatorUtils.calculateHashValue(cap));
				    request.setAttribute("__HASH_CODE", hashCodeAtLoadTime);
						if (cap == null) {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							forward = "not-found";
							return mapping.findForward(forward);
						}
						//primary key wrapper
								temp_elementcomponentid = cap.getElementcomponentid(); // String
								// Every field below follows the same rule. A non-null, non-empty
								// form value replaces the stored one; otherwise the stored value
								// stays, so no field can be cleared through this action. An
								// exception while reading the form also keeps the stored value.
								try {
									temp_elementcomponentid = (cap_form.getElementcomponentid() != null)
															&& (!cap_form.getElementcomponentid().equals(""))
															? cap_form.getElementcomponentid()
															: temp_elementcomponentid;
								} catch (Exception e) {  } 
			
			        //normal wrapper
								String temp_ne_id = cap.getNe_id(); // String
								try {
									temp_ne_id = (cap_form.getNe_id() != null)
															&& (!cap_form.getNe_id().equals(""))
															? cap_form.getNe_id()
															: temp_ne_id;
								} catch (Exception e) {  } 
								String temp_parentec_id = cap.getParentec_id(); // String
								try {
									temp_parentec_id = ((cap_form.getParentec_id() != null)
															&& (!cap_form.getParentec_id().equals("")))
															? cap_form.getParentec_id()
															: temp_parentec_id;
								} catch (Exception e) {  } 
								String temp_name = cap.getName(); // String
								try {
									temp_name = (cap_form.getName() != null)
															&& (!cap_form.getName().equals(""))
															? cap_form.getName()
															: temp_name;
								} catch (Exception e) {  } 
								String temp_description = cap.getDescription(); // String
								try {
									temp_description = ((cap_form.getDescription() != null)
															&& (!cap_form.getDescription().equals("")))
															? cap_form.getDescription()
															: temp_description;
								} catch (Exception e) {  } 
								String temp_state = cap.getState(); // String
								try {
									temp_state = ((cap_form.getState() != null)
															&& (!cap_form.getState().equals("")))
															? cap_form.getState()
															: temp_state;
								} catch (Exception e) {  } 
								String temp_ectype = cap.getEctype(); // String
								try {
									temp_ectype = ((cap_form.getEctype() != null)
															&& (!cap_form.getEctype().equals("")))
															? cap_form.getEctype()
															: temp_ectype;
								} catch (Exception e) {  } 
								String temp_type = cap.getType(); // String
								try {
									temp_type = ((cap_form.getType() != null)
															&& (!cap_form.getType().equals("")))
															? cap_form.getType()
															: temp_type;
								} catch (Exception e) {  } 
								String temp_othertype = cap.getOthertype(); // String
								try {
									temp_othertype = ((cap_form.getOthertype() != null)
															&& (!cap_form.getOthertype().equals("")))
															? cap_form.getOthertype()
															: temp_othertype;
								} catch (Exception e) {  } 
								String temp_componentnumber = cap.getComponentnumber(); // String
								try {
									temp_componentnumber = ((cap_form.getComponentnumber() != null)
															&& (!cap_form.getComponentnumber().equals("")))
															? cap_form.getComponentnumber()
															: temp_componentnumber;
								} catch (Exception e) {  } 
								int temp_capacity = cap.getCapacity(); // int
								try {
									// Parsing follows the default locale, ignores trailing text
									// and keeps only the integer part. "12.7" gives 12, and
									// "1,500" gives 1500 where comma is the grouping sign. Text
									// with no leading number throws, and the stored capacity is
									// kept.
									temp_capacity = ((cap_form.getCapacity() != null)
															&& (!cap_form.getCapacity().equals("")))
															? NumberFormat.getInstance().parse(cap_form.getCapacity()).intValue()
															: temp_capacity;
								} catch (Exception e) {  } 
								String temp_nnmi_uuid = cap.getNnmi_uuid(); // String
								try {
									temp_nnmi_uuid = ((cap_form.getNnmi_uuid() != null)
															&& (!cap_form.getNnmi_uuid().equals("")))
															? cap_form.getNnmi_uuid()
															: temp_nnmi_uuid;
								} catch (Exception e) {  } 
								String temp_nnmi_id = cap.getNnmi_id(); // String
								try {
									temp_nnmi_id = ((cap_form.getNnmi_id() != null)
															&& (!cap_form.getNnmi_id().equals("")))
															? cap_form.getNnmi_id()
															: temp_nnmi_id;
								} catch (Exception e) {  } 
								java.util.Date temp_nnmi_lastupdate_as_date = cap.getNnmi_lastupdate_as_date(); // java.util.Date
				cap.setElementcomponentid(temp_elementcomponentid); //PK
			  if (temp_elementcomponentid != null)
			    cap_form.setElementcomponentid("" + temp_elementcomponentid);
			  else
				cap_form.setElementcomponentid(null);
	
			  //setting up ne_id for updating
				HashMap ne_idValueListMap = ElementComponent.ne_idListOfValues(conn, temp_ne_id);
				String ne_idValue = (String) ne_idValueListMap.get("value");
				String ne_idShowValue = (String) ne_idValueListMap.get("label");
				ArrayList ne_idListOfValues = (ArrayList) ne_idValueListMap.get("listOfValues");
				cap.setNe_id(ne_idValue);
				cap_form.setNe_id(ne_idValue);
				request.setAttribute("NE_IdShowValue", ne_idShowValue);
				request.setAttribute("NE_IdListOfValues", ne_idListOfValues);
			  //setting up parentec_id for updating
				HashMap parentec_idValueListMap = ElementComponent.parentec_idListOfValues(conn, temp_parentec_id);
				String parentec_idValue = (String) parentec_idValueListMap.get("value");
				String parentec_idShowValue = (String) parentec_idValueListMap.get("label");
				ArrayList parentec_idListOfValues = (ArrayList) parentec_idValueListMap.get("listOfValues");
				cap.setParentec_id(parentec_idValue);
				cap_form.setParentec_id(parentec_idValue);
				request.setAttribute("ParentEC_IdShowValue", parentec_idShowValue);
				request.setAttribute("ParentEC_IdListOfValues", parentec_idListOfValues);
	
	
	        cap.setName(temp_name);
			if (temp_name != null)
			  cap_form.setName("" + temp_name);
	     	else
			  cap_form.setName(null);
	        cap.setDescription(temp_description);
			if (temp_description != null)
			  cap_form.setDescription("" + temp_description);
	     	else
			  cap_form.setDescription(null);
	        cap.setState(temp_state);
			if (temp_state != null)
			  cap_form.setState("" + temp_state);
	     	else
			  cap_form.setState(null);
	        cap.setEctype(temp_ectype);
			if (temp_ectype != null)
			  cap_form.setEctype("" + temp_ectype);
	     	else
			  cap_form.setEctype(null);
	
			  //setting up type for updating
				HashMap typeValueListMap = ElementComponent.typeListOfValues(conn, temp_type, ne_idValue, temp_ectype);
				String typeValue = (String) typeValueListMap.get("value");
				String typeShowValue = (String) typeValueListMap.get("label");
				ArrayList typeListOfValues = (ArrayList) typeValueListMap.get("listOfValues");
				cap.setType(typeValue);
				cap_form.setType(typeValue);
				request.setAttribute("TypeShowValue", typeShowValue);
				request.setAttribute("TypeListOfValues", typeListOfValues);
	
	
	        cap.setOthertype(temp_othertype);
			if (temp_othertype != null)
			  cap_form.setOthertype("" + temp_othertype);
	     	else
			  cap_form.setOthertype(null);
	        cap.setComponentnumber(temp_componentnumber);
			if (temp_componentnumber != null)
			  cap_form.setComponentnumber("" + temp_componentnumber);
	     	else
			  cap_form.setComponentnumber(null);
	        cap.setCapacity(temp_capacity);
			// Capacity is an int, so the form always receives a number here.
			cap_form.setCapacity("" + temp_capacity);
	        cap.setNnmi_uuid(temp_nnmi_uuid);
			if (temp_nnmi_uuid != null)
			  cap_form.setNnmi_uuid("" + temp_nnmi_uuid);
	     	else
			  cap_form.setNnmi_uuid(null);
	        cap.setNnmi_id(temp_nnmi_id);
			if (temp_nnmi_id != null)
			  cap_form.setNnmi_id("" + temp_nnmi_id);
	     	else
			  cap_form.setNnmi_id(null);
	        cap.setNnmi_lastupdate(temp_nnmi_lastupdate_as_date);
			// The form receives the date as dd-MM-yyyy text, the pattern that validate and the
			// commit parse, or empty text for no date; form.jsp shows it as it is. The date
			// always comes from the stored entity; the form cannot change it.
			cap_form.setNnmi_lastupdate(temp_nnmi_lastupdate_as_date != null ? dateFormat.format(temp_nnmi_lastupdate_as_date) : "");
			
					request.setAttribute("ElementComponent", cap);
					// The entity is stored in the session as well as the request, so it is still
					// available after this request ends.
					request.getSession().setAttribute("ElementComponent", cap);
					forward = "success";
	    } else {
	      request.setAttribute("ERROR_ACTION", request.getRequestURI());
	      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
	      forward = "failure";
	    }
	    } else {
	      request.setAttribute("ERROR_ACTION", request.getRequestURI());
	      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	      forward = "failure";
	    }
	  } catch (SQLException sqle) {
		request.setAttribute("ERROR_ACTION", request.getRequestURI());
		request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	    request.setAttribute("EXCEPTION_MESSAGE" , String.valueOf(sqle.getMessage()).replace('\n',' '));
	    forward = "failure";
	  } finally {
	    // This runs on every exit, including the not-found return, so the connection is released
	    // on each path. Close failures are ignored.
	    try {
	      if (conn != null)
	        conn.close();
	    } catch (Exception e) {}
	  }
	  return mapping.findForward(forward);
	}
}
