/*
 * Handles LSP creation from the inventory view by starting a workflow instead of storing an object
 * directly. After the session and datasource checks, it builds a map of workflow attributes in one
 * of two modes: manual, chosen when a vpnid parameter is present, from one head PE, tail PE, class
 * of service and bandwidth; or aggregated, from numbered row parameters whose count is given by
 * rowsuffix. It then starts the LSP_ProccessInvDrivenRequest workflow through the session's
 * workflow manager, waits for it, and maps its return code, activation identifier and error info
 * to request attributes. The two storage hooks at the end are not called by execute.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;
import com.hp.ov.activator.vpn.inventory.LSP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitLSPAction extends Action implements LSPConstants
{
	//execute method
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, java.text.ParseException, Exception
    {
        // check session
        HttpSession session = request.getSession();
        // No session, or no user in it, ends the request with the nullSession forward.
        if (session==null || session.getAttribute("user")==null)
        	return mapping.findForward("nullSession");

        // temp vars
        DataSource dataSource = null;
        Connection dbConn = null;
        String forward = "failure";
		WFManager mwfm = null;
		String WF_NAME = "LSP_ProccessInvDrivenRequest";
		long returnCode = 0L;
		String activationIdentifier = " ";
		String error_info = " ";

		try
		{
			// The workflow manager comes from the mwfm_session session attribute and is only used
			// later, when the workflow is started.
			mwfm = (WFManager) request.getSession().getAttribute("mwfm_session");

            // get datasource name
			String selectedGroup = request.getParameter("datasource");
				// An absent or empty datasource name returns failure before anything else is read.
				if (selectedGroup == null || selectedGroup.equals(""))
				{
					forward = "failure";

					// associate error message to request
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

					return mapping.findForward(forward);
				}

			dataSource = InventoryTreeServlet.getDatasource(selectedGroup);
			// Each absent parameter is replaced by the marker string empty, which the later tests
			// use to tell missing values apart.
			String m_headpe = request.getParameter("headpeid") == null ? "empty" : request.getParameter("headpeid");
			String m_tailpe = request.getParameter("tailpebox") == null ? "empty" : request.getParameter("tailpebox");
			String m_cos = request.getParameter("cosbox") == null ? "empty" : request.getParameter("cosbox");
			String m_bandwidth = request.getParameter("bandwidth") == null ? "empty" : request.getParameter("bandwidth");
			String vpnid = request.getParameter("vpnid") == null ? "empty" : request.getParameter("vpnid");

			// rowsuffix carries the number of aggregated rows; when absent it stays as the empty
			// marker, which makes the parse below throw.
			String rows = request.getParameter("rowsuffix") == null ? "empty" : request.getParameter("rowsuffix");
			boolean isManual = false;
			boolean lspRowsFailed = false;
			if (dataSource != null)
			{

				// update/insert into
				dbConn = dataSource.getConnection();
				dbConn.setAutoCommit(false);

				// PREPARE WF ATTRS
				HashMap<String, Object> wfAttrs = new HashMap<String, Object>();
				// Manual mode depends only on the presence of vpnid; the head PE, tail PE, cos and
				// bandwidth values are passed on even when they hold the empty marker.
				if (!"empty".equals(vpnid))
				{
					wfAttrs.put("Manual", "true");
					isManual = true;
				}
				if (isManual)
				{
					wfAttrs.put("headpeid", m_headpe);
					wfAttrs.put("tailpeid", m_tailpe);
					wfAttrs.put("selectedcos", m_cos);
					wfAttrs.put("selectedbw", m_bandwidth);
					wfAttrs.put("vpnid", vpnid);
					wfAttrs.put("mode", "Manual");
				}
				else
				{
					Vector<String> lsps = new Vector<String>();

					try
                    {
                    	// Rows are numbered from 1 to rowtot: with rowsuffix 3 the loop reads
                    	// headpebox1 to headpebox3 and the matching tailpebox, cosbox and
                    	// bandwidth parameters. A non-numeric rowsuffix, the empty marker
                    	// included, throws NumberFormatException and is handled by the catch
                    	// below.
                    	int rowtot = Integer.parseInt(rows);
                    	for (int i = 1; i < rowtot+1; i++)
                    	{
					String headSuffix = "headpebox" + String.valueOf(i);
					String m_headpebox = request.getParameter(headSuffix) == null ? "empty" : request.getParameter(headSuffix);

					String tailSuffix = "tailpebox" + String.valueOf(i);
					String m_tailpebox = request.getParameter(tailSuffix) == null ? "empty" : request.getParameter(tailSuffix);

					String cosSuffix = "cosbox" + String.valueOf(i);
					String m_coss = request.getParameter(cosSuffix) == null ? "empty" : request.getParameter(cosSuffix);

					String bandSuffix = "bandwidth" + String.valueOf(i);
					String m_bandwidths = request.getParameter(bandSuffix) == null ? "empty" : request.getParameter(bandSuffix);

					String lsp_row = m_headpebox + "," + m_tailpebox + "," + m_coss + "," + m_bandwidths;
					// A row is kept only when all four values are present, as one comma-joined
					// string such as A,B,C,D; if no row qualifies, neither aggregatedlsps nor mode
					// is put in the map.
					if (!"empty".equals(m_headpebox) && !"empty".equals(m_tailpebox) && !"empty".equals(m_coss) && !"empty".equals(m_bandwidths))
					{
						lsps.addElement(lsp_row);
						// The same vector is put again for each kept row, so the map ends up
						// holding the one list with every kept row.
						wfAttrs.put("aggregatedlsps", lsps);
						wfAttrs.put("mode", "Aggregated");
					}
                    	}
                    }
                    catch (Exception e)
                    {                        // associate error message to request
                        String msg = e.getMessage();
                        if (msg == null)
                            msg = "null";

                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
                        forward = "error";
                        // The flag stops the workflow from starting, so the error forward set here
                        // is what the request returns.
                        lspRowsFailed = true;
                    }


				}
				if (!lspRowsFailed)
				{
					// start WF
					wfAttrs.put("isp_obj", ISP.findByPrimaryKey(dbConn, "ISPID"));
					wfAttrs.put("inv_action", true);


					// startAndWaitForJob waits for the workflow to finish and returns its result
					// map; return_code must hold a Long there, because it is cast and unboxed.
					HashMap<String, Object> completedWfResults = (HashMap<String, Object>)(mwfm.startAndWaitForJob(WF_NAME, wfAttrs));

					returnCode = ((Long)(completedWfResults.get("return_code"))).longValue();
					System.out.println("LSP_ProccessInvDrivenRequest workflow return "+returnCode);
					activationIdentifier = String.valueOf(completedWfResults.get("activation_identifier"));
					error_info = String.valueOf(completedWfResults.get("error_info"));

					// A zero return code is success; a non-zero code still forwards to success,
					// but also sets activation_failed, profile_action, activation_identifier and
					// error_info on the request.
					if (returnCode == 0L)
					{
						request.setAttribute("___refreshTree", "true");
						if (isManual)
							request.setAttribute("Manual", "true");
						else
							request.setAttribute("Aggregated", "true");

						forward = "success";
					}
					else
					{
						if (isManual)
							request.setAttribute("Manual", "true");
						else
							request.setAttribute("Aggregated", "true");
						request.setAttribute("activation_failed", "true");
						request.setAttribute("profile_action", "create");
						request.setAttribute("activation_identifier", activationIdentifier);
						request.setAttribute("error_info", error_info);
						forward = "success";
					} // EndIf - returnCode == 0L
				}
			}
			else
			{
				// When the datasource name does not resolve, the request still goes to success
				// with a tree refresh; isManual is always false at this point, so the Aggregated
				// flag is the one set.
				request.setAttribute("___refreshTree", "true");
				if (isManual)
					request.setAttribute("Manual", "true");
				else
					request.setAttribute("Aggregated", "true");
				forward = "success";
			}
		}
		catch (SQLException sqle)
		{
			// associate error message to request
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// SQL errors reaching here, such as from getConnection or setAutoCommit, use the
			// update error key; exceptions of other types, including any from the workflow call,
			// leave execute.
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forward = "error";
		}
		finally
		{
			// ensure that connection is always closed (if not null)
			try{	if (dbConn != null) dbConn.close();	} catch(Exception ex) { /* nothing to do */ }
		}

		return (mapping.findForward(forward));
	}

	// storage hooks, empty by default
	public void executeGuiStorage(Connection                dbConn,
								  HttpServletRequest        request,
								  HttpServletResponse       response,
								  LSP           lsp,
								  LSPForm       lspForm) throws Exception { }

	public void executeGuiPostStorage(Connection                dbConn,
								  HttpServletRequest        request,
								  HttpServletResponse       response,
								  LSP           lsp,
								  LSPForm       lspForm) throws Exception { }
}
