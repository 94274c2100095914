/*
 * Search variant of the router template form that keeps the parent's fields, accessors and reset
 * but replaces validation with only the 200-byte length limits, so any field may be left null or
 * empty as an unused search criterion.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RouterTemplateFormSearch extends RouterTemplateForm implements RouterTemplateConstants {

        /**
         * Does not call the parent validate, since that would bring back the empty-field errors; a
         * null field passes because each check tests for null before measuring.
         */
        public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

                ActionErrors errors = new ActionErrors();

                if (ElementTypeGroupName != null && ElementTypeGroupName.getBytes().length > 200) {
                        errors.add("ElementTypeGroupName",new ActionMessage("elementtypegroupname.error.stringlength"));
                } // end if
                if (OSVersionGroup != null && OSVersionGroup.getBytes().length > 200) {
                        errors.add("OSVersionGroup",new ActionMessage("osversiongroup.error.stringlength"));
                } // end if
                if (Name != null && Name.getBytes().length > 200) {
                        errors.add("Name",new ActionMessage("name.error.stringlength"));
                } // end if
                if (Parser != null && Parser.getBytes().length > 200) {
                        errors.add("Parser",new ActionMessage("parser.error.stringlength"));
                } // end if
                if (CLITemplate != null && CLITemplate.getBytes().length > 200) {
                        errors.add("CLITemplate",new ActionMessage("clitemplate.error.stringlength"));
                } // end if

                return errors;

        } // end validate ()

}
