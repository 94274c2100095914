/*
 * Starts a controller recovery that moves interfaces from a source element component to a target
 * one. `execute` reads the two component ids from the form, the ACTIVATOR_WEB, ACTIVATOR_VAR and
 * ACTIVATOR_ETC init parameters and a per-session driver-registration flag. It resolves the
 * datasource and stores it in the session, then collects the interface indexes whose framing and
 * clock source were both submitted. Next it looks up the services using the source component and
 * that component's network element id, and passes everything to a ControllerRecoveryHelper,
 * calling its `start` method. Finally it records the ids, services and interface count on the
 * session's ControllerRecoveryBean for the result page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitControllerRecoveryAction extends Action implements ControllerRecoveryConstants
{

	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) 
			throws IOException,ServletException, ParseException, Exception
	{
		// session check
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{	
			// ======= USER'S INPUT PARAMATERS START===========
		  	String forward = "failure";
		  	String err="";

		Connection connection = null;
		DataSource datasource = null;
		HttpSession session = request.getSession();
		String sourceNE_id = "";

		ControllerRecoveryForm creationForm = (ControllerRecoveryForm)form;
		ServletContext servletContext = getServlet().getServletContext();
		String sourceEC = creationForm.getSourceEC();
		String targetEC = creationForm.getTargetEC();
		String ACTIVATOR_WEB_	= servletContext.getInitParameter("ACTIVATOR_WEB");
		String ACTIVATOR_VAR_	= servletContext.getInitParameter("ACTIVATOR_VAR");
		String ACTIVATOR_ETC_	= servletContext.getInitParameter("ACTIVATOR_ETC");

		// Concatenating with "" turns a missing attribute into the text "null", which the check
		// below treats as not registered.
		String register = session.getAttribute("registered_drivers")  + "";
		ControllerRecoveryBean bean = (ControllerRecoveryBean)request.getSession().getAttribute("ControllerRecoveryBean");
		String dataSourceName = request.getParameter("datasource");
		
		if ((dataSourceName == null) || (dataSourceName.equals("")))
		{
			forward = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			return mapping.findForward(forward);
		}

		datasource = InventoryTreeServlet.getDatasource(dataSourceName);
		// The resolved datasource is put in the session before the null check; under the servlet
		// API, setting a null value removes the attribute.
		request.getSession().setAttribute("datasource",datasource);

		if (datasource == null)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			return mapping.findForward("failure");
		}

		// Any value other than "true" is passed to the helper as "false", and the session flag is
		// set so that later requests in this session pass "true".
		if(!register.equals("true"))
		{
			register = "false";
			session.setAttribute("registered_drivers","true");
		}

		Vector validated_interfaces = new Vector();
		String interfacelabel="";
		
		try
		{
			// collect the interfaces that have both framing and clock source set
			for(int i=0; i<64;i++)
			{
				// Indexes 0 to 63 are scanned; a missing parameter reads as "empty", and only
				// indexes with both values present are kept, so framing5=esf with
				// clocksource5=line yields "5,esf,line".
				interfacelabel="framing"+String.valueOf(i);
				String framing = request.getParameter(interfacelabel)==null ? "empty": request.getParameter(interfacelabel);
				interfacelabel="clocksource"+String.valueOf(i);
				String clockSource = request.getParameter(interfacelabel)==null ? "empty": request.getParameter(interfacelabel);
				interfacelabel = String.valueOf(i) +","+ framing +","+ clockSource;
				if( !framing.equals("empty") && !clockSource.equals("empty"))
				{
					validated_interfaces.addElement( interfacelabel );
				}
			}
		}
		catch(Exception e)
		{
			// Any failure while reading the parameters forwards to "error" before the database is
			// touched.
			forward = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.error.titlemessage");
			err = e.getMessage();
			if(err==null) err = "null";
			request.setAttribute("EXCEPTION_MESSAGE", err.replace('\n',' '));	
			return mapping.findForward(forward);
		}

		// retrieve inventory for this EC,
		if(datasource != null)
		{

		try
		{
			connection = datasource.getConnection();
			// An empty result is replaced by a single "NO SERVICES" entry, so the bean's list is
			// never empty when this line runs.
			ArrayList services = getServicesListFromSourceEC(connection,sourceEC);
			if(services.size() < 1) services.add("NO SERVICES");
			bean.setServices(services);
			// Exceptions in this block are ignored, so if the lookup fails, sourceNE_id keeps its
			// initial value and the recovery is still started.
			sourceNE_id = ElementComponent.findByElementcomponentid(connection, sourceEC).getNe_id();				
		} catch (Exception ignored){
		} finally
		{
			try { if( connection != null) connection.close();} catch(Exception e){}
		}
		}
		//ddttodo: don't allow the same source and target ECs

		ControllerRecoveryHelper controllerRecoveryHelper = new ControllerRecoveryHelper(sourceEC,targetEC,validated_interfaces,session,datasource,ACTIVATOR_VAR_,ACTIVATOR_WEB_,ACTIVATOR_ETC_,register);
		controllerRecoveryHelper.start();

		bean.setSourceecid(sourceEC);
		bean.setTargetecid(targetEC);
		bean.setSourceneid(sourceNE_id);
		// Records how many interfaces passed the framing and clock-source filter.
		bean.setNumberofinterfaces(validated_interfaces.size());
		request.setAttribute("ControllerRecoveryBean",bean);
		// The bean is placed in both the request and the session, so this page and later requests
		// see the same values.
		request.getSession().setAttribute("ControllerRecoveryBean",bean);
		request.setAttribute("___refreshTree", "true");

		return mapping.findForward("success");
		}else{ return mapping.findForward("nullSession");}
	}
	
	/**
	 * Returns the service names whose access flows have a flow point on an interface of the given
	 * component, either directly or through its parent interface. The same id is bound to both
	 * subqueries. On any error it prints the exception and returns whatever rows were read so far.
	 */
	private ArrayList<String> getServicesListFromSourceEC(Connection connection,String source_ecid)throws Exception
    {
		ArrayList<String> list = new ArrayList<String>();
        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try
        {
			
			statement = connection.prepareStatement("select s.servicename "+							
											"from v_service s, v_accessflow af, v_flowpoint fp, cr_interface itf "+
											"where af.serviceid = fp.attachmentid "+
											"and af.siteid = s.serviceid "+
											"and fp.terminationpointid = itf.terminationpointid "+
											"and (itf.terminationpointid IN (select terminationpointid from cr_terminationpoint where ec_id = ?)"+
											" OR itf.parentif IN (select terminationpointid from cr_terminationpoint where ec_id = ?))");
			statement.setString(1,source_ecid);
			statement.setString(2,source_ecid);
			resultSet = statement.executeQuery();

			while (resultSet.next())
			{
				list.add(resultSet.getString(1));
			}
        }
        catch(SQLException e)
        {
				// SQL errors are only printed, so callers cannot tell an empty result from a
				// failure.
				System.out.println("SQLException inside getServicesListFromSourceEC(): " + e);
        }
        catch(Exception e)
        {
             System.out.println("Exception inside getServicesListFromSourceEC(): " + e);
        }
		finally
        {
			// Each close has its own try, so a null or failing result set does not stop the
			// statement from being closed.
			try { resultSet.close(); }catch(Exception e){}
			try { statement.close(); }catch(Exception e){}
        }

        return list;
	}
}
