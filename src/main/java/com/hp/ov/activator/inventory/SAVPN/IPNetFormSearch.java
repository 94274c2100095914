/*
 * Validates a Struts search form before the search runs. Each of thirteen string fields is checked
 * on its own against a 200-byte limit, and every field over the limit adds its own error, so one
 * submission can report several. Only length is checked here; content and format are not.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class IPNetFormSearch extends IPNetForm implements IPNetConstants {
	
	 @Override
	 public ActionErrors  validate(ActionMapping mapping, HttpServletRequest request) {

		 // Starts empty; Struts treats an empty result as passing validation, so the search goes
		 // ahead when no check below adds an entry.
		 ActionErrors errors = new ActionErrors(); 
		 
		 // A null field was not supplied and passes. Length is counted in bytes of the platform
		 // default charset, not in characters: under UTF-8, 100 characters of three bytes each
		 // give 300 bytes and fail, though 100 is under 200.
		 if((IPNetAddr != null)&&(IPNetAddr.getBytes().length > 200)) {
			 // The property name matches the field, so the message can be shown beside that input.
			 errors.add("IPNetAddr", new ActionMessage("ipnetaddr.error.stringlength"));
		 } 
		 if((PE1_IPAddr != null)&&(PE1_IPAddr.getBytes().length > 200)) {
			 errors.add("PE1_IPAddr", new ActionMessage("pe1_ipaddr.error.stringlength"));
		 }
		 if((CE1_IPAddr != null)&&(CE1_IPAddr.getBytes().length > 200)) {
			 errors.add("CE1_IPAddr", new ActionMessage("ce1_ipaddr.error.stringlength"));
		 } 
		 if((PE2_IPAddr != null)&&(PE2_IPAddr.getBytes().length > 200)) {
			 errors.add("PE2_IPAddr", new ActionMessage("pe2_ipaddr.error.stringlength"));
		 } 
		 if((CE2_IPAddr != null)&&(CE2_IPAddr.getBytes().length > 200)) {
			 errors.add("CE2_IPAddr", new ActionMessage("ce2_ipaddr.error.stringlength"));
		 } 
		 if((Netmask != null)&&(Netmask.getBytes().length > 200)) {
			 errors.add("Netmask", new ActionMessage("netmask.error.stringlength"));
		 }
		 if((Hostmask != null)&&(Hostmask.getBytes().length > 200)) {
			 errors.add("Hostmask", new ActionMessage("hostmask.error.stringlength"));
		 } 
		 if((PoolName != null)&&(PoolName.getBytes().length > 200)) {
			 errors.add("PoolName", new ActionMessage("poolname.error.stringlength"));
		 }
		 if((IPNetAddrStr != null)&&(IPNetAddrStr.getBytes().length > 200)) {
			 errors.add("IPNetAddrStr", new ActionMessage("ipnetaddrstr.error.stringlength"));
		 }  
		 if((ParentIPNetAddr != null)&&(ParentIPNetAddr.getBytes().length > 200)) {
			 errors.add("ParentIPNetAddr", new ActionMessage("parentipnetaddr.error.stringlength"));
		 } 
		 if((StartAddress != null)&&(StartAddress.getBytes().length > 200)) {
			 errors.add("StartAddress", new ActionMessage("startaddress.error.stringlength"));
		 } 
		 if((NumberOfEntries != null)&&(NumberOfEntries.getBytes().length > 200)) {
			 errors.add("NumberOfEntries", new ActionMessage("numberofentries.error.stringlength"));
		 } 
		 if((AddressFamily != null)&&(AddressFamily.getBytes().length > 200)) {
			 errors.add("AddressFamily", new ActionMessage("addressfamily.error.stringlength"));
		 }  
		 
		 // Collects every failed field, not only the first one found.
		 return errors;
     }
}
