package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts form bean for a network element. Struts fills it by the bean property names derived from
 * the getters, not by the field names. For example, getNnmi_id gives "nnmi_id", getIp gives "ip"
 * and getNnmi_lastupdate___ gives "nnmi_lastupdate___". Request parameters and page tags must use
 * those spellings. Every field except the password ones has a ___hide companion, which is stored
 * and cleared but never validated.
 */
public class DL_NetworkElementForm extends ActionForm implements DL_NetworkElementConstants
{
    /**
    * MethodName : getNnmi_id().
    * Purpose : This method returns the NNMi_Id
    *
    * @return String
    */

    public String getNnmi_id()
    {
        return NNMi_Id;
    }	
    /**
    * MethodName : setNnmi_id(String NNMi_Id)
    * Purpose : This method will assign the NNMi_Id
    * @param    String
    * @return void
    */

    public void setNnmi_id(String NNMi_Id)
    {
        this.NNMi_Id=NNMi_Id;
    }
	
    public String getNnmi_id___hide()
    {
        return NNMi_Id___hide;
    }
	
    public void setNnmi_id___hide(String NNMi_Id___hide)
    {
        this.NNMi_Id___hide = NNMi_Id___hide;
    }
	
	/**
	 * The fields are public and also exposed through accessors. Because the setters hold no logic,
	 * writing a field directly and calling its setter have the same effect.
	 */
	public String NNMi_Id=null,NNMi_Id___hide=null;	

    /**
    * MethodName : getNetwork().
    * Purpose : This method returns the Network
    *
    * @return String
    */

    public String getNetwork()
    {
        return Network;
    }	
    /**
    * MethodName : setNetwork(String Network)
    * Purpose : This method will assign the Network
    * @param    String
    * @return void
    */

    public void setNetwork(String Network)
    {
        this.Network=Network;
    }
	
    public String getNetwork___hide()
    {
        return Network___hide;
    }
	
    public void setNetwork___hide(String Network___hide)
    {
        this.Network___hide = Network___hide;
    }
	
	public String Network=null,Network___hide=null;	

    /**
    * MethodName : getName().
    * Purpose : This method returns the Name
    *
    * @return String
    */

    public String getName()
    {
        return Name;
    }	
    /**
    * MethodName : setName(String Name)
    * Purpose : This method will assign the Name
    * @param    String
    * @return void
    */

    public void setName(String Name)
    {
        this.Name=Name;
    }
	
    public String getName___hide()
    {
        return Name___hide;
    }
	
    public void setName___hide(String Name___hide)
    {
        this.Name___hide = Name___hide;
    }
	
	public String Name=null,Name___hide=null;	

    /**
    * MethodName : getDescription().
    * Purpose : This method returns the Description
    *
    * @return String
    */

    public String getDescription()
    {
        return Description;
    }	
    /**
    * MethodName : setDescription(String Description)
    * Purpose : This method will assign the Description
    * @param    String
    * @return void
    */

    public void setDescription(String Description)
    {
        this.Description=Description;
    }
	
    public String getDescription___hide()
    {
        return Description___hide;
    }
	
    public void setDescription___hide(String Description___hide)
    {
        this.Description___hide = Description___hide;
    }
	
	public String Description=null,Description___hide=null;	

    /**
    * MethodName : getLocation().
    * Purpose : This method returns the Location
    *
    * @return String
    */

    public String getLocation()
    {
        return Location;
    }	
    /**
    * MethodName : setLocation(String Location)
    * Purpose : This method will assign the Location
    * @param    String
    * @return void
    */

    public void setLocation(String Location)
    {
        this.Location=Location;
    }
	
    public String getLocation___hide()
    {
        return Location___hide;
    }
	
    public void setLocation___hide(String Location___hide)
    {
        this.Location___hide = Location___hide;
    }
	
	public String Location=null,Location___hide=null;	

    /**
    * MethodName : getIp().
    * Purpose : This method returns the IP
    *
    * @return String
    */

    public String getIp()
    {
        return IP;
    }	
    /**
    * MethodName : setIp(String IP)
    * Purpose : This method will assign the IP
    * @param    String
    * @return void
    */

    public void setIp(String IP)
    {
        this.IP=IP;
    }
	
    public String getIp___hide()
    {
        return IP___hide;
    }
	
