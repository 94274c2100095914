package com.hp.ov.activator.inventory.SAVPN;

/**
 * Keys for the Site form and actions, on top of ServiceConstants. Dotted values are message
 * resource keys, and *_FIELD values are property names for filing validation errors. The __count
 * group has an empty key and a number-range key. It also has two number-format keys whose names
 * differ only by trailing underscores, and these must stay distinct bundle entries.
 */
public interface SiteConstants extends ServiceConstants {
    
    public static final String SITE_BEAN                       = "Site";
    
    /**
     * These general keys repeat Sh_VRFConstants by name and value. A class implementing both
     * interfaces must qualify them to avoid an ambiguous-reference compile error. Any constant of
     * the same name in ServiceConstants is hidden by these when reached through SiteConstants.
     */
    public static final String COMMIT_ATTRIBUTE       = "commit";
    
    public static final String ERROR               = "error";
    
    public static final String FAILURE             = "failure";
    
    public static final String SUCCESS             = "success";
    
    public static final String NOT_FOUND            = "not-found";
    
    public static final String USER                = "user";
    
    public static final String DATASOURCE          = "datasource";
    
    public static final String RIMID               = "rimid";
    
    public static final String REFRESH_TREE       = "___refreshTree";
    
    public static final String NULL_SESSION       = "nullSession";
    
    /**
     * error info in case of error.
     */
    public static final String ERROR_ACTION            = "ERROR_ACTION";
    
    public static final String ERROR_MESSAGE   = "ERROR_MESSAGE";
    
    public static final String EXCEPTION_MESSAGE       = "EXCEPTION_MESSAGE";
    
    /**
     * result info in case of done create/update/... .
     */
    public static final String RESULT_ACTION            = "RESULT_ACTION";
    
    public static final String RESULT_MESSAGE   = "RESULT_MESSAGE";
    
    public static final String EXTENDED_ATTRIBUTES   = "ExtendedAttributes";
    
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION   = "ExtendedAttributesDescription";
    
    public static final String EXTENDED_ATTRIBUTES_TYPE   = "ExtendedAttributeType";
    
    /**
     * TAB_NAME is an attribute name, while the keys below it are bundle entries. The bundle values
     * must match exactly as spelled here.
     */
    public static final String TAB_NAME = "tab_name";
    
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    
    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    
    public static final String SEARCH_EXCEDED = "search.results.exceded";
    
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";
    
    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    
    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
    
    /**
     * Property concstant for field: ServiceID
     */
    public static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";
    
    /**
     * Property concstant for field: Customer
     */
    public static final String CUSTOMER____STRINGLENGTHERROR = "customer.error.stringlength";
    
    /**
     * Property concstant for field: ContactPerson
     */
    public static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";
    
    /**
     * Property concstant for field: SiteName
     */
    public static final String SITENAME____STRINGLENGTHERROR = "sitename.error.stringlength";
    
    /**
     * Not every field with a length key has a _FIELD name here. ServiceID, Customer,
     * ContactPerson, ServiceName, the three date fields, State, Type, Comments and CustomerID have
     * none in this interface.
     */
    public static final String SITENAME_FIELD = "SiteName";
    
    /**
     * Property concstant for field: ServiceName
     */
    public static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";
    
    /**
     * Property concstant for field: VPNName
     */
    public static final String VPNNAME____STRINGLENGTHERROR = "vpnname.error.stringlength";
    
    public static final String VPNNAME_FIELD = "VPNName";
    
    /**
     * Property concstant for field: Region
     */
    public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
    
    public static final String REGION_FIELD = "Region";
    
    /**
     * Property concstant for field: InitiationDate
     */
    public static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";
    
    /**
     * Property concstant for field: ActivationDate
     */
    public static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";
    
    /**
     * Property concstant for field: ModificationDate
     */
    public static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";
    
    /**
     * Property concstant for field: State
     */
    public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";
    
    /**
     * Property concstant for field: Type
     */
    public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    
    /**
     * Property concstant for field: SiteOfOrigin
     */
    public static final String SITEOFORIGIN____STRINGLENGTHERROR = "siteoforigin.error.stringlength";
    
    public static final String SITEOFORIGIN_FIELD = "SiteOfOrigin";
    
    /**
     * Property concstant for field: Managed
     */
    public static final String MANAGED_FIELD = "Managed";
    
    /**
     * Property concstant for field: ManagedStr
     */
    public static final String MANAGEDSTR____STRINGLENGTHERROR = "managedstr.error.stringlength";
    
    /**
     * ManagedStr has a length key, unlike Managed above. Managed's keys instead cover a
     * not-boolean error, so its check is a format test rather than a byte limit.
     */
    public static final String MANAGEDSTR_FIELD = "ManagedStr";
    
    /**
     * Property concstant for field: Multicast
     */
    public static final String MULTICAST____STRINGLENGTHERROR = "multicast.error.stringlength";
    
    public static final String MULTICAST_FIELD = "Multicast";
    
