/*
 * Builds a DLCIRange from the submitted DLCIRangeForm and stores it in the request and the session
 * under "DLCIRange", then forwards to "success". A request whose session has no "user" attribute
 * goes to "nullSession". A missing datasource parameter, an unknown datasource, or a SQLException
 * while connecting gives "failure" and sets ERROR_* request attributes. The text fields are copied
 * as they are. The start and end values are parsed from strings into ints, and any unusable value
 * becomes 0.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DLCIRange;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

public class CreationFormDLCIRangeAction extends Action implements DLCIRangeConstants {

	public ActionForward execute (ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
        throws IOException, ServletException, ParseException
	{
        // A session created by getSession() on this call has no "user", so a request without a
        // login ends at "nullSession".
        if (request.getSession () != null && request.getSession ().getAttribute ("user") != null)
        {
			String action = "failure";
			Connection con = null;
			DataSource ds = null;
			try
			{
				DLCIRangeForm dlcirangeForm = (DLCIRangeForm) form;

				if(dlcirangeForm == null)
				{
					dlcirangeForm = new DLCIRangeForm();
				}
				getResources (request);
                String dsName = request.getParameter ("datasource");
                // This early return keeps action at "failure"; the finally block still runs but
                // finds con null.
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
                    // A SQLException from getConnection skips the rest of this block and lands in
                    // the catch below.
                    con = ds.getConnection();

					String dlcirangeid = dlcirangeForm.getDlcirangeid();
					String usage = dlcirangeForm.getUsage();
					String allocation = dlcirangeForm.getAllocation();
					// The start value falls back to 0 when the field is null, empty, or fails to
					// parse.
					int startvalue = 0;
                    try {
                        String number_as_string = dlcirangeForm.getStartvalue();
                        
                        if((number_as_string==null) || (number_as_string.equals(""))) 
                            startvalue = 0;
                        else {
                            // NumberFormat.getInstance() follows the default locale and parses
                            // only the leading number. In an English locale "1,024" gives 1024,
                            // "12abc" gives 12 and "3.9" gives 3 after intValue. "abc" throws
                            // ParseException, and the catch sets 0.
                            NumberFormat nf = NumberFormat.getInstance();
                            // intValue wraps values outside the int range: 5000000000 parses as a
                            // Long and becomes 705032704.
                            startvalue = nf.parse(number_as_string).intValue();
                        }
                    } catch (Exception ex) {
                        startvalue = 0;
                    }
					// The end value is parsed by the same rules. No ordering against startvalue is
					// enforced here, so an end value below the start value is kept as given.
					int endvalue =0;
                    try {
                        String number_as_string = dlcirangeForm.getEndvalue();
                        if((number_as_string==null) || (number_as_string.equals("")))
                            endvalue = 0;
                        else {
                            NumberFormat nf = NumberFormat.getInstance();
                            endvalue = nf.parse(number_as_string).intValue();
                        }
                    } catch (Exception ex) {
                        endvalue = 0;
                    }
					String description = dlcirangeForm.getDescription();
					String region = dlcirangeForm.getRegion();

					DLCIRange dlcirange = new DLCIRange();

					dlcirange.setDlcirangeid(dlcirangeid);
					dlcirange.setUsage(usage);
					dlcirange.setAllocation(allocation);
					dlcirange.setStartvalue(startvalue);
					dlcirange.setEndvalue(endvalue);
					dlcirange.setDescription(description);
					dlcirange.setRegion(region);

					request.setAttribute ("DLCIRange", dlcirange);

					HttpSession session = request.getSession ();
					session.setAttribute ("DLCIRange", dlcirange);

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
                // A null message is stored as the text "null", and newlines are replaced with
                // spaces so the text stays on one line.
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
				action = "failure";
			}
			finally
			{
				try
				{
					// Close errors are ignored so the forward already chosen is still returned.
					if (con != null)
					{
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