    public void setIp___hide(String IP___hide)
    {
        this.IP___hide = IP___hide;
    }
	
	public String IP=null,IP___hide=null;	

    /**
    * MethodName : getManagement_ip().
    * Purpose : This method returns the Management_IP
    *
    * @return String
    */

    public String getManagement_ip()
    {
        return Management_IP;
    }	
    /**
    * MethodName : setManagement_ip(String Management_IP)
    * Purpose : This method will assign the Management_IP
    * @param    String
    * @return void
    */

    public void setManagement_ip(String Management_IP)
    {
        this.Management_IP=Management_IP;
    }
	
    public String getManagement_ip___hide()
    {
        return Management_IP___hide;
    }
	
    public void setManagement_ip___hide(String Management_IP___hide)
    {
        this.Management_IP___hide = Management_IP___hide;
    }
	
	public String Management_IP=null,Management_IP___hide=null;	

    /**
    * MethodName : getManagementinterface().
    * Purpose : This method returns the ManagementInterface
    *
    * @return String
    */

    public String getManagementinterface()
    {
        return ManagementInterface;
    }	
    /**
    * MethodName : setManagementinterface(String ManagementInterface)
    * Purpose : This method will assign the ManagementInterface
    * @param    String
    * @return void
    */

    public void setManagementinterface(String ManagementInterface)
    {
        this.ManagementInterface=ManagementInterface;
    }
	
    public String getManagementinterface___hide()
    {
        return ManagementInterface___hide;
    }
	
    public void setManagementinterface___hide(String ManagementInterface___hide)
    {
        this.ManagementInterface___hide = ManagementInterface___hide;
    }
	
	public String ManagementInterface=null,ManagementInterface___hide=null;	

    /**
    * MethodName : getPwpolicyenabled().
    * Purpose : This method returns the PWPolicyEnabled
    *
    * @return String
    */

    public String getPwpolicyenabled()
    {
        return PWPolicyEnabled;
    }	
    /**
    * MethodName : setPwpolicyenabled(String PWPolicyEnabled)
    * Purpose : This method will assign the PWPolicyEnabled
    * @param    String
    * @return void
    */

    public void setPwpolicyenabled(String PWPolicyEnabled)
    {
        this.PWPolicyEnabled=PWPolicyEnabled;
    }
	
    public String getPwpolicyenabled___hide()
    {
        return PWPolicyEnabled___hide;
    }
	
    public void setPwpolicyenabled___hide(String PWPolicyEnabled___hide)
    {
        this.PWPolicyEnabled___hide = PWPolicyEnabled___hide;
    }
	
	public String PWPolicyEnabled=null,PWPolicyEnabled___hide=null;	

    /**
    * MethodName : getPwpolicy().
    * Purpose : This method returns the PWPolicy
    *
    * @return String
    */

    public String getPwpolicy()
    {
        return PWPolicy;
    }	
    /**
    * MethodName : setPwpolicy(String PWPolicy)
    * Purpose : This method will assign the PWPolicy
    * @param    String
    * @return void
    */

    public void setPwpolicy(String PWPolicy)
    {
        this.PWPolicy=PWPolicy;
    }
	
    public String getPwpolicy___hide()
    {
        return PWPolicy___hide;
    }
	
    public void setPwpolicy___hide(String PWPolicy___hide)
    {
        this.PWPolicy___hide = PWPolicy___hide;
    }
	
	public String PWPolicy=null,PWPolicy___hide=null;	

    /**
    * MethodName : getUsernameenabled().
    * Purpose : This method returns the UsernameEnabled
    *
    * @return String
    */

    public String getUsernameenabled()
    {
        return UsernameEnabled;
    }	
    /**
    * MethodName : setUsernameenabled(String UsernameEnabled)
    * Purpose : This method will assign the UsernameEnabled
    * @param    String
    * @return void
    */

    public void setUsernameenabled(String UsernameEnabled)
    {
        this.UsernameEnabled=UsernameEnabled;
    }
	
    public String getUsernameenabled___hide()
    {
        return UsernameEnabled___hide;
    }
	
    public void setUsernameenabled___hide(String UsernameEnabled___hide)
    {
        this.UsernameEnabled___hide = UsernameEnabled___hide;
    }
	
	public String UsernameEnabled=null,UsernameEnabled___hide=null;	

