/*
 * Constant strings for the L2VC form, added on top of LinkConstants, which this interface extends.
 * L2VCForm implements it and passes the STRINGLENGTHERROR and EMPTY entries to ActionMessage as
 * resource-bundle message keys, while the _FIELD values equal the property keys it uses in
 * errors.add. Where a name here matches one in LinkConstants, the declaration here hides the
 * inherited one for any code that reaches it through L2VCConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.LinkConstants;

public interface L2VCConstants extends LinkConstants {

   /**
    * Each name and value in this block equals its counterpart in L2InterfaceTypesConstants, but
    * the two interfaces are unrelated, so changing one does not change the other.
    */
   public static final String L2VC_BEAN = "L2VC";
   public static final String COMMIT_ATTRIBUTE = "commit";
   public static final String ERROR = "error";
   public static final String FAILURE = "failure";
   public static final String SUCCESS = "success";
   public static final String NOT_FOUND = "not-found";
   public static final String USER = "user";
   public static final String DATASOURCE = "datasource";
   public static final String RIMID = "rimid";
   public static final String REFRESH_TREE = "___refreshTree";
   public static final String NULL_SESSION = "nullSession";
   public static final String ERROR_ACTION = "ERROR_ACTION";
   public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
   public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
   public static final String RESULT_ACTION = "RESULT_ACTION";
   public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
   public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
   public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
   public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
   public static final String TAB_NAME = "tab_name";
   public static final String SEARCH_NOT_FOUND = "search.results.empty";
   public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
   public static final String SEARCH_EXCEDED = "search.results.exceded";

	/**
	 * Fields visible error message
	 */
	public static final String ALL_FIELDS_HIDE="jsp.search.hidefields.error";

	/**
	 * JSP group title.
	 */
	public static final String JSP_CREATION_TITLE="jsp.creation.title";

	/**
	 * JSP group title.
	 */
	public static final String JSP_UPDATE_TITLE="jsp.update.title";
	
	/**
	 * JSP group title.
	 */
	public static final String JSP_DELETE_TITLE="jsp.delete.title";
	
	/**
	 * JSP view title.
	 */
	public static final String JSP_VIEW_TITLE="jsp.view.title";

	/**
	 * JSP search title.
	 */
	public static final String JSP_SEARCH_TITLE="jsp.search.title";

	/**
	 * JSP search results title.
	 */
	public static final String JSP_RESULTS_TITLE="jsp.search.results.title";

	/**
	 * JSP search results hide title.
	 */
	public static final String JSP_SEARCH_NO_SHOW="jsp.search.noshow.massage";


	/**
	 * These string-length keys for the link fields are the ones L2VCForm.validate raises, through
	 * the qualified L2VCConstants name, when the matching field passes 200 bytes.
	 */
	public static final String LINKID____STRINGLENGTHERROR = "linkid.error.stringlength";

	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";

	public static final String N1____STRINGLENGTHERROR = "n1.error.stringlength";

	public static final String NE1____STRINGLENGTHERROR = "ne1.error.stringlength";

	public static final String TP1____STRINGLENGTHERROR = "tp1.error.stringlength";

	public static final String OLDTYPE____STRINGLENGTHERROR = "oldtype.error.stringlength";

	public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";

	public static final String NETWORK____STRINGLENGTHERROR = "network.error.stringlength";

	public static final String N2____STRINGLENGTHERROR = "n2.error.stringlength";

	public static final String NE2____STRINGLENGTHERROR = "ne2.error.stringlength";

	public static final String TP2____STRINGLENGTHERROR = "tp2.error.stringlength";

	public static final String PORTMODE____STRINGLENGTHERROR = "portmode.error.stringlength";

	public static final String ROLES____STRINGLENGTHERROR = "roles.error.stringlength";

	public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";

	public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";

	/**
	 * L2VPN and BPDUTunnel are the two properties L2VCForm declares itself; their keys are used
	 * unqualified in its validate.
	 */
	public static final String L2VPN____STRINGLENGTHERROR = "l2vpn.error.stringlength";
	public static final String L2VPN_FIELD = "L2VPN";

	
	public static final String BPDUTUNNEL____STRINGLENGTHERROR = "bpdutunnel.error.stringlength";
	public static final String BPDUTUNNEL_FIELD = "BPDUTunnel";

	
	/**
	 * Only LINKID_EMPTY, NAME_EMPTY and L2VPN_EMPTY exist as EMPTY keys; of these, L2VCForm raises
	 * L2VPN_EMPTY directly, for a null or empty L2VPN.
	 */
	public static final String LINKID_ONLY_END_VALUE_ERROR = "linkid.error.onlyendvalue";
	public static final String LINKID_EMPTY = "linkid.error.empty";

	
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public static final String NAME_EMPTY = "name.error.empty";

	
	public static final String N1_ONLY_END_VALUE_ERROR = "n1.error.onlyendvalue";

	
	public static final String NE1_ONLY_END_VALUE_ERROR = "ne1.error.onlyendvalue";

	
	public static final String TP1_ONLY_END_VALUE_ERROR = "tp1.error.onlyendvalue";

	
	public static final String OLDTYPE_ONLY_END_VALUE_ERROR = "oldtype.error.onlyendvalue";

	
	public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";

	
	/**
	 * ATTACH has an ONLY_END_VALUE key and a NOT_BOOLEAN key but no string-length key, unlike the
	 * fields around it.
	 */
	public static final String ATTACH_ONLY_END_VALUE_ERROR = "attach.error.onlyendvalue";

	
	public static final String ATTACH_NOT_BOOLEAN_ERROR = "attach.error.notboolean";

	
	public static final String NETWORK_ONLY_END_VALUE_ERROR = "network.error.onlyendvalue";

	
	public static final String N2_ONLY_END_VALUE_ERROR = "n2.error.onlyendvalue";

	
	public static final String NE2_ONLY_END_VALUE_ERROR = "ne2.error.onlyendvalue";

	
	public static final String TP2_ONLY_END_VALUE_ERROR = "tp2.error.onlyendvalue";

	
	public static final String PORTMODE_ONLY_END_VALUE_ERROR = "portmode.error.onlyendvalue";

	
	public static final String ROLES_ONLY_END_VALUE_ERROR = "roles.error.onlyendvalue";

	
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";

	
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";

	
	/**
	 * NNMI_LASTUPDATEDATA carries date-format and date-between keys rather than a string-length
	 * key, and its two date-format keys differ only by the ___ in name and value.
	 */
	public static final String NNMI_LASTUPDATEDATA_ONLY_END_VALUE_ERROR = "nnmi_lastupdatedata.error.onlyendvalue";

	
	public static final String NNMI_LASTUPDATEDATA_DATE_FORMAT_ERROR = "nnmi_lastupdatedata.error.dateformat";

	public static final String NNMI_LASTUPDATEDATA____DATE_FORMAT_ERROR = "nnmi_lastupdatedata___.error.dateformat";

	public static final String NNMI_LASTUPDATEDATA_DATE_BETWEEN_ERROR= "nnmi_lastupdatedata.error.datebetween";

	public static final String L2VPN_ONLY_END_VALUE_ERROR = "l2vpn.error.onlyendvalue";
	public static final String L2VPN_EMPTY = "l2vpn.error.empty";

	
	/**
	 * BPDUTunnel has no EMPTY key, matching L2VCForm, which checks only its length.
	 */
	public static final String BPDUTUNNEL_ONLY_END_VALUE_ERROR = "bpdutunnel.error.onlyendvalue";

}
