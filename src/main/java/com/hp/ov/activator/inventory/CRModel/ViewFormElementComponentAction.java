/*
 * Loads one element component by its ElementComponentId and prepares it for a view page, including
 * selection lists for its ne_id, parentec_id and type fields. After the session and data source
 * checks, it opens a connection and finds the record. Each of those three fields then follows the
 * same pattern. A ListOfValuesByPrimaryKey call on the open connection returns a map with "value",
 * "label" and "listOfValues". The value is set on both the bean and the ElementComponentForm, and
 * the label and list go to request attributes ending in ShowValue and ListOfValues. The other
 * fields are set back as read, and the bean is published as "ElementComponent".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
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

public class ViewFormElementComponentAction extends Action implements ElementComponentConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException
  {
	// Since getSession() creates a session when none exists, it is the missing "user" attribute
	// that routes the request to "nullSession" before any database work.
	if ((request.getSession() == null) || 
		(request.getSession().getAttribute("user") == null))
	    {
	      return mapping.findForward("nullSession");
	    }

    String target = "failure";
    Connection conn = null;
    try {
      ElementComponentForm elementcomponentForm = (ElementComponentForm)form;
    	
      this.getResources(request);
      
      // get the datasource from the URL
      // --------------------------------------
      String currentDataSourceName = request.getParameter("datasource");
      // An absent or empty "datasource" parameter fails here, before conn is assigned.
      if ((currentDataSourceName == null) ||
          (currentDataSourceName.equals("")))
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward("failure"));
      }

      // connection with the specified datasource
      // --------------------------------------
      DataSource currentDataSource = InventoryTreeServlet.getDatasource(currentDataSourceName);
      // If InventoryTreeServlet has no data source under that name, the failure forward is
      // returned with conn still null.
      if (currentDataSource != null)
      {
        conn = currentDataSource.getConnection();
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        return (mapping.findForward("failure"));
      }
      ElementComponent selectedElementComponent = null;

		 // find ElementComponent with attribute
	    String elementcomponentid = (String)request.getAttribute("ElementComponentId");
        // A non-empty "ElementComponentId" request attribute takes precedence; the form field is
        // used only when the attribute is null or "".
        if ((elementcomponentid == null) || 
      		  (elementcomponentid.equals("")))
        {
        	elementcomponentid = elementcomponentForm.getElementcomponentid();
        }
	      selectedElementComponent = ElementComponent.findByPrimaryKey(conn, elementcomponentid);
	 
      
      if (selectedElementComponent != null)
      {
   
  	    // Every field is captured into a local before any setter or lookup runs. The setters below
  	    // then write these captured values, or the lookup results, back in field order.
  	    String elementcomponentidItem = selectedElementComponent.getElementcomponentid();
  	    String ne_idItem = selectedElementComponent.getNe_id();
  	    String parentec_idItem = selectedElementComponent.getParentec_id();
  	    String nameItem = selectedElementComponent.getName();
  	    String descriptionItem = selectedElementComponent.getDescription();
  	    String stateItem = selectedElementComponent.getState();
  	    String ectypeItem = selectedElementComponent.getEctype();
  	    String typeItem = selectedElementComponent.getType();
  	    String othertypeItem = selectedElementComponent.getOthertype();
  	    String componentnumberItem = selectedElementComponent.getComponentnumber();
  	    int capacityItem = selectedElementComponent.getCapacity();
  	    String nnmi_uuidItem = selectedElementComponent.getNnmi_uuid();
  	    String nnmi_idItem = selectedElementComponent.getNnmi_id();
  	    // The last update time is read as a java.util.Date through getNnmi_lastupdate_as_date and
  	    // is written back with setNnmi_lastupdate using that same Date near the end.
  	    Date nnmi_lastupdateItem = selectedElementComponent.getNnmi_lastupdate_as_date();
  	    int _countItem = selectedElementComponent.get__count();
  	    selectedElementComponent.setElementcomponentid(elementcomponentidItem);
  	    // The network element lookup uses the still-open connection; a map lacking the "value",
  	    // "label" or "listOfValues" key yields null for that entry.
  	    HashMap ne_idInfo = ElementComponent.ne_idListOfValuesByPrimaryKey(conn, ne_idItem);
  	    String ne_idValue = (String)ne_idInfo.get("value");
  	    String ne_idShowValue = (String)ne_idInfo.get("label");
  	    ArrayList ne_idListOfValues = (ArrayList)ne_idInfo.get("listOfValues");
  	    selectedElementComponent.setNe_id(ne_idValue);
  	    // The form bean receives the same resolved value as the bean; the label and options are
  	    // exposed as "NE_IdShowValue" and "NE_IdListOfValues".
  	    elementcomponentForm.setNe_id(ne_idValue);
  	    request.setAttribute("NE_IdShowValue", ne_idShowValue);
  	    request.setAttribute("NE_IdListOfValues", ne_idListOfValues);
  	    // The parent component field follows the same lookup pattern, exposing
  	    // "ParentEC_IdShowValue" and "ParentEC_IdListOfValues".
  	    HashMap parentec_idInfo = ElementComponent.parentec_idListOfValuesByPrimaryKey(conn, parentec_idItem);
  	    String parentec_idValue = (String)parentec_idInfo.get("value");
  	    String parentec_idShowValue = (String)parentec_idInfo.get("label");
  	    ArrayList parentec_idListOfValues = (ArrayList)parentec_idInfo.get("listOfValues");
  	    selectedElementComponent.setParentec_id(parentec_idValue);
  	    elementcomponentForm.setParentec_id(parentec_idValue);
  	    request.setAttribute("ParentEC_IdShowValue", parentec_idShowValue);
  	    request.setAttribute("ParentEC_IdListOfValues", parentec_idListOfValues);
  	    // Name, description, state and ectype have no lookup and are set back directly from the
  	    // captured values.
  	    selectedElementComponent.setName(nameItem);
  	    selectedElementComponent.setDescription(descriptionItem);
  	    selectedElementComponent.setState(stateItem);
  	    selectedElementComponent.setEctype(ectypeItem);
  	    // Of the two type-like fields, only type is resolved through a list-of-values lookup. Its
  	    // label and options go to "TypeShowValue" and "TypeListOfValues", while ectype above was
  	    // set back as read.
  	    HashMap typeInfo = ElementComponent.typeListOfValuesByPrimaryKey(conn, typeItem);
  	    String typeValue = (String)typeInfo.get("value");
  	    String typeShowValue = (String)typeInfo.get("label");
  	    ArrayList typeListOfValues = (ArrayList)typeInfo.get("listOfValues");
  	    selectedElementComponent.setType(typeValue);
  	    elementcomponentForm.setType(typeValue);
  	    request.setAttribute("TypeShowValue", typeShowValue);
  	    request.setAttribute("TypeListOfValues", typeListOfValues);
  	    selectedElementComponent.setOthertype(othertypeItem);
  	    selectedElementComponent.setComponentnumber(componentnumberItem);
  	    selectedElementComponent.setCapacity(capacityItem);
  	    selectedElementComponent.setNnmi_uuid(nnmi_uuidItem);
  	    selectedElementComponent.setNnmi_id(nnmi_idItem);
  	    selectedElementComponent.setNnmi_lastupdate(nnmi_lastupdateItem);
  	    selectedElementComponent.set__count(_countItem);
  	    // The bean is published only after all three lookups, so the attribute holds the resolved
  	    // values rather than the raw ones.
  	    request.setAttribute("ElementComponent", selectedElementComponent);

        target = "success";
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

        // The finally block still closes the connection on this return.
        return (mapping.findForward("not-found"));
      }
    }
    catch (SQLException e)
    {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      //
      // We escape all line-returns chars in the SQLException message.
      String exceptionMessage = String.valueOf(e.getMessage());
      exceptionMessage = exceptionMessage.replace('\n', ' ');
      request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
      target = "failure";
    }
    finally {
      try
      {
        // Exceptions from close are ignored so the chosen forward stands; exceptions other than
        // SQLException are not caught above and still propagate after this close.
        if (conn != null)
        {
          conn.close();
        }
      }
      catch (Exception e2) {}
    }

    return (mapping.findForward(target));
  }
}
