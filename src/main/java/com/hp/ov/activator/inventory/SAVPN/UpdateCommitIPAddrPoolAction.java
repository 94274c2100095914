/*
 * Saves edits to an existing IP address pool record through Struts. It checks the session,
 * resolves the named data source and loads the stored IPAddrPool by name. It rejects the
 * submission on a hash mismatch with the loaded record. It then copies the form fields onto the
 * record, splits the combined network address into network and mask, and writes it in one
 * transaction. The empty hooks before and after the update run inside that transaction. The
 * outcome is the forward named success, not-found, error, failure or nullSession, with message
 * keys in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.IPAddrPool;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitIPAddrPoolAction extends Action implements IPAddrPoolConstants {

	public ActionForward execute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {
		
		// Without a session holding a user attribute, the request is sent to nullSession before
		// anything else happens.
		if(request.getSession() == null || request.getSession().getAttribute("user")==null)
	  	return mapping.findForward("nullSession");
	  
		String target = "failure";	// assume failure
		Connection con = null;
		String pk =request.getParameter("_pk_");
	  // If _pk_ is absent or empty, the pool name from the form is used as the key. __HASH_CODE
	  // must parse as an int whenever a pool is found, otherwise NumberFormatException escapes
	  // execute uncaught.
	  String hcode = request.getParameter("__HASH_CODE");
	  
		try {

			// Prepare bean (extract values from form)
			// --------------------------------------
			IPAddrPoolForm formBeanIPAddrPool = (IPAddrPoolForm) form;
			this.getResources(request);

			// Get Connection object
			// ---------------------
			String datasource = request.getParameter("datasource");
			// A missing data source name returns failure before a connection exists, so the
			// finally block has nothing to close.
			if (datasource == null || datasource.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}
				
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds == null) {
				// This is if datasource not present in session for Edit case
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure"; // assume failure
				return mapping.findForward("failure");
			}
			con = ds.getConnection();
			// Auto-commit is turned off so the hooks, the split fields and the update commit
			// together or roll back together.
			con.setAutoCommit(false);

			// Search DB for Primary Key
			// -------------------------
			
			if (pk == null || pk.equals("")) {
				pk = formBeanIPAddrPool.getName();//get PK from hidden value
			}
			// A null result skips the hash check and leads to the not-found forward.
			IPAddrPool beanIPAddrPool = IPAddrPool.findByPrimaryKey(con, pk);
		   
	    // compare the submitted hash code with the stored record's;
		  // if not equal, return error.
		  // Optimistic Locking
		  // -------------------------------------------------
			if (beanIPAddrPool != null) {
			int resourceHashCode = 0;
			int dbHashCode = 0;    			
			resourceHashCode = ActivatorUtils.calculateHashValue(beanIPAddrPool);			
				
			// The submitted value is compared with a hash of the pool just read. A mismatch is
			// checked once more against a recomputed hash of the same bean, and if it still
			// differs, error is returned with nothing written.
			if (beanIPAddrPool != null && Integer.parseInt(hcode) != resourceHashCode){        				
				resourceHashCode = 0;
				dbHashCode = ActivatorUtils.calculateHashValue(beanIPAddrPool);				
				if (Integer.parseInt(hcode) != dbHashCode){  
					request.setAttribute("ERROR_ACTION", request.getRequestURI());			     
		    	request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
		    	target = "error";
					return mapping.findForward(target);								 
				}
			}    			


			}

			// Populate Bean from input given by User
			// --------------------------------------
			if (beanIPAddrPool != null) {
				// Ipnet and mask copied here are replaced below by values split from ipnetaddress,
				// so the form's ipnetaddress is what decides them.
				beanIPAddrPool.setName(formBeanIPAddrPool.getName());
				beanIPAddrPool.setIpnet(formBeanIPAddrPool.getIpnet());
				beanIPAddrPool.setMask(formBeanIPAddrPool.getMask());
				beanIPAddrPool.setIpnetaddress(formBeanIPAddrPool.getIpnetaddress());
				beanIPAddrPool.setType(formBeanIPAddrPool.getType());
				beanIPAddrPool.setAddressfamily(formBeanIPAddrPool.getAddressfamily());
				beanIPAddrPool.setIsdynamic(new Boolean(formBeanIPAddrPool.getIsdynamic()));

				try {
					// This hook runs before the split, so any change it makes to ipnetaddress is
					// what gets split and stored.
					executeGuiUpdate(con, request, response, beanIPAddrPool, formBeanIPAddrPool);
					// Split "address/mask" into the condensed network IP and the mask
					String ipNetAddress = beanIPAddrPool.getIpnetaddress();
					StringTokenizer ipNetAddressToken = new StringTokenizer(ipNetAddress,"/");
					beanIPAddrPool.setIpnet(IPAddrPool.getCondensedIP(ipNetAddressToken.nextToken(), formBeanIPAddrPool.getAddressfamily()));
					beanIPAddrPool.setMask(ipNetAddressToken.nextToken());
					beanIPAddrPool.update(con);
					executeGuiPostUpdate(con, request, response, beanIPAddrPool, formBeanIPAddrPool);
					con.commit();
				} catch (Exception e) {
					// Any failure in the hooks, the split, the update or the commit rolls back. A
					// rollback that itself fails is ignored so the error forward is still
					// returned.
					if (con != null) {
						try {
							con.rollback();
						} catch (SQLException rollbackex) {
						}
					}
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// A null message is shown as the text null. Newlines become spaces so the
					// message stays on one line for the client.
					String excep_msg = e.getMessage();
					if (excep_msg == null)
						excep_msg = "null";
					excep_msg = excep_msg.replace('\n',' ');
					request.setAttribute("EXCEPTION_MESSAGE", excep_msg);
					target = "error";
					return mapping.findForward(target);
				}

				// The stored pool name is passed to the success page, and ___refreshTree is set to
				// true.
				request.setAttribute("Name", "" + beanIPAddrPool.getName());
				request.setAttribute("___refreshTree", "true");
				target = "success";

			} else {

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				target = "not-found";
			}

		} catch (SQLException sqle) {

			// This catch handles SQL errors from before the inner try, such as opening the
			// connection or the lookup. No data was changed then, so there is nothing to roll
			// back.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			String excep_msg = String.valueOf(sqle.getMessage());
			// Replace the newlines in the error
			// message passed to the client
			excep_msg = excep_msg.replace('\n',' ');
			request
					.setAttribute("EXCEPTION_MESSAGE", excep_msg);
			target = "error";

		} finally {

			// The connection is closed on every path that opened it, including returns from within
			// the try; close errors are swallowed.
			try {
				if (con != null)
					con.close();
			} catch (Exception ignoreIt) {
			}
		}

		return mapping.findForward(target);
	}
	
	/**
	 * Executes custom code added by the developer
	 * @exception Exception
	 */
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, IPAddrPool beanIPAddrPool, IPAddrPoolForm formBeanIPAddrPool) throws Exception{
	}
	
	/**
	 * Executes custom code added by the developer
	 * @exception Exception
	 */
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, IPAddrPool beanIPAddrPool , IPAddrPoolForm formBeanIPAddrPool) throws Exception{
	}
}