    /**
    * MethodName : getUsername().
    * Purpose : This method returns the Username
    *
    * @return String
    */

    public String getUsername()
    {
        return Username;
    }	
    /**
    * MethodName : setUsername(String Username)
    * Purpose : This method will assign the Username
    * @param    String
    * @return void
    */

    public void setUsername(String Username)
    {
        this.Username=Username;
    }
	
    public String getUsername___hide()
    {
        return Username___hide;
    }
	
    public void setUsername___hide(String Username___hide)
    {
        this.Username___hide = Username___hide;
    }
	
	public String Username=null,Username___hide=null;	

    /**
    * MethodName : getPassword().
    * Purpose : This method returns the Password
    *
    * @return String
    */

    public String getPassword()
    {
        return Password;
    }	
    /**
    * MethodName : setPassword(String Password)
    * Purpose : This method will assign the Password
    * @param    String
    * @return void
    */

    public void setPassword(String Password)
    {
        this.Password=Password;
    }
	
	/**
	 * The password fields have no ___hide companion. validate checks the length of Password and
	 * EnablePassword, but not PasswordCurrent or EnablePasswordCurrent.
	 */
	public String Password=null;	

    /**
    * MethodName : getPasswordcurrent().
    * Purpose : This method returns the PasswordCurrent
    *
    * @return String
    */

    public String getPasswordcurrent()
    {
        return PasswordCurrent;
    }	
    /**
    * MethodName : setPasswordcurrent(String PasswordCurrent)
    * Purpose : This method will assign the PasswordCurrent
    * @param    String
    * @return void
    */

    public void setPasswordcurrent(String PasswordCurrent)
    {
        this.PasswordCurrent=PasswordCurrent;
    }
	
	public String PasswordCurrent=null;	

    /**
    * MethodName : getEnablepassword().
    * Purpose : This method returns the EnablePassword
    *
    * @return String
    */

    public String getEnablepassword()
    {
        return EnablePassword;
    }	
    /**
    * MethodName : setEnablepassword(String EnablePassword)
    * Purpose : This method will assign the EnablePassword
    * @param    String
    * @return void
    */

    public void setEnablepassword(String EnablePassword)
    {
        this.EnablePassword=EnablePassword;
    }
	
	public String EnablePassword=null;	

    /**
    * MethodName : getEnablepasswordcurrent().
    * Purpose : This method returns the EnablePasswordCurrent
    *
    * @return String
    */

    public String getEnablepasswordcurrent()
    {
        return EnablePasswordCurrent;
    }	
    /**
    * MethodName : setEnablepasswordcurrent(String EnablePasswordCurrent)
    * Purpose : This method will assign the EnablePasswordCurrent
    * @param    String
    * @return void
    */

    public void setEnablepasswordcurrent(String EnablePasswordCurrent)
    {
        this.EnablePasswordCurrent=EnablePasswordCurrent;
    }
	
	public String EnablePasswordCurrent=null;	

    /**
    * MethodName : getVendor().
    * Purpose : This method returns the Vendor
    *
    * @return String
    */

    public String getVendor()
    {
        return Vendor;
    }	
    /**
    * MethodName : setVendor(String Vendor)
    * Purpose : This method will assign the Vendor
    * @param    String
    * @return void
    */

    public void setVendor(String Vendor)
    {
        this.Vendor=Vendor;
    }
	
    public String getVendor___hide()
    {
        return Vendor___hide;
    }
	
    public void setVendor___hide(String Vendor___hide)
    {
        this.Vendor___hide = Vendor___hide;
    }
	
	public String Vendor=null,Vendor___hide=null;	

    /**
    * MethodName : getOsversiongroup().
    * Purpose : This method returns the OSVersionGroup
    *
    * @return String
    */

    public String getOsversiongroup()
    {
        return OSVersionGroup;
    }	
    /**
    * MethodName : setOsversiongroup(String OSVersionGroup)
    * Purpose : This method will assign the OSVersionGroup
    * @param    String
    * @return void
    */

    public void setOsversiongroup(String OSVersionGroup)
    {
        this.OSVersionGroup=OSVersionGroup;
    }
	
    public String getOsversiongroup___hide()
    {
        return OSVersionGroup___hide;
    }
	
    public void setOsversiongroup___hide(String OSVersionGroup___hide)
    {
        this.OSVersionGroup___hide = OSVersionGroup___hide;
    }
	
