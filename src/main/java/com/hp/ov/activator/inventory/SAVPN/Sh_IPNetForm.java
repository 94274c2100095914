/*
 * Struts form bean holding twelve text fields, each paired with a ___hide companion string, all
 * filled from request parameters through the lowercase-named setters. Struts calls reset before
 * populating, nulling all twenty-four fields, and, when the mapping enables validation, calls
 * validate, which requires six fields to be non-empty and caps every non-null main field at 200
 * bytes; the ___hide strings are never checked. Because reset clears to null, a parameter missing
 * from the request reads as null and fails a required check instead of keeping an earlier value.
 * Sh_IPNetFormSearch inherits the fields and reset but replaces validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Fields are public and are also exposed through accessors, but request population goes through
 * the accessor property names such as ipnetaddr or pe1_ipaddr, so a parameter named after the
 * field itself, such as IPNetAddr, matches no setter and is not stored.
 */
public class Sh_IPNetForm extends ActionForm implements Sh_IPNetConstants {

    //------------------------- IPNetAddr Begin Field Definition ---------------------------

    /** ipnetaddr property */
    public String IPNetAddr = null;

    /** ipnetaddr___hide property */
    public String IPNetAddr___hide = null;

    /**
    * Return IPNetAddr
    */
    public String getIpnetaddr() {
        // The getter and setter read and write the same public field, so code that touches
        // IPNetAddr directly and code that goes through the ipnetaddr property always see one
        // value.
        return IPNetAddr;
    }

    /**
    * Set IPNetaddr
    */
    public void setIpnetaddr(String ipnetaddr) {
        // Stores the parameter exactly as given: nothing is trimmed or parsed here, so whitespace
        // and malformed addresses reach validate unchanged.
        IPNetAddr = ipnetaddr;
    }

    /**
    * Return IPNetAddr___hide
    */
    public String getIpnetaddr___hide() {
        // The ___hide companion is cleared by reset but never read by validate, so any string of
        // any length is accepted for it.
        return IPNetAddr___hide;
    }

    /**
    * Set IPNetaddr___hide
    */
    public void setIpnetaddr___hide(String ipnetaddr___hide) {
        IPNetAddr___hide = ipnetaddr___hide;
    }

    //------------------------- IPNetAddr End Field Definition ----------------------------

    //------------------------- PE1_IPAddr Begin Field Definition ---------------------------

    /** pe1_ipaddr property */
    public String PE1_IPAddr = null;

    /** pe1_ipaddr___hide property */
    public String PE1_IPAddr___hide = null;

    /**
    * Return PE1_IPAddr
    */
    public String getPe1_ipaddr() {
        // PE1_IPAddr is one of the six fields validate requires: null or an empty string adds
        // pe1_ipaddr.error.empty.
        return PE1_IPAddr;
    }

    /**
    * Set Pe1_ipaddr
    */
    public void setPe1_ipaddr(String pe1_ipaddr) {
        PE1_IPAddr = pe1_ipaddr;
    }

    /**
    * Return PE1_IPAddr___hide
    */
    public String getPe1_ipaddr___hide() {
        return PE1_IPAddr___hide;
    }

    /**
    * Set Pe1_ipaddr___hide
    */
    public void setPe1_ipaddr___hide(String pe1_ipaddr___hide) {
        PE1_IPAddr___hide = pe1_ipaddr___hide;
    }

    //------------------------- PE1_IPAddr End Field Definition ----------------------------

    //------------------------- CE1_IPAddr Begin Field Definition ---------------------------

    /** ce1_ipaddr property */
    public String CE1_IPAddr = null;

    /** ce1_ipaddr___hide property */
    public String CE1_IPAddr___hide = null;

    /**
    * Return CE1_IPAddr
    */
    public String getCe1_ipaddr() {
        // CE1_IPAddr is required as well, so PE1_IPAddr and CE1_IPAddr must both be non-empty for
        // the form to pass.
        return CE1_IPAddr;
    }

    /**
    * Set Ce1_ipaddr
    */
    public void setCe1_ipaddr(String ce1_ipaddr) {
        CE1_IPAddr = ce1_ipaddr;
    }

    /**
    * Return CE1_IPAddr___hide
    */
    public String getCe1_ipaddr___hide() {
        return CE1_IPAddr___hide;
    }

    /**
    * Set Ce1_ipaddr___hide
    */
    public void setCe1_ipaddr___hide(String ce1_ipaddr___hide) {
        CE1_IPAddr___hide = ce1_ipaddr___hide;
    }

