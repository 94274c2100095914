/*
 * Commits an edit of one L3 flow point record made in the inventory tree form, then picks the
 * Struts forward for the outcome. execute checks for a logged-in user, resolves the named data
 * source and opens a connection with auto-commit off. It loads the record by key, compares the
 * submitted hash with the stored record, and copies the form fields onto the record. It then runs
 * executeGuiUpdate, update and executeGuiPostUpdate as one transaction. Each failure path sets
 * ERROR_ACTION and ERROR_MESSAGE for the error page, and finally closes the connection whichever
 * forward is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action for the L3 flow point form; its two hooks take the L3 record and form types.
 */
public class UpdateCommitSh_L3FlowPointAction extends UpdateCommitSh_FlowPointAction implements Sh_L3FlowPointConstants
{


	/**
	 * Update a Sh_L3FlowPoint record with the data from the Input Form
	 */
	@Override
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException,Exception
	{
         // A request without a "user" session attribute goes to the nullSession forward before any
         // database work.
         if(request.getSession()==null || request.getSession().getAttribute("user")==null)
         {
                 return mapping.findForward("nullSession");
         }
		Sh_L3FlowPoint cur=null;
		Sh_L3FlowPointForm myForm=null;
		String status="failure";
		Connection conn=null;
		String datasourceName=null;

		// _pk_ carries the record key and __HASH_CODE the hash the form was rendered with; either
		// may be absent.
		String TerminationPointID = request.getParameter("_pk_");
		String __HASH_CODE = request.getParameter("__HASH_CODE");
		try {

			myForm = (Sh_L3FlowPointForm) form; // get access to the Form bean
			this.getResources(request);

			// Get the WebDataSource for the current Tree
			datasourceName = request.getParameter("datasource");
			// A missing or empty data source name ends here with the failure forward, before any
			// connection is opened.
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

	   		// Auto-commit is off so the update and both hooks commit or roll back together.
	   		conn.setAutoCommit(false);

			// Without a usable _pk_, the key comes from the form's terminationpointid field.
			if ((TerminationPointID==null) || (TerminationPointID.equals("")))
				TerminationPointID=myForm.getTerminationpointid();

			cur = Sh_L3FlowPoint.findByPrimaryKey(conn,TerminationPointID);
			int hc=ActivatorUtils.calculateHashValue(cur);
			int hc2=ActivatorUtils.calculateHashValue(cur);

			// Rejects the commit when the stored record hashes to a value other than the submitted
			// one. __HASH_CODE is parsed only when a record was found; a missing or non-numeric
			// value then throws NumberFormatException, which no catch here handles, so it leaves
			// execute after finally closes the connection.
			if (cur!=null && (Integer.parseInt(__HASH_CODE)!=hc) && (Integer.parseInt(__HASH_CODE)!=hc2))
			{
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward ("error");
			}

			if (cur!=null)
			{

				cur.setTerminationpointid(myForm.getTerminationpointid());
				cur.setAttachmentid(myForm.getAttachmentid());
				cur.setQosprofile_in(myForm.getQosprofile_in());
				cur.setQosprofile_out(myForm.getQosprofile_out());
				cur.setRatelimit_in(myForm.getRatelimit_in());
				cur.setRatelimit_out(myForm.getRatelimit_out());
				cur.setMarker(myForm.getMarker());
				cur.setUploadstatus(myForm.getUploadstatus());
				cur.setDbprimarykey(myForm.getDbprimarykey());
				cur.setProtocol(myForm.getProtocol());

				// A missing or empty maximum prefix is stored as 0. Otherwise the default-locale
				// NumberFormat parses the leading number and intValue truncates it: in an English
				// locale "1,000" gives 1000, "12abc" gives 12 and "3.7" gives 3. Text that starts
				// with no digit throws ParseException, which propagates out of execute.
				if ((myForm.getMaximum_prefix()!=null) && !myForm.getMaximum_prefix().equals(""))
				{
					cur.setMaximum_prefix(NumberFormat.getInstance().parse(myForm.getMaximum_prefix()).intValue());
				}
				else
					cur.setMaximum_prefix(0);

				cur.setStaticroutes(myForm.getStaticroutes());
				cur.setOspf_id(myForm.getOspf_id());
				cur.setRip_id(myForm.getRip_id());

				
				cur.setVrfname(myForm.getVrfname());
				cur.setPe_interfaceip(myForm.getPe_interfaceip());
				cur.setCe_interfaceip(myForm.getCe_interfaceip());
				cur.setMcar(myForm.getMcar());
				cur.setMcos(myForm.getMcos());
				
				cur.setLoopbackid(myForm.getLoopbackid());
				

				cur.setSoo_configured(new Boolean(myForm.getSoo_configured()));


				// Every exception from the hooks, update or commit is caught here, not only
				// SQLException.
				try 
				{	
					executeGuiUpdate(conn,request,response,cur,myForm);
					cur.update(conn);
					executeGuiPostUpdate(conn,request,response,cur,myForm);
				    conn.commit();
				}
				catch(Exception e)
				{
				    // A failing rollback is ignored so that the original error is the one
				    // reported.
				    try { if (conn!=null) conn.rollback(); } catch(SQLException e1) {  }
				    
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
					// A null message becomes the text "null", and newlines become spaces.
					String val=e.getMessage();
					if (val==null) val="null";
					request.setAttribute("EXCEPTION_MESSAGE",val.replace('\n',' ') );

					// Returning here still runs finally, which closes the connection.
					return mapping.findForward ("error");
				}
			}//end if
			else
			{
				// No record under the key gives the not-found forward, and nothing has been
				// written.
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
				return mapping.findForward ("not-found");
			}

			// Passes the saved key and the tree-refresh flag to the success page.
			request.setAttribute("TerminationPointID",""+cur.getTerminationpointid());

			status="success";
			request.setAttribute("___refreshTree","true");
			
			
		} catch (SQLException e) {
			// Reached by SQLException from getConnection, setAutoCommit or the lookup;
			// String.valueOf turns a null message into "null".
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' ') );

			status="error";

		} finally {
			try {
				// Close errors are swallowed so they cannot replace the forward already chosen.
				if (conn!=null) conn.close();
			}catch(Exception e1) { }
		}

		return mapping.findForward (status);

	}

	/**
	 * Empty hook called on the open connection just before update; a subclass may override it, and
	 * any exception it throws rolls back the transaction.
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_L3FlowPoint cur,  Sh_L3FlowPointForm myForm) throws Exception
	{
	}
	
	/**
	 * Empty hook called after update but before commit, under the same rollback handling.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_L3FlowPoint cur,  Sh_L3FlowPointForm myForm) throws Exception 
	{
	}
	
}
