/*
 * Prepares the edit page for one element component. It checks for a logged-in session, opens a
 * connection from the data source named in the request and loads the stored row by key. It then
 * lays each non-empty form value over the stored one. The ne_id, parentec_id and type fields go
 * through ElementComponent list-of-values queries: the chosen value feeds both entity and form,
 * and the label and option list go into request attributes for the page. The merged entity is left
 * in request and session under ElementComponent, with the load-time hash in __HASH_CODE.
 */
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

public class UpdateFormElementComponentAction extends Action implements ElementComponentConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Without a user attribute in the session nothing is loaded and no connection is opened;
		// the nullSession forward takes over.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
	    String forward = "failure";
	    Connection conn = null;
	    ElementComponentForm elementComponentForm = null;
	    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	    String datasource = null;
	    DataSource ds = null;
	    ElementComponent elementComponent = null;
	    String temp_elementcomponentid = null;
	    String keyString = request.getParameter("_pk_");
		try
		{
	    elementComponentForm = (ElementComponentForm)form;
	    getResources(request);
	
	    datasource = request.getParameter("datasource");
	    // An absent or empty datasource parameter ends in failure with
	    // datasource.empty.errorMessage; a name the servlet cannot resolve ends in failure with
	    // datasource.not_found_in_session.errorMessage.
	    if ((datasource != null) && (!datasource.equals("")))
	    {
	      ds = InventoryTreeServlet.getDatasource(datasource);
				if (null != ds) {
					conn = ds.getConnection();
	
			        // The _pk_ request parameter wins; only when it is missing or empty is the
			        // element component id already held by the form used as the key.
			        if ((keyString == null) || ((keyString.equals("")))) {
			          keyString = elementComponentForm.getElementcomponentid();
			        }
			        elementComponent = ElementComponent.findByPrimaryKey(conn, keyString);
			        // The hash is taken from the entity exactly as loaded, before any form value
			        // is merged in, so __HASH_CODE describes the stored state rather than the
			        // edited one.
			        String hashCodeAtLoadTime = String.valueOf(ActivatorUtils.calculateHashValue(elementComponent));
				    request.setAttribute("__HASH_CODE", hashCodeAtLoadTime);
						// Returning here still runs the finally block, so the connection opened
						// above is closed.
						if (elementComponent == null) {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							forward = "not-found";
							return mapping.findForward(forward);
						}
						//primary key wrapper
								temp_elementcomponentid = elementComponent.getElementcomponentid(); // String
								try {
									// Every string field follows the same rule: a non-null,
									// non-empty form value replaces the stored one, otherwise the
									// stored value stays. An empty form field therefore cannot
									// clear a stored value; stored name "eth0" with form name ""
									// stays "eth0". The key follows the rule too, so a non-empty
									// form id replaces the id the row was loaded with.
									temp_elementcomponentid = (elementComponentForm.getElementcomponentid() != null)
															&& (!elementComponentForm.getElementcomponentid().equals(""))
															? elementComponentForm.getElementcomponentid()
															: temp_elementcomponentid;
								} catch (Exception e) {  } 
			
			        //normal wrapper
								String temp_ne_id = elementComponent.getNe_id(); // String
								try {
									temp_ne_id = (elementComponentForm.getNe_id() != null)
															&& (!elementComponentForm.getNe_id().equals(""))
															? elementComponentForm.getNe_id()
															: temp_ne_id;
								} catch (Exception e) {  } 
								String temp_parentec_id = elementComponent.getParentec_id(); // String
								try {
									temp_parentec_id = ((elementComponentForm.getParentec_id() != null)
															&& (!elementComponentForm.getParentec_id().equals("")))
															? elementComponentForm.getParentec_id()
															: temp_parentec_id;
								} catch (Exception e) {  } 
								String temp_name = elementComponent.getName(); // String
								try {
									temp_name = (elementComponentForm.getName() != null)
															&& (!elementComponentForm.getName().equals(""))
															? elementComponentForm.getName()
															: temp_name;
								} catch (Exception e) {  } 
								String temp_description = elementComponent.getDescription(); // String
								try {
									temp_description = ((elementComponentForm.getDescription() != null)
															&& (!elementComponentForm.getDescription().equals("")))
															? elementComponentForm.getDescription()
															: temp_description;
								} catch (Exception e) {  } 
								String temp_state = elementComponent.getState(); // String
								try {
									temp_state = ((elementComponentForm.getState() != null)
															&& (!elementComponentForm.getState().equals("")))
															? elementComponentForm.getState()
															: temp_state;
								} catch (Exception e) {  } 
								String temp_ectype = elementComponent.getEctype(); // String
								try {
									temp_ectype = ((elementComponentForm.getEctype() != null)
															&& (!elementComponentForm.getEctype().equals("")))
															? elementComponentForm.getEctype()
															: temp_ectype;
								} catch (Exception e) {  } 
								String temp_type = elementComponent.getType(); // String
								try {
									temp_type = ((elementComponentForm.getType() != null)
															&& (!elementComponentForm.getType().equals("")))
															? elementComponentForm.getType()
															: temp_type;
								} catch (Exception e) {  } 
								String temp_othertype = elementComponent.getOthertype(); // String
								try {
									temp_othertype = ((elementComponentForm.getOthertype() != null)
															&& (!elementComponentForm.getOthertype().equals("")))
															? elementComponentForm.getOthertype()
															: temp_othertype;
								} catch (Exception e) {  } 
								String temp_componentnumber = elementComponent.getComponentnumber(); // String
								try {
									temp_componentnumber = ((elementComponentForm.getComponentnumber() != null)
															&& (!elementComponentForm.getComponentnumber().equals("")))
															? elementComponentForm.getComponentnumber()
															: temp_componentnumber;
								} catch (Exception e) {  } 
								int temp_capacity = elementComponent.getCapacity(); // int
								try {
									// Capacity is parsed with the default-locale NumberFormat and
									// truncated by intValue, so "3.7" gives 3. Parse stops at the
									// first unusable character, so "12abc" gives 12. Text with no
									// leading number such as "abc" throws, the empty catch
									// swallows it, and the stored capacity stays.
									temp_capacity = ((elementComponentForm.getCapacity() != null)
															&& (!elementComponentForm.getCapacity().equals("")))
															? NumberFormat.getInstance().parse(elementComponentForm.getCapacity()).intValue()
															: temp_capacity;
								} catch (Exception e) {  } 
								String temp_nnmi_uuid = elementComponent.getNnmi_uuid(); // String
								try {
									temp_nnmi_uuid = ((elementComponentForm.getNnmi_uuid() != null)
															&& (!elementComponentForm.getNnmi_uuid().equals("")))
															? elementComponentForm.getNnmi_uuid()
															: temp_nnmi_uuid;
								} catch (Exception e) {  } 
								String temp_nnmi_id = elementComponent.getNnmi_id(); // String
								try {
									temp_nnmi_id = ((elementComponentForm.getNnmi_id() != null)
															&& (!elementComponentForm.getNnmi_id().equals("")))
															? elementComponentForm.getNnmi_id()
															: temp_nnmi_id;
								} catch (Exception e) {  } 
								java.util.Date temp_nnmi_lastupdate_as_date = elementComponent.getNnmi_lastupdate_as_date(); // java.util.Date
				// Entity and form both receive the merged values; the null branch keeps a null as
				// null in the form instead of letting the concatenation turn it into the text
				// "null".
				elementComponent.setElementcomponentid(temp_elementcomponentid); //PK
			  if (temp_elementcomponentid != null)
			    elementComponentForm.setElementcomponentid("" + temp_elementcomponentid);
			  else
				elementComponentForm.setElementcomponentid(null);
	
			  //setting up ne_id for updating
				HashMap ne_idValueListMap = ElementComponent.ne_idListOfValues(conn, temp_ne_id);
				String ne_idValue = (String) ne_idValueListMap.get("value");
				String ne_idShowValue = (String) ne_idValueListMap.get("label");
				ArrayList ne_idListOfValues = (ArrayList) ne_idValueListMap.get("listOfValues");
				elementComponent.setNe_id(ne_idValue);
				elementComponentForm.setNe_id(ne_idValue);
				request.setAttribute("NE_IdShowValue", ne_idShowValue);
				request.setAttribute("NE_IdListOfValues", ne_idListOfValues);
			  //setting up parentec_id for updating
				HashMap parentec_idValueListMap = ElementComponent.parentec_idListOfValues(conn, temp_parentec_id);
				String parentec_idValue = (String) parentec_idValueListMap.get("value");
				String parentec_idShowValue = (String) parentec_idValueListMap.get("label");
				ArrayList parentec_idListOfValues = (ArrayList) parentec_idValueListMap.get("listOfValues");
				elementComponent.setParentec_id(parentec_idValue);
				elementComponentForm.setParentec_id(parentec_idValue);
				request.setAttribute("ParentEC_IdShowValue", parentec_idShowValue);
				request.setAttribute("ParentEC_IdListOfValues", parentec_idListOfValues);
	
	
	        elementComponent.setName(temp_name);
			if (temp_name != null)
			  elementComponentForm.setName("" + temp_name);
	     	else
			  elementComponentForm.setName(null);
	        elementComponent.setDescription(temp_description);
			if (temp_description != null)
			  elementComponentForm.setDescription("" + temp_description);
	     	else
			  elementComponentForm.setDescription(null);
	        elementComponent.setState(temp_state);
			if (temp_state != null)
			  elementComponentForm.setState("" + temp_state);
	     	else
			  elementComponentForm.setState(null);
	        elementComponent.setEctype(temp_ectype);
			if (temp_ectype != null)
			  elementComponentForm.setEctype("" + temp_ectype);
	     	else
			  elementComponentForm.setEctype(null);
	
			  //setting up type for updating
				HashMap typeValueListMap = ElementComponent.typeListOfValues(conn, temp_type, ne_idValue, temp_ectype);
				String typeValue = (String) typeValueListMap.get("value");
				String typeShowValue = (String) typeValueListMap.get("label");
				ArrayList typeListOfValues = (ArrayList) typeValueListMap.get("listOfValues");
				elementComponent.setType(typeValue);
				elementComponentForm.setType(typeValue);
				request.setAttribute("TypeShowValue", typeShowValue);
				request.setAttribute("TypeListOfValues", typeListOfValues);
	
	
	        elementComponent.setOthertype(temp_othertype);
			if (temp_othertype != null)
			  elementComponentForm.setOthertype("" + temp_othertype);
	     	else
			  elementComponentForm.setOthertype(null);
	        elementComponent.setComponentnumber(temp_componentnumber);
			if (temp_componentnumber != null)
			  elementComponentForm.setComponentnumber("" + temp_componentnumber);
	     	else
			  elementComponentForm.setComponentnumber(null);
	        elementComponent.setCapacity(temp_capacity);
			// Capacity is a primitive int, so the form always gets digit text, for example a
			// stored 0 becomes "0", and never null.
			elementComponentForm.setCapacity("" + temp_capacity);
	        elementComponent.setNnmi_uuid(temp_nnmi_uuid);
			if (temp_nnmi_uuid != null)
			  elementComponentForm.setNnmi_uuid("" + temp_nnmi_uuid);
	     	else
			  elementComponentForm.setNnmi_uuid(null);
	        elementComponent.setNnmi_id(temp_nnmi_id);
			if (temp_nnmi_id != null)
			  elementComponentForm.setNnmi_id("" + temp_nnmi_id);
	     	else
			  elementComponentForm.setNnmi_id(null);
	        elementComponent.setNnmi_lastupdate(temp_nnmi_lastupdate_as_date);
			// The form receives the date as dd-MM-yyyy text, the pattern that validate and the
			// commit parse, or empty text for no date; form.jsp shows it as it is. The date
			// always comes from the stored entity; the form cannot change it.
			elementComponentForm.setNnmi_lastupdate(temp_nnmi_lastupdate_as_date != null ? dateFormat.format(temp_nnmi_lastupdate_as_date) : "");
			
					// The same merged entity goes into the request for the forwarded page and into
					// the session under the same key, where it outlives this request.
					request.setAttribute("ElementComponent", elementComponent);
					request.getSession().setAttribute("ElementComponent", elementComponent);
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
	    // String.valueOf turns a null message into the text "null", and newlines become spaces so
	    // the message shows on one line.
	    request.setAttribute("EXCEPTION_MESSAGE" , String.valueOf(sqle.getMessage()).replace('\n',' '));
	    forward = "failure";
	  } finally {
	    // Errors from closing are ignored so they cannot replace the forward already chosen or an
	    // exception already propagating.
	    try {
	      if (conn != null)
	        conn.close();
	    } catch (Exception e) {}
	  }
	  return mapping.findForward(forward);
	}
}
