/*
 * Prepares the edit page for one retrieval policy record, which names a first, second and third
 * method. Once a logged-in session is confirmed, it looks up the datasource named by the
 * "datasource" parameter and opens a connection. It then loads the policy by "_pk_" or, failing
 * that, by the form's policy name. Each of the four fields is merged, the form's non-empty value
 * winning over the stored one, and the result is copied into both the policy and the form. The
 * policy is published in request and session scope and "success" is returned; error paths set
 * ERROR_ACTION and ERROR_MESSAGE instead.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RetrievalPolicy;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** 
 * Action class for the UpdateFormRetrievalPolicy page.
 */
public class UpdateFormRetrievalPolicyAction extends Action
	implements RetrievalPolicyConstants
{	
	/**
	 * Prepare page for update.
	 */
	public ActionForward execute( ActionMapping mapping, ActionForm _form, HttpServletRequest request, HttpServletResponse response )
		throws java.io.IOException, javax.servlet.ServletException, ParseException
	{	if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");
		// Initial outcome; the missing-datasource and SQL paths leave it as "failure".
		String forward = "failure";
		Connection conn = null;
		
		String _pk_ = request.getParameter("_pk_");
		try {			
			RetrievalPolicyForm form = (RetrievalPolicyForm)_form;
			getResources(request);
			String ds = request.getParameter("datasource");
			if ((ds == null) || ds.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			javax.sql.DataSource datasource = null;
			datasource = InventoryTreeServlet.getDatasource(ds);
			if (datasource != null) {
			// Opened only once the datasource is known, so the finally block may see a null
			// connection.
			conn = datasource.getConnection();
				if((_pk_ == null) || _pk_.equals("")){ 
					_pk_ = form.getRetrievalpolicyname();
				}
				RetrievalPolicy retrievalpolicy = RetrievalPolicy.findByPrimaryKey(conn, _pk_);
				// Computed from the policy before the merge, so it reflects the stored values
				// rather than the form's.
				String hashCodeStr = String.valueOf(ActivatorUtils.calculateHashValue(retrievalpolicy));
				request.setAttribute("__HASH_CODE", hashCodeStr);
							
				String _retrievalpolicyname = null;
				String _firstmethod = null;
				String _secondmethod = null;
				String _thirdmethod = null;
				// Returning here still passes through the finally block, which closes the
				// connection.
				if(retrievalpolicy == null) { /* Code when object not found. */
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found"); 
				}				
				_retrievalpolicyname = retrievalpolicy.getRetrievalpolicyname();				
				_firstmethod = retrievalpolicy.getFirstmethod();				
				_secondmethod = retrievalpolicy.getSecondmethod();				
				_thirdmethod = retrievalpolicy.getThirdmethod();
				
				try{ _retrievalpolicyname = (form.getRetrievalpolicyname() != null && !form.getRetrievalpolicyname().equals("")) ? form.getRetrievalpolicyname() : _retrievalpolicyname;} catch (Exception e){}
				// Each method is merged independently: stored first/second/third "A", "B", "C"
				// with form values "", "X", null give "A", "X", "C". An exception from a getter is
				// swallowed and keeps the stored value.
				try{ _firstmethod = (form.getFirstmethod() != null && !form.getFirstmethod().equals("")) ? form.getFirstmethod() : _firstmethod;} catch (Exception e){}
				try{ _secondmethod = (form.getSecondmethod() != null && !form.getSecondmethod().equals("")) ? form.getSecondmethod() : _secondmethod;} catch (Exception e){}
				try{ _thirdmethod = (form.getThirdmethod() != null && !form.getThirdmethod().equals("")) ? form.getThirdmethod() : _thirdmethod;} catch (Exception e){}
				retrievalpolicy.setRetrievalpolicyname(_retrievalpolicyname);
				if (_retrievalpolicyname != null) form.setRetrievalpolicyname(_retrievalpolicyname +"");
				else form.setRetrievalpolicyname(null);
				retrievalpolicy.setFirstmethod(_firstmethod);
				// The form receives the merged value so the page shows it; null is passed through
				// as null.
				if (_firstmethod != null) form.setFirstmethod(_firstmethod +"");
				else form.setFirstmethod(null);
				retrievalpolicy.setSecondmethod(_secondmethod);
				if (_secondmethod != null) form.setSecondmethod(_secondmethod +"");
				else form.setSecondmethod(null);
				retrievalpolicy.setThirdmethod(_thirdmethod);
				if (_thirdmethod != null) form.setThirdmethod(_thirdmethod +"");
				else form.setThirdmethod(null);
				request.setAttribute("RetrievalPolicy", retrievalpolicy);
				request.getSession().setAttribute("RetrievalPolicy", retrievalpolicy);
				forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}
		} catch (SQLException e) {
			/* catch SQLException */
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf yields "null" for a missing message, and newlines are flattened to
			// spaces.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
			forward = "failure";
		}
		finally {
			try { if (conn != null) conn.close(); } catch (Exception anyException){}
		}
		return mapping.findForward(forward);
	}
}