	public String OSVersionGroup=null,OSVersionGroup___hide=null;	

    /**
    * MethodName : getOsversion().
    * Purpose : This method returns the OSVersion
    *
    * @return String
    */

    public String getOsversion()
    {
        return OSVersion;
    }	
    /**
    * MethodName : setOsversion(String OSVersion)
    * Purpose : This method will assign the OSVersion
    * @param    String
    * @return void
    */

    public void setOsversion(String OSVersion)
    {
        this.OSVersion=OSVersion;
    }
	
    public String getOsversion___hide()
    {
        return OSVersion___hide;
    }
	
    public void setOsversion___hide(String OSVersion___hide)
    {
        this.OSVersion___hide = OSVersion___hide;
    }
	
	public String OSVersion=null,OSVersion___hide=null;	

    /**
    * MethodName : getElementtypegroup().
    * Purpose : This method returns the ElementTypeGroup
    *
    * @return String
    */

    public String getElementtypegroup()
    {
        return ElementTypeGroup;
    }	
    /**
    * MethodName : setElementtypegroup(String ElementTypeGroup)
    * Purpose : This method will assign the ElementTypeGroup
    * @param    String
    * @return void
    */

    public void setElementtypegroup(String ElementTypeGroup)
    {
        this.ElementTypeGroup=ElementTypeGroup;
    }
	
    public String getElementtypegroup___hide()
    {
        return ElementTypeGroup___hide;
    }
	
    public void setElementtypegroup___hide(String ElementTypeGroup___hide)
    {
        this.ElementTypeGroup___hide = ElementTypeGroup___hide;
    }
	
	public String ElementTypeGroup=null,ElementTypeGroup___hide=null;	

    /**
    * MethodName : getElementtype().
    * Purpose : This method returns the ElementType
    *
    * @return String
    */

    public String getElementtype()
    {
        return ElementType;
    }	
    /**
    * MethodName : setElementtype(String ElementType)
    * Purpose : This method will assign the ElementType
    * @param    String
    * @return void
    */

    public void setElementtype(String ElementType)
    {
        this.ElementType=ElementType;
    }
	
    public String getElementtype___hide()
    {
        return ElementType___hide;
    }
	
    public void setElementtype___hide(String ElementType___hide)
    {
        this.ElementType___hide = ElementType___hide;
    }
	
	public String ElementType=null,ElementType___hide=null;	

    /**
    * MethodName : getSerialnumber().
    * Purpose : This method returns the SerialNumber
    *
    * @return String
    */

    public String getSerialnumber()
    {
        return SerialNumber;
    }	
    /**
    * MethodName : setSerialnumber(String SerialNumber)
    * Purpose : This method will assign the SerialNumber
    * @param    String
    * @return void
    */

    public void setSerialnumber(String SerialNumber)
    {
        this.SerialNumber=SerialNumber;
    }
	
    public String getSerialnumber___hide()
    {
        return SerialNumber___hide;
    }
	
    public void setSerialnumber___hide(String SerialNumber___hide)
    {
        this.SerialNumber___hide = SerialNumber___hide;
    }
	
	public String SerialNumber=null,SerialNumber___hide=null;	

    /**
    * MethodName : getRole().
    * Purpose : This method returns the Role
    *
    * @return String
    */

    public String getRole()
    {
        return Role;
    }	
    /**
    * MethodName : setRole(String Role)
    * Purpose : This method will assign the Role
    * @param    String
    * @return void
    */

    public void setRole(String Role)
    {
        this.Role=Role;
    }
	
    public String getRole___hide()
    {
        return Role___hide;
    }
	
    public void setRole___hide(String Role___hide)
    {
        this.Role___hide = Role___hide;
    }
	
	public String Role=null,Role___hide=null;	

    /**
    * MethodName : getAdminstate().
    * Purpose : This method returns the AdminState
    *
    * @return String
    */

    public String getAdminstate()
    {
        return AdminState;
    }	
    /**
    * MethodName : setAdminstate(String AdminState)
    * Purpose : This method will assign the AdminState
    * @param    String
    * @return void
    */

    public void setAdminstate(String AdminState)
    {
        this.AdminState=AdminState;
    }
	
    public String getAdminstate___hide()
    {
        return AdminState___hide;
    }
	