    //------------------------- CE1_IPAddr End Field Definition ----------------------------

    //------------------------- PE2_IPAddr Begin Field Definition ---------------------------

    /** pe2_ipaddr property */
    public String PE2_IPAddr = null;

    /** pe2_ipaddr___hide property */
    public String PE2_IPAddr___hide = null;

    /**
    * Return PE2_IPAddr
    */
    public String getPe2_ipaddr() {
        // Unlike PE1_IPAddr, PE2_IPAddr has no empty check in validate: null or "" is accepted,
        // and only a value over 200 bytes is rejected.
        return PE2_IPAddr;
    }

    /**
    * Set Pe2_ipaddr
    */
    public void setPe2_ipaddr(String pe2_ipaddr) {
        PE2_IPAddr = pe2_ipaddr;
    }

    /**
    * Return PE2_IPAddr___hide
    */
    public String getPe2_ipaddr___hide() {
        return PE2_IPAddr___hide;
    }

    /**
    * Set Pe2_ipaddr___hide
    */
    public void setPe2_ipaddr___hide(String pe2_ipaddr___hide) {
        PE2_IPAddr___hide = pe2_ipaddr___hide;
    }

    //------------------------- PE2_IPAddr End Field Definition ----------------------------

    //------------------------- CE2_IPAddr Begin Field Definition ---------------------------

    /** ce2_ipaddr property */
    public String CE2_IPAddr = null;

    /** ce2_ipaddr___hide property */
    public String CE2_IPAddr___hide = null;

    /**
    * Return CE2_IPAddr
    */
    public String getCe2_ipaddr() {
        // CE2_IPAddr is optional in the same way as PE2_IPAddr, and the two are checked
        // independently, so either may be set without the other.
        return CE2_IPAddr;
    }

    /**
    * Set Ce2_ipaddr
    */
    public void setCe2_ipaddr(String ce2_ipaddr) {
        CE2_IPAddr = ce2_ipaddr;
    }

    /**
    * Return CE2_IPAddr___hide
    */
    public String getCe2_ipaddr___hide() {
        return CE2_IPAddr___hide;
    }

    /**
    * Set Ce2_ipaddr___hide
    */
    public void setCe2_ipaddr___hide(String ce2_ipaddr___hide) {
        CE2_IPAddr___hide = ce2_ipaddr___hide;
    }

    //------------------------- CE2_IPAddr End Field Definition ----------------------------

    //------------------------- Netmask Begin Field Definition ---------------------------

    /** netmask property */
    public String Netmask = null;

    /** netmask___hide property */
    public String Netmask___hide = null;

    /**
    * Return Netmask
    */
    public String getNetmask() {
        // Netmask is required, but its text is never parsed, so any non-empty string of at most
        // 200 bytes passes.
        return Netmask;
    }

    /**
    * Set Netmask
    */
    public void setNetmask(String netmask) {
        Netmask = netmask;
    }

    /**
    * Return Netmask___hide
    */
    public String getNetmask___hide() {
        return Netmask___hide;
    }

    /**
    * Set Netmask___hide
    */
    public void setNetmask___hide(String netmask___hide) {
        Netmask___hide = netmask___hide;
    }

    //------------------------- Netmask End Field Definition ----------------------------

    //------------------------- Hostmask Begin Field Definition ---------------------------

    /** hostmask property */
    public String Hostmask = null;

    /** hostmask___hide property */
    public String Hostmask___hide = null;

    /**
    * Return Hostmask
    */
    public String getHostmask() {
        // Hostmask is required too, and validate never compares it with Netmask, so each is judged
        // on its own.
        return Hostmask;
    }

    /**
    * Set Hostmask
    */
    public void setHostmask(String hostmask) {
        Hostmask = hostmask;
    }

    /**
    * Return Hostmask___hide
    */
    public String getHostmask___hide() {
        return Hostmask___hide;
    }

    /**
    * Set Hostmask___hide
    */
    public void setHostmask___hide(String hostmask___hide) {
        Hostmask___hide = hostmask___hide;
    }

    //------------------------- Hostmask End Field Definition ----------------------------

    //------------------------- PoolName Begin Field Definition ---------------------------

    /** poolname property */
    public String PoolName = null;

    /** poolname___hide property */
    public String PoolName___hide = null;

    /**
    * Return PoolName
    */
    public String getPoolname() {
        // PoolName is the last of the six required fields; an empty value adds
        // poolname.error.empty.
        return PoolName;
    }

    /**
    * Set Poolname
    */
    public void setPoolname(String poolname) {
        PoolName = poolname;
    }

