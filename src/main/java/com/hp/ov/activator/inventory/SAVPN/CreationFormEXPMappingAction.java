/*
 * Copies six text fields of the submitted EXPMappingForm, from position through queue name, into a
 * new EXPMapping and stores it in the request and the session under "EXPMapping". None of the
 * values is parsed or checked here, so whatever strings the form holds, null included, reach the
 * setters unchanged. The session must hold "user", and the request must name a datasource that
 * InventoryTreeServlet resolves. A connection is opened from that datasource before the copy and
 * closed in the finally block. Results are signalled by the forwards "success", "failure" and
 * "nullSession", with ERROR_* attributes describing any failure.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EXPMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormEXPMappingAction extends Action implements EXPMappingConstants {

	public ActionForward execute (ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
        throws IOException, ServletException, ParseException
	{
        // Without a "user" session attribute, nothing is read from the form and the forward is
        // "nullSession".
        if (request.getSession () != null && request.getSession ().getAttribute ("user") != null)
        {
			String action = "failure";
			Connection con = null;
			DataSource ds = null;
			try
			{
				EXPMappingForm expmappingForm = (EXPMappingForm) form;

				// A null form is replaced by an empty one so the getters below do not throw.
				if(expmappingForm == null)
				{
					expmappingForm = new EXPMappingForm();
				}
				getResources (request);
                String dsName = request.getParameter ("datasource");
                // An absent parameter and an empty string are treated the same way and rejected
                // before any lookup.
                if (dsName == null || dsName.equals(""))
                {
                    action = "failure";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(action);
                }
                ds = InventoryTreeServlet.getDatasource (dsName);

                if (ds != null)
				{
                    // A SQLException here skips the copy and becomes the "jsp.sql.query.error"
                    // failure below.
                    con = ds.getConnection();

					String position = expmappingForm.getPosition();
					String classname = expmappingForm.getClassname();
					String expvalue = expmappingForm.getExpvalue();
					String dscpvalue = expmappingForm.getDscpvalue();
					String plp = expmappingForm.getPlp();
					String queuename = expmappingForm.getQueuename();

					EXPMapping expmapping = new EXPMapping();

					expmapping.setPosition(position);

					expmapping.setClassname(classname);
					expmapping.setExpvalue(expvalue);
					expmapping.setDscpvalue(dscpvalue);
					expmapping.setPlp(plp);
					expmapping.setQueuename(queuename);

					request.setAttribute ("EXPMapping", expmapping);

					HttpSession session = request.getSession ();
					session.setAttribute ("EXPMapping",expmapping);

					action = "success";
				}

				else
				{
					request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    action = "failure";
				}
            }

			catch (SQLException sqle)
			{
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf keeps a null message from throwing here by storing "null", and
                // newline characters become spaces.
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
				action = "failure";
			}
			finally
			{
				try
				{
					if (con != null)
					{
						// Close errors are ignored so the forward already chosen is still
						// returned.
						con.close();
					}
				}
				catch (Exception e)
				{
				}
			}

			return mapping.findForward(action);
        }
        else {
            return mapping.findForward ("nullSession");
        }
	}
}