    public void setAdminstate___hide(String AdminState___hide)
    {
        this.AdminState___hide = AdminState___hide;
    }
	
	public String AdminState=null,AdminState___hide=null;	

    /**
    * MethodName : getLifecyclestate().
    * Purpose : This method returns the LifeCycleState
    *
    * @return String
    */

    public String getLifecyclestate()
    {
        return LifeCycleState;
    }	
    /**
    * MethodName : setLifecyclestate(String LifeCycleState)
    * Purpose : This method will assign the LifeCycleState
    * @param    String
    * @return void
    */

    public void setLifecyclestate(String LifeCycleState)
    {
        this.LifeCycleState=LifeCycleState;
    }
	
    public String getLifecyclestate___hide()
    {
        return LifeCycleState___hide;
    }
	
    public void setLifecyclestate___hide(String LifeCycleState___hide)
    {
        this.LifeCycleState___hide = LifeCycleState___hide;
    }
	
	public String LifeCycleState=null,LifeCycleState___hide=null;	

    /**
    * MethodName : getRocommunity().
    * Purpose : This method returns the ROCommunity
    *
    * @return String
    */

    public String getRocommunity()
    {
        return ROCommunity;
    }	
    /**
    * MethodName : setRocommunity(String ROCommunity)
    * Purpose : This method will assign the ROCommunity
    * @param    String
    * @return void
    */

    public void setRocommunity(String ROCommunity)
    {
        this.ROCommunity=ROCommunity;
    }
	
    public String getRocommunity___hide()
    {
        return ROCommunity___hide;
    }
	
    public void setRocommunity___hide(String ROCommunity___hide)
    {
        this.ROCommunity___hide = ROCommunity___hide;
    }
	
	public String ROCommunity=null,ROCommunity___hide=null;	

    /**
    * MethodName : getRwcommunity().
    * Purpose : This method returns the RWCommunity
    *
    * @return String
    */

    public String getRwcommunity()
    {
        return RWCommunity;
    }	
    /**
    * MethodName : setRwcommunity(String RWCommunity)
    * Purpose : This method will assign the RWCommunity
    * @param    String
    * @return void
    */

    public void setRwcommunity(String RWCommunity)
    {
        this.RWCommunity=RWCommunity;
    }
	
    public String getRwcommunity___hide()
    {
        return RWCommunity___hide;
    }
	
    public void setRwcommunity___hide(String RWCommunity___hide)
    {
        this.RWCommunity___hide = RWCommunity___hide;
    }
	
	public String RWCommunity=null,RWCommunity___hide=null;	

    /**
    * MethodName : getNnmi_uuid().
    * Purpose : This method returns the NNMi_UUId
    *
    * @return String
    */

    public String getNnmi_uuid()
    {
        return NNMi_UUId;
    }	
    /**
    * MethodName : setNnmi_uuid(String NNMi_UUId)
    * Purpose : This method will assign the NNMi_UUId
    * @param    String
    * @return void
    */

    public void setNnmi_uuid(String NNMi_UUId)
    {
        this.NNMi_UUId=NNMi_UUId;
    }
	
    public String getNnmi_uuid___hide()
    {
        return NNMi_UUId___hide;
    }
	
    public void setNnmi_uuid___hide(String NNMi_UUId___hide)
    {
        this.NNMi_UUId___hide = NNMi_UUId___hide;
    }
	
	public String NNMi_UUId=null,NNMi_UUId___hide=null;	

    /**
    * MethodName : getNnmi_lastupdate().
    * Purpose : This method returns the NNMi_LastUpdate
    *
    * @return String
    */

    public String getNnmi_lastupdate()
    {
        return NNMi_LastUpdate;
    }	
    /**
    * MethodName : setNnmi_lastupdate(String NNMi_LastUpdate)
    * Purpose : This method will assign the NNMi_LastUpdate
    * @param    String
    * @return void
    */

    public void setNnmi_lastupdate(String NNMi_LastUpdate)
    {
        this.NNMi_LastUpdate=NNMi_LastUpdate;
    }
	
    public String getNnmi_lastupdate___()
    {
        return NNMi_LastUpdate___;
    }
	
    public void setNnmi_lastupdate___(String NNMi_LastUpdate___)
    {
        this.NNMi_LastUpdate___ = NNMi_LastUpdate___;
    }
	
