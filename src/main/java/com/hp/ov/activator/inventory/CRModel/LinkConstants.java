/*
 * Defines the string names for a link entry. It repeats the bean, attribute and page-title names
 * of InterfaceTypeConstants, then gives per-field names with their dotted message keys. Each link
 * field, from LinkId to NNMi_LastUpdateData, gets a _FIELD name, and most get a string-length
 * error key. Fields chosen from a list also get a _LABEL name and a _LIST_OF_VALUES name. As
 * interface fields, all values are implicitly public, static and final.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface LinkConstants {
	
    // generic general constants usually used on action class and jsps
	public static String LINK_BEAN = "Link";
	// action
	public static String COMMIT_ATTRIBUTE = "commit";
	public static String ERROR = "error";
	public static String FAILURE = "failure";
    public static String SUCCESS = "success";
    public static String NOT_FOUND = "not-found";
    public static String USER = "user";
    public static String DATASOURCE = "datasource";
    public static String RIMID = "rimid";
    public static String REFRESH_TREE = "___refreshTree";
    public static String NULL_SESSION = "nullSession";
    public static String ERROR_ACTION = "ERROR_ACTION";
    public static String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static String RESULT_ACTION = "RESULT_ACTION";
    public static String RESULT_MESSAGE = "RESULT_MESSAGE";
    
    //Relation constantes
    public static String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    public static String TAB_NAME = "tab_name";
    public static String SEARCH_NOT_FOUND = "search.results.empty";
	public static String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static String SEARCH_EXCEDED = "search.results.exceded";
    
    // jsp
    public static String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	public static String JSP_CREATION_TITLE = "jsp.creation.title";
	public static String JSP_UPDATE_TITLE = "jsp.update.title";
	public static String JSP_DELETE_TITLE = "jsp.delete.title";
	public static String JSP_VIEW_TITLE = "jsp.view.title";
	public static String JSP_SEARCH_TITLE = "jsp.search.title";
	public static String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
    // fields
    public static String LINKID____STRINGLENGTHERROR = "linkid.error.stringlength";
    public static String LINKID_FIELD = "LinkId";
    public static String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    public static String NAME_FIELD = "Name";
    public static String N1____STRINGLENGTHERROR = "n1.error.stringlength";
    public static String N1_FIELD = "N1";
    public static String NE1____STRINGLENGTHERROR = "ne1.error.stringlength";
    public static String NE1_FIELD = "NE1";
    /**
     * A _LABEL value is the field name followed by ShowValue, and a _LIST_OF_VALUES value is the
     * field name followed by ListOfValues. NE1, TP1, Type, Network, NE2, TP2 and Roles have this
     * pair, while N1, N2, OldType and PortMode do not.
     */
    public static String NE1_LABEL = "NE1ShowValue";
  public static String NE1_LIST_OF_VALUES = "NE1ListOfValues";
    
    public static String TP1____STRINGLENGTHERROR = "tp1.error.stringlength";
    public static String TP1_FIELD = "TP1";
    public static String TP1_LABEL = "TP1ShowValue";
  public static String TP1_LIST_OF_VALUES = "TP1ListOfValues";
    
    public static String OLDTYPE____STRINGLENGTHERROR = "oldtype.error.stringlength";
    public static String OLDTYPE_FIELD = "OldType";
    public static String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    public static String TYPE_FIELD = "Type";
    public static String TYPE_LABEL = "TypeShowValue";
  public static String TYPE_LIST_OF_VALUES = "TypeListOfValues";
    
    /**
     * Attach has no string-length key; its only error keys are ATTACH_ONLY_END_VALUE_ERROR and
     * ATTACH_NOT_BOOLEAN_ERROR below.
     */
    public static String ATTACH_FIELD = "Attach";
    public static String NETWORK____STRINGLENGTHERROR = "network.error.stringlength";
    public static String NETWORK_FIELD = "Network";
    public static String NETWORK_LABEL = "NetworkShowValue";
  public static String NETWORK_LIST_OF_VALUES = "NetworkListOfValues";
    
    public static String N2____STRINGLENGTHERROR = "n2.error.stringlength";
    public static String N2_FIELD = "N2";
    public static String NE2____STRINGLENGTHERROR = "ne2.error.stringlength";
    public static String NE2_FIELD = "NE2";
    public static String NE2_LABEL = "NE2ShowValue";
  public static String NE2_LIST_OF_VALUES = "NE2ListOfValues";
    
    public static String TP2____STRINGLENGTHERROR = "tp2.error.stringlength";
    public static String TP2_FIELD = "TP2";
    public static String TP2_LABEL = "TP2ShowValue";
  public static String TP2_LIST_OF_VALUES = "TP2ListOfValues";
    
    public static String PORTMODE____STRINGLENGTHERROR = "portmode.error.stringlength";
    public static String PORTMODE_FIELD = "PortMode";
    public static String ROLES____STRINGLENGTHERROR = "roles.error.stringlength";
    public static String ROLES_FIELD = "Roles";
    public static String ROLES_LABEL = "RolesShowValue";
  public static String ROLES_LIST_OF_VALUES = "RolesListOfValues";
    
    public static String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
    /**
     * Field values keep their exact mixed case, such as NNMi_UUId, which differs from the
     * upper-case constant name. Code that matches a field must use the value, not the constant
     * name.
     */
    public static String NNMI_UUID_FIELD = "NNMi_UUId";
    public static String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
    public static String NNMI_ID_FIELD = "NNMi_Id";
    /**
     * NNMi_LastUpdateData has no string-length key; its error keys below are the date-format and
     * date-between ones instead.
     */
    public static String NNMI_LASTUPDATEDATA_FIELD = "NNMi_LastUpdateData";
    
 // fields are empties and relationships
    public static String LINKID_ONLY_END_VALUE_ERROR = "linkid.error.onlyendvalue";
    public static String LINKID_EMPTY = "linkid.error.empty";
    public static String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    public static String NAME_EMPTY = "name.error.empty";
    public static String N1_ONLY_END_VALUE_ERROR = "n1.error.onlyendvalue";
	public static String NE1_ONLY_END_VALUE_ERROR = "ne1.error.onlyendvalue";
	public static String TP1_ONLY_END_VALUE_ERROR = "tp1.error.onlyendvalue";
	public static String OLDTYPE_ONLY_END_VALUE_ERROR = "oldtype.error.onlyendvalue";
	public static String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	public static String ATTACH_ONLY_END_VALUE_ERROR = "attach.error.onlyendvalue";
	public static String ATTACH_NOT_BOOLEAN_ERROR = "attach.error.notboolean";
	public static String NETWORK_ONLY_END_VALUE_ERROR = "network.error.onlyendvalue";
	public static String N2_ONLY_END_VALUE_ERROR = "n2.error.onlyendvalue";
	public static String NE2_ONLY_END_VALUE_ERROR = "ne2.error.onlyendvalue";
	public static String TP2_ONLY_END_VALUE_ERROR = "tp2.error.onlyendvalue";
	public static String PORTMODE_ONLY_END_VALUE_ERROR = "portmode.error.onlyendvalue";
	public static String ROLES_ONLY_END_VALUE_ERROR = "roles.error.onlyendvalue";
	public static String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";
	public static String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";
	public static String NNMI_LASTUPDATEDATA_ONLY_END_VALUE_ERROR = "nnmi_lastupdatedata.error.onlyendvalue";
    public static String NNMI_LASTUPDATEDATA_DATE_FORMAT_ERROR = "nnmi_lastupdatedata.error.dateformat";
    /**
     * This key differs from NNMI_LASTUPDATEDATA_DATE_FORMAT_ERROR only by the ___ before the dot.
     * The two are separate message keys, so each resolves to its own resource entry.
     */
    public static String NNMI_LASTUPDATEDATA____DATE_FORMAT_ERROR = "nnmi_lastupdatedata___.error.dateformat";
    public static String NNMI_LASTUPDATEDATA_DATE_BETWEEN_ERROR = "nnmi_lastupdatedata.error.datebetween";
}
