/*
 * Validates search criteria for policy mappings, reusing every field, accessor and reset of
 * Sh_PolicyMappingForm and replacing only validate. Because a search may leave any criterion
 * blank, the override keeps the 200-byte limit on each of the twelve values but drops all eight
 * required checks, so a form with every field null passes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_PolicyMappingFormSearch
	extends Sh_PolicyMappingForm
	implements Sh_PolicyMappingConstants
{

	/**
	 * Does not call super.validate, since that would add *_EMPTY errors for blank criteria. Bytes
	 * are counted with the default charset exactly as in the parent, so any value accepted here
	 * also passes the parent's length check.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();

		//TClassName param validation
		if (TClassName!=null)	{
			if  (TClassName.getBytes().length>200){
				errors.add(TCLASSNAME_FIELD, new ActionMessage(TCLASSNAME____STRINGLENGTHERROR));
			}
		}

		//ProfileName param validation
		if (ProfileName!=null)	{
			if  (ProfileName.getBytes().length>200){
				errors.add(PROFILENAME_FIELD, new ActionMessage(PROFILENAME____STRINGLENGTHERROR));
			}
		}

		//Exp param validation
		if (Exp!=null)	{
			if  (Exp.getBytes().length>200){
				errors.add(EXP_FIELD, new ActionMessage(EXP____STRINGLENGTHERROR));
			}
		}

		//Dscp param validation
		if (Dscp!=null)	{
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

		//Position param validation
		if (Position!=null)	{
			if  (Position.getBytes().length>200){
				errors.add(POSITION_FIELD, new ActionMessage(POSITION____STRINGLENGTHERROR));
			}
		}

		//PLP param validation
		if (PLP!=null)	{
			if  (PLP.getBytes().length>200){
				errors.add(PLP_FIELD, new ActionMessage(PLP____STRINGLENGTHERROR));
			}
		}

		//queueName param validation
		if (queueName!=null)	{
			if  (queueName.getBytes().length>200){
				errors.add(QUEUENAME_FIELD, new ActionMessage(QUEUENAME____STRINGLENGTHERROR));
			}
		}

		//CoSName param validation
		if (CoSName!=null)	{
			if  (CoSName.getBytes().length>200){
				errors.add(COSNAME_FIELD, new ActionMessage(COSNAME____STRINGLENGTHERROR));
			}
		}

		//Marker param validation
		if (Marker!=null)	{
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

		// Empty unless some criterion exceeds 200 bytes, in which case each over-long field gets
		// its own message.
		return errors;
	}
}
