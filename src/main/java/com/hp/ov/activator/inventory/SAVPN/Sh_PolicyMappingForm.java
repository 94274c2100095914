/*
 * Carries the twelve text values of one policy mapping between a Struts request and the
 * application, each with a companion ___hide string, and checks them before an action runs. Struts
 * calls reset to clear every value, then fills them from request parameters through the setters.
 * Validate then builds an ActionErrors of field-keyed messages, and an empty result lets the
 * request proceed. Each value may be at most 200 bytes, and eight must be present and non-empty,
 * while Dscp, Marker, UploadStatus and DBPrimaryKey may be left blank. Message keys and field
 * names come from Sh_PolicyMappingConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Fields are public as well as exposed through accessors, so Sh_PolicyMappingFormSearch and other
 * code can read them directly; validate reads the fields, not the getters.
 */
public class Sh_PolicyMappingForm
	extends ActionForm
	implements Sh_PolicyMappingConstants
{

	//TClassName param
	public String TClassName=null;
	/**
	 * getTclassname and setTclassname define the bean property tclassname, all lower case, which
	 * differs from the field name TClassName used as the error key.
	 */
	public String getTclassname(){
		return TClassName;
	}
	
	public void setTclassname(String TClassName){
		this.TClassName=TClassName;
	}
	
	public String TClassName___hide=null;
	/**
	 * Each value has a ___hide companion with its own accessors; reset clears it along with its
	 * value, and neither this validate nor the search subclass's checks it.
	 */
	public String getTclassname___hide(){
		return TClassName___hide;
	}
	
	public void setTclassname___hide(String TClassName___hide){
		this.TClassName___hide=TClassName___hide;
	}

	//ProfileName param
	public String ProfileName=null;
	public String getProfilename(){
		return ProfileName;
	}
	
	public void setProfilename(String ProfileName){
		this.ProfileName=ProfileName;
	}
	
	public String ProfileName___hide=null;
	public String getProfilename___hide(){
		return ProfileName___hide;
	}
	
	public void setProfilename___hide(String ProfileName___hide){
		this.ProfileName___hide=ProfileName___hide;
	}

	//Exp param
	public String Exp=null;
	public String getExp(){
		return Exp;
	}
	
	public void setExp(String Exp){
		this.Exp=Exp;
	}
	
	public String Exp___hide=null;
	public String getExp___hide(){
		return Exp___hide;
	}
	
	public void setExp___hide(String Exp___hide){
		this.Exp___hide=Exp___hide;
	}

	//Dscp param
	public String Dscp=null;
	public String getDscp(){
		return Dscp;
	}
	
	public void setDscp(String Dscp){
		this.Dscp=Dscp;
	}
	
	public String Dscp___hide=null;
	public String getDscp___hide(){
		return Dscp___hide;
	}
	
	public void setDscp___hide(String Dscp___hide){
		this.Dscp___hide=Dscp___hide;
	}

	//Percentage param
	public String Percentage=null;
	public String getPercentage(){
		return Percentage;
	}
	
	public void setPercentage(String Percentage){
		this.Percentage=Percentage;
	}
	
	public String Percentage___hide=null;
	public String getPercentage___hide(){
		return Percentage___hide;
	}
	
	public void setPercentage___hide(String Percentage___hide){
		this.Percentage___hide=Percentage___hide;
	}

	//Position param
	public String Position=null;
	public String getPosition(){
		return Position;
	}
	
	public void setPosition(String Position){
		this.Position=Position;
	}
	
	public String Position___hide=null;
	public String getPosition___hide(){
		return Position___hide;
	}
	
	public void setPosition___hide(String Position___hide){
		this.Position___hide=Position___hide;
	}

	//PLP param
	public String PLP=null;
	public String getPlp(){
		return PLP;
	}
	
	public void setPlp(String PLP){
		this.PLP=PLP;
	}
	
	public String PLP___hide=null;
	public String getPlp___hide(){
		return PLP___hide;
	}
	
	public void setPlp___hide(String PLP___hide){
		this.PLP___hide=PLP___hide;
	}

	//queueName param
	public String queueName=null;
	public String getQueuename(){
		return queueName;
	}
	
	public void setQueuename(String queueName){
		this.queueName=queueName;
	}
	
	public String queueName___hide=null;
	public String getQueuename___hide(){
		return queueName___hide;
	}
	
	public void setQueuename___hide(String queueName___hide){
		this.queueName___hide=queueName___hide;
	}

	//CoSName param
	public String CoSName=null;
	public String getCosname(){
		return CoSName;
	}
	
	public void setCosname(String CoSName){
		this.CoSName=CoSName;
	}
	
	public String CoSName___hide=null;
	public String getCosname___hide(){
		return CoSName___hide;
	}
	
	public void setCosname___hide(String CoSName___hide){
		this.CoSName___hide=CoSName___hide;
	}

	//Marker param
	public String Marker=null;
	public String getMarker(){
		return Marker;
	}
	
	public void setMarker(String Marker){
		this.Marker=Marker;
	}
	
	public String Marker___hide=null;
	public String getMarker___hide(){
		return Marker___hide;
	}
	
	public void setMarker___hide(String Marker___hide){
		this.Marker___hide=Marker___hide;
	}

	//UploadStatus param
	public String UploadStatus=null;
	public String getUploadstatus(){
		return UploadStatus;
	}
	
	public void setUploadstatus(String UploadStatus){
		this.UploadStatus=UploadStatus;
	}
	
	public String UploadStatus___hide=null;
	public String getUploadstatus___hide(){
		return UploadStatus___hide;
	}
	
	public void setUploadstatus___hide(String UploadStatus___hide){
		this.UploadStatus___hide=UploadStatus___hide;
	}

	//DBPrimaryKey param
	public String DBPrimaryKey=null;
	public String getDbprimarykey(){
		return DBPrimaryKey;
	}
	
	public void setDbprimarykey(String DBPrimaryKey){
		this.DBPrimaryKey=DBPrimaryKey;
	}
	
	public String DBPrimaryKey___hide=null;
	public String getDbprimarykey___hide(){
		return DBPrimaryKey___hide;
	}
	
	public void setDbprimarykey___hide(String DBPrimaryKey___hide){
		this.DBPrimaryKey___hide=DBPrimaryKey___hide;
	}

	/**
	 * Struts calls reset before copying request parameters into the form. Nulling every value and
	 * ___hide field here means a parameter missing from the request leaves null rather than an
	 * earlier request's value, and a required field left null then fails in validate with its
	 * *_EMPTY message.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping,request);

		//TClassName param
		TClassName=null;
		TClassName___hide=null;

		//ProfileName param
		ProfileName=null;
		ProfileName___hide=null;

		//Exp param
		Exp=null;
		Exp___hide=null;

		//Dscp param
		Dscp=null;
		Dscp___hide=null;

		//Percentage param
		Percentage=null;
		Percentage___hide=null;

		//Position param
		Position=null;
		Position___hide=null;

		//PLP param
		PLP=null;
		PLP___hide=null;

		//queueName param
		queueName=null;
		queueName___hide=null;

		//CoSName param
		CoSName=null;
		CoSName___hide=null;

		//Marker param
		Marker=null;
		Marker___hide=null;

		//UploadStatus param
		UploadStatus=null;
		UploadStatus___hide=null;

		//DBPrimaryKey param
		DBPrimaryKey=null;
		DBPrimaryKey___hide=null;

	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// A fresh ActionErrors per call, so errors never carry over between requests; every check
		// adds to it and none returns early, so one submission can report errors for several
		// fields.
		ActionErrors errors = new ActionErrors();

		//TClassName param validation
		if (TClassName!=null)	{
			// Length is counted in bytes of the platform default charset, not characters. 200
			// ASCII characters give 200 bytes and pass, since the test is strictly greater; 120
			// characters that each encode to two bytes give 240 and fail. The null guard above
			// keeps getBytes from being called on a missing value.
			if  (TClassName.getBytes().length>200){
				errors.add(TCLASSNAME_FIELD, new ActionMessage(TCLASSNAME____STRINGLENGTHERROR));
			}
		}

		// Only null and the exact empty string fail here, so a value of spaces passes; because a
		// string over 200 bytes is never empty, a single value gets at most one of the two errors
		// for this field.
		if (TClassName==null||TClassName.equals("")){
				errors.add(TCLASSNAME_FIELD, new ActionMessage(TCLASSNAME_EMPTY));
		}

		//ProfileName param validation
		if (ProfileName!=null)	{
			if  (ProfileName.getBytes().length>200){
				errors.add(PROFILENAME_FIELD, new ActionMessage(PROFILENAME____STRINGLENGTHERROR));
			}
		}

		if (ProfileName==null||ProfileName.equals("")){
				errors.add(PROFILENAME_FIELD, new ActionMessage(PROFILENAME_EMPTY));
		}

		//Exp param validation
		if (Exp!=null)	{
			if  (Exp.getBytes().length>200){
				errors.add(EXP_FIELD, new ActionMessage(EXP____STRINGLENGTHERROR));
			}
		}

		if (Exp==null||Exp.equals("")){
				errors.add(EXP_FIELD, new ActionMessage(EXP_EMPTY));
		}

		//Dscp param validation
		if (Dscp!=null)	{
			// Dscp has no required check, so null or "" passes and only an over-long value is
			// rejected.
			if  (Dscp.getBytes().length>200){
				errors.add(DSCP_FIELD, new ActionMessage(DSCP____STRINGLENGTHERROR));
			}
		}

		//Percentage param validation
		if (Percentage!=null)	{
			if  (Percentage.getBytes().length>200){
				errors.add(PERCENTAGE_FIELD, new ActionMessage(PERCENTAGE____STRINGLENGTHERROR));
			}
		}

		if (Percentage==null||Percentage.equals("")){
				errors.add(PERCENTAGE_FIELD, new ActionMessage(PERCENTAGE_EMPTY));
		}

		//Position param validation
		if (Position!=null)	{
			if  (Position.getBytes().length>200){
				errors.add(POSITION_FIELD, new ActionMessage(POSITION____STRINGLENGTHERROR));
			}
		}

		if (Position==null||Position.equals("")){
				errors.add(POSITION_FIELD, new ActionMessage(POSITION_EMPTY));
		}

		//PLP param validation
		if (PLP!=null)	{
			if  (PLP.getBytes().length>200){
				errors.add(PLP_FIELD, new ActionMessage(PLP____STRINGLENGTHERROR));
			}
		}

		if (PLP==null||PLP.equals("")){
				errors.add(PLP_FIELD, new ActionMessage(PLP_EMPTY));
		}

		//queueName param validation
		if (queueName!=null)	{
			if  (queueName.getBytes().length>200){
				errors.add(QUEUENAME_FIELD, new ActionMessage(QUEUENAME____STRINGLENGTHERROR));
			}
		}

		if (queueName==null||queueName.equals("")){
				errors.add(QUEUENAME_FIELD, new ActionMessage(QUEUENAME_EMPTY));
		}

		//CoSName param validation
		if (CoSName!=null)	{
			if  (CoSName.getBytes().length>200){
				errors.add(COSNAME_FIELD, new ActionMessage(COSNAME____STRINGLENGTHERROR));
			}
		}

		if (CoSName==null||CoSName.equals("")){
				errors.add(COSNAME_FIELD, new ActionMessage(COSNAME_EMPTY));
		}

		//Marker param validation
		if (Marker!=null)	{
			// Marker, UploadStatus and DBPrimaryKey below are likewise optional and checked only
			// for length.
			if  (Marker.getBytes().length>200){
				errors.add(MARKER_FIELD, new ActionMessage(MARKER____STRINGLENGTHERROR));
			}
		}

		//UploadStatus param validation
		if (UploadStatus!=null)	{
			if  (UploadStatus.getBytes().length>200){
				errors.add(UPLOADSTATUS_FIELD, new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
			}
		}

		//DBPrimaryKey param validation
		if (DBPrimaryKey!=null)	{
			if  (DBPrimaryKey.getBytes().length>200){
				errors.add(DBPRIMARYKEY_FIELD, new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
			}
		}

		// An empty collection means every check passed; otherwise Struts returns the user to the
		// mapping's input page with these messages.
		return errors;
	}
}
