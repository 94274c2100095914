package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.sql.DataSource;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * File DL_InterfaceTypeMappingForm.java - file this file represent the JavaBean for the elements which are in the creation jsp file</br>
 */
public class DL_InterfaceTypeMappingForm extends ActionForm implements DL_InterfaceTypeMappingConstants
{
    /**
     * Every field starts null and has a ___hide twin. reset clears both, while validate reads only
     * the value fields.
     */
    public String Id = null;
    public String Id___hide = null;
    public String ifType = null;
    public String ifType___hide = null;
    public String Vendor = null;
    public String Vendor___hide = null;
    public String ElementType_Regexp = null;
    public String ElementType_Regexp___hide = null;
    public String OSVersion_Regexp = null;
    public String OSVersion_Regexp___hide = null;
    public String ifDescr_Regexp = null;
    public String ifDescr_Regexp___hide = null;
    public String HPSAType = null;
    public String HPSAType___hide = null;
    public String Description = null;
    public String Description___hide = null;

    /**
     * Method name: getId
     * @return value
     * return field Id
     */
    public String getId()
    {
        return Id;
    }

    /**
     * Method name: setId
     * @param value
     * set the field Id
     */
    public void setId(String value)
    {
        Id = value;
    }

    /**
     * Method name: getId___hide
     * @return value
     * return field Id___hide
     */
    public String getId___hide()
    {
        return Id___hide;
    }

    /**
     * Method name: setId___hide
     * @param value
     * set the field Id___hide
     */
    public void setId___hide(String value)
    {
        Id___hide = value;
    }

    /**
     * Method name: getIftype
     * @return value
     * return field ifType
     */
    public String getIftype()
    {
        return ifType;
    }

    /**
     * Method name: setIftype
     * @param value
     * set the field ifType
     */
    public void setIftype(String value)
    {
        // Bean introspection takes the property name from the accessor, so this setter is reached
        // as property "iftype", while errors are filed under "ifType".
        ifType = value;
    }

    /**
     * Method name: getIftype___hide
     * @return value
     * return field ifType___hide
     */
    public String getIftype___hide()
    {
        return ifType___hide;
    }

    /**
     * Method name: setIftype___hide
     * @param value
     * set the field ifType___hide
     */
    public void setIftype___hide(String value)
    {
        ifType___hide = value;
    }

    /**
     * Method name: getVendor
     * @return value
     * return field Vendor
     */
    public String getVendor()
    {
        return Vendor;
    }

    /**
     * Method name: setVendor
     * @param value
     * set the field Vendor
     */
    public void setVendor(String value)
    {
        Vendor = value;
    }

    /**
     * Method name: getVendor___hide
     * @return value
     * return field Vendor___hide
     */
    public String getVendor___hide()
    {
        return Vendor___hide;
    }

    /**
     * Method name: setVendor___hide
     * @param value
     * set the field Vendor___hide
     */
    public void setVendor___hide(String value)
    {
        Vendor___hide = value;
    }

    /**
     * Method name: getElementtype_regexp
     * @return value
     * return field ElementType_Regexp
     */
    public String getElementtype_regexp()
    {
        return ElementType_Regexp;
    }

    /**
     * Method name: setElementtype_regexp
     * @param value
     * set the field ElementType_Regexp
     */
    public void setElementtype_regexp(String value)
    {
        ElementType_Regexp = value;
    }

    /**
     * Method name: getElementtype_regexp___hide
     * @return value
     * return field ElementType_Regexp___hide
     */
    public String getElementtype_regexp___hide()
    {
        return ElementType_Regexp___hide;
    }

    /**
     * Method name: setElementtype_regexp___hide
     * @param value
     * set the field ElementType_Regexp___hide
     */
    public void setElementtype_regexp___hide(String value)
    {
        ElementType_Regexp___hide = value;
    }

    /**
     * Method name: getOsversion_regexp
     * @return value
     * return field OSVersion_Regexp
     */
    public String getOsversion_regexp()
    {
        return OSVersion_Regexp;
    }

    /**
     * Method name: setOsversion_regexp
     * @param value
     * set the field OSVersion_Regexp
     */
    public void setOsversion_regexp(String value)
    {
        OSVersion_Regexp = value;
    }

    /**
     * Method name: getOsversion_regexp___hide
     * @return value
     * return field OSVersion_Regexp___hide
     */
    public String getOsversion_regexp___hide()
    {
        return OSVersion_Regexp___hide;
    }

    /**
     * Method name: setOsversion_regexp___hide
     * @param value
     * set the field OSVersion_Regexp___hide
     */
    public void setOsversion_regexp___hide(String value)
    {
        OSVersion_Regexp___hide = value;
    }

    /**
     * Method name: getIfdescr_regexp
     * @return value
     * return field ifDescr_Regexp
     */
    public String getIfdescr_regexp()
    {
        return ifDescr_Regexp;
    }

    /**
     * Method name: setIfdescr_regexp
     * @param value
     * set the field ifDescr_Regexp
     */
    public void setIfdescr_regexp(String value)
    {
        ifDescr_Regexp = value;
    }

    /**
     * Method name: getIfdescr_regexp___hide
     * @return value
     * return field ifDescr_Regexp___hide
     */
    public String getIfdescr_regexp___hide()
    {
        return ifDescr_Regexp___hide;
    }

    /**
     * Method name: setIfdescr_regexp___hide
     * @param value
     * set the field ifDescr_Regexp___hide
     */
    public void setIfdescr_regexp___hide(String value)
    {
        ifDescr_Regexp___hide = value;
    }

    /**
     * Method name: getHpsatype
     * @return value
     * return field HPSAType
     */
    public String getHpsatype()
    {
        return HPSAType;
    }

