/*
 * Names the bean, attributes and message keys for rate-limit pages. It repeats the general names
 * and values of the RC interfaces and adds entries for RateLimitName, Description, BurstMaximum,
 * BurstNormal, AverageBW and Compliant. The attribute keys come in two kinds: RateLimitName,
 * Description and Compliant get string-length keys, while BurstMaximum, BurstNormal and AverageBW
 * get number-format and number-between keys instead. A class implementing this together with
 * another constants interface must qualify the shared names to avoid an ambiguity error.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * A constant-only interface whose String values are compile-time constants. Classes using them
 * inline the text and must be recompiled when a value changes.
 */
public interface RateLimitConstants {

    /**
     *   RateLimit constants
     */

    public static final String RATELIMIT_BEAN                    = "RateLimit";


    public static final String COMMIT_ATTRIBUTE           = "commit";
    public static final String ERROR                      = "error";
    public static final String FAILURE                    = "failure";
    public static final String SUCCESS                    = "success";
    public static final String NOT_FOUND                  = "not-found";
    public static final String USER                       = "user";
    public static final String DATASOURCE                 = "datasource";
    public static final String RIMID                      = "rimid";
    public static final String REFRESH_TREE               = "___refreshTree";
    public static final String NULL_SESSION               = "nullSession";
    public static final String ERROR_ACTION               = "ERROR_ACTION";
    public static final String ERROR_MESSAGE              = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE          = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION              = "RESULT_ACTION";
    public static final String RESULT_MESSAGE             = "RESULT_MESSAGE";

    public static final String EXTENDED_ATTRIBUTES        = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE   = "ExtendedAttributeType";

    public static final String TAB_NAME                    = "tab_name";

    public static final String SEARCH_NOT_FOUND            = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND          = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED              = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE             = "jsp.search.hidefields.error";

    // JSP constants
    public static final String JSP_CREATION_TITLE         = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE           = "jsp.update.title";
    public static final String JSP_DELETE_TITLE           = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE             = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE           = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE          = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW         = "jsp.search.noshow.massage";

    // Attributes constants
    public static final String RATELIMITNAME____STRINGLENGTHERROR = "ratelimitname.error.stringlength";
    /**
     * Every key here starts with its attribute name in lower case, such as ratelimitname or
     * description, followed by .error. and the kind of error. New attributes keep their keys
     * distinct by following the same pattern.
     */
    public static final String RATELIMITNAME_FIELD                = "RateLimitName";
    public static final String DESCRIPTION____STRINGLENGTHERROR   = "description.error.stringlength";
    public static final String DESCRIPTION_FIELD                  = "Description";
    /**
     * BurstMaximum, BurstNormal and AverageBW have a field name but no string-length key. Their
     * error keys are the number ones further down.
     */
    public static final String BURSTMAXIMUM_FIELD                 = "BurstMaximum";
    public static final String BURSTNORMAL_FIELD                  = "BurstNormal";
    public static final String AVERAGEBW_FIELD                    = "AverageBW";
    public static final String COMPLIANT____STRINGLENGTHERROR     = "compliant.error.stringlength";
    public static final String COMPLIANT_FIELD                    = "Compliant";

    // Complex constants
    public static final String RATELIMITNAME_ONLY_END_VALUE_ERROR    = "ratelimitname.error.onlyendvalue";
    /**
     * _EMPTY keys exist only for RateLimitName and Compliant. The other four attributes have
     * end-value keys but no empty key.
     */
    public static final String RATELIMITNAME_EMPTY                   = "ratelimitname.error.empty";
    public static final String DESCRIPTION_ONLY_END_VALUE_ERROR      = "description.error.onlyendvalue";
    public static final String BURSTMAXIMUM_ONLY_END_VALUE_ERROR     = "burstmaximum.error.onlyendvalue";
    /**
     * Each of the three number attributes has two number-format keys, one under the plain prefix
     * and one whose prefix ends in ___, plus a number-between key. The two format keys are
     * distinct strings, so each needs its own bundle entry.
     */
    public static final String BURSTMAXIMUM_NUMBER_FORMAT_ERROR      = "burstmaximum.error.numberformat";
    public static final String BURSTMAXIMUM____NUMBER_FORMAT_ERROR   = "burstmaximum___.error.numberformat";
    public static final String BURSTMAXIMUM_NUMBER_BETWEEN_ERROR     = "burstmaximum.error.numberbetween";
    public static final String BURSTNORMAL_ONLY_END_VALUE_ERROR      = "burstnormal.error.onlyendvalue";
    public static final String BURSTNORMAL_NUMBER_FORMAT_ERROR       = "burstnormal.error.numberformat";
    public static final String BURSTNORMAL____NUMBER_FORMAT_ERROR    = "burstnormal___.error.numberformat";
    public static final String BURSTNORMAL_NUMBER_BETWEEN_ERROR      = "burstnormal.error.numberbetween";
    public static final String AVERAGEBW_ONLY_END_VALUE_ERROR        = "averagebw.error.onlyendvalue";
    public static final String AVERAGEBW_NUMBER_FORMAT_ERROR         = "averagebw.error.numberformat";
    public static final String AVERAGEBW____NUMBER_FORMAT_ERROR      = "averagebw___.error.numberformat";
    public static final String AVERAGEBW_NUMBER_BETWEEN_ERROR        = "averagebw.error.numberbetween";
    public static final String COMPLIANT_ONLY_END_VALUE_ERROR        = "compliant.error.onlyendvalue";
    public static final String COMPLIANT_EMPTY                       = "compliant.error.empty";

}
