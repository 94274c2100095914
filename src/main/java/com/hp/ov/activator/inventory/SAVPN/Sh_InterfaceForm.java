/*
 * Struts form bean carrying one interface record's attributes as request text, on top of the
 * termination point fields it inherits. Each attribute is a public String with a ___hide
 * companion, and DLCI, SlotsNumber and Bandwidth also have a ___ second value. Struts calls reset
 * before filling the form, and reset clears the parent's state and then this class's own fields.
 * validate starts from the parent's errors and adds 200-byte length checks for the text fields. It
 * also rewrites the three numeric fields in place into NumberFormat-normalized text, adding a
 * resource-key error for any value that does not parse.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Implementing Sh_InterfaceConstants lets the method bodies below name message keys such as
 * TYPE____STRINGLENGTHERROR without a prefix. The inherited fields TerminationPointID, Name, NE_ID
 * and the others come from Sh_TerminationPointForm.
 */
public class Sh_InterfaceForm extends Sh_TerminationPointForm implements Sh_InterfaceConstants{

    /**
     * Each attribute holds the raw text Struts copied from the request through the setters, or
     * null if nothing was set since the last reset. The numeric ones are only turned into
     * normalized text once validate runs.
     */
    public String Type = null;
    /**
     * Each ___hide companion has its own accessor pair; this class only stores it and clears it in
     * reset, with no other logic attached.
     */
    public String Type___hide = null;
    public String ParentIf = null;
    public String ParentIf___hide = null;
    public String IPAddr = null;
    public String IPAddr___hide = null;
    public String SubType = null;
    public String SubType___hide = null;
    public String Encapsulation = null;
    public String Encapsulation___hide = null;
    public String ifIndex = null;
    public String ifIndex___hide = null;
    public String ActiveState = null;
    public String ActiveState___hide = null;
    public String UsageState = null;
    public String UsageState___hide = null;
    public String VlanId = null;
    public String VlanId___hide = null;
    public String DLCI = null;
    /**
     * Second DLCI value, parsed by validate like DLCI but reported with
     * DLCI____NUMBER_FORMAT_ERROR. reset leaves this field, SlotsNumber___ and Bandwidth___ as
     * they are, unlike the other fields.
     */
    public String DLCI___ = null;
    public String DLCI___hide = null;
    public String Timeslots = null;
    public String Timeslots___hide = null;
    public String SlotsNumber = null;
    public String SlotsNumber___ = null;
    public String SlotsNumber___hide = null;
    public String Bandwidth = null;
    public String Bandwidth___ = null;
    public String Bandwidth___hide = null;
    public String LmiType = null;
    public String LmiType___hide = null;
    public String IntfType = null;
    public String IntfType___hide = null;
    public String BundleKey = null;
    public String BundleKey___hide = null;
    public String BundleId = null;
    public String BundleId___hide = null;

    
    public  String getType() {
        return Type;
    }
    
    public  void  setType( String value ) {
        Type = value;
    }
    
    public  String getType___hide() {
        return Type___hide;
    }
    
    public  void  setType___hide( String value ) {
        Type___hide = value;
    }
           
    
    

    
    
    /**
     * JavaBeans introspection derives the property name "parentif" from getParentif/setParentif,
     * not "ParentIf". Request parameters and tag properties therefore bind through the lowercase
     * name, even though the field and the error property in validate are ParentIf. The same
     * applies to ipaddr, subtype, dlci, slotsnumber and the other accessors below.
     */
    public  String getParentif() {
        return ParentIf;
    }
    
    public  void  setParentif( String value ) {
        ParentIf = value;
    }
    
    public  String getParentif___hide() {
        return ParentIf___hide;
    }
    
    public  void  setParentif___hide( String value ) {
        ParentIf___hide = value;
    }
           
    
    

    
    
    public  String getIpaddr() {
        return IPAddr;
    }
    
    public  void  setIpaddr( String value ) {
        IPAddr = value;
    }
    
    public  String getIpaddr___hide() {
        return IPAddr___hide;
    }
    
    public  void  setIpaddr___hide( String value ) {
        IPAddr___hide = value;
    }
           
    
    

    
    
    public  String getSubtype() {
        return SubType;
    }
    
