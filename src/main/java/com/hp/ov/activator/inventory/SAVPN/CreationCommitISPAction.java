/*
 * Handles the submitted ISP creation form. It checks the user session, resolves the named data
 * source, and copies the form fields into an ISP bean, converting the boolean and timeout strings
 * on the way. It then stores the bean on one connection with auto-commit off. The pre-storage and
 * post-storage hooks share that transaction and are committed or rolled back with it. The outcome
 * is passed as request attributes plus a forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * 
 * This is the service action called after getting
 * user input from the submitted ISP form. It stores the ISP bean.
 * <b>Note:</b> To extend the default behaviour,
 * override the executeGuiStorage() and executeGuiPostStorage() methods.
 *
 */
public class CreationCommitISPAction extends Action implements ISPConstants{

	/**
	 * Only a SQLException is caught outside the storage block, so other exceptions from the form
	 * conversions below leave the method after the finally block closes the connection.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException,java.text.ParseException,Exception {
   
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
        	return (mapping.findForward("nullSession"));
       	}
        String target = "failure";
        Connection con = null;
        try{
            // reference to current form
            ISPForm formBeanISP = (ISPForm) form;
            getResources(request);

        	//retrieve & setup datasource
            String datasourceName = request.getParameter("datasource");
            // Returns "failure" before a connection exists, so nothing needs closing.
            if (datasourceName == null || datasourceName.equals("")){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
        		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        		return (mapping.findForward("failure"));
            }

        	DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
        	if (ds != null) {
        		con = ds.getConnection();
        		// Auto-commit is off so that the hooks and the store form one unit.
        		con.setAutoCommit(false);

        		// bind form to bean and store bean
        		ISP beanISP = new ISP();
        	
				beanISP.setIdname(formBeanISP.getIdname());
				beanISP.setSpname(formBeanISP.getSpname());
				beanISP.setIp(formBeanISP.getIp());
				beanISP.setBackupdirectory(formBeanISP.getBackupdirectory());
				beanISP.setAsn(formBeanISP.getAsn());
				// Boolean(String) is true only for "true" in any letter case, so an empty or null
				// value becomes false.
				beanISP.setAdminvpnenabled(new Boolean(formBeanISP.getAdminvpnenabled()));
				beanISP.setErrorqueue(formBeanISP.getErrorqueue());
				beanISP.setNotificationqueue(formBeanISP.getNotificationqueue());
				beanISP.setConfirmationqueue(formBeanISP.getConfirmationqueue());
				beanISP.setTimedservicequeue(formBeanISP.getTimedservicequeue());
				// A missing or empty timeout is stored as 0.
				if (formBeanISP.getTimeout() == null || formBeanISP.getTimeout().equals("")){ 
					beanISP.setTimeout(0);
				} else {
					// NumberFormat uses the default locale and parses only up to the first
					// character it cannot read, so "30s" gives 30 and "2.9" is truncated to 2. A
					// string with no leading number throws ParseException, which is outside the
					// rollback block.
					beanISP.setTimeout(java.text.NumberFormat.getInstance().parse(formBeanISP.getTimeout()).intValue());
				}
				beanISP.setVersion(formBeanISP.getVersion());
				beanISP.setDemomode(new Boolean(formBeanISP.getDemomode()));
				beanISP.setNaparentgroupname(formBeanISP.getNaparentgroupname());
				
				try {
					executeGuiStorage(con, request, response, beanISP, formBeanISP);
					beanISP.store(con);
					executeGuiPostStorage(con, request, response, beanISP , formBeanISP);
					// Commit happens only after both hooks and the store succeed; any exception
					// before it leads to the rollback below.
					con.commit();

					// The stored bean's id is passed to the success page as the IDName attribute.
					request.setAttribute("IDName", ""+beanISP.getIdname());
					request.setAttribute("___refreshTree", "true");
					target = "success";
				} catch (Exception e) {
					if (con != null) {
						try {
							// A rollback failure is ignored so the original message is still
							// reported.
							con.rollback();
						} catch (SQLException ignored) {
						}
					}

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					String message = e.getMessage();
					// A null message is shown as the text "null".
					if (message == null) {
						message = "null";
					}
					request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n',	' '));
					target = "error";
				}
        	} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target="failure";
        	}
        } catch (SQLException e) {
			// Reached when opening or configuring the connection fails.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',	' '));
			target = "error";
		} finally {
			try {
				if (con != null) {
					con.close();
				}
			} catch(Exception e){}
		}
		return (mapping.findForward(target));
	}
	
    /**
     * Runs before the store in the same transaction; any exception it throws aborts the creation.
     */
    public void executeGuiStorage(Connection con,HttpServletRequest request, HttpServletResponse response, ISP bean , ISPForm formBean)
    throws Exception
    {
        //Non-Implemented
    } //executeGuiStorage
    /**
     * Runs after the store but before commit, so its writes share the outcome of the ISP row.
     */
    public void executeGuiPostStorage(Connection con,HttpServletRequest request, HttpServletResponse response, ISP bean , ISPForm formBean)
                    throws Exception
    {
                       //Non-Implemented
    } //executeGuiPostStorage

}