    /**
     * Method name: setHpsatype
     * @param value
     * set the field HPSAType
     */
    public void setHpsatype(String value)
    {
        HPSAType = value;
    }

    /**
     * Method name: getHpsatype___hide
     * @return value
     * return field HPSAType___hide
     */
    public String getHpsatype___hide()
    {
        return HPSAType___hide;
    }

    /**
     * Method name: setHpsatype___hide
     * @param value
     * set the field HPSAType___hide
     */
    public void setHpsatype___hide(String value)
    {
        HPSAType___hide = value;
    }

    /**
     * Method name: getDescription
     * @return value
     * return field Description
     */
    public String getDescription()
    {
        return Description;
    }

    /**
     * Method name: setDescription
     * @param value
     * set the field Description
     */
    public void setDescription(String value)
    {
        Description = value;
    }

    /**
     * Method name: getDescription___hide
     * @return value
     * return field Description___hide
     */
    public String getDescription___hide()
    {
        return Description___hide;
    }

    /**
     * Method name: setDescription___hide
     * @param value
     * set the field Description___hide
     */
    public void setDescription___hide(String value)
    {
        Description___hide = value;
    }

    /**
     * Method name: reset
     * @param mapping, request
     * perform reset for all fields in the jsp file
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        // Struts calls reset before filling the form from a request. Clearing every field stops a
        // value from an earlier request from surviving when its parameter is absent. The
        // superclass reset runs first.
        super.reset(mapping, request);

        Id = null;
        Id___hide = null;
        ifType = null;
        ifType___hide = null;
        Vendor = null;
        Vendor___hide = null;
        ElementType_Regexp = null;
        ElementType_Regexp___hide = null;
        OSVersion_Regexp = null;
        OSVersion_Regexp___hide = null;
        ifDescr_Regexp = null;
        ifDescr_Regexp___hide = null;
        HPSAType = null;
        HPSAType___hide = null;
        Description = null;
        Description___hide = null;
    }

    /**
     * Method name: validate
     * return errors
     * verify if the data from jsp are correct
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // Every failing check is collected rather than stopping at the first, so one field can
        // carry several messages.
        ActionErrors errors = new ActionErrors();

        // The 200 limit counts bytes in the platform default charset, so multibyte text reaches it
        // with fewer characters. A null value skips the check.
        if ((Id != null)&&(Id.getBytes().length > 200))
        {
            errors.add(ID_FIELD, new ActionMessage(ID____STRINGLENGTHERROR));
        }
        if ((ifType != null)&&(ifType.getBytes().length > 200))
        {
            errors.add(IFTYPE_FIELD, new ActionMessage(IFTYPE____STRINGLENGTHERROR));
        }
        // Null and "" both fail here, but whitespace-only text passes. This check is separate from
        // the length check, so an empty value gets only this message.
        if ((ifType == null)||(ifType.equals("")))
        {
            errors.add(IFTYPE_FIELD, new ActionMessage(IFTYPE_EMPTY));
        }
        if ((Vendor != null)&&(Vendor.getBytes().length > 200))
        {
            errors.add(VENDOR_FIELD, new ActionMessage(VENDOR____STRINGLENGTHERROR));
        }
        if ((Vendor == null)||(Vendor.equals("")))
        {
            errors.add(VENDOR_FIELD, new ActionMessage(VENDOR_EMPTY));
        }
        // ElementType_Regexp and OSVersion_Regexp are optional; of the three pattern fields only
        // ifDescr_Regexp is required.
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
        if ((ifDescr_Regexp == null)||(ifDescr_Regexp.equals("")))
        {
            errors.add(IFDESCR_REGEXP_FIELD, new ActionMessage(IFDESCR_REGEXP_EMPTY));
        }
        if ((HPSAType != null)&&(HPSAType.getBytes().length > 200))
        {
            errors.add(HPSATYPE_FIELD, new ActionMessage(HPSATYPE____STRINGLENGTHERROR));
        }
        if ((HPSAType == null)||(HPSAType.equals("")))
        {
            errors.add(HPSATYPE_FIELD, new ActionMessage(HPSATYPE_EMPTY));
        }
        if ((Description != null)&&(Description.getBytes().length > 200))
        {
            errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
        }
        //verify that the committed HPSA type exists as an interface type
        DataSource datasourceImpl = null;
        // The datasource name comes from the "datasource" request parameter. When it resolves to
        // nothing, the connection stays null.
        String datasource = request.getParameter("datasource");
        datasourceImpl = InventoryTreeServlet.getDatasource(datasource);
        Connection connection = null;
        try
        {
            if (datasourceImpl != null)
               connection = datasourceImpl.getConnection();

            // The lookup runs even if HPSAType already failed the checks above, so an empty
            // HPSAType can get both the empty message and "hpsatype.error". Inside this block the
            // local name hides the ifType field.
            InterfaceType ifType=InterfaceType.findByGenerictype(connection, HPSAType);

           // A null result adds an error. An exception from the connection or the lookup is
           // caught below and adds the same error.
           if (ifType==null)
               errors.add(HPSATYPE_FIELD, new ActionMessage("hpsatype.error"));
        }
        catch (Exception myException)
        {
            //lookup failures leave the HPSA type unverified
            errors.add(HPSATYPE_FIELD, new ActionMessage("hpsatype.error"));
        }
        finally
        {
            // Closing in finally releases the connection whether the lookup returned or threw. A
            // close failure is ignored, so it cannot replace the errors already collected.
            try
            {
                if(connection!=null)
                connection.close();
            }
            catch (Exception myException)
            {
                //NOP
            }
        }

        return errors;
    }
}
