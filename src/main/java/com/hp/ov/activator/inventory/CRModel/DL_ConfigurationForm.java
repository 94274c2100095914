/*
 * Struts form bean for one key/value configuration entry: Struts calls reset to null every field,
 * fills them through the setters, then calls validate, which requires a non-empty Key of at most
 * 200 bytes and never checks Value.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ConfigurationForm extends ActionForm implements DL_ConfigurationConstants {

    public String Key = null;

    public String Key___hide = null;

    public String Value = null;

    public String getKey() {
        return (this.Key);
    }

    public void setKey(String value) {
        this.Key = value;
    }

    public String getKey___hide() {
        return (this.Key___hide);
    }

    public void setKey___hide(String value) {
        this.Key___hide = value;
    }

    public String getValue() {
        return (this.Value);
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);
        this.Key = null;
        this.Key___hide = null;
        this.Value = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();

        // getBytes uses the platform default charset, so the limit counts bytes, not characters:
        // under UTF-8, 100 two-byte characters give 200 bytes and pass, while 101 give 202 and
        // fail.
        if ((this.Key != null) && (this.Key.getBytes().length > 200)) {
            errors.add(KEY_FIELD, new ActionMessage(KEY____STRINGLENGTHERROR));
        }
        if ((this.Key == null) || (this.Key.equals(""))) {
            errors.add(KEY_FIELD, new ActionMessage(KEY_EMPTY));
        }
        return errors;
    }

}