    public  void  setSubtype( String value ) {
        SubType = value;
    }
    
    public  String getSubtype___hide() {
        return SubType___hide;
    }
    
    public  void  setSubtype___hide( String value ) {
        SubType___hide = value;
    }
           
    
    

    
    
    public  String getEncapsulation() {
        return Encapsulation;
    }
    
    public  void  setEncapsulation( String value ) {
        Encapsulation = value;
    }
    
    public  String getEncapsulation___hide() {
        return Encapsulation___hide;
    }
    
    public  void  setEncapsulation___hide( String value ) {
        Encapsulation___hide = value;
    }
           
    
    

    
    
    public  String getIfindex() {
        return ifIndex;
    }
    
    public  void setIfindex(String ifIndex) {
        this.ifIndex = ifIndex;
    }
    
    public  String getIfindex___hide() {
        return ifIndex___hide;
    }
    
    public  void setIfindex___hide(String ifIndex___hide) {
        this.ifIndex___hide = ifIndex___hide;
    }    
               
    
    

    
    
    public  String getActivestate() {
        return ActiveState;
    }
    
    public  void  setActivestate( String value ) {
        ActiveState = value;
    }
    
    public  String getActivestate___hide() {
        return ActiveState___hide;
    }
    
    public  void  setActivestate___hide( String value ) {
        ActiveState___hide = value;
    }
           
    
    

    
    
    public  String getUsagestate() {
        return UsageState;
    }
    
    public  void  setUsagestate( String value ) {
        UsageState = value;
    }
    
    public  String getUsagestate___hide() {
        return UsageState___hide;
    }
    
    public  void  setUsagestate___hide( String value ) {
        UsageState___hide = value;
    }
           
    
    

    
    
    public  String getVlanid() {
        return VlanId;
    }
    
    public  void  setVlanid( String value ) {
        VlanId = value;
    }
    
    public  String getVlanid___hide() {
        return VlanId___hide;
    }
    
    public  void  setVlanid___hide( String value ) {
        VlanId___hide = value;
    }
           
    
    

    
    
    public  String getDlci() {
        return DLCI;
    }
    
    public  void  setDlci( String value ) {
        DLCI = value;
    }
    
    
    public  String getDlci___() {
        return DLCI___;
    }
    
    public  void  setDlci___( String value ) {
        DLCI___ = value;
    }

    public  String getDlci___hide() {
        return DLCI___hide;
    }
    
    public  void  setDlci___hide( String value ) {
        DLCI___hide = value;
    }
           
    
    

    
    
    public  String getTimeslots() {
        return Timeslots;
    }
    
    public  void  setTimeslots( String value ) {
        Timeslots = value;
    }
    
    public  String getTimeslots___hide() {
        return Timeslots___hide;
    }
    
    public  void  setTimeslots___hide( String value ) {
        Timeslots___hide = value;
    }
           
    
    

    
    
    public  String getSlotsnumber() {
        return SlotsNumber;
    }
    
    public  void  setSlotsnumber( String value ) {
        SlotsNumber = value;
    }
    
    
    public  String getSlotsnumber___() {
        return SlotsNumber___;
    }
    
    public  void  setSlotsnumber___( String value ) {
        SlotsNumber___ = value;
    }
    
    public  String getSlotsnumber___hide() {
        return SlotsNumber___hide;
    }
    
    public  void  setSlotsnumber___hide( String value ) {
        SlotsNumber___hide = value;
    }

    
    

    
    
    public  String getBandwidth() {
        return Bandwidth;
    }
    
    public  void  setBandwidth( String value ) {
        Bandwidth = value;
    }
    
    
    public  String getBandwidth___() {
        return Bandwidth___;
    }
    
    public  void  setBandwidth___( String value ) {
        Bandwidth___ = value;
    }
    
    public  String getBandwidth___hide() {
        return Bandwidth___hide;
    }
    
    public  void  setBandwidth___hide( String value ) {
        Bandwidth___hide = value;
    }
           
    
    

    
    
    public  String getLmitype() {
        return LmiType;
    }
    
    public  void  setLmitype( String value ) {
        LmiType = value;
    }
    
    public  String getLmitype___hide() {
        return LmiType___hide;
    }
    
    public  void  setLmitype___hide( String value ) {
        LmiType___hide = value;
    }
           
    
    

    
    
