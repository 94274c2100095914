/*
 * Commits an edit of one L3 VPN record from its inventory tree form and returns the Struts forward
 * for the result. After the session and data source checks, execute loads the record by service id
 * and refuses the commit if its hash differs from the one the form carried. It then overwrites the
 * record's fields with the form values. It wraps executeGuiUpdate, update and executeGuiPostUpdate
 * in one transaction on a connection with auto-commit off. finally closes that connection on every
 * path, including the early error returns.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPN;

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

public class UpdateCommitSh_L3VPNAction extends UpdateCommitSh_VPNAction implements Sh_L3VPNConstants
{


	/**
	 * Update a Sh_L3VPN record with the data from the Input Form
	 */

	@Override
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException,Exception
	{
         // No "user" attribute in the session sends the request to the nullSession forward without
         // touching the database.
         if(request.getSession()==null || request.getSession().getAttribute("user")==null)
         {
                 return mapping.findForward("nullSession");
         }
		Sh_L3VPN cur=null;
		Sh_L3VPNForm myForm=null;
		String status="failure";
		Connection conn=null;
		String datasourceName=null;

		// _pk_ names the record to edit; __HASH_CODE is the record hash sent with the form.
		String ServiceId = request.getParameter("_pk_");
		String __HASH_CODE = request.getParameter("__HASH_CODE");
		try {

			myForm = (Sh_L3VPNForm) form; // get access to the Form bean
			this.getResources(request);

			// Get the WebDataSource for the current Tree
			datasourceName = request.getParameter("datasource");
			// No data source name means no connection is opened and the failure forward is
			// returned.
			if ((datasourceName == null) || (datasourceName.equals(""))) {
				status = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward(status);
			}

			DataSource ds =	InventoryTreeServlet.getDatasource(datasourceName);

			if (ds == null) {
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				status = "failure";
				return mapping.findForward(status);
			}

	   // Get a connection from the pool
			conn = ds.getConnection();

	   		// With auto-commit off, nothing is stored until the commit after both hooks succeed.
	   		conn.setAutoCommit(false);

			// Falls back to the form's serviceid when _pk_ is missing or empty.
			if ((ServiceId==null) || (ServiceId.equals("")))
				ServiceId=myForm.getServiceid();

			cur = Sh_L3VPN.findByPrimaryKey(conn,ServiceId);
			int hc=ActivatorUtils.calculateHashValue(cur);
			int hc2=ActivatorUtils.calculateHashValue(cur);

			// A stored record whose hash no longer equals the submitted value gives the hash-code
			// error forward. The hash string is parsed only for a found record, and a null or
			// non-numeric value throws NumberFormatException out of execute.
			if (cur!=null && (Integer.parseInt(__HASH_CODE)!=hc) && (Integer.parseInt(__HASH_CODE)!=hc2))
			{
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward ("error");
			}

			if (cur!=null)
			{

				// Each form value is copied as given, including the service id, with no parsing or
				// defaulting.
				cur.setServiceid(myForm.getServiceid());
				cur.setCustomerid(myForm.getCustomerid());
				cur.setServicename(myForm.getServicename());
				cur.setInitiationdate(myForm.getInitiationdate());
				cur.setActivationdate(myForm.getActivationdate());
				cur.setModificationdate(myForm.getModificationdate());
				cur.setState(myForm.getState());
				cur.setType(myForm.getType());
				cur.setContactperson(myForm.getContactperson());
				cur.setComments(myForm.getComments());
				cur.setMarker(myForm.getMarker());
				cur.setUploadstatus(myForm.getUploadstatus());
				cur.setDbprimarykey(myForm.getDbprimarykey());
				cur.setVpntopologytype(myForm.getVpntopologytype());
				cur.setQosprofile_pe(myForm.getQosprofile_pe());
				cur.setQosprofile_ce(myForm.getQosprofile_ce());
				cur.setParentid(myForm.getParentid());
				cur.setMulticast(myForm.getMulticast());


				// Catches any exception from the hooks, update or commit and turns it into the
				// error forward.
				try 
				{	
					executeGuiUpdate(conn,request,response,cur,myForm);
					cur.update(conn);
					executeGuiPostUpdate(conn,request,response,cur,myForm);
				    conn.commit();
				}
				catch(Exception e)
				{
				    // The rollback's own SQLException is dropped so the first failure's message is
				    // kept.
				    try { if (conn!=null) conn.rollback(); } catch(SQLException e1) {  }
				    
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
					// Replaces a null message with "null" and newlines with spaces before storing
					// it.
					String val=e.getMessage();
					if (val==null) val="null";
					request.setAttribute("EXCEPTION_MESSAGE",val.replace('\n',' ') );

					return mapping.findForward ("error");
				}
			}//end if
			else
			{
				// A key with no stored record ends in the not-found forward with nothing changed.
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
				return mapping.findForward ("not-found");
			}

			// The success page receives the saved service id and a request to refresh the tree.
			request.setAttribute("ServiceId",""+cur.getServiceid());

			status="success";
			request.setAttribute("___refreshTree","true");
			
			
		} catch (SQLException e) {
			// Lookup and connection SQLExceptions end here with the error forward; String.valueOf
			// gives "null" for a null message.
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' ') );

			status="error";

		} finally {
			try {
				// A failure while closing is ignored so the chosen forward is still returned.
				if (conn!=null) conn.close();
			}catch(Exception e1) { }
		}

		return mapping.findForward (status);

	}

	/**
	 * Empty pre-update hook running inside the open transaction; an override that throws causes a
	 * rollback.
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_L3VPN cur,  Sh_L3VPNForm myForm) throws Exception
	{
	}

	/**
	 * Empty post-update hook, run before commit; a thrown exception still rolls back the update.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_L3VPN cur,  Sh_L3VPNForm myForm) throws Exception
	{
	}
}