    /**
     * Property concstant for field: Protocol
     */
    public static final String PROTOCOL____STRINGLENGTHERROR = "protocol.error.stringlength";
    
    public static final String PROTOCOL_FIELD = "Protocol";
    
    /**
     * Property concstant for field: RemoteASN
     */
    public static final String REMOTEASN____STRINGLENGTHERROR = "remoteasn.error.stringlength";
    
    /**
     * RemoteASN has only length and end-value keys here, with no number-format key. Its text is
     * limited by length alone unless a number key is added.
     */
    public static final String REMOTEASN_FIELD = "RemoteASN";
    
    /**
     * Property concstant for field: OSPF_Area
     */
    public static final String OSPF_AREA____STRINGLENGTHERROR = "ospf_area.error.stringlength";
    
    public static final String OSPF_AREA_FIELD = "OSPF_Area";
    
    /**
     * Property concstant for field: StaticRoutes
     */
    public static final String STATICROUTES____STRINGLENGTHERROR = "staticroutes.error.stringlength";
    
    public static final String STATICROUTES_FIELD = "StaticRoutes";
    
    /**
     * Property concstant for field: Comments
     */
    public static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";
    
    /**
     * Property concstant for field: L3FlowpointID
     */
    public static final String L3FLOWPOINTID____STRINGLENGTHERROR = "l3flowpointid.error.stringlength";
    
    public static final String L3FLOWPOINTID_FIELD = "L3FlowpointID";
    
    /**
     * Property concstant for field: CustomerID
     */
    public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
    
    /**
     * Property concstant for field: PostalAddress
     */
    public static final String POSTALADDRESS____STRINGLENGTHERROR = "postaladdress.error.stringlength";
    
    /**
     * PostalAddress ends the per-field keys. Among the per-field keys, only ServiceID and
     * CustomerID have an _EMPTY key. The __count keys that follow belong to a counter rather than
     * a Site field.
     */
    public static final String POSTALADDRESS_FIELD = "PostalAddress";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: ServiceID
     */
    public static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
    
    /**
     * Property concstant for /__errManMsgNullPlaceHolderError UserMessage for field: ServiceID
     */
    public static final String SERVICEID_EMPTY = "serviceid.error.empty";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Customer
     */
    public static final String CUSTOMER_ONLY_END_VALUE_ERROR = "customer.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: ContactPerson
     */
    public static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: SiteName
     */
    public static final String SITENAME_ONLY_END_VALUE_ERROR = "sitename.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: ServiceName
     */
    public static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: VPNName
     */
    public static final String VPNNAME_ONLY_END_VALUE_ERROR = "vpnname.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Region
     */
    public static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: InitiationDate
     */
    public static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: ActivationDate
     */
    public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: ModificationDate
     */
    public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: State
     */
    public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Type
     */
    public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: SiteOfOrigin
     */
    public static final String SITEOFORIGIN_ONLY_END_VALUE_ERROR = "siteoforigin.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Managed
     */
    public static final String MANAGED_ONLY_END_VALUE_ERROR = "managed.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspBooleanError UserMessage for field: Managed
     */
    public static final String MANAGED_NOT_BOOLEAN_ERROR = "managed.error.notboolean";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: ManagedStr
     */
    public static final String MANAGEDSTR_ONLY_END_VALUE_ERROR = "managedstr.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Multicast
     */
    public static final String MULTICAST_ONLY_END_VALUE_ERROR = "multicast.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Protocol
     */
    public static final String PROTOCOL_ONLY_END_VALUE_ERROR = "protocol.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: RemoteASN
     */
    public static final String REMOTEASN_ONLY_END_VALUE_ERROR = "remoteasn.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: OSPF_Area
     */
    public static final String OSPF_AREA_ONLY_END_VALUE_ERROR = "ospf_area.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: StaticRoutes
     */
    public static final String STATICROUTES_ONLY_END_VALUE_ERROR = "staticroutes.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Comments
     */
    public static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: L3FlowpointID
     */
    public static final String L3FLOWPOINTID_ONLY_END_VALUE_ERROR = "l3flowpointid.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: CustomerID
     */
    public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
    
    /**
     * Property concstant for /__errManMsgNullPlaceHolderError UserMessage for field: CustomerID
     */
    public static final String CUSTOMERID_EMPTY = "customerid.error.empty";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: PostalAddress
     */
    public static final String POSTALADDRESS_ONLY_END_VALUE_ERROR = "postaladdress.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: __count
     */
    public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    
    /**
     * Property concstant for /__errManMsgNullPlaceHolderError UserMessage for field: __count
     */
    public static final String __COUNT_EMPTY = "__count.error.empty";
    
    /**
     * Property concstant for /__errUnspNumberError UserMessage for field: __count
     */
    public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    
    /**
     * Property concstant for /__errUnspNumberError UserMessage for field: __count___
     */
    public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    
    /**
     * Property concstant for /__errUnspNumberBetweenFromToError UserMessage for field: __count
     */
    public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";

}//class
