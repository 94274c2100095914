/*
 * Checks the interface-type mapping search form. Only the 200-byte length limit is applied to its
 * eight properties. This validate does not call the parent's validate, so blank criteria are
 * accepted. The parent's HPSAType lookup, which opens a connection from the request's datasource,
 * is not run for searches.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * File DL_InterfaceTypeMappingFormSearch.java - file this file represent the JavaBean for the elements which are in the search jsp file</br>
 * This class inherit the DL_InterfaceTypeMappingForm Bean.
 */
public class DL_InterfaceTypeMappingFormSearch extends DL_InterfaceTypeMappingForm implements DL_InterfaceTypeMappingConstants
{

    /**
     * The required-field checks of the parent are not repeated here, so any criterion may be left
     * empty.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        ActionErrors errors = new ActionErrors();

        // Bytes are counted in the platform default charset. A 150-character value of three-byte
        // UTF-8 characters is 450 bytes and fails, although it has fewer than 200 characters.
        if ((Id != null)&&(Id.getBytes().length > 200))
        {
            errors.add(ID_FIELD, new ActionMessage(ID____STRINGLENGTHERROR));
        }
        if ((ifType != null)&&(ifType.getBytes().length > 200))
        {
            errors.add(IFTYPE_FIELD, new ActionMessage(IFTYPE____STRINGLENGTHERROR));
        }
        if ((Vendor != null)&&(Vendor.getBytes().length > 200))
        {
            errors.add(VENDOR_FIELD, new ActionMessage(VENDOR____STRINGLENGTHERROR));
        }
        if ((ElementType_Regexp != null)&&(ElementType_Regexp.getBytes().length > 200))
        {
            errors.add(ELEMENTTYPE_REGEXP_FIELD, new ActionMessage(ELEMENTTYPE_REGEXP____STRINGLENGTHERROR));
        }
        if ((OSVersion_Regexp != null)&&(OSVersion_Regexp.getBytes().length > 200))
        {
            errors.add(OSVERSION_REGEXP_FIELD, new ActionMessage(OSVERSION_REGEXP____STRINGLENGTHERROR));
        }
        if ((ifDescr_Regexp != null)&&(ifDescr_Regexp.getBytes().length > 200))
        {
            errors.add(IFDESCR_REGEXP_FIELD, new ActionMessage(IFDESCR_REGEXP____STRINGLENGTHERROR));
        }
        if ((HPSAType != null)&&(HPSAType.getBytes().length > 200))
        {
            errors.add(HPSATYPE_FIELD, new ActionMessage(HPSATYPE____STRINGLENGTHERROR));
        }
        if ((Description != null)&&(Description.getBytes().length > 200))
        {
            errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
        }

        // An empty collection lets the search proceed.
        return errors;
    }

}
