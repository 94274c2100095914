/*
 * Struts form bean for editing the rate limit of an ASBR service, holding the service id, the rate
 * limit and their ___hide companions, plus QoS values, a shared-VLAN flag and two raw option
 * lists. getRlist and getQlist wrap each list element in a LabelValueBean, with the same text as
 * label and value, to build a fresh list on every call. reset clears the service id, the rate
 * limit, their companions, the flag, QoS, OldRateLimit and Jspsharedvlan, but leaves OldQoS, RList
 * and QList set. validate requires ASBRServiceId and caps it and RateLimit at 200 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ASBRRateLimitForm extends ActionForm
	implements ASBRRateLimitConstants {



	// -------------------------------------------------------
	// Properties
	// -------------------------------------------------------


	/**
	 * asbrserviceid property
	 */


	public     String     ASBRServiceId   = null;
	public     String     ASBRServiceId___hide  = null;


	public String getAsbrserviceid(){
		return     ASBRServiceId;
	}

	public void setAsbrserviceid(String value){
		this.ASBRServiceId = value;
	}

	public String getAsbrserviceid___hide(){
		return     ASBRServiceId___hide;
	}

	public void setAsbrserviceid___hide(String value){
		this.ASBRServiceId___hide = value;
	}

	/**
	 * ratelimit property
	 */


	public     String     RateLimit   = null;
	public     String     RateLimit___hide  = null;

        /**
         * Raw option lists set through setRlist and setQlist. Their getters call size() on them
         * directly, so each list must be set before its getter is read.
         */
        public     ArrayList   RList     = null;
        public     ArrayList   QList     = null;
        /**
         * Primitive flag: it defaults to false and reset puts it back to false, so it cannot be
         * absent the way the String fields can.
         */
        public     boolean        sharedVlan = false;
        public     String      QoS    = null;
        /**
         * OldQoS and OldRateLimit are plain holders with accessors; reset clears OldRateLimit but
         * not OldQoS.
         */
        public     String  OldQoS    = null;
        public     String OldRateLimit    = null;
        public     String Jspsharedvlan    = null;

       /**
        * Named getsharedVlan, so introspection reports the bean property as sharedVlan.
        */
       public boolean getsharedVlan(){
		return     sharedVlan;
	}

	public void setsharedVlan(boolean sharedVlan){
		this.sharedVlan = sharedVlan;
	}
        public String getQos(){
		return     QoS;
	}

	public void setQos(String QoS){
		this.QoS = QoS;
	}
        public String getOldqos(){
		return     OldQoS;
	}

	public void setOldqos(String OldQoS){
		this.OldQoS = OldQoS;
	}
        public String getOldratelimit(){
		return     OldRateLimit;
	}

	public void setOldratelimit(String OldRateLimit){
		this.OldRateLimit = OldRateLimit;
	}
        public String getJspsharedvlan(){
		return     Jspsharedvlan;
	}

	public void setJspsharedvlan(String Jspsharedvlan){
		this.Jspsharedvlan = Jspsharedvlan;
	}

	public String getRatelimit(){
		return     RateLimit;
	}

	public void setRatelimit(String value){
		this.RateLimit = value;
	}
       /**
        * Builds a new list on each call by converting every RList element with toString() into
        * both label and value. For example, ["A","B"] gives two beans, A/A and B/B. A null list or
        * a null element throws NullPointerException.
        */
       public ArrayList getRlist(){
                ArrayList labelValues = new ArrayList();
                for (int i = 0; i < RList.size(); i++){
                    labelValues.add(i, new org.apache.struts.util.LabelValueBean(RList.get(i).toString(), RList.get(i).toString()));
                }
		return     labelValues;
	}

	public void setRlist(ArrayList value){
		this.RList = value;
	}
        /**
         * Same conversion as getRlist, applied to QList, with the same null preconditions.
         */
        public ArrayList getQlist(){
                ArrayList labelValues = new ArrayList();
                for (int i = 0; i < QList.size(); i++){
                    labelValues.add(i, new org.apache.struts.util.LabelValueBean(QList.get(i).toString(), QList.get(i).toString()));
                }
		return     labelValues;
	}

	public void setQlist(ArrayList value){
		this.QList = value;
	}

	public String getRatelimit___hide(){
		return     RateLimit___hide;
	}

	public void setRatelimit___hide(String value){
		this.RateLimit___hide = value;
	}


	// -------------------------------------------------------
	// Support methods
	// -------------------------------------------------------


	public void reset(ActionMapping mapping, HttpServletRequest request){
		// The superclass reset runs first, then the form's own fields are cleared.
		super.reset(mapping, request);

		ASBRServiceId = null;
		ASBRServiceId___hide  = null;

		RateLimit = null;
		RateLimit___hide  = null;

                // OldQoS, RList and QList are not touched here, so values set on this instance
                // earlier remain in place.
                sharedVlan = false;
                QoS = null;
                OldRateLimit = null;
                Jspsharedvlan = null;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
		ActionErrors errors = new ActionErrors();


		if (ASBRServiceId != null) {
			if (ASBRServiceId.getBytes().length > 200 ){
				errors.add("ASBRServiceId", new ActionMessage("asbrserviceid.error.stringlength"));
			}
		}

		// A null or "" service id gets the empty message. A value over 200 bytes cannot also be
		// empty, so at most one message is filed under ASBRServiceId.
		if (ASBRServiceId == null || ASBRServiceId.equals("")) {
            		errors.add("ASBRServiceId", new ActionMessage("asbrserviceid.error.empty"));
        	}


		// RateLimit is optional; only the byte cap, counted with the platform default charset,
		// applies.
		if (RateLimit != null) {
			if (RateLimit.getBytes().length > 200 ){
				errors.add("RateLimit", new ActionMessage("ratelimit.error.stringlength"));
			}
		}



		return( errors );
	}

}