    public  String getIntftype() {
        return IntfType;
    }
    
    public  void  setIntftype( String value ) {
        IntfType = value;
    }
    
    public  String getIntftype___hide() {
        return IntfType___hide;
    }
    
    public  void  setIntftype___hide( String value ) {
        IntfType___hide = value;
    }
           
    
    

    
    
    public  String getBundlekey() {
        return BundleKey;
    }
    
    public  void  setBundlekey( String value ) {
        BundleKey = value;
    }
    
    public  String getBundlekey___hide() {
        return BundleKey___hide;
    }
    
    public  void  setBundlekey___hide( String value ) {
        BundleKey___hide = value;
    }
           
    
    

    
    
    public  String getBundleid() {
        return BundleId;
    }
    
    public  void  setBundleid( String value ) {
        BundleId = value;
    }
    
    public  String getBundleid___hide() {
        return BundleId___hide;
    }
    
    public  void  setBundleid___hide( String value ) {
        BundleId___hide = value;
    }
           
    
    



  
    // --------------------------------------------------------- Public Methods
    

    
	public  void reset( ActionMapping mapping,  HttpServletRequest request ) {
        // Struts calls reset before copying request parameters onto the form. Clearing the
        // inherited fields first, and then every field below, means a parameter missing from the
        // request leaves its property null rather than carrying over a value from an earlier
        // request.
        super.reset( mapping, request );
  

    
        Type  = null;
    
        Type___hide  = null;
    
        ParentIf  = null;
    
        ParentIf___hide  = null;
    
        IPAddr  = null;
    
        IPAddr___hide  = null;
    
        SubType  = null;
    
        SubType___hide  = null;
    
        Encapsulation  = null;
    
        Encapsulation___hide  = null;
    
        ifIndex  = null;
    
        ifIndex___hide  = null;
    
        ActiveState  = null;
    
        ActiveState___hide  = null;
    
        UsageState  = null;
    
        UsageState___hide  = null;
    
        VlanId  = null;
    
        VlanId___hide  = null;
    
        // Only the main and ___hide fields of DLCI, SlotsNumber and Bandwidth are nulled here;
        // their ___ companions keep whatever value they last held.
        DLCI  = null;
    
        DLCI___hide  = null;
    
        Timeslots  = null;
    
        Timeslots___hide  = null;
    
        SlotsNumber  = null;
    
        SlotsNumber___hide  = null;
    
        Bandwidth  = null;
    
        Bandwidth___hide  = null;
    
        LmiType  = null;
    
        LmiType___hide  = null;
    
        IntfType  = null;
    
        IntfType___hide  = null;
    
        BundleKey  = null;
    
        BundleKey___hide  = null;
    
        BundleId  = null;
    
        BundleId___hide  = null;
    

	}	
	
	

