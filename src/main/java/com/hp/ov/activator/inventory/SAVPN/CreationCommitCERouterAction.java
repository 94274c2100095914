/*
 * Builds a CE router inventory record from a submitted form and stores it in one database
 * transaction, together with setting the "reload" scheduler setting to "true". `execute` checks
 * for a logged-in user and resolves the named datasource. It opens a connection with auto-commit
 * off and copies the form fields onto a new CERouter, encrypting both passwords and parsing the
 * NNMi timestamp. It then runs the `executeGuiStorage` hook, checks the management IP, writes the
 * router and the setting, and runs `executeGuiPostStorage` before committing. Any failure rolls
 * back and leaves the error key and message in request attributes for the forwarded page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.CreationCommitNetworkElementAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.inventory.CERouter;
import com.hp.ov.activator.vpn.inventory.SchSettings;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitCERouterAction extends CreationCommitNetworkElementAction implements CERouterConstants
{
	/**
	 * Returns "nullSession" when no user is in the session; otherwise it returns "success",
	 * "failure" or "error", and the error paths set ERROR_ACTION and ERROR_MESSAGE first.
	 */
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) 
			throws IOException,ServletException, ParseException, Exception
	{
		// session check
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{	
			// ======= USER'S INPUT PARAMATERS START===========
			SimpleDateFormat formatter = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
		  // Starts as "failure" so that any path which never reaches a later assignment still
		  // forwards to the failure page.
		  String forward = "failure";
			DataSource datasource = null;
			Connection connection = null;

			try
			{
				CERouterForm creationForm = (CERouterForm)form;
			
				getResources(request);

				String dataSourceName = request.getParameter("datasource");
				
				// A missing or empty datasource parameter returns before any connection is opened,
				// so the finally block below finds connection still null.
				if ((dataSourceName == null) || (dataSourceName.equals("")))
				{
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				datasource = InventoryTreeServlet.getDatasource(dataSourceName);

				if (datasource != null)
				{
					connection = datasource.getConnection();
					// With auto-commit off, the router insert and the setting update commit
					// together at the commit below or are discarded together by the rollback.
					connection.setAutoCommit(false);

					// CERouter to create
					CERouter ceRouter = new CERouter();

					ceRouter.setNetworkid( creationForm.getNetworkid() );
					ceRouter.setNetworkelementid( creationForm.getNetworkelementid() );
					ceRouter.setName( creationForm.getName() );
					ceRouter.setDescription( creationForm.getDescription() );
					ceRouter.setRegion( creationForm.getRegion() );
					ceRouter.setRegionce( creationForm.getRegionce() );
					ceRouter.setLocation( creationForm.getLocation() );
					ceRouter.setIp( creationForm.getIp() );
					ceRouter.setManagement_ip( creationForm.getManagement_ip() );
					ceRouter.setManagementinterface( creationForm.getManagementinterface() );
					
					
					if (creationForm.getPwpolicyenabled() == null)
					{
					}
					
					// new Boolean(String) gives true only for "true" in any letter case; null or
					// any other text, such as "on", gives false.
					ceRouter.setPwpolicyenabled( new Boolean(creationForm.getPwpolicyenabled()) );
					ceRouter.setPwpolicyenabledc( creationForm.getPwpolicyenabledc() );
					ceRouter.setPwpolicy( creationForm.getPwpolicy() );
					
					ceRouter.setUsernameenabled(new Boolean (creationForm.getUsernameenabled()));
					ceRouter.setUsernameenabledc( creationForm.getUsernameenabledc() );
					
					ceRouter.setUsername( creationForm.getUsername() );
                    ceRouter.setPassword( creationForm.getPassword() );
                    // The value kept is the output of EncryptDecryptCore.encrypt, because this
                    // call replaces the plain value set just above.
                    ceRouter.setPassword( EncryptDecryptCore.encrypt(creationForm.getPassword()));

                    ceRouter.setEnablepassword( creationForm.getEnablepassword() );
                    // As with the login password, the enable password is stored as its encrypted
                    // form.
                    ceRouter.setEnablepassword( EncryptDecryptCore.encrypt(creationForm.getEnablepassword()));


                    ceRouter.setVendor( creationForm.getVendor() );
					ceRouter.setOsversion( creationForm.getOsversion() );
					ceRouter.setElementtype( creationForm.getElementtype() );
					ceRouter.setSerialnumber( creationForm.getSerialnumber() );
					ceRouter.setRole( creationForm.getRole() );
					ceRouter.setAdminstate( creationForm.getAdminstate() );
					ceRouter.setLifecyclestate( creationForm.getLifecyclestate() );
					// Same Boolean rule as above: only "true", ignoring case, sets backup.
					ceRouter.setBackup( new Boolean (creationForm.getBackup()) );
					ceRouter.setBackupc( creationForm.getBackupc() );
					ceRouter.setSchpolicyname( creationForm.getSchpolicyname() );
					
					if (creationForm.getSkipactivation() == null)
					{
					}
										
					ceRouter.setSkipactivation(new Boolean (creationForm.getSkipactivation()) );
					ceRouter.setRocommunity( creationForm.getRocommunity() );
					ceRouter.setRwcommunity( creationForm.getRwcommunity() );
					ceRouter.setManaged( creationForm.getManaged());
					ceRouter.setManagedc( creationForm.getManagedc() );
					ceRouter.setCe_loopbackpool( creationForm.getCe_loopbackpool());
					ceRouter.setNnmi_uuid( creationForm.getNnmi_uuid() );
					ceRouter.setNnmi_id( creationForm.getNnmi_id() );

          // An empty string clears the timestamp; any other text must parse with the pattern
          // day-month-year hours:minutes:seconds, or the action returns "failure" with
          // nnmi_lastupdate.error.format and the finally block still closes the connection.
          if(!creationForm.getNnmi_lastupdate().equals(""))
          {
            try
            {
            	ceRouter.setNnmi_lastupdate( formatter.parse( creationForm.getNnmi_lastupdate()) );
            }
            catch(Exception e)
            {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
				return mapping.findForward(forward);
            }
          }
          else ceRouter.setNnmi_lastupdate("");

          ceRouter.setEffectivepassword(creationForm.getEffectivepassword());
          ceRouter.setEffectiveusernameenabled( new Boolean (creationForm.getEffectiveusernameenabled()));
          ceRouter.setEffectiveusername(creationForm.getEffectiveusername());
          ceRouter.setEffectiveenablepassword(creationForm.getEffectiveenablepassword());
          ceRouter.setIsdynamic(new Boolean (creationForm.getIsdynamic()));
					// ======= USER'S INPUT PARAMATERS END ===========

					// ======= GUI - EXECUTE LOGIC START ===========
					try
					{
						// This hook runs before the mandatory-field check and the writes, and an
						// exception from it takes the rollback path below.
						this.executeGuiStorage(connection,request,response,ceRouter,creationForm);

						// ======= BEAN MODIFICATIONS START ===========

						if(creationForm.getManagement_ip()==null || creationForm.getManagement_ip().equals(""))
						throw new Exception("Parameter [Management IP] is mandatory");

						// Management IP has just been checked as mandatory, so an empty IP falls
						// back to it, and the stored router IP equals the management IP.
						if(creationForm.getIp()==null || creationForm.getIp().equals(""))
						{
							ceRouter.setIp(creationForm.getManagement_ip());
						}
						
						// The "reload" setting is read through the same connection, so its change
						// joins this transaction.
						SchSettings initial_register_template = SchSettings.findByKey(connection, "reload");
						initial_register_template.setValue("true");

						// Both writes go through connection and become visible only at the commit
						// below.
						ceRouter.store(connection);	
						initial_register_template.update(connection);

						// ======= BEAN MODIFICATIONS END ===========
						
						this.executeGuiPostStorage(connection,request,response,ceRouter,creationForm);
						// The forward is set before the commit; if the commit throws, the catch
						// below replaces it with "error".
						forward = "success";

						connection.commit();

						// The result page receives the new element id and a flag asking it to
						// refresh the inventory tree.
						request.setAttribute("NetworkElementId", "" + ceRouter.getNetworkelementid() );
						request.setAttribute("___refreshTree", "true");
					}
					catch(Exception e)		
					{
						String err="";
						// A failing rollback is swallowed, so the original exception's message is
						// still the one reported.
						try{ if( connection != null) connection.rollback();}catch(SQLException ex){}
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						forward = "error";
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						err = e.getMessage();
						if(err==null) err = "null";
						// A null message becomes the text "null", and newlines become spaces, so
						// the attribute holds a single line.
						request.setAttribute("EXCEPTION_MESSAGE", err.replace('\n',' '));
					}
					// ======= GUI - EXECUTE LOGIC END ===========
				}
				else
				{
					// datasource is null
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					// The datasource name was given but the lookup returned nothing.
					forward = "failure";
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			}
			catch(SQLException e)
			{
				// This catch receives SQL errors thrown outside the inner try, such as from
				// getConnection or setAutoCommit; String.valueOf turns a null message into "null".
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				forward = "error";
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			}
			finally
			{
				// Runs on every exit from the try, including the early returns, so each opened
				// connection is closed.
				try { if(connection != null) connection.close(); } catch ( Exception e) {}
			}
			return mapping.findForward(forward);
		}
		else
		{
			return mapping.findForward("nullSession");
		}
			
	}	
	/**
	 * Extension point called before the writes; it receives the same connection, so anything it
	 * writes is committed or rolled back with the router.
	 */
	public void executeGuiStorage(Connection connection,HttpServletRequest request,HttpServletResponse response,CERouter  ceRouter,CERouterForm creationForm) throws Exception
	{
	}

	/**
	 * Extension point called after both writes and before the commit, so its work shares the
	 * transaction and an exception from it undoes the insert.
	 */
	public void executeGuiPostStorage(Connection connection,HttpServletRequest request,HttpServletResponse response,CERouter  ceRouter,CERouterForm creationForm) throws Exception
	{	
	}
}
