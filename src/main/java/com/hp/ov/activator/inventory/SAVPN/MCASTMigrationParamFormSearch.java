/*
 * Replaces the parent's validation for searches, where no field is required. IDName gets only the
 * 200-byte length check, while MaxMigrationJobs and MaxMigrationJobs___ act as the start and end
 * of a range. An end value without a start value is rejected. Both bounds are rewritten as
 * locale-grouped integers, and the end must be strictly greater than the start.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class MCASTMigrationParamFormSearch extends MCASTMigrationParamForm implements MCASTMigrationParamConstants {

   public ActionErrors validate(ActionMapping mapping,
         HttpServletRequest request) {

   // Validate the request parameters specified by the user
   ActionErrors errors = new ActionErrors();

   // check the length
   if (IDName != null) {
      if (IDName.getBytes().length > 200) {
         errors.add("IDName",
               new ActionMessage("idname.error.stringlength"));
      }
   }

   // Required fields: MaxMigrationJobs
   if ((MaxMigrationJobs___ != null) && // Check if end value field is filled
         (!MaxMigrationJobs___.equals(""))) {

      // A filled end value needs a start value too.
      if (MaxMigrationJobs == null // Check if Required field is empty.
         || MaxMigrationJobs.equals("")) {
         errors.add("MaxMigrationJobs",
            new ActionMessage("maxmigrationjobs.error.onlyendvalue"));
      }
   }

   // parsing numbers between range MaxMigrationJobs and MaxMigrationJobs___
   int startRangeNumber = 0;
   int endRangeNumber = 0;
   NumberFormat theNumberFmt =   NumberFormat.getNumberInstance();

   if(MaxMigrationJobs != null && !MaxMigrationJobs.equals("")){
      try{
         Number InputNumber = NumberFormat.getInstance().parse(MaxMigrationJobs.trim());
         MaxMigrationJobs = theNumberFmt.format(InputNumber.intValue());
         startRangeNumber=InputNumber.intValue();
      }
      catch (Exception iae){

         errors.add(
               "MaxMigrationJobs",
               new ActionMessage(
               "maxmigrationjobs.error.numberformat"));
      }
   }

   if(MaxMigrationJobs___ != null && !MaxMigrationJobs___.equals("")){
      try{
         Number InputNumber = NumberFormat.getInstance().parse(MaxMigrationJobs___.trim());
         MaxMigrationJobs___ = theNumberFmt.format(InputNumber.intValue());
         endRangeNumber = InputNumber.intValue();


         // The test is strictly greater: start 10 with end 10 fails and start 10 with end 20
         // passes; both are compared after intValue truncation, so start 10 with end 10.7 also
         // fails.
         if(!(endRangeNumber > startRangeNumber)){
            errors.add(		"MaxMigrationJobs",
                  new ActionMessage("maxmigrationjobs.error.numberbetween"));}

      }
      catch (Exception iae){
         errors.add(
               "MaxMigrationJobs",
               new ActionMessage(
               "maxmigrationjobs___.error.numberformat"));
      }

   }


   return errors;

}

}