    public String getNnmi_lastupdate___hide()
    {
        return NNMi_LastUpdate___hide;
    }
	
    public void setNnmi_lastupdate___hide(String NNMi_LastUpdate___hide)
    {
        this.NNMi_LastUpdate___hide = NNMi_LastUpdate___hide;
    }
	
	/**
	 * NNMi_LastUpdate___ is a second date text field, checked against the same pattern as
	 * NNMi_LastUpdate. Its accessors keep the trailing underscores, so its property name is
	 * "nnmi_lastupdate___".
	 */
	public String NNMi_LastUpdate=null,NNMi_LastUpdate___=null,NNMi_LastUpdate___hide=null;	

    /**
    * MethodName : getStatename().
    * Purpose : This method returns the StateName
    *
    * @return String
    */

    public String getStatename()
    {
        return StateName;
    }	
    /**
    * MethodName : setStatename(String StateName)
    * Purpose : This method will assign the StateName
    * @param    String
    * @return void
    */

    public void setStatename(String StateName)
    {
        this.StateName=StateName;
    }
	
    public String getStatename___hide()
    {
        return StateName___hide;
    }
	
    public void setStatename___hide(String StateName___hide)
    {
        this.StateName___hide = StateName___hide;
    }
	
	public String StateName=null,StateName___hide=null;	

    /**
    * MethodName : reset(ActionMapping mapping,HttpServletRequest request).
    * Purpose : This method  is used for resetting the form
    *
    * @return void
    */	

    public void reset(ActionMapping mapping,HttpServletRequest request)
    {
	// Struts calls reset before copying request parameters in. Every field cleared here therefore
	// stays null unless the request supplies it.
	super.reset(mapping,request);
	NNMi_Id= null;
	NNMi_Id___hide= null;
	Network= null;
	Network___hide= null;
	Name= null;
	Name___hide= null;
	Description= null;
	Description___hide= null;
	Location= null;
	Location___hide= null;
	IP= null;
	IP___hide= null;
	Management_IP= null;
	Management_IP___hide= null;
	ManagementInterface= null;
	ManagementInterface___hide= null;
	PWPolicyEnabled= null;
	PWPolicyEnabled___hide= null;
	PWPolicy= null;
	PWPolicy___hide= null;
	UsernameEnabled= null;
	UsernameEnabled___hide= null;
	Username= null;
	Username___hide= null;
	Password= null;
	PasswordCurrent= null;
	EnablePassword= null;
	EnablePasswordCurrent= null;
	Vendor= null;
	Vendor___hide= null;
	OSVersionGroup= null;
	OSVersionGroup___hide= null;
	OSVersion= null;
	OSVersion___hide= null;
	ElementTypeGroup= null;
	ElementTypeGroup___hide= null;
	ElementType= null;
	ElementType___hide= null;
	SerialNumber= null;
	SerialNumber___hide= null;
	Role= null;
	Role___hide= null;
	AdminState= null;
	AdminState___hide= null;
	LifeCycleState= null;
	LifeCycleState___hide= null;
	ROCommunity= null;
	ROCommunity___hide= null;
	RWCommunity= null;
	RWCommunity___hide= null;
	NNMi_UUId= null;
	NNMi_UUId___hide= null;
	NNMi_LastUpdate= null;
	NNMi_LastUpdate___= null;
	NNMi_LastUpdate___hide= null;
	StateName= null;
	StateName___hide= null;
    }
	
    /**
    * MethodName : validate(ActionMapping mapping,HttpServletRequest request).
    * Purpose : This method will generate the validation errors
    *
    * @return ActionErrors
    */

