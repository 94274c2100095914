/*
 * Starts an interface recovery run for a logged-in user and forwards straight to "success". The
 * InterfaceRecoveryBean must already be in the session; execute records the chosen target
 * interface on it, resolves the datasource named by the request and stores that in the session. It
 * then builds an InterfaceRecoveryHelper from the form values, the session, the datasource, three
 * ACTIVATOR_* init parameters and a driver-registration flag, calls start on it and forwards
 * without checking any result.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.text.ParseException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitInterfaceRecoveryAction extends Action
  implements InterfaceRecoveryConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
  {
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return mapping.findForward("nullSession");
    }

    String result = "failure";
    InterfaceRecoveryBean interfaceRecoveryBean = new InterfaceRecoveryBean();

    DataSource dataSource = null;
    HttpSession session = request.getSession();
    InterfaceRecoveryForm myForm = (InterfaceRecoveryForm)form;
    ServletContext servletContext = getServlet().getServletContext();
    String sourceInterface = myForm.getSourceinterface();
    String neId = myForm.getNeId();
    String ecId = myForm.getTerminationId();
    String targetInterface = myForm.getTargetInterface();
    String targetPE = myForm.getTargetPE();

    String cmdWeb = servletContext.getInitParameter("ACTIVATOR_WEB");
    String cmdVar = servletContext.getInitParameter("ACTIVATOR_VAR");
    String cmdEtc = servletContext.getInitParameter("ACTIVATOR_ETC");
    // String concatenation turns an absent attribute into the text "null", which the check below
    // treats as not yet registered.
    String registerDrivers = "" + session.getAttribute("registered_drivers");

    // The bean is read from the session, so an earlier step must have stored it there or the
    // setter call throws.
    interfaceRecoveryBean = (InterfaceRecoveryBean)request.getSession().getAttribute("InterfaceRecoveryBean");
    interfaceRecoveryBean.setTargetInterface(targetInterface);

    String sDataSource = request.getParameter("datasource");
    if ((sDataSource == null) || (sDataSource.equals(""))) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
      return mapping.findForward("failure");
    }
    dataSource = InventoryTreeServlet.getDatasource(sDataSource);
    // The lookup result is put in the session before the null check, so a failed lookup also
    // overwrites that session attribute with null.
    request.getSession().setAttribute("datasource", dataSource);
    if (dataSource == null) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
      return mapping.findForward("failure");
    }

    // On the first call in a session the helper receives "false" and the session is marked "true";
    // later calls pass "true", for example a second recovery in the same session.
    if (!registerDrivers.equals("true")) {
      registerDrivers = "false";
      session.setAttribute("registered_drivers", "true");
    }

    InterfaceRecoveryHelper interfaceRecoveryHelper = new InterfaceRecoveryHelper(neId, targetPE, ecId, targetInterface, session, dataSource, cmdVar, cmdWeb, cmdEtc, registerDrivers);

    // No waiting happens here; the forward below is "success" regardless of what start leads to.
    interfaceRecoveryHelper.start();

    // The same bean is exposed to the next page through both the request and the session.
    request.setAttribute("InterfaceRecoveryBean", interfaceRecoveryBean);
    request.getSession().setAttribute("InterfaceRecoveryBean", interfaceRecoveryBean);

    result = "success";
    // Hands the source interface and the tree-refresh flag to the next page.
    request.setAttribute("SourceInterface", sourceInterface);
    request.setAttribute("___refreshTree", "true");

    return mapping.findForward(result);
  }
}
