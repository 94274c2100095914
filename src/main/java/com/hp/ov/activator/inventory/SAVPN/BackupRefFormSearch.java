/*
 * Search-form variant of the BackupRef bean that keeps every field of BackupRefForm but replaces
 * its validation. No field is required here, so a blank search passes. Each date field and its ___
 * partner are treated as the start and end of a range: an end value with no start value is
 * reported, and when both parse, the end must fall strictly after the start. Dates that parse are
 * rewritten as dd-MM-yyyy, and the byte-length limits match the parent's.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class BackupRefFormSearch extends BackupRefForm implements BackupRefConstants {


   @Override
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      // Fresh formatters per call for the same reason as in the parent: SimpleDateFormat holds
      // parse state.
      SimpleDateFormat sdf_creationtime_ = new SimpleDateFormat("dd-MM-yyyy");

      SimpleDateFormat sdf_configtime_ = new SimpleDateFormat("dd-MM-yyyy");

      ActionErrors errors = new ActionErrors();

      if (this.eqid != null) {
         if (this.eqid.getBytes().length > 200) {
            errors.add(EQID_FIELD, new ActionMessage(EQID____STRINGLENGTHERROR));
         }
      }
      // An end date without a start date is an error even if the end date itself parses.
      if ((this.creationtime___ != null) && (!this.creationtime___.equals(""))) {
         if ((this.creationtime == null) || (this.creationtime.equals(""))) {
            errors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME_ONLY_END_VALUE_ERROR));
         }
      }
      // These stay null when a value is blank or fails to parse, so the range check below runs
      // only when both dates parsed.
      Date creationtime_tmp = null;
      Date creationtime__tmp = null;

      if ((this.creationtime != null) && (!this.creationtime.equals(""))) {
         try {
            // The parsed Date is kept for the range comparison, and the reformatted text replaces
            // the field.
            creationtime_tmp = sdf_creationtime_.parse(creationtime.trim());
            this.creationtime = sdf_creationtime_.format(creationtime_tmp);

         }
         catch (Exception exception) {
            errors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME_DATE_FORMAT_ERROR));
         }
      }
      if ((this.creationtime___ != null) && (!this.creationtime___.equals(""))) {
         try {
            creationtime__tmp = sdf_creationtime_.parse(creationtime___.trim());
            this.creationtime___ = sdf_creationtime_.format(creationtime__tmp);

         }
         catch (Exception exception) {
            errors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME____DATE_FORMAT_ERROR));
         }
      }
      if ((creationtime_tmp != null) && (creationtime__tmp != null)) {
         // Both dates fall at midnight, so equal days fail: a start and end of 05-03-2024 gives
         // equal getTime values and a DATE_BETWEEN error, while an end of 06-03-2024 passes.
         if (creationtime__tmp.getTime() <= creationtime_tmp.getTime()) {
            errors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME_DATE_BETWEEN_ERROR));
         }
      }
      if (this.createdby != null) {
         if (this.createdby.getBytes().length > 200) {
            errors.add(CREATEDBY_FIELD, new ActionMessage(CREATEDBY____STRINGLENGTHERROR));
         }
      }
      // The configtime pair repeats the creationtime steps: end without start, parse and normalise
      // each date, then the strict ordering check.
      if ((this.configtime___ != null) && (!this.configtime___.equals(""))) {
         if ((this.configtime == null) || (this.configtime.equals(""))) {
            errors.add(CONFIGTIME_FIELD, new ActionMessage(CONFIGTIME_ONLY_END_VALUE_ERROR));
         }
      }
      Date configtime_tmp = null;
      Date configtime__tmp = null;

      if ((this.configtime != null) && (!this.configtime.equals(""))) {
         try {
            configtime_tmp = sdf_configtime_.parse(configtime.trim());
            this.configtime = sdf_configtime_.format(configtime_tmp);

         }
         catch (Exception exception) {
            errors.add(CONFIGTIME_FIELD, new ActionMessage(CONFIGTIME_DATE_FORMAT_ERROR));
         }
      }
      if ((this.configtime___ != null) && (!this.configtime___.equals(""))) {
         try {
            configtime__tmp = sdf_configtime_.parse(configtime___.trim());
            this.configtime___ = sdf_configtime_.format(configtime__tmp);

         }
         catch (Exception exception) {
            errors.add(CONFIGTIME_FIELD, new ActionMessage(CONFIGTIME____DATE_FORMAT_ERROR));
         }
      }
      // Skipped if either configtime date failed to parse, so a bad date yields only its format
      // error.
      if ((configtime_tmp != null) && (configtime__tmp != null)) {
         if (configtime__tmp.getTime() <= configtime_tmp.getTime()) {
            errors.add(CONFIGTIME_FIELD, new ActionMessage(CONFIGTIME_DATE_BETWEEN_ERROR));
         }
      }
      // The text limits match the parent, 200 bytes and 600 for comments, counted in the default
      // charset.
      if (this.retrievalname != null) {
         if (this.retrievalname.getBytes().length > 200) {
            errors.add(RETRIEVALNAME_FIELD, new ActionMessage(RETRIEVALNAME____STRINGLENGTHERROR));
         }
      }
      if (this.comments != null) {
         if (this.comments.getBytes().length > 600) {
            errors.add(COMMENTS_FIELD, new ActionMessage(COMMENTS____STRINGLENGTHERROR));
         }
      }
      // Empty when the search criteria are acceptable, including when every field is blank.
      return(errors);
   }
}
