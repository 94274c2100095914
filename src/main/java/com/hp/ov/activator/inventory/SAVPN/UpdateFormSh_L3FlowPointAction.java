/*
 * Prepares the edit form for one L3 flow point record by loading it from the inventory database
 * and merging it with values the user has already entered. The Struts execute method first lets
 * the parent flow point action run. It then resolves a named datasource and looks up the record by
 * the "_pk_" request parameter or by the form's termination point id. A hash of the loaded record
 * is stored on the request for concurrent-update handling. Each field takes the form value when
 * that value is present, otherwise the stored value, and the merged result is written back to both
 * the record and the form, which is then published on request and session.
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

public class UpdateFormSh_L3FlowPointAction extends UpdateFormSh_FlowPointAction implements Sh_L3FlowPointConstants
{

	/**
	 * Handles the user request. Initializes the form with the data from
	 * the database, keeping the values already filled in the form.
	 * 
	 */
	public ActionForward execute( ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response )
			throws IOException, ServletException, ParseException
	{

		// Test if current user is logged in
		if ( ( request.getSession() == null )
				|| ( request.getSession().getAttribute( "user" ) == null ) )
		{
			// Returning before anything else means a request without a "user" session attribute
			// never touches the datasource, the form or the parent action.
			return mapping.findForward( "nullSession" );
		}

		// Stays "failure" unless a branch below changes it; a runtime exception other than
		// SQLException is not caught here and propagates instead of reaching the final forward.
		String forwardKey = "failure";
		Connection conn = null;

		// The parent's returned forward is discarded, so only what it changes on the form, request
		// or session matters here; because it runs first, values it leaves in the form are treated
		// like user input in the merge below.
		super.execute( mapping, form, request, response );

		// A non-empty "_pk_" parameter takes priority over the form's key; for example "_pk_=TP7"
		// loads TP7 even when the form holds TP3.
		String predefinedkey = null;
		// pk can be passed as a request parameter with "_pk_" as name
		predefinedkey = request.getParameter( "_pk_" );

		try
		{
			// The cast requires the mapping to bind a Sh_L3FlowPointForm; any other form type
			// raises ClassCastException, which no catch below handles.
			Sh_L3FlowPointForm frm = (Sh_L3FlowPointForm)form;

			// look for the resources in the request
			getResources( request );
			// the working datasource name is passed as a request parameter
			String datasourceName = request.getParameter( "datasource" );
			// if variable datasource was not set -> we have no datasource -> no
			// datasource on which to populate the form
			if ( ( datasourceName == null ) || ( datasourceName.equals( "" ) ) )
			{
				// ERROR_MESSAGE holds a message resource key rather than text, and ERROR_ACTION
				// records the URI that failed, so the error page can resolve and report both.
				forwardKey = "failure";
				// no datasource was found
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE",
						"datasource.empty.errorMessage" );
			}
			else
			{
				// The datasource is resolved by name through the inventory tree servlet; a null
				// result means nothing is registered under that name.
				DataSource ds = InventoryTreeServlet.getDatasource( datasourceName );
				// we have the datasource name but it was not (yet) found in the
				// session map
				if ( ds == null )
				{
					forwardKey = "failure";
					// no datasource found in session
					request.setAttribute( "ERROR_ACTION",
							request.getRequestURI() );
					request.setAttribute( "ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage" );
				}
				else
				{
					// The connection is opened only in this branch, so the finally block has to
					// allow for a null connection when an earlier branch ends the request.
					conn = ds.getConnection();

					if ( predefinedkey == null || predefinedkey.equals( "" ) )
					{ // fall back to the key held by the form
						predefinedkey = frm.getTerminationpointid();
					}
					// search for the existance of the primary key
					Sh_L3FlowPoint sh_L3FlowPoint = Sh_L3FlowPoint.findByPrimaryKey(
									conn, predefinedkey );
					// for concurrent update, store attribute hash code on request scope
					int hashCode = ActivatorUtils.calculateHashValue( sh_L3FlowPoint );
					// The hash is taken before any form values are merged, so it reflects the
					// stored row rather than the user's edits; it is computed and stored even when
					// the lookup returned null, because the null check comes after.
					request.setAttribute( "__HASH_CODE", String.valueOf( hashCode ) );
					
					// A missing record yields the separate "not-found" forward rather than
					// "failure", letting the mapping send the user to a different page.
					if ( sh_L3FlowPoint == null )
					{
						forwardKey = "not-found";
						// pk not found in database
						request.setAttribute( "ERROR_ACTION",
								request.getRequestURI() );
						request.setAttribute( "ERROR_MESSAGE",
								"jsp.sql.notfound.error" );
					}
					else
					{ // put the record in the form
						// Stored values are read first and act as the fallback for every field
						// whose form value is null or empty.
						String terminationpointid = sh_L3FlowPoint.getTerminationpointid();
						String attachmentid = sh_L3FlowPoint.getAttachmentid();
						String qosprofile_in = sh_L3FlowPoint.getQosprofile_in();
						String qosprofile_out = sh_L3FlowPoint.getQosprofile_out();
						String ratelimit_in = sh_L3FlowPoint.getRatelimit_in();
						String ratelimit_out = sh_L3FlowPoint.getRatelimit_out();
						String marker = sh_L3FlowPoint.getMarker();
						String uploadstatus = sh_L3FlowPoint.getUploadstatus();
						String dbprimarykey = sh_L3FlowPoint.getDbprimarykey();
						String protocol = sh_L3FlowPoint.getProtocol();
						// maximum_prefix is a primitive int in the record, so it has no null case
						// and is always copied back to the form.
						int maximum_prefix = sh_L3FlowPoint.getMaximum_prefix();
						String staticroutes = sh_L3FlowPoint.getStaticroutes();
						String ospf_id = sh_L3FlowPoint.getOspf_id();
						String rip_id = sh_L3FlowPoint.getRip_id();
						String vrfname = sh_L3FlowPoint.getVrfname();
						String pe_interfaceip = sh_L3FlowPoint.getPe_interfaceip();
						String ce_interfaceip = sh_L3FlowPoint.getCe_interfaceip();
						String mcar = sh_L3FlowPoint.getMcar();
						String mcos = sh_L3FlowPoint.getMcos();
						String loopbackid = sh_L3FlowPoint.getLoopbackid();
						boolean soo_configured = sh_L3FlowPoint.getSoo_configured();
						
						// Each field is merged in its own try block, so an exception from one
						// getter or parse leaves only that field at its stored value while the
						// rest continue; an empty form string never clears a stored value.
						try
						{
							terminationpointid = frm.getTerminationpointid() != null
									&& !frm.getTerminationpointid().equals( "" ) ? frm.getTerminationpointid()
									: terminationpointid;
						}
						catch ( Exception e )
						{
						}
						try
						{
							attachmentid = frm.getAttachmentid() != null 
									&& !frm.getAttachmentid().equals( "" ) ? frm.getAttachmentid()
									: attachmentid;
						}
						catch ( Exception e )
						{
						}
						try
						{
							qosprofile_in = frm.getQosprofile_in() != null 
									&& !frm.getQosprofile_in().equals( "" ) ? frm.getQosprofile_in()
									: qosprofile_in;
						}
						catch ( Exception e )
						{
						}
						try
						{
							qosprofile_out = frm.getQosprofile_out() != null
									&& !frm.getQosprofile_out().equals( "" ) ? frm.getQosprofile_out()
									: qosprofile_out;
						}
						catch ( Exception e )
						{
						}
						try
						{
							ratelimit_in = frm.getRatelimit_in() != null 
									&& !frm.getRatelimit_in().equals( "" ) ? frm.getRatelimit_in()
									: ratelimit_in;
						}
						catch ( Exception e )
						{
						}
						try
						{
							ratelimit_out = frm.getRatelimit_out() != null 
									&& !frm.getRatelimit_out().equals( "" ) ? frm.getRatelimit_out()
									: ratelimit_out;
						}
						catch ( Exception e )
						{
						}
						try
						{
							marker = frm.getMarker() != null 
									&& !frm.getMarker().equals( "" ) ? frm.getMarker()
									: marker;
						}
						catch ( Exception e )
						{
						}
						try
						{
							uploadstatus = frm.getUploadstatus() != null
									&& !frm.getUploadstatus().equals( "" ) ? frm.getUploadstatus()
									: uploadstatus;
						}
						catch ( Exception e )
						{
						}
						try
						{
							dbprimarykey = frm.getDbprimarykey() != null
									&& !frm.getDbprimarykey().equals( "" ) ? frm.getDbprimarykey()
									: dbprimarykey;
						}
						catch ( Exception e )
						{
						}
						try
						{
							protocol = frm.getProtocol() != null 
									&& !frm.getProtocol().equals( "" ) ? frm.getProtocol()
									: protocol;
						}
						catch ( Exception e )
						{
						}
						try
						{
							// NumberFormat.getInstance uses the default locale and parses from the
							// start of the string: "128" gives 128, "64abc" gives 64, "12.9" gives
							// 12 after intValue truncation, while "abc" throws ParseException,
							// which is caught so the stored value stays.
							maximum_prefix = frm.getMaximum_prefix() != null
									&& !frm.getMaximum_prefix().equals( "" ) ? NumberFormat.getInstance().parse(frm.getMaximum_prefix()).intValue()
									: maximum_prefix;
						}
						catch ( Exception e )
						{
						}
						try
						{
							staticroutes = frm.getStaticroutes() != null 
									&& !frm.getStaticroutes().equals( "" ) ? frm.getStaticroutes()
									: staticroutes;
						}
						catch ( Exception e )
						{
						}
						try
						{
							ospf_id = frm.getOspf_id() != null 
									&& !frm.getOspf_id().equals( "" ) ? frm.getOspf_id()
									: ospf_id;
						}
						catch ( Exception e )
						{
						}	
						try
						{
							rip_id = frm.getRip_id() != null 
									&& !frm.getRip_id().equals( "" ) ? frm.getRip_id()
									: rip_id;
						}
						catch ( Exception e )
						{
						}	
						try
						{
							vrfname = frm.getVrfname() != null
									&& !frm.getVrfname().equals( "" ) ? frm.getVrfname()
									: vrfname;
						}
						catch ( Exception e )
						{
						}
						try
						{
							pe_interfaceip = frm.getPe_interfaceip() != null
									&& !frm.getPe_interfaceip().equals( "" ) ? frm.getPe_interfaceip()
									: pe_interfaceip;
						}
						catch ( Exception e )
						{
						}
						try
						{
							ce_interfaceip = frm.getCe_interfaceip() != null
									&& !frm.getCe_interfaceip().equals( "" ) ? frm.getCe_interfaceip()
									: ce_interfaceip;
						}
						catch ( Exception e )
						{
						}
						try
						{
							mcar = frm.getMcar() != null
									&& !frm.getMcar().equals( "" ) ? frm.getMcar()
									: mcar;
						}
						catch ( Exception e )
						{
						}
						try
						{
							mcos = frm.getMcos() != null 
									&& !frm.getMcos().equals( "" ) ? frm.getMcos()
									: mcos;
						}
						catch ( Exception e )
						{
						}
						try
						{
							loopbackid = frm.getLoopbackid() != null 
									&& !frm.getLoopbackid().equals( "" ) ? frm.getLoopbackid()
									: loopbackid;
						}
						catch ( Exception e )
						{
						}
						try
						{
							// Unlike the string fields, any non-null value overrides, including an
							// empty one: Boolean(String) is true only for "true" in any case, so
							// "", "yes" or "1" all set false.
							soo_configured = frm.getSoo_configured() != null
									? ( new Boolean( frm.getSoo_configured() ) ).booleanValue()
									: soo_configured;
						}
						catch ( Exception e )
						{
						}
						// Merged values go to both the record and the form so either object shows
						// the same data; a null value stays null in the form instead of becoming
						// the text "null".
						sh_L3FlowPoint.setTerminationpointid( terminationpointid );
						if ( terminationpointid != null )
							frm.setTerminationpointid( "" + terminationpointid );
						else
							frm.setTerminationpointid( null );
						sh_L3FlowPoint.setAttachmentid( attachmentid );
						if ( attachmentid != null )
							frm.setAttachmentid( "" + attachmentid );
						else
							frm.setAttachmentid( null );
						sh_L3FlowPoint.setQosprofile_in( qosprofile_in );
						if ( qosprofile_in != null )
							frm.setQosprofile_in( "" + qosprofile_in );
						else
							frm.setQosprofile_in( null );
						sh_L3FlowPoint.setQosprofile_out( qosprofile_out );
						if ( qosprofile_out != null )
							frm.setQosprofile_out( "" + qosprofile_out );
						else
							frm.setQosprofile_out( null );
						sh_L3FlowPoint.setRatelimit_in( ratelimit_in );
						if ( ratelimit_in != null )
							frm.setRatelimit_in( "" + ratelimit_in );
						else
							frm.setRatelimit_in( null );
						sh_L3FlowPoint.setRatelimit_out( ratelimit_out );
						if ( ratelimit_out != null )
							frm.setRatelimit_out( "" + ratelimit_out );
						else
							frm.setRatelimit_out( null );
						sh_L3FlowPoint.setMarker( marker );
						if ( marker != null )
							frm.setMarker( "" + marker );
						else
							frm.setMarker( null );
						sh_L3FlowPoint.setUploadstatus( uploadstatus );
						if ( uploadstatus != null )
							frm.setUploadstatus( "" + uploadstatus );
						else
							frm.setUploadstatus( null );
						sh_L3FlowPoint.setDbprimarykey( dbprimarykey );
						if ( dbprimarykey != null )
							frm.setDbprimarykey( "" + dbprimarykey );
						else
							frm.setDbprimarykey( null );
						sh_L3FlowPoint.setProtocol( protocol );
						if ( protocol != null )
							frm.setProtocol( "" + protocol );
						else
							frm.setProtocol( null );
						// String concatenation with an int always yields digits, e.g. 0 becomes
						// "0", so this form field is never null after the merge.
						sh_L3FlowPoint.setMaximum_prefix( maximum_prefix );
						frm.setMaximum_prefix( "" + maximum_prefix );
						sh_L3FlowPoint.setStaticroutes( staticroutes );
						if ( staticroutes != null )
							frm.setStaticroutes( "" + staticroutes );
						else
							frm.setStaticroutes( null );
						sh_L3FlowPoint.setOspf_id( ospf_id );
						if ( ospf_id != null )
							frm.setOspf_id( "" + ospf_id );
						else
							frm.setOspf_id( null );
						sh_L3FlowPoint.setRip_id( rip_id );
						if ( rip_id != null )
							frm.setRip_id( "" + rip_id );
						else
							frm.setRip_id( null );
						sh_L3FlowPoint.setVrfname( vrfname );
						if ( vrfname != null )
							frm.setVrfname( "" + vrfname );
						else
							frm.setVrfname( null );
						sh_L3FlowPoint.setPe_interfaceip( pe_interfaceip );
						if ( pe_interfaceip != null )
							frm.setPe_interfaceip( "" + pe_interfaceip );
						else
							frm.setPe_interfaceip( null );
						sh_L3FlowPoint.setCe_interfaceip( ce_interfaceip );
						if ( ce_interfaceip != null )
							frm.setCe_interfaceip( "" + ce_interfaceip );
						else
							frm.setCe_interfaceip( null );
						sh_L3FlowPoint.setMcar( mcar );
						if ( mcar != null )
							frm.setMcar( "" + mcar );
						else
							frm.setMcar( null );
						sh_L3FlowPoint.setMcos( mcos );
						if ( mcos != null )
							frm.setMcos( "" + mcos );
						else
							frm.setMcos( null );
						sh_L3FlowPoint.setLoopbackid( loopbackid );
						if ( loopbackid != null )
							frm.setLoopbackid( "" + loopbackid );
						else
							frm.setLoopbackid( null );
						sh_L3FlowPoint.setSoo_configured( soo_configured );
						// The form always receives "true" or "false" here, matching the parsing
						// rule used in the merge above.
						frm.setSoo_configured( ""
								+ soo_configured );
						
						// The merged record is stored under the same name on request and session;
						// the session copy outlives this request and is replaced on each
						// successful run of this action.
						request.setAttribute( "Sh_L3FlowPoint", sh_L3FlowPoint );
						request.getSession().setAttribute( "Sh_L3FlowPoint", sh_L3FlowPoint );
						
						forwardKey = "success";
					}
				}
			}
		}
		catch ( SQLException sqlExce )
		{
			// SQL failures from opening the connection or from the lookup end here; getMessage may
			// be null, which String.valueOf turns into "null" before newlines are replaced with
			// spaces for one-line display.
			forwardKey = "failure";
			// database exception
			request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
			request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(sqlExce.getMessage()).replace(
					'\n', ' ' ) );
		}
		finally
		{
			try
			{
				// Closing in finally covers every exit after the connection was opened; an
				// exception on close is swallowed so it cannot replace the forward already chosen.
				if ( conn != null )
					conn.close();
			}
			catch ( Exception ignored )
			{
			}
		}

		// At this point the key is "failure", "not-found" or "success", and each must be defined
		// in the action mapping for navigation to work.
		return mapping.findForward( forwardKey );
	}
}
