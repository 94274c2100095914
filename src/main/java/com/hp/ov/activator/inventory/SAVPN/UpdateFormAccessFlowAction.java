/*
 * Loads one access-flow record by key, lays the values submitted in its edit form over it, and
 * hands the merged record to the update page. The action first checks for a logged-in user and
 * runs the parent action. It then resolves a named data source from the request, opens a
 * connection, reads the record, publishes a hash of it, and copies each field between record and
 * form. A non-empty form value replaces the stored one, and the result is written into both the
 * record and the form so that the page and the record agree. The merged record goes into the
 * request and the session under "AccessFlow", and the connection is closed once it has been
 * opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Update-form action for access flows; it reuses the parent's execute for shared setup and adds
 * the lookup and field merge for this record type.
 */
public class UpdateFormAccessFlowAction extends UpdateFormServiceAction implements AccessFlowConstants {
  /**
   * Returns the forward named "nullSession", "failure", "not-found" or "success", and only
   * "success" leaves a merged record in the request and session. Error paths set ERROR_ACTION to
   * the request URI and ERROR_MESSAGE to a resource key for the error page.
   */
  @Override
  public ActionForward execute(ActionMapping accessflowMapping, ActionForm accessflowForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
    // Without a session holding a "user" attribute nothing else runs, not even the parent action,
    // and no data source is touched.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
      return (accessflowMapping.findForward("nullSession"));

 
    AccessFlow theAccessFlow = null;
    String pk = null;

    // Starts as "failure" so that any path not reaching the end of the success branch, such as a
    // caught SQL error, forwards to the error page.
    String goToPage = "failure";
    Connection conn = null;
    // The forward returned by the parent is discarded; the call runs only for its side effects,
    // and the outcome of this request is decided below.
    super.execute(accessflowMapping, accessflowForm, request, response);
    try {
      // The cast assumes the mapping binds an AccessFlowForm; any other form type throws
      // ClassCastException here, which the SQLException handler does not catch.
      final AccessFlowForm submittedAccessFlowForm = (AccessFlowForm) accessflowForm;

      getResources(request);

      // The data source is named per request; a missing or empty name returns at once, before any
      // connection is opened.
      String datasource = request.getParameter("datasource");
      if (datasource == null || datasource.equals("")) {
        goToPage = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return accessflowMapping.findForward(goToPage);
      }
      // A name that resolves to no data source goes to the else branch below, which sets a
      // different message key than the empty-name case.
      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
      if (ds != null) {
        conn = ds.getConnection();

        // The "_pk_" request parameter takes priority; the form's service id is the fallback key,
        // so an empty "_pk_" with a form service id of "S1" looks up "S1".
        pk = request.getParameter("_pk_");
        if (pk == null || pk.equals(""))
          pk = submittedAccessFlowForm.getServiceid();

        
        theAccessFlow = AccessFlow.findByPrimaryKey(conn, pk);
        // The hash is taken from the record exactly as read, before any form value is merged, so
        // it describes the stored state rather than the edited one. It is computed even when the
        // lookup found nothing.
        int hashCode = ActivatorUtils.calculateHashValue(theAccessFlow);

        request.setAttribute("__HASH_CODE", String.valueOf(hashCode));

        // This return happens after the connection was opened; the finally block still closes it.
        if (theAccessFlow == null) {
          goToPage = "not-found";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          return accessflowMapping.findForward(goToPage);
        }
      // The stored values are the defaults; each one below is replaced only if the form offers a
      // usable value.
      String serviceid=theAccessFlow.getServiceid();
	String customerid=theAccessFlow.getCustomerid();
	String customer=theAccessFlow.getCustomer();
	String contactperson=theAccessFlow.getContactperson();
	String servicename=theAccessFlow.getServicename();
	String initiationdate=theAccessFlow.getInitiationdate();
	String activationdate=theAccessFlow.getActivationdate();
	String modificationdate=theAccessFlow.getModificationdate();
	String state=theAccessFlow.getState();
	String type=theAccessFlow.getType();
	String comments=theAccessFlow.getComments();
	String name=theAccessFlow.getName();
	String vpnname=theAccessFlow.getVpnname();
	String siteid=theAccessFlow.getSiteid();
	String vlanid=theAccessFlow.getVlanid();
	String pe_status=theAccessFlow.getPe_status();
	String ce_status=theAccessFlow.getCe_status();
	String accessnw_status=theAccessFlow.getAccessnw_status();
	String asbr_status=theAccessFlow.getAsbr_status();
// Merge rule for every field: a form value that is neither null nor empty replaces the stored one,
// otherwise the stored value stays. For example, stored state "Active" with form state "" keeps
// "Active", while form state "Down" gives "Down". An empty form field therefore cannot clear a
// stored value. An exception from a form getter is swallowed and also keeps the stored value.
try{if(submittedAccessFlowForm.getServiceid()!=null && !submittedAccessFlowForm.getServiceid().equals(""))
serviceid=submittedAccessFlowForm.getServiceid();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getCustomerid()!=null && !submittedAccessFlowForm.getCustomerid().equals(""))
customerid=submittedAccessFlowForm.getCustomerid();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getCustomer()!=null && !submittedAccessFlowForm.getCustomer().equals(""))
customer=submittedAccessFlowForm.getCustomer();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getContactperson()!=null && !submittedAccessFlowForm.getContactperson().equals(""))
contactperson=submittedAccessFlowForm.getContactperson();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getServicename()!=null && !submittedAccessFlowForm.getServicename().equals(""))
servicename=submittedAccessFlowForm.getServicename();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getInitiationdate()!=null && !submittedAccessFlowForm.getInitiationdate().equals(""))
initiationdate=submittedAccessFlowForm.getInitiationdate();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getActivationdate()!=null && !submittedAccessFlowForm.getActivationdate().equals(""))
activationdate=submittedAccessFlowForm.getActivationdate();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getModificationdate()!=null && !submittedAccessFlowForm.getModificationdate().equals(""))
modificationdate=submittedAccessFlowForm.getModificationdate();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getState()!=null && !submittedAccessFlowForm.getState().equals(""))
state=submittedAccessFlowForm.getState();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getType()!=null && !submittedAccessFlowForm.getType().equals(""))
type=submittedAccessFlowForm.getType();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getComments()!=null && !submittedAccessFlowForm.getComments().equals(""))
comments=submittedAccessFlowForm.getComments();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getName()!=null && !submittedAccessFlowForm.getName().equals(""))
name=submittedAccessFlowForm.getName();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getVpnname()!=null && !submittedAccessFlowForm.getVpnname().equals(""))
vpnname=submittedAccessFlowForm.getVpnname();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getSiteid()!=null && !submittedAccessFlowForm.getSiteid().equals(""))
siteid=submittedAccessFlowForm.getSiteid();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getVlanid()!=null && !submittedAccessFlowForm.getVlanid().equals(""))
vlanid=submittedAccessFlowForm.getVlanid();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getPe_status()!=null && !submittedAccessFlowForm.getPe_status().equals(""))
pe_status=submittedAccessFlowForm.getPe_status();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getCe_status()!=null && !submittedAccessFlowForm.getCe_status().equals(""))
ce_status=submittedAccessFlowForm.getCe_status();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getAccessnw_status()!=null && !submittedAccessFlowForm.getAccessnw_status().equals(""))
accessnw_status=submittedAccessFlowForm.getAccessnw_status();
} catch(Exception e){}
try{if(submittedAccessFlowForm.getAsbr_status()!=null && !submittedAccessFlowForm.getAsbr_status().equals(""))
asbr_status=submittedAccessFlowForm.getAsbr_status();
} catch(Exception e){}
// Each merged value is written to both the record and the form, so the page shows exactly what the
// record now holds, including stored values the user left empty.
theAccessFlow.setServiceid(serviceid);
// The null test is needed because "" + null would put the text "null" into the form; a null value
// stays null instead.
if(serviceid!=null)
submittedAccessFlowForm.setServiceid("" +serviceid);
else
submittedAccessFlowForm.setServiceid(null);
theAccessFlow.setCustomerid(customerid);
if(customerid!=null)
submittedAccessFlowForm.setCustomerid("" +customerid);
else
submittedAccessFlowForm.setCustomerid(null);
theAccessFlow.setCustomer(customer);
if(customer!=null)
submittedAccessFlowForm.setCustomer("" +customer);
else
submittedAccessFlowForm.setCustomer(null);
theAccessFlow.setContactperson(contactperson);
if(contactperson!=null)
submittedAccessFlowForm.setContactperson("" +contactperson);
else
submittedAccessFlowForm.setContactperson(null);
theAccessFlow.setServicename(servicename);
if(servicename!=null)
submittedAccessFlowForm.setServicename("" +servicename);
else
submittedAccessFlowForm.setServicename(null);
theAccessFlow.setInitiationdate(initiationdate);
if(initiationdate!=null)
submittedAccessFlowForm.setInitiationdate("" +initiationdate);
else
submittedAccessFlowForm.setInitiationdate(null);
theAccessFlow.setActivationdate(activationdate);
if(activationdate!=null)
submittedAccessFlowForm.setActivationdate("" +activationdate);
else
submittedAccessFlowForm.setActivationdate(null);
theAccessFlow.setModificationdate(modificationdate);
if(modificationdate!=null)
submittedAccessFlowForm.setModificationdate("" +modificationdate);
else
submittedAccessFlowForm.setModificationdate(null);
theAccessFlow.setState(state);
if(state!=null)
submittedAccessFlowForm.setState("" +state);
else
submittedAccessFlowForm.setState(null);
theAccessFlow.setType(type);
if(type!=null)
submittedAccessFlowForm.setType("" +type);
else
submittedAccessFlowForm.setType(null);
theAccessFlow.setComments(comments);
if(comments!=null)
submittedAccessFlowForm.setComments("" +comments);
else
submittedAccessFlowForm.setComments(null);
theAccessFlow.setName(name);
if(name!=null)
submittedAccessFlowForm.setName("" +name);
else
submittedAccessFlowForm.setName(null);
theAccessFlow.setVpnname(vpnname);
if(vpnname!=null)
submittedAccessFlowForm.setVpnname("" +vpnname);
else
submittedAccessFlowForm.setVpnname(null);
theAccessFlow.setSiteid(siteid);
if(siteid!=null)
submittedAccessFlowForm.setSiteid("" +siteid);
else
submittedAccessFlowForm.setSiteid(null);
theAccessFlow.setVlanid(vlanid);
if(vlanid!=null)
submittedAccessFlowForm.setVlanid("" +vlanid);
else
submittedAccessFlowForm.setVlanid(null);
theAccessFlow.setPe_status(pe_status);
if(pe_status!=null)
submittedAccessFlowForm.setPe_status("" +pe_status);
else
submittedAccessFlowForm.setPe_status(null);
theAccessFlow.setCe_status(ce_status);
if(ce_status!=null)
submittedAccessFlowForm.setCe_status("" +ce_status);
else
submittedAccessFlowForm.setCe_status(null);
theAccessFlow.setAccessnw_status(accessnw_status);
if(accessnw_status!=null)
submittedAccessFlowForm.setAccessnw_status("" +accessnw_status);
else
submittedAccessFlowForm.setAccessnw_status(null);
theAccessFlow.setAsbr_status(asbr_status);
if(asbr_status!=null)
submittedAccessFlowForm.setAsbr_status("" +asbr_status);
else
submittedAccessFlowForm.setAsbr_status(null);

        // The merged record is not written to the database here. It is only published, in the
        // request for this page and in the session, where later requests of the same session can
        // still find it under the same key.
        request.setAttribute("AccessFlow", theAccessFlow);
        request.getSession().setAttribute("AccessFlow", theAccessFlow);
        goToPage = "success";
      }
      else {
        // Reached when the named data source could not be resolved; no connection was opened, so
        // the finally block has nothing to close.
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        goToPage = "failure";
      }
    }
    catch (SQLException e) {
      // String.valueOf turns a null message into the text "null", and newlines are replaced by
      // spaces so that the message stays a single line.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      goToPage = "failure";
    }
    finally {
      // Close failures are ignored so that they cannot replace the forward chosen above; conn is
      // still null when no connection was opened.
      try {
        if(conn != null) {
          conn.close();
        }
      }
      catch(Exception ee) {
      }
    }

    // Reached on success, when the data source is missing and after an SQL error; the earlier
    // returns skip it.
    return accessflowMapping.findForward(goToPage);
  }
}