	/**
	 * Runs the same kind of check on every text field: if the value is not null and its encoding
	 * exceeds 200 bytes, add that field's length key. DLCI, SlotsNumber, Bandwidth and their ___
	 * companions are parsed with NumberFormat instead. Each numeric field is replaced by its
	 * normalized text on success, or gets a format error on failure. These rewrites happen even
	 * when other fields already have errors.
	 */
	public ActionErrors validate( ActionMapping mapping,  HttpServletRequest request ) {

		// Starts from the parent form's result, so one ActionErrors collects both the parent's
		// checks and the ones added here.
		ActionErrors errors = super.validate( mapping, request );;

		
        // getBytes() uses the platform default charset, so the limit counts encoded bytes rather
        // than characters. Under UTF-8, 150 'é' characters are 300 bytes and fail, while 200 ASCII
        // characters are exactly 200 bytes and pass, because only lengths above 200 are rejected.
        if ( TerminationPointID != null && TerminationPointID.getBytes().length > 200 ) {
            errors.add( "TerminationPointID", new ActionMessage( Sh_InterfaceConstants.TERMINATIONPOINTID____STRINGLENGTHERROR ) );
        }
        if ( Name != null && Name.getBytes().length > 200 ) {
            errors.add( "Name", new ActionMessage( Sh_InterfaceConstants.NAME____STRINGLENGTHERROR ) );
        }
        if ( NE_ID != null && NE_ID.getBytes().length > 200 ) {
            errors.add( "NE_ID", new ActionMessage( Sh_InterfaceConstants.NE_ID____STRINGLENGTHERROR ) );
        }
        if ( EC_ID != null && EC_ID.getBytes().length > 200 ) {
            errors.add( "EC_ID", new ActionMessage( Sh_InterfaceConstants.EC_ID____STRINGLENGTHERROR ) );
        }
        if ( State != null && State.getBytes().length > 200 ) {
            errors.add( "State", new ActionMessage( Sh_InterfaceConstants.STATE____STRINGLENGTHERROR ) );
        }
        if ( Marker != null && Marker.getBytes().length > 200 ) {
            errors.add( "Marker", new ActionMessage( Sh_InterfaceConstants.MARKER____STRINGLENGTHERROR ) );
        }
        if ( UploadStatus != null && UploadStatus.getBytes().length > 200 ) {
            errors.add( "UploadStatus", new ActionMessage( Sh_InterfaceConstants.UPLOADSTATUS____STRINGLENGTHERROR ) );
        }
        if ( DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200 ) {
            errors.add( "DBPrimaryKey", new ActionMessage( Sh_InterfaceConstants.DBPRIMARYKEY____STRINGLENGTHERROR ) );
        }
        // From here on the checks cover this class's own fields and use the interface constants
        // without a prefix; each error is filed under the field's own name.
        if ( Type != null && Type.getBytes().length > 200 ) {
            errors.add( "Type", new ActionMessage( TYPE____STRINGLENGTHERROR ) );
        }
        if ( ParentIf != null && ParentIf.getBytes().length > 200 ) {
            errors.add( "ParentIf", new ActionMessage( PARENTIF____STRINGLENGTHERROR ) );
        }
        if ( IPAddr != null && IPAddr.getBytes().length > 200 ) {
            errors.add( "IPAddr", new ActionMessage( IPADDR____STRINGLENGTHERROR ) );
        }
        if ( SubType != null && SubType.getBytes().length > 200 ) {
            errors.add( "SubType", new ActionMessage( SUBTYPE____STRINGLENGTHERROR ) );
        }
        if ( Encapsulation != null && Encapsulation.getBytes().length > 200 ) {
            errors.add( "Encapsulation", new ActionMessage( ENCAPSULATION____STRINGLENGTHERROR ) );
        }
        if ( ifIndex != null && ifIndex.getBytes().length > 200 ) {
            errors.add( "ifIndex", new ActionMessage( IFINDEX____STRINGLENGTHERROR ) );
        }
        if ( ActiveState != null && ActiveState.getBytes().length > 200 ) {
            errors.add( "ActiveState", new ActionMessage( ACTIVESTATE____STRINGLENGTHERROR ) );
        }
        if ( UsageState != null && UsageState.getBytes().length > 200 ) {
            errors.add( "UsageState", new ActionMessage( USAGESTATE____STRINGLENGTHERROR ) );
        }
        if ( VlanId != null && VlanId.getBytes().length > 200 ) {
            errors.add( "VlanId", new ActionMessage( VLANID____STRINGLENGTHERROR ) );
        }
        // An empty DLCI is skipped and stays "". A whitespace-only value is not equal to "", so it
        // is trimmed to "", fails to parse, and gets the format error.
        try {
            if( DLCI!=null && !DLCI.equals("") )
            {
                // NumberFormat.getInstance() follows the default locale and parses only the
                // leading number, ignoring trailing text. In a US locale, "1,024" becomes 1024,
                // "3.0" becomes "3" because parse returns a Long for whole values, "3.5" stays
                // "3.5", and "42abc" becomes "42". In a German locale, "1.024" becomes "1024".
                DLCI = NumberFormat.getInstance().parse( DLCI.trim()).toString();
            }
        } catch(Exception e)
        {
            // On a parse failure the assignment never runs, so DLCI keeps the text as typed and
            // the page can redisplay it next to the error.
            errors.add( "DLCI", new ActionMessage( DLCI_NUMBER_FORMAT_ERROR ) );  
        }
        // Parsed and rewritten the same way as DLCI, but a failure adds the ___ variant key, still
        // filed under the property "DLCI".
        if(DLCI___ != null){
            try{
                if(DLCI___ != null && !DLCI___.equals(""))
                {
                    DLCI___ = NumberFormat.getInstance().parse(DLCI___.trim()).toString();
                }
            }catch(Exception e)
            {
                errors.add( "DLCI", new ActionMessage( DLCI____NUMBER_FORMAT_ERROR ) );  
            }
        }
        
        // Timeslots is a plain text field, so it gets the byte-length check like the others rather
        // than numeric parsing.
        if ( Timeslots != null && Timeslots.getBytes().length > 200 ) {
            errors.add( "Timeslots", new ActionMessage( TIMESLOTS____STRINGLENGTHERROR ) );
        }
        try {
            if( SlotsNumber!=null && !SlotsNumber.equals("") )
            {
                // Unlike DLCI, SlotsNumber is truncated to an int and then reformatted with the
                // locale's grouping. In a US locale, "1234.9" parses to 1234.9, intValue gives
                // 1234, and the stored text becomes "1,234". Parsing "1,234" again on a later
                // validate gives the same result. Values outside int range wrap: 3000000000
                // becomes "-1,294,967,296".
                SlotsNumber = NumberFormat.getNumberInstance().format(NumberFormat.getInstance().parse( SlotsNumber.trim()).intValue());
            }
        } catch(Exception e)
        {
            errors.add( "SlotsNumber", new ActionMessage( SLOTSNUMBER_NUMBER_FORMAT_ERROR ) );  
        }
        if(SlotsNumber___ != null){
            try{
                if(SlotsNumber___ != null && !SlotsNumber___.equals(""))
                {
                    // The ___ companion uses toString with no int truncation and no grouping, so
                    // "1234.9" stays "1234.9" while the main field would become "1,234".
                    SlotsNumber___ = NumberFormat.getInstance().parse(SlotsNumber___.trim()).toString();
                }
            }catch(Exception e)
            {
                errors.add( "SlotsNumber", new ActionMessage( SLOTSNUMBER____NUMBER_FORMAT_ERROR ) );  
            }
        }

        try {
            if( Bandwidth!=null && !Bandwidth.equals("") )
            {
                // Same truncate-and-group normalization as SlotsNumber: in a US locale, "2048.7"
                // is stored as "2,048", and a non-numeric value keeps its text and gets
                // BANDWIDTH_NUMBER_FORMAT_ERROR.
                Bandwidth = NumberFormat.getNumberInstance().format(NumberFormat.getInstance().parse( Bandwidth.trim()).intValue());
            }
        } catch(Exception e)
        {
            errors.add( "Bandwidth", new ActionMessage( BANDWIDTH_NUMBER_FORMAT_ERROR ) );  
        }
        if(Bandwidth___ != null){
            try{
                if(Bandwidth___ != null && !Bandwidth___.equals(""))
                {
                    // Same plain parse-and-toString as the other ___ companions, so no grouping
                    // separators are added.
                    Bandwidth___ = NumberFormat.getInstance().parse(Bandwidth___.trim()).toString();
                }
            }catch(Exception e)
            {
                errors.add( "Bandwidth", new ActionMessage( BANDWIDTH____NUMBER_FORMAT_ERROR ) );  
            }
        }

        // The last text fields get the same 200-byte check as the ones above.
        if ( LmiType != null && LmiType.getBytes().length > 200 ) {
            errors.add( "LmiType", new ActionMessage( LMITYPE____STRINGLENGTHERROR ) );
        }
        if ( IntfType != null && IntfType.getBytes().length > 200 ) {
            errors.add( "IntfType", new ActionMessage( INTFTYPE____STRINGLENGTHERROR ) );
        }
        if ( BundleKey != null && BundleKey.getBytes().length > 200 ) {
            errors.add( "BundleKey", new ActionMessage( BUNDLEKEY____STRINGLENGTHERROR ) );
        }
        if ( BundleId != null && BundleId.getBytes().length > 200 ) {
            errors.add( "BundleId", new ActionMessage( BUNDLEID____STRINGLENGTHERROR ) );
        }

		
		// When validation is enabled for the mapping, Struts treats a non-empty result as a
		// failure and sends the request back to the mapping's input page instead of running the
		// action.
		return errors;

	}
	
}
