/*
 * Struts form bean that carries the BackupRef values as raw request strings and checks them before
 * an action uses them. Struts calls reset, fills the fields through the setters, then calls
 * validate, and a non-empty ActionErrors result stops the action. Each field has a ___hide
 * companion that is only stored and cleared. The two date fields also have a ___ companion holding
 * a second date. Validation requires eqid, creationtime, createdby and configtime, limits string
 * byte lengths, and rewrites any date that parses into dd-MM-yyyy form in place.
 * BackupRefFormSearch reuses all fields but replaces validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class BackupRefForm extends ActionForm implements BackupRefConstants {

   public String eqid = null;

   /**
    * Companion flags like this one are bound and cleared with their field but never read by
    * validate.
    */
   public String eqid___hide = null;

   public String creationtime = null;

   /**
    * Second date for the creationtime pair; it is optional here, and the search subclass treats it
    * as the end of a range.
    */
   public String creationtime___ = null;

   public String creationtime___hide = null;

   public String createdby = null;

   public String createdby___hide = null;

   public String configtime = null;

   public String configtime___ = null;

   public String configtime___hide = null;

   public String retrievalname = null;

   public String retrievalname___hide = null;

   public String comments = null;

   public String comments___hide = null;

   // -------------------------------------------------------------------------
   // getters and setters
   // -------------------------------------------------------------------------

   public String getEqid() {
      return eqid;
   }

   public void setEqid(String eqid) {
      this.eqid = eqid;
   }

   public String getEqid___hide() {
      return eqid___hide;
   }

   public void setEqid___hide(String eqid___hide) {
      this.eqid___hide = eqid___hide;
   }

   public String getCreationtime() {
      return creationtime;
   }

   public void setCreationtime(String creationtime) {
      this.creationtime = creationtime;
   }

   public String getCreationtime___() {
      return creationtime___;
   }

   public void setCreationtime___(String creationtime___) {
      this.creationtime___ = creationtime___;
   }

   public String getCreationtime___hide() {
      return creationtime___hide;
   }

   public void setCreationtime___hide(String creationtime___hide) {
      this.creationtime___hide = creationtime___hide;
   }

   public String getCreatedby() {
      return createdby;
   }

   public void setCreatedby(String createdby) {
      this.createdby = createdby;
   }

   public String getCreatedby___hide() {
      return createdby___hide;
   }

   public void setCreatedby___hide(String createdby___hide) {
      this.createdby___hide = createdby___hide;
   }

   public String getConfigtime() {
      return configtime;
   }

   public void setConfigtime(String configtime) {
      this.configtime = configtime;
   }

   public String getConfigtime___() {
      return configtime___;
   }

   public void setConfigtime___(String configtime___) {
      this.configtime___ = configtime___;
   }

   public String getConfigtime___hide() {
      return configtime___hide;
   }

   public void setConfigtime___hide(String configtime___hide) {
      this.configtime___hide = configtime___hide;
   }

   public String getRetrievalname() {
      return retrievalname;
   }

   public void setRetrievalname(String retrievalname) {
      this.retrievalname = retrievalname;
   }

   public String getRetrievalname___hide() {
      return retrievalname___hide;
   }

   public void setRetrievalname___hide(String retrievalname___hide) {
      this.retrievalname___hide = retrievalname___hide;
   }

   public String getComments() {
      return comments;
   }

   public void setComments(String comments) {
      this.comments = comments;
   }

   public String getComments___hide() {
      return comments___hide;
   }

   public void setComments___hide(String comments___hide) {
      this.comments___hide = comments___hide;
   }

   @Override
   public void reset(ActionMapping mapping, HttpServletRequest request) {
      // Runs the ActionForm reset first, then nulls the values so a reused form instance does not
      // keep values from an earlier request.
      super.reset(mapping, request);

      // A field left null after population counts as empty, so the required-field checks report
      // it.
      this.eqid = null;

      this.eqid___hide = null;

      this.creationtime = null;

      this.creationtime___hide = null;

      this.createdby = null;

      this.createdby___hide = null;

      this.configtime = null;

      this.configtime___hide = null;

      this.retrievalname = null;

      this.retrievalname___hide = null;

      this.comments = null;

      this.comments___hide = null;
   }

   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      // One formatter per call, because SimpleDateFormat keeps mutable state and is not safe to
      // share between threads. The pattern is two-digit day, two-digit month and four-digit year,
      // joined by dashes.
      SimpleDateFormat sdf_creationtime_ = new SimpleDateFormat("dd-MM-yyyy");

      SimpleDateFormat sdf_configtime_ = new SimpleDateFormat("dd-MM-yyyy");

      // Every check below runs, and messages accumulate, so one submit can report several problems
      // on the same field.
      ActionErrors errors = new ActionErrors();

      if (this.eqid != null) {
         // The limit counts bytes in the platform default charset, not characters; in UTF-8 a name
         // of 150 accented letters is 300 bytes and fails.
         if (this.eqid.getBytes().length > 200) {
            errors.add(EQID_FIELD, new ActionMessage(EQID____STRINGLENGTHERROR));
         }
      }
      // Only this check catches null: a null eqid skips the length test and produces just the
      // EMPTY message.
      if ((this.eqid == null) || (this.eqid.equals(""))) {
         errors.add(EQID_FIELD, new ActionMessage(EQID_EMPTY));
      }

      if ((this.creationtime == null) || (this.creationtime.equals(""))) {
         errors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME_EMPTY));
      }
      // Skipped when blank, so an empty creationtime gets only the EMPTY message and never a
      // format error as well.
      if ((this.creationtime != null) && (!this.creationtime.equals(""))) {
         try {
            // Parsing and then formatting normalises the text: "5-3-2024" becomes "05-03-2024".
            // The formatter is lenient by default, so "31-02-2024" is accepted and stored as
            // "02-03-2024", and text after a valid date is ignored.
            this.creationtime = sdf_creationtime_.format(sdf_creationtime_.parse(creationtime.trim()));

         }
         catch (Exception exception) {
            // ParseException lands here; the field keeps the text as typed, because the assignment
            // above never ran.
            errors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME_DATE_FORMAT_ERROR));
         }
      }
      // The second date is not required here; it is only reformatted when present, and a failure
      // uses the "___" message key.
      if ((this.creationtime___ != null) && (!this.creationtime___.equals(""))) {
         try {
            this.creationtime___ = sdf_creationtime_.format(sdf_creationtime_.parse(creationtime___.trim()));

         }
         catch (Exception exception) {
            errors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME____DATE_FORMAT_ERROR));
         }
      }
      // createdby gets the same pair of checks as eqid: a 200-byte limit when present, and
      // required.
      if (this.createdby != null) {
         if (this.createdby.getBytes().length > 200) {
            errors.add(CREATEDBY_FIELD, new ActionMessage(CREATEDBY____STRINGLENGTHERROR));
         }
      }
      if ((this.createdby == null) || (this.createdby.equals(""))) {
         errors.add(CREATEDBY_FIELD, new ActionMessage(CREATEDBY_EMPTY));
      }

      // configtime follows the same required, parse and normalise steps as creationtime, with its
      // own formatter and keys.
      if ((this.configtime == null) || (this.configtime.equals(""))) {
         errors.add(CONFIGTIME_FIELD, new ActionMessage(CONFIGTIME_EMPTY));
      }
      if ((this.configtime != null) && (!this.configtime.equals(""))) {
         try {
            this.configtime = sdf_configtime_.format(sdf_configtime_.parse(configtime.trim()));

         }
         catch (Exception exception) {
            errors.add(CONFIGTIME_FIELD, new ActionMessage(CONFIGTIME_DATE_FORMAT_ERROR));
         }
      }
      if ((this.configtime___ != null) && (!this.configtime___.equals(""))) {
         try {
            this.configtime___ = sdf_configtime_.format(sdf_configtime_.parse(configtime___.trim()));

         }
         catch (Exception exception) {
            errors.add(CONFIGTIME_FIELD, new ActionMessage(CONFIGTIME____DATE_FORMAT_ERROR));
         }
      }
      // retrievalname is optional, so only its length is checked, with null or empty passing.
      if (this.retrievalname != null) {
         if (this.retrievalname.getBytes().length > 200) {
            errors.add(RETRIEVALNAME_FIELD, new ActionMessage(RETRIEVALNAME____STRINGLENGTHERROR));
         }
      }
      if (this.comments != null) {
         // comments is optional and allowed up to 600 bytes, three times the other text limits.
         if (this.comments.getBytes().length > 600) {
            errors.add(COMMENTS_FIELD, new ActionMessage(COMMENTS____STRINGLENGTHERROR));
         }
      }
      // An empty ActionErrors means every check passed.
      return(errors);
   }
}