    /**
    * Return PoolName___hide
    */
    public String getPoolname___hide() {
        return PoolName___hide;
    }

    /**
    * Set Poolname___hide
    */
    public void setPoolname___hide(String poolname___hide) {
        PoolName___hide = poolname___hide;
    }

    //------------------------- PoolName End Field Definition ----------------------------

    //------------------------- IPNetAddrStr Begin Field Definition ---------------------------

    /** ipnetaddrstr property */
    public String IPNetAddrStr = null;

    /** ipnetaddrstr___hide property */
    public String IPNetAddrStr___hide = null;

    /**
    * Return IPNetAddrStr
    */
    public String getIpnetaddrstr() {
        // IPNetAddrStr is optional and is not compared with IPNetAddr, so the two may hold
        // unrelated text.
        return IPNetAddrStr;
    }

    /**
    * Set IPNetAddrstr
    */
    public void setIpnetaddrstr(String ipnetaddrstr) {
        IPNetAddrStr = ipnetaddrstr;
    }

    /**
    * Return IPNetAddrStr___hide
    */
    public String getIpnetaddrstr___hide() {
        return IPNetAddrStr___hide;
    }

    /**
    * Set IPNetAddrstr___hide
    */
    public void setIpnetaddrstr___hide(String ipnetaddrstr___hide) {
        IPNetAddrStr___hide = ipnetaddrstr___hide;
    }

    //------------------------- IPNetAddrStr End Field Definition ----------------------------

    //------------------------- Marker Begin Field Definition ---------------------------

    /** marker property */
    public String Marker = null;

    /** marker___hide property */
    public String Marker___hide = null;

    /**
    * Return Marker
    */
    public String getMarker() {
        // Marker is optional: only its 200-byte limit is enforced.
        return Marker;
    }

    /**
    * Set Marker
    */
    public void setMarker(String marker) {
        Marker = marker;
    }

    /**
    * Return Marker___hide
    */
    public String getMarker___hide() {
        return Marker___hide;
    }

    /**
    * Set Marker___hide
    */
    public void setMarker___hide(String marker___hide) {
        Marker___hide = marker___hide;
    }

    //------------------------- Marker End Field Definition ----------------------------

    //------------------------- UploadStatus Begin Field Definition ---------------------------

    /** uploadstatus property */
    public String UploadStatus = null;

    /** uploadstatus___hide property */
    public String UploadStatus___hide = null;

    /**
    * Return UploadStatus
    */
    public String getUploadstatus() {
        // UploadStatus is optional: only its 200-byte limit is enforced.
        return UploadStatus;
    }

    /**
    * Set Uploadstatus
    */
    public void setUploadstatus(String uploadstatus) {
        UploadStatus = uploadstatus;
    }

    /**
    * Return UploadStatus___hide
    */
    public String getUploadstatus___hide() {
        return UploadStatus___hide;
    }

    /**
    * Set Uploadstatus___hide
    */
    public void setUploadstatus___hide(String uploadstatus___hide) {
        UploadStatus___hide = uploadstatus___hide;
    }

    //------------------------- UploadStatus End Field Definition ----------------------------

    //------------------------- DBPrimaryKey Begin Field Definition ---------------------------

    /** dbprimarykey property */
    public String DBPrimaryKey = null;

    /** dbprimarykey___hide property */
    public String DBPrimaryKey___hide = null;

    /**
    * Return DBPrimaryKey
    */
    public String getDbprimarykey() {
        // DBPrimaryKey is only length-checked, so the form validates with no key set.
        return DBPrimaryKey;
    }

    /**
    * Set Dbprimarykey
    */
    public void setDbprimarykey(String dbprimarykey) {
        DBPrimaryKey = dbprimarykey;
    }

    /**
    * Return DBPrimaryKey___hide
    */
    public String getDbprimarykey___hide() {
        return DBPrimaryKey___hide;
    }

    /**
    * Set Dbprimarykey___hide
    */
    public void setDbprimarykey___hide(String dbprimarykey___hide) {
        DBPrimaryKey___hide = dbprimarykey___hide;
    }

    //------------------------- DBPrimaryKey End Field Definition ----------------------------

