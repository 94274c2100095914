/*
 * Saves an edited network record by overriding execute from the CRModel version of this action.
 * After the session and datasource checks, it loads the Network by primary key and compares the
 * record's hash with the one the form carried, to detect a change made since the form was built.
 * It refuses an ASN change while the network has elements in VPN flow point memberships. It then
 * copies the form fields onto the bean and updates it in one transaction between two GUI hooks,
 * which are empty here so subclasses can add work inside that transaction.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Network;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class UpdateCommitNetworkAction extends com.hp.ov.activator.inventory.CRModel.UpdateCommitNetworkAction implements NetworkConstants
{
	public UpdateCommitNetworkAction()
	{
	}

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, java.lang.Exception
	{

		HttpSession session = request.getSession();
		if( session == null || session.getAttribute( "user" ) == null )
		{
			return mapping.findForward( "nullSession" );
		}

		ActionErrors errors = new ActionErrors();
		String target = "failure";
    	Connection con = null;
		NetworkForm formBean = null;
		// The key comes from _pk_ and falls back to the form's networkid when that parameter is
		// null or blank.
		String pk = request.getParameter( "_pk_" );
        // The form's hash must parse as an int below. Integer.parseInt throws
        // NumberFormatException for a null or non-numeric value, and that is not caught here
        // because only SQLException is handled.
        String __HASH_CODE = request.getParameter( "__HASH_CODE" );

		try
		{
			formBean = (NetworkForm)form;
			getResources( request );
			String datasourceName = request.getParameter( "datasource" );
			if( datasourceName == null || datasourceName.equals( "" ) )
			{
				target = "failure";
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
				return mapping.findForward( target );
			}

			DataSource datasource = InventoryTreeServlet.getDatasource( datasourceName );

			if( datasource != null )
			{
				con = datasource.getConnection();
				con.setAutoCommit( false );
				if( pk == null || pk.equals( "" ) )
				{
					pk = formBean.getNetworkid();
				}
				Network bean = Network.findByPrimaryKey( con, pk );
				if( bean == null )
				{
					request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
					request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
					return mapping.findForward( "not-found" );
				}
                // Two hashes are accepted: the bean as loaded, and the same bean after a null
                // parentnetworkid becomes "". That way, a form hashed with the parent id shown as
                // an empty string still matches.
                int iHashCode = ActivatorUtils.calculateHashValue(bean);
                int iHashAfterUpdate = 0;

                if(bean.getParentnetworkid() == null)
                {
                    // This only changes the bean in memory, and the form value overwrites it
                    // further down.
                    bean.setParentnetworkid("");
                }

                iHashAfterUpdate = ActivatorUtils.calculateHashValue(bean);

                // reject the update if the stored record no longer matches the one the form was built from
                if( Integer.parseInt(__HASH_CODE) != iHashCode && Integer.parseInt(__HASH_CODE) != iHashAfterUpdate)
                {
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror" );
                    target = "error";
                    return mapping.findForward( target );
                }
				if( bean != null )
				{
					// The ASN counts as changed when exactly one side is null, or both are set and
					// differ after trimming. For example, " 65000" against "65000" is not a change
					// and skips the usage check.
					if ((bean.getAsn() == null && formBean.getAsn() != null)||
						(bean.getAsn() != null && formBean.getAsn() == null)||
						(bean.getAsn() != null && formBean.getAsn() != null && !bean.getAsn().trim().equals(formBean.getAsn().trim()))) 
					{
						// Fetches network elements of this network that have a termination point
						// used as a flow point in a VPN membership, passing the condition as an
						// extra where clause.
						NetworkElement[] neList = NetworkElement.findByNetworkid(con,formBean.getNetworkid(),"exists (select t.ne_id from  V_VPNFPMEMBERSHIP v, Cr_Terminationpoint t where v.flowpointid=t.terminationpointid and t.ne_id = CRModel#NetworkElement.networkelementid)");

					 
						// Any non-null result blocks the ASN change with the
						// service.used.in.network message, before any field is copied.
						if (neList != null)
						{
							errors.add("asnupdate", new ActionMessage ("service.used.in.network",true));
							addErrors( request, errors );
							target = "error";
							return mapping.findForward( target );
						}
					}
					// Every editable field, networkid included, is copied from the form onto the
					// loaded bean.
					bean.setNetworkid(formBean.getNetworkid());
					bean.setName(formBean.getName());
					bean.setType(formBean.getType());
					bean.setAsn(formBean.getAsn());
					bean.setIsservice(new Boolean(formBean.getIsservice()));
					bean.setAsnc(formBean.getAsnc());
					bean.setRegion(formBean.getRegion());
					bean.setParentnetworkid(formBean.getParentnetworkid());

					try
					{
						// The hooks and the update share one connection with auto-commit off, so
						// the commit makes all of them durable together. An exception from any of
						// them rolls back all three, and a failure of the rollback itself is
						// ignored.
						executeGuiUpdate( con, request, response, bean, formBean );
						bean.update(con);
						executeGuiPostUpdate( con, request, response, bean, formBean );
						con.commit();
					}
					catch( Exception ex )
					{
						if( con != null )
						{
							try
							{
								con.rollback();
							}
							catch( SQLException rollbackex )
							{}
						}
						request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
						request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
						String message = ex.getMessage();
						// A null exception message is replaced with "null" before newlines are
						// turned into spaces.
						if( message == null ) message = "null";
						request.setAttribute( "EXCEPTION_MESSAGE", message.replace( '\n', ' ' ) );
						target = "error";
						return mapping.findForward( target );
					}
					// The network id and tree-refresh flag let the success page reselect and
					// redraw the updated node.
					request.setAttribute( "NetworkId", "" + bean.getNetworkid() );
					request.setAttribute( "___refreshTree", "true" );
                                                             
					target = "success";
				}
				else
				{
					request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
					request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
					target = "not-found";
				}
			}
			else
			{
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
				target = "failure";
			}
		}
		catch(SQLException sqle)
		{
			request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
			request.setAttribute( "ERROR_MESSAGE", "jsp.sql.update.error" );
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace( '\n', ' ' ) );
			target = "error";
		
		}
		finally
		{
			try {if (con!=null) con.close();} catch(Exception ignoreIt) {}
		}
		return mapping.findForward( target );
	}
	
	/**
	 * Runs inside the transaction before bean.update and does nothing here. An exception thrown by
	 * an override rolls back the whole save.
	 */
	public	void executeGuiUpdate(
		Connection con,
  		HttpServletRequest request,
		HttpServletResponse response,
		Network bean,
		NetworkForm formBean) throws Exception
	{
	}
	
	/**
	 * Runs after bean.update and before commit, so an override's writes commit or roll back
	 * together with the update.
	 */
	public 	void executeGuiPostUpdate(
		Connection con,
		HttpServletRequest request,
		HttpServletResponse response,
		Network bean,
		NetworkForm formBean) throws Exception
	{
	}
}
