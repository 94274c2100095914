/*
 * Converts a submitted L2 virtual-circuit form into an L2VC inventory bean. execute checks for a
 * "user" session attribute, runs the parent link-creation action and requires a "datasource"
 * parameter naming a datasource that resolves. With a connection open, it copies the circuit's two
 * endpoints (n1/ne1/tp1 and n2/ne2/tp2), type, flags and NNMi identifiers onto a new L2VC. The one
 * value that is converted is the NNMi last-update timestamp, which is parsed from text into a Date
 * and becomes null when empty or unparseable. The bean is stored under "L2VC" in the request and
 * the session, and the method returns "success", "failure" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.CreationFormLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action for L2 virtual-circuit creation, built on the generic link creation action; apart
 * from a per-call date formatter it uses only local state.
 */
public class CreationFormL2VCAction extends CreationFormLinkAction implements L2VCConstants
{

    /**
     * Process the specified HTTP request, and create the corresponding inventory bean.
     * 
     * @param mapping
     *            The ActionMapping used to select this instance
     * @param form
     *            The ActionForm bean for this request (if any)
     * @param request
     *            The HTTP request we are processing
     * @param response
     *            The HTTP response we are creating
     * 
     * @return the "success", "failure" or "nullSession" forward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException
    {
        // A session without a "user" attribute gets the "nullSession" forward, and neither the
        // parent action nor the date formatter is used.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
        {
            // The parent link action runs first; its forward is discarded, so any effect it has
            // comes through the request or session.
            super.execute(mapping, form, request, response);

            String forward = "failure";
            Connection conn = null;

            // Created per call because SimpleDateFormat keeps parse state and is not thread-safe,
            // while one action instance serves concurrent requests. The pattern expects day,
            // month, four-digit year, then a 24-hour hour (HH) with minutes and seconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy HH:mm:ss");
            try
            {
                /*
                 * Create the form object
                 */
                L2VCForm l2VCForm = (L2VCForm)form;

                // If no form was bound, a new L2VCForm supplies default values, and its timestamp
                // getter then decides whether any date is parsed.
                if (l2VCForm == null)
                {
                    // Create a new form bean
                    l2VCForm = new L2VCForm();
                }

                /*
                 * Read the app resources
                 */
                getResources(request);

                /*
                 * Get a connection to the database
                 */
                String datasourceName = request.getParameter("datasource");

                // An absent or empty name fails before any lookup; the early return skips the
                // finally close because conn is still null.
                if ((datasourceName == null) || (datasourceName.equals("")))
                {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return mapping.findForward(forward);
                }

                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null)
                {
                    // An SQLException here bypasses the field copying below and reaches the catch
                    // with the forward still "failure".
                    conn = datasource.getConnection();

                    String linkid = l2VCForm.getLinkid();
                    String name = l2VCForm.getName();
                    String n1 = l2VCForm.getN1();
                    String ne1 = l2VCForm.getNe1();
                    String tp1 = l2VCForm.getTp1();
                    String oldtype = l2VCForm.getOldtype();
                    String type = l2VCForm.getType();
                    // Only "true", ignoring case, sets attach; null, "" or "yes" all give false.
                    boolean attach = new Boolean(l2VCForm.getAttach())
                        .booleanValue();
                    String network = l2VCForm.getNetwork();
                    String n2 = l2VCForm.getN2();
                    String ne2 = l2VCForm.getNe2();
                    String tp2 = l2VCForm.getTp2();
                    String portmode = l2VCForm.getPortmode();
                    String roles = l2VCForm.getRoles();
                    String nnmi_uuid = l2VCForm.getNnmi_uuid();
                    String nnmi_id = l2VCForm.getNnmi_id();
                    // Stays null unless the form holds a non-empty value that parses; this null is
                    // what the bean receives when no timestamp is given.
                    Date nnmi_lastupdatedate = null;
                    try
                    {
                        // Null and "" are tested first so that parse is never called on them.
                        // SimpleDateFormat is lenient by default, so a day of 31 in month 02 rolls
                        // forward into March rather than failing, and text after a matching prefix
                        // is ignored.
                        if((l2VCForm.getNnmi_lastupdatedata() != null) && (!l2VCForm.getNnmi_lastupdatedata().equals("")))
                            nnmi_lastupdatedate = dateFormat.parse(l2VCForm.getNnmi_lastupdatedata());
                        else
                            nnmi_lastupdatedate = null;
                        
                    }
                    catch(Exception e)
                    {
                    	// Any exception, not only ParseException, is absorbed here, so a malformed
                    	// timestamp never fails the request; the bean simply gets no last-update
                    	// date.
                    	nnmi_lastupdatedate = null;
                    }
                    String l2vpn = l2VCForm.getL2vpn();
                    String bpdutunnel = l2VCForm.getBpdutunnel();

                    // Every value except attach and the parsed timestamp is copied from the form
                    // as it is, without validation.
                    L2VC l2VcObj = new L2VC();
                    l2VcObj.setLinkid(linkid);
                    l2VcObj.setName(name);
                    l2VcObj.setN1(n1);
                    l2VcObj.setNe1(ne1);
                    l2VcObj.setTp1(tp1);
                    l2VcObj.setOldtype(oldtype);
                    l2VcObj.setType(type);
                    l2VcObj.setAttach(attach);
                    l2VcObj.setNetwork(network);
                    l2VcObj.setN2(n2);
                    l2VcObj.setNe2(ne2);
                    l2VcObj.setTp2(tp2);
                    l2VcObj.setPortmode(portmode);
                    l2VcObj.setRoles(roles);
                    l2VcObj.setNnmi_uuid(nnmi_uuid);
                    l2VcObj.setNnmi_id(nnmi_id);
                    // Receives the parsed Date or null, never the raw form string.
                    l2VcObj.setNnmi_lastupdatedata(nnmi_lastupdatedate);
                    l2VcObj.setL2vpn(l2vpn);
                    l2VcObj.setBpdutunnel(bpdutunnel);

                    // The session copy under "L2VC" stays after this request and is replaced by
                    // the next circuit created in that session.
                    request.setAttribute("L2VC", l2VcObj);
                    request.getSession().setAttribute("L2VC", l2VcObj);

                    forward = "success";
                }
                else
                {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }
            catch (SQLException sqlException)
            {
                // The driver message is put on one line, and a null message becomes the text
                // "null".
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                // Close failures are swallowed so they cannot override the forward or an exception
                // already being thrown.
                try
                {
                    if (conn != null)
                        conn.close();
                }
                catch (Exception exception)
                {
                }
            }

            return mapping.findForward(forward);
        }
        
    	// No session or no user in it
		return mapping.findForward("nullSession");
    }
}