    /**
    * Reset bean properties to their default state, as needed.
    */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // The parent reset runs first, then all twenty-four fields are nulled; a field added to
        // this class must also be cleared here, or a value from an earlier request could survive
        // whenever the same bean instance is reused.
        super.reset(mapping, request);
        IPNetAddr = null;
        IPNetAddr___hide = null;
        PE1_IPAddr = null;
        PE1_IPAddr___hide = null;
        CE1_IPAddr = null;
        CE1_IPAddr___hide = null;
        PE2_IPAddr = null;
        PE2_IPAddr___hide = null;
        CE2_IPAddr = null;
        CE2_IPAddr___hide = null;
        Netmask = null;
        Netmask___hide = null;
        Hostmask = null;
        Hostmask___hide = null;
        PoolName = null;
        PoolName___hide = null;
        IPNetAddrStr = null;
        IPNetAddrStr___hide = null;
        Marker = null;
        Marker___hide = null;
        UploadStatus = null;
        UploadStatus___hide = null;
        DBPrimaryKey = null;
        DBPrimaryKey___hide = null;
    }

    /**
     * Builds a fresh ActionErrors on each call and checks fields in declaration order; every error
     * is keyed by the field name as spelled in this class, such as IPNetAddr, not by the bean
     * property name, so displaying a field's error must look up that key.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();

        if (IPNetAddr != null) {
            if (IPNetAddr.getBytes().length > 200) {
                errors.add("IPNetAddr", new ActionMessage("ipnetaddr.error.stringlength"));
            }
        }
        // Runs independently of the length check: null gives only the empty error, "" passes the
        // length test but gives the empty error, and a string of spaces counts as filled because
        // equals("") does not trim, so a field never receives both errors.
        if (IPNetAddr == null || IPNetAddr.equals("")) {
            errors.add("IPNetAddr", new ActionMessage("ipnetaddr.error.empty"));
        }

        if (PE1_IPAddr != null) {
            if (PE1_IPAddr.getBytes().length > 200) {
                errors.add("PE1_IPAddr", new ActionMessage("pe1_ipaddr.error.stringlength"));
            }
        }
        if (PE1_IPAddr == null || PE1_IPAddr.equals("")) {
            errors.add("PE1_IPAddr", new ActionMessage("pe1_ipaddr.error.empty"));
        }

        if (CE1_IPAddr != null) {
            if (CE1_IPAddr.getBytes().length > 200) {
                errors.add("CE1_IPAddr", new ActionMessage("ce1_ipaddr.error.stringlength"));
            }
        }
        if (CE1_IPAddr == null || CE1_IPAddr.equals("")) {
            errors.add("CE1_IPAddr", new ActionMessage("ce1_ipaddr.error.empty"));
        }

        if (PE2_IPAddr != null) {
            if (PE2_IPAddr.getBytes().length > 200) {
                errors.add("PE2_IPAddr", new ActionMessage("pe2_ipaddr.error.stringlength"));
            }
        }

        if (CE2_IPAddr != null) {
            if (CE2_IPAddr.getBytes().length > 200) {
                errors.add("CE2_IPAddr", new ActionMessage("ce2_ipaddr.error.stringlength"));
            }
        }

        if (Netmask != null) {
            if (Netmask.getBytes().length > 200) {
                errors.add("Netmask", new ActionMessage("netmask.error.stringlength"));
            }
        }
        if (Netmask == null || Netmask.equals("")) {
            errors.add("Netmask", new ActionMessage("netmask.error.empty"));
        }

        if (Hostmask != null) {
            if (Hostmask.getBytes().length > 200) {
                errors.add("Hostmask", new ActionMessage("hostmask.error.stringlength"));
            }
        }
        if (Hostmask == null || Hostmask.equals("")) {
            errors.add("Hostmask", new ActionMessage("hostmask.error.empty"));
        }

        if (PoolName != null) {
            if (PoolName.getBytes().length > 200) {
                errors.add("PoolName", new ActionMessage("poolname.error.stringlength"));
            }
        }
        if (PoolName == null || PoolName.equals("")) {
            errors.add("PoolName", new ActionMessage("poolname.error.empty"));
        }

        if (IPNetAddrStr != null) {
            if (IPNetAddrStr.getBytes().length > 200) {
                errors.add("IPNetAddrStr", new ActionMessage("ipnetaddrstr.error.stringlength"));
            }
        }

        if (Marker != null) {
            if (Marker.getBytes().length > 200) {
                errors.add("Marker", new ActionMessage("marker.error.stringlength"));
            }
        }

        if (UploadStatus != null) {
            if (UploadStatus.getBytes().length > 200) {
                errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
            }
        }

        if (DBPrimaryKey != null) {
            if (DBPrimaryKey.getBytes().length > 200) {
                errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
            }
        }

        // Returns an empty ActionErrors, never null, when every check passes, so callers test
        // isEmpty() rather than null.
        return errors;
    }
}
