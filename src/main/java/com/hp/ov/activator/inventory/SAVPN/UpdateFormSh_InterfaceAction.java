/*
 * Loads one interface record by primary key from a named datasource and overlays every non-empty
 * field submitted on the edit form onto it. It then copies the merged values back into the form
 * bean and stores the record under "Sh_Interface" in both the request and the session. Control
 * runs from a session check to the parent action, then datasource lookup, fetch, a field-by-field
 * merge and a forward. A connection is opened only once the datasource is found, and the finally
 * block closes it on every later exit. The forwards used are "failure", "not-found", "success" and
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Interface;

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

/*---------------------------------------------------------------------------
* UpdateFormSh_InterfaceAction gathers submitted data from the Sh_Interface EDIT
* form and merges it into the stored record, which is kept in the request
* and the session.
* It traps SQLException and fowards control accordingly.
---------------------------------------------------------------------------*/

public class UpdateFormSh_InterfaceAction extends
		UpdateFormSh_TerminationPointAction implements Sh_InterfaceConstants {
	/**
	 * Returns the forward for the next page and does not write to the database itself; the merged
	 * record is left in request and session scope for whatever page the "success" forward leads
	 * to.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		// forward to nullSession if session is invalid
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {

			// Starts as "failure" so any path that leaves the try block early, such as a caught
			// SQLException, falls through to the failure page unless the merge completes.
			String nextPage = "failure";
			// Kept null until a datasource is found, so the finally block knows whether there is
			// anything to close.
			Connection con = null;
			// The parent action runs first with the same mapping, form and request; the page
			// chosen here does not depend on the forward it returns.
			super.execute(mapping, form, request, response);

			try {
				Sh_Interface oldDataRecord = null;
				// gather submitted data from the html form
				Sh_InterfaceForm interfaceForm = (Sh_InterfaceForm) form;
				super.getResources(request);

				// A "_pk_" request parameter takes precedence over the form; only when it is
				// missing or empty is the form's terminationpointid used as the key.
				String _pk_ = request.getParameter("_pk_");
				// get specific DataSource by name
				String _dataSourceName = request.getParameter("datasource");
				// A missing or blank datasource name ends the request with an error key before any
				// connection is opened.
				if (_dataSourceName == null || _dataSourceName.equals("")) {
					nextPage = "failure";
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");
					return mapping.findForward(nextPage);
				}
				// Datasources are looked up by name through the inventory tree servlet; a null
				// result means no datasource is registered under that name.
				DataSource ds = InventoryTreeServlet.getDatasource(_dataSourceName);
				if (ds != null) {
					// From here on the connection must be released, which the finally block does
					// even on the early returns below.
					con = ds.getConnection();
				} else {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					nextPage = "failure";
					return mapping.findForward(nextPage);
				}

				// fetch the stored record
				if (_pk_ == null || _pk_.equals(""))
					_pk_ = interfaceForm.getTerminationpointid();
				// Returns null when no row matches, which is handled just below; a database
				// failure instead throws SQLException and lands in the catch block.
				oldDataRecord = Sh_Interface.findByPrimaryKey(con, _pk_);
				// The hash is taken before any form values are merged, so it reflects the record
				// as stored, not as edited.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils
						.calculateHashValue(oldDataRecord)));
				Sh_Interface interfaceData = null;
				if (oldDataRecord != null) {
					// interfaceData is the fetched object itself, not a copy, so every setter
					// below changes the record that was just read.
					interfaceData = oldDataRecord;
				} else {
					request
							.setAttribute("ERROR_ACTION", request
									.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
					// A missing record uses its own "not-found" forward rather than the generic
					// failure page.
					return mapping.findForward("not-found");
				}
				// Each temp_ variable starts with the stored value and is replaced only when the
				// form supplies something usable, so the stored value is the fallback for every
				// field.
				String temp_terminationpointid = interfaceData
						.getTerminationpointid();
				String temp_name = interfaceData.getName();
				String temp_ne_id = interfaceData.getNe_id();
				String temp_ec_id = interfaceData.getEc_id();
				String temp_state = interfaceData.getState();
				String temp_marker = interfaceData.getMarker();
				String temp_uploadstatus = interfaceData.getUploadstatus();
				String temp_dbprimarykey = interfaceData.getDbprimarykey();
				String temp_type = interfaceData.getType();
				String temp_parentif = interfaceData.getParentif();
				String temp_ipaddr = interfaceData.getIpaddr();
				String temp_subtype = interfaceData.getSubtype();
				String temp_encapsulation = interfaceData.getEncapsulation();
				String temp_ifindex = interfaceData.getIfindex();
				String temp_activestate = interfaceData.getActivestate();
				String temp_usagestate = interfaceData.getUsagestate();
				String temp_vlanid = interfaceData.getVlanid();
				int temp_dlci = interfaceData.getDlci();
				String temp_timeslots = interfaceData.getTimeslots();
				int temp_slotsnumber = interfaceData.getSlotsnumber();
				int temp_bandwidth = interfaceData.getBandwidth();
				String temp_lmitype = interfaceData.getLmitype();
				String temp_intftype = interfaceData.getIntftype();
				String temp_bundlekey = interfaceData.getBundlekey();
				String temp_bundleid = interfaceData.getBundleid();
				// Merge rule repeated for every field: a non-null, non-empty form value replaces
				// the stored one. A blank form field therefore keeps the stored value and cannot
				// clear it. Each field has its own try block so one failing getter leaves that
				// field unchanged without stopping the rest.
				try{
					temp_terminationpointid = 
						(interfaceForm.getTerminationpointid()!=null && 
						!interfaceForm.getTerminationpointid().equals(""))?
						interfaceForm.getTerminationpointid():temp_terminationpointid;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_name = 
						(interfaceForm.getName()!=null && 
						!interfaceForm.getName().equals(""))?
						interfaceForm.getName():temp_name;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_ne_id = 
						(interfaceForm.getNe_id()!=null && 
						!interfaceForm.getNe_id().equals(""))?
						interfaceForm.getNe_id():temp_ne_id;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_ec_id = 
						(interfaceForm.getEc_id()!=null && 
						!interfaceForm.getEc_id().equals(""))?
						interfaceForm.getEc_id():temp_ec_id;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_state = 
						(interfaceForm.getState()!=null && 
						!interfaceForm.getState().equals(""))?
						interfaceForm.getState():temp_state;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_marker = 
						(interfaceForm.getMarker()!=null && 
						!interfaceForm.getMarker().equals(""))?
						interfaceForm.getMarker():temp_marker;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_uploadstatus = 
						(interfaceForm.getUploadstatus()!=null && 
						!interfaceForm.getUploadstatus().equals(""))?
						interfaceForm.getUploadstatus():temp_uploadstatus;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_dbprimarykey = 
						(interfaceForm.getDbprimarykey()!=null && 
						!interfaceForm.getDbprimarykey().equals(""))?
						interfaceForm.getDbprimarykey():temp_dbprimarykey;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_type = 
						(interfaceForm.getType()!=null && 
						!interfaceForm.getType().equals(""))?
						interfaceForm.getType():temp_type;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_parentif = 
						(interfaceForm.getParentif()!=null && 
						!interfaceForm.getParentif().equals(""))?
						interfaceForm.getParentif():temp_parentif;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_ipaddr = 
						(interfaceForm.getIpaddr()!=null && 
						!interfaceForm.getIpaddr().equals(""))?
						interfaceForm.getIpaddr():temp_ipaddr;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_subtype = 
						(interfaceForm.getSubtype()!=null && 
						!interfaceForm.getSubtype().equals(""))?
						interfaceForm.getSubtype():temp_subtype;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_encapsulation = 
						(interfaceForm.getEncapsulation()!=null && 
						!interfaceForm.getEncapsulation().equals(""))?
						interfaceForm.getEncapsulation():temp_encapsulation;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_ifindex = 
						(interfaceForm.getIfindex()!=null && 
						!interfaceForm.getIfindex().equals(""))?
						interfaceForm.getIfindex():temp_ifindex;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_activestate = 
						(interfaceForm.getActivestate()!=null && 
						!interfaceForm.getActivestate().equals(""))?
						interfaceForm.getActivestate():temp_activestate;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_usagestate = 
						(interfaceForm.getUsagestate()!=null && 
						!interfaceForm.getUsagestate().equals(""))?
						interfaceForm.getUsagestate():temp_usagestate;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_vlanid = 
						(interfaceForm.getVlanid()!=null && 
						!interfaceForm.getVlanid().equals(""))?
						interfaceForm.getVlanid():temp_vlanid;
				}catch(Exception e){
					// do nothing if exception here
				}
				// Numeric fields are parsed with the default-locale NumberFormat, which reads a
				// leading number and ignores trailing text. In an English locale "1,500" gives
				// 1500, "12abc" gives 12 and "3.7" gives 3 after intValue. Text with no leading
				// number, such as "abc", throws ParseException, which is caught and keeps the
				// stored dlci.
				try{
					temp_dlci = (interfaceForm.getDlci()!=null
						&& !interfaceForm.getDlci().equals(""))?
						NumberFormat.getInstance().parse(interfaceForm.
						getDlci()).intValue():temp_dlci;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_timeslots = 
						(interfaceForm.getTimeslots()!=null && 
						!interfaceForm.getTimeslots().equals(""))?
						interfaceForm.getTimeslots():temp_timeslots;
				}catch(Exception e){
					// do nothing if exception here
				}
				// Same parsing and fallback as dlci. A value that cannot be parsed leaves the
				// stored slot count in place.
				try{
					temp_slotsnumber = (interfaceForm.getSlotsnumber()!=null
						&& !interfaceForm.getSlotsnumber().equals(""))?
						NumberFormat.getInstance().parse(interfaceForm.
						getSlotsnumber()).intValue():temp_slotsnumber;
				}catch(Exception e){
					// do nothing if exception here
				}
				// Same parsing and fallback as dlci, applied to bandwidth.
				try{
					temp_bandwidth = (interfaceForm.getBandwidth()!=null
						&& !interfaceForm.getBandwidth().equals(""))?
						NumberFormat.getInstance().parse(interfaceForm.
						getBandwidth()).intValue():temp_bandwidth;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_lmitype = 
						(interfaceForm.getLmitype()!=null && 
						!interfaceForm.getLmitype().equals(""))?
						interfaceForm.getLmitype():temp_lmitype;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_intftype = 
						(interfaceForm.getIntftype()!=null && 
						!interfaceForm.getIntftype().equals(""))?
						interfaceForm.getIntftype():temp_intftype;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_bundlekey = 
						(interfaceForm.getBundlekey()!=null && 
						!interfaceForm.getBundlekey().equals(""))?
						interfaceForm.getBundlekey():temp_bundlekey;
				}catch(Exception e){
					// do nothing if exception here
				}
				try{
					temp_bundleid = 
						(interfaceForm.getBundleid()!=null && 
						!interfaceForm.getBundleid().equals(""))?
						interfaceForm.getBundleid():temp_bundleid;
				}catch(Exception e){
					// do nothing if exception here
				}
				// Each merged value is written to both the record and the form bean so a
				// redisplayed form shows exactly what the record now holds.
				interfaceData.setTerminationpointid( temp_terminationpointid);
				// The null branch exists because ""+null would put the literal text "null" into
				// the form; a null value stays null instead.
				if( temp_terminationpointid!=null ){
					interfaceForm.setTerminationpointid( ""+temp_terminationpointid );
				}else{
					interfaceForm.setTerminationpointid( null);
				}
				
				interfaceData.setName( temp_name);
				if( temp_name!=null ){
					interfaceForm.setName( ""+temp_name );
				}else{
					interfaceForm.setName( null);
				}
				
				interfaceData.setNe_id( temp_ne_id);
				if( temp_ne_id!=null ){
					interfaceForm.setNe_id( ""+temp_ne_id );
				}else{
					interfaceForm.setNe_id( null);
				}
				
				interfaceData.setEc_id( temp_ec_id);
				if( temp_ec_id!=null ){
					interfaceForm.setEc_id( ""+temp_ec_id );
				}else{
					interfaceForm.setEc_id( null);
				}
				
				interfaceData.setState( temp_state);
				if( temp_state!=null ){
					interfaceForm.setState( ""+temp_state );
				}else{
					interfaceForm.setState( null);
				}
				
				interfaceData.setMarker( temp_marker);
				if( temp_marker!=null ){
					interfaceForm.setMarker( ""+temp_marker );
				}else{
					interfaceForm.setMarker( null);
				}
				
				interfaceData.setUploadstatus( temp_uploadstatus);
				if( temp_uploadstatus!=null ){
					interfaceForm.setUploadstatus( ""+temp_uploadstatus );
				}else{
					interfaceForm.setUploadstatus( null);
				}
				
				interfaceData.setDbprimarykey( temp_dbprimarykey);
				if( temp_dbprimarykey!=null ){
					interfaceForm.setDbprimarykey( ""+temp_dbprimarykey );
				}else{
					interfaceForm.setDbprimarykey( null);
				}
				
				interfaceData.setType( temp_type);
				if( temp_type!=null ){
					interfaceForm.setType( ""+temp_type );
				}else{
					interfaceForm.setType( null);
				}
				
				interfaceData.setParentif( temp_parentif);
				if( temp_parentif!=null ){
					interfaceForm.setParentif( ""+temp_parentif );
				}else{
					interfaceForm.setParentif( null);
				}
				
				interfaceData.setIpaddr( temp_ipaddr);
				if( temp_ipaddr!=null ){
					interfaceForm.setIpaddr( ""+temp_ipaddr );
				}else{
					interfaceForm.setIpaddr( null);
				}
				
				interfaceData.setSubtype( temp_subtype);
				if( temp_subtype!=null ){
					interfaceForm.setSubtype( ""+temp_subtype );
				}else{
					interfaceForm.setSubtype( null);
				}
				
				interfaceData.setEncapsulation( temp_encapsulation);
				if( temp_encapsulation!=null ){
					interfaceForm.setEncapsulation( ""+temp_encapsulation );
				}else{
					interfaceForm.setEncapsulation( null);
				}
				
				interfaceData.setIfindex( temp_ifindex);
				if( temp_ifindex!=null ){
					interfaceForm.setIfindex( ""+temp_ifindex );
				}else{
					interfaceForm.setIfindex( null);
				}
				
				interfaceData.setActivestate( temp_activestate);
				if( temp_activestate!=null ){
					interfaceForm.setActivestate( ""+temp_activestate );
				}else{
					interfaceForm.setActivestate( null);
				}
				
				interfaceData.setUsagestate( temp_usagestate);
				if( temp_usagestate!=null ){
					interfaceForm.setUsagestate( ""+temp_usagestate );
				}else{
					interfaceForm.setUsagestate( null);
				}
				
				interfaceData.setVlanid( temp_vlanid);
				if( temp_vlanid!=null ){
					interfaceForm.setVlanid( ""+temp_vlanid );
				}else{
					interfaceForm.setVlanid( null);
				}
				
				// Primitive ints cannot be null, so no null branch is needed; a stored 0 shows up
				// in the form as "0".
				interfaceData.setDlci( temp_dlci);
				interfaceForm.setDlci( ""+temp_dlci );
				
				interfaceData.setTimeslots( temp_timeslots);
				if( temp_timeslots!=null ){
					interfaceForm.setTimeslots( ""+temp_timeslots );
				}else{
					interfaceForm.setTimeslots( null);
				}
				
				interfaceData.setSlotsnumber( temp_slotsnumber);
				// Same string conversion as dlci; for example a merged 24 becomes "24" in the
				// form.
				interfaceForm.setSlotsnumber( ""+temp_slotsnumber );
				
				interfaceData.setBandwidth( temp_bandwidth);
				// Bandwidth follows the same rule, so the form always holds a number here and
				// never null.
				interfaceForm.setBandwidth( ""+temp_bandwidth );
				
				interfaceData.setLmitype( temp_lmitype);
				if( temp_lmitype!=null ){
					interfaceForm.setLmitype( ""+temp_lmitype );
				}else{
					interfaceForm.setLmitype( null);
				}
				
				interfaceData.setIntftype( temp_intftype);
				if( temp_intftype!=null ){
					interfaceForm.setIntftype( ""+temp_intftype );
				}else{
					interfaceForm.setIntftype( null);
				}
				
				interfaceData.setBundlekey( temp_bundlekey);
				if( temp_bundlekey!=null ){
					interfaceForm.setBundlekey( ""+temp_bundlekey );
				}else{
					interfaceForm.setBundlekey( null);
				}
				
				interfaceData.setBundleid( temp_bundleid);
				if( temp_bundleid!=null ){
					interfaceForm.setBundleid( ""+temp_bundleid );
				}else{
					interfaceForm.setBundleid( null);
				}
				
				// store data as request attribute
				request.setAttribute("Sh_Interface", interfaceData);
				request.getSession().setAttribute("Sh_Interface", interfaceData);
				// Set last, so "success" is chosen only when fetch and merge both finish without a
				// SQLException.
				nextPage = "success";
			} catch (SQLException e) { // unexpected database error
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
						.replace('\n', ' '));
				nextPage = "failure";
			} finally {
				// Errors from close are swallowed so they cannot replace the forward already
				// chosen.
				try {
					if (con != null)
						con.close();
				} catch (Exception e) {
				}
			}
			// Reached after success or after a caught SQLException; the early returns above leave
			// with their own forwards but still pass through the finally block.
			return mapping.findForward(nextPage);
		} else {
			// getSession() creates a session when none exists, so in practice the deciding test is
			// whether a "user" attribute is present; without it the caller is sent to
			// "nullSession".
			return mapping.findForward("nullSession");
		}
	}
}