    public ActionErrors validate(ActionMapping mapping,HttpServletRequest request)
    {
	// The pattern uses HH, the 24-hour clock field. A new
	// SimpleDateFormat is built on each call because the class is not thread-safe, so concurrent
	// requests never share parse state. It is lenient by default, so out-of-range parts roll over
	// instead of failing: "32-01-2020 10:00:00" parses as 01-02-2020. parse(String) reads from the
	// start and ignores trailing text, so "01-02-2020 10:00:00xyz" is also accepted.
	SimpleDateFormat SDF = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		// Every check runs and adds to this collection, and nothing returns early, so all problems
		// are reported at once. One property can collect several messages.
		ActionErrors errors = new ActionErrors();
		
        	if(NNMi_Id!= null)
        	{
        		// getBytes() encodes with the platform default charset, so the limit of 200 counts
        		// bytes, not characters. Under UTF-8, 100 two-byte characters give exactly 200
        		// bytes and pass, while 101 give 202 and fail. Every length check below follows
        		// the same rule.
        		if(NNMi_Id.getBytes().length>200)
        		{
        			// Error keys use the field spelling "NNMi_Id", not the bean property spelling
        			// "nnmi_id". A page that looks up messages for one field must use the spelling
        			// passed here.
        			errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength")); 
        		}
        	} 
        	// Required field: null and "" both give the empty message. A blank string such as " "
        	// is not empty here and passes. The length and empty messages can never both be
        	// reported, because "" has zero bytes.
        	if(NNMi_Id==null||NNMi_Id.equals(""))
        	{
        		errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.empty"));
        	}
        	
        
        	// From here on the fields are optional: null or "" is accepted, and only the 200-byte
        	// limit is enforced.
        	if(Network!= null)
        	{
        		if(Network.getBytes().length>200)
        		{
        			errors.add("Network", new ActionMessage("network.error.stringlength")); 
        		}
        	} 
        	if(Name!= null)
        	{
        		if(Name.getBytes().length>200)
        		{
        			errors.add("Name", new ActionMessage("name.error.stringlength")); 
        		}
        	} 
        	if(Description!= null)
        	{
        		if(Description.getBytes().length>200)
        		{
        			errors.add("Description", new ActionMessage("description.error.stringlength")); 
        		}
        	} 
        	if(Location!= null)
        	{
        		if(Location.getBytes().length>200)
        		{
        			errors.add("Location", new ActionMessage("location.error.stringlength")); 
        		}
        	} 
        	if(IP!= null)
        	{
        		if(IP.getBytes().length>200)
        		{
        			errors.add("IP", new ActionMessage("ip.error.stringlength")); 
        		}
        	} 
        	if(Management_IP!= null)
        	{
        		if(Management_IP.getBytes().length>200)
        		{
        			errors.add("Management_IP", new ActionMessage("management_ip.error.stringlength")); 
        		}
        	} 
        	if(ManagementInterface!= null)
        	{
        		if(ManagementInterface.getBytes().length>200)
        		{
        			errors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength")); 
        		}
        	} 
        	if(PWPolicy!= null)
        	{
        		if(PWPolicy.getBytes().length>200)
        		{
        			errors.add("PWPolicy", new ActionMessage("pwpolicy.error.stringlength")); 
        		}
        	} 
        	if(Username!= null)
        	{
        		if(Username.getBytes().length>200)
        		{
        			errors.add("Username", new ActionMessage("username.error.stringlength")); 
        		}
        	} 
        	if(Password!= null)
        	{
        		if(Password.getBytes().length>200)
        		{
        			errors.add("Password", new ActionMessage("password.error.stringlength")); 
        		}
        	} 
        	if(EnablePassword!= null)
        	{
        		if(EnablePassword.getBytes().length>200)
        		{
        			errors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength")); 
        		}
        	} 
        	if(Vendor!= null)
        	{
        		if(Vendor.getBytes().length>200)
        		{
        			errors.add("Vendor", new ActionMessage("vendor.error.stringlength")); 
        		}
        	} 
        	if(OSVersionGroup!= null)
        	{
        		if(OSVersionGroup.getBytes().length>200)
        		{
        			errors.add("OSVersionGroup", new ActionMessage("osversiongroup.error.stringlength")); 
        		}
        	} 
        	if(OSVersion!= null)
        	{
        		if(OSVersion.getBytes().length>200)
        		{
        			errors.add("OSVersion", new ActionMessage("osversion.error.stringlength")); 
        		}
        	} 
        	if(ElementTypeGroup!= null)
        	{
        		if(ElementTypeGroup.getBytes().length>200)
        		{
        			errors.add("ElementTypeGroup", new ActionMessage("elementtypegroup.error.stringlength")); 
        		}
        	} 
        	if(ElementType!= null)
        	{
        		if(ElementType.getBytes().length>200)
        		{
        			errors.add("ElementType", new ActionMessage("elementtype.error.stringlength")); 
        		}
        	} 
        	if(SerialNumber!= null)
        	{
        		if(SerialNumber.getBytes().length>200)
        		{
        			errors.add("SerialNumber", new ActionMessage("serialnumber.error.stringlength")); 
        		}
        	} 
        	if(Role!= null)
        	{
        		if(Role.getBytes().length>200)
        		{
        			errors.add("Role", new ActionMessage("role.error.stringlength")); 
        		}
        	} 
        	if(AdminState!= null)
        	{
        		if(AdminState.getBytes().length>200)
        		{
        			errors.add("AdminState", new ActionMessage("adminstate.error.stringlength")); 
        		}
        	} 
        	if(LifeCycleState!= null)
        	{
        		if(LifeCycleState.getBytes().length>200)
        		{
        			errors.add("LifeCycleState", new ActionMessage("lifecyclestate.error.stringlength")); 
        		}
        	} 
        	if(ROCommunity!= null)
        	{
        		if(ROCommunity.getBytes().length>200)
        		{
        			errors.add("ROCommunity", new ActionMessage("rocommunity.error.stringlength")); 
        		}
        	} 
        	if(RWCommunity!= null)
        	{
        		if(RWCommunity.getBytes().length>200)
        		{
        			errors.add("RWCommunity", new ActionMessage("rwcommunity.error.stringlength")); 
        		}
        	} 
        	if(NNMi_UUId!= null)
        	{
        		if(NNMi_UUId.getBytes().length>200)
        		{
        			errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength")); 
        		}
        	} 
        	// Same required-field rule as NNMi_Id: null or "" adds the empty message. A value over
        	// 200 bytes gets only the length message.
        	if(NNMi_UUId==null||NNMi_UUId.equals(""))
        	{
        		errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.empty"));
        	}
        	
		// The parsed dates are used only to rebuild the text fields, and they are not returned.
		java.util.Date NNMi_LastUpdateCheck=null;
		java.util.Date NNMi_LastUpdate___Check=null;
        
        	// Required, but with no length limit. When this check fails the parse below is
        	// skipped, so a missing value yields exactly one message.
        	if(NNMi_LastUpdate==null||NNMi_LastUpdate.equals(""))
        	{
        		errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.empty"));
        	}
		
        // Any exception thrown while parsing maps to the dateformat message. On failure the field
        // keeps the user's original text, so it can be shown again on the page.
        if(NNMi_LastUpdate!=null&&!NNMi_LastUpdate.equals(""))
        {
        	try
        	{
        		// The value is trimmed before parsing. A value of only blanks passes the empty
        		// check above, trims to "" and then fails here with the dateformat message.
        		NNMi_LastUpdateCheck=SDF.parse(NNMi_LastUpdate.trim());
        		// The parsed value is written back in canonical form, so after a successful
        		// validate the field holds two-digit parts. For example, "1-2-2020 1:2:3" becomes
        		// "01-02-2020 01:02:03". Code that reads the form afterwards sees this text, not
        		// what the user typed.
        		NNMi_LastUpdate=SDF.format(NNMi_LastUpdateCheck);
        	}
        	catch(Exception dfe)
        	{
        		errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
        	}
        }
		
    	// Optional: null or "" is accepted without a message. Errors for this field are filed
    	// under the NNMi_LastUpdate property with their own message key, so they appear beside
    	// that field on the page.
    	if(NNMi_LastUpdate___!=null&&!NNMi_LastUpdate___.equals(""))
        {
        	try
        	{
        		NNMi_LastUpdate___Check=SDF.parse(NNMi_LastUpdate___.trim());
        		NNMi_LastUpdate___=SDF.format(NNMi_LastUpdate___Check);
        	}
        	catch(Exception dfe)
        	{
        		errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
        	}
        }
		
        	if(StateName!= null)
        	{
        		if(StateName.getBytes().length>200)
        		{
        			errors.add("StateName", new ActionMessage("statename.error.stringlength")); 
        		}
        	} 
        	// Required; a whitespace-only name passes. This test follows the length test, so an
        	// overlong value gets only the length message.
        	if(StateName==null||StateName.equals(""))
        	{
        		errors.add("StateName", new ActionMessage("statename.error.empty"));
        	}
        
		// Struts treats an empty collection as success and goes on to the action. Any entry sends
		// the request back to the input page.
		return errors;
    }
 
}
