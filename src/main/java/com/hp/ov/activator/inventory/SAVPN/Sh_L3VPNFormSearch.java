/*
 * Gives the L3 VPN search screen its own validation. The class inherits every field, accessor and
 * reset from Sh_L3VPNForm but overrides validate to start from a fresh error list. It applies the
 * same 200-byte caps and message keys to the same eighteen fields as Sh_L3VPNForm. The checks in
 * the validate methods of Sh_L3VPNForm and its parent are not run for search input.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * <p>This class defines all the methods to a ActionForm. This
 * class is for use in the search screen of Sh_L3VPN</p>
 *
 */

public class Sh_L3VPNFormSearch extends Sh_L3VPNForm implements Sh_L3VPNConstants {

    /**
     * Struts needs a no-argument constructor to create the form; this one adds nothing to the
     * inherited defaults.
     */
    public Sh_L3VPNFormSearch(){

    }

  /**
   * <p> This method is called when struts validates the request parameters before calling the action or before
   * running the self validations (If ValidationForm)</p>
   *
   * @param mapping  The ActionMapping used to select this instance.
   * @param request  The HttpServletRequest by which this particular request was made.
   * @see ActionErrors
   * @see Sh_L3VPNForm
   *
   * @return ActionError  This method returns an error message if some condition is invalidated
   */

  @Override
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

    // Starts empty rather than from super.validate, so no parent check applies here; any rule that
    // must hold for search input has to be added in this method.
    ActionErrors errors = new ActionErrors();

      // Null passes. The 200 counts bytes in the platform default charset, so a value of 150
      // characters can still fail if it holds multi-byte characters: 150 two-byte UTF-8 characters
      // give 300 bytes.
      if ((ServiceId == null) || (ServiceId.getBytes().length <= 200)){
      } else {
          errors.add("ServiceId", new ActionMessage(Sh_L3VPNConstants.SERVICEID____STRINGLENGTHERROR));
      }
      if ((CustomerId == null) || (CustomerId.getBytes().length <= 200)){
      } else {
          errors.add("CustomerId", new ActionMessage(Sh_L3VPNConstants.CUSTOMERID____STRINGLENGTHERROR));
      }
      if ((ServiceName == null) || (ServiceName.getBytes().length <= 200)){
      } else {
          errors.add("ServiceName", new ActionMessage(Sh_L3VPNConstants.SERVICENAME____STRINGLENGTHERROR));
      }
      if ((InitiationDate == null) || (InitiationDate.getBytes().length <= 200)){
      } else {
          errors.add("InitiationDate", new ActionMessage(Sh_L3VPNConstants.INITIATIONDATE____STRINGLENGTHERROR));
      }
      if ((ActivationDate == null) || (ActivationDate.getBytes().length <= 200)){
      } else {
          errors.add("ActivationDate", new ActionMessage(Sh_L3VPNConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
      }
      if ((ModificationDate == null) || (ModificationDate.getBytes().length <= 200)){
      } else {
          errors.add("ModificationDate", new ActionMessage(Sh_L3VPNConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
      }
      if ((State == null) || (State.getBytes().length <= 200)){
      } else {
          errors.add("State", new ActionMessage(Sh_L3VPNConstants.STATE____STRINGLENGTHERROR));
      }
      if ((Type == null) || (Type.getBytes().length <= 200)){
      } else {
          errors.add("Type", new ActionMessage(Sh_L3VPNConstants.TYPE____STRINGLENGTHERROR));
      }
      if ((ContactPerson == null) || (ContactPerson.getBytes().length <= 200)){
      } else {
          errors.add("ContactPerson", new ActionMessage(Sh_L3VPNConstants.CONTACTPERSON____STRINGLENGTHERROR));
      }
      if ((Comments == null) || (Comments.getBytes().length <= 200)){
      } else {
          errors.add("Comments", new ActionMessage(Sh_L3VPNConstants.COMMENTS____STRINGLENGTHERROR));
      }
      if ((Marker == null) || (Marker.getBytes().length <= 200)){
      } else {
          errors.add("Marker", new ActionMessage(Sh_L3VPNConstants.MARKER____STRINGLENGTHERROR));
      }
      if ((UploadStatus == null) || (UploadStatus.getBytes().length <= 200)){
      } else {
          errors.add("UploadStatus", new ActionMessage(Sh_L3VPNConstants.UPLOADSTATUS____STRINGLENGTHERROR));
      }
      if ((DBPrimaryKey == null) || (DBPrimaryKey.getBytes().length <= 200)){
      } else {
          errors.add("DBPrimaryKey", new ActionMessage(Sh_L3VPNConstants.DBPRIMARYKEY____STRINGLENGTHERROR));
      }
      if ((VPNTopologyType == null) || (VPNTopologyType.getBytes().length <= 200)){
      } else {
          errors.add("VPNTopologyType", new ActionMessage(Sh_L3VPNConstants.VPNTOPOLOGYTYPE____STRINGLENGTHERROR));
      }
      if ((QoSProfile_PE == null) || (QoSProfile_PE.getBytes().length <= 200)){
      } else {
          errors.add("QoSProfile_PE", new ActionMessage(Sh_L3VPNConstants.QOSPROFILE_PE____STRINGLENGTHERROR));
      }
      if ((QoSProfile_CE == null) || (QoSProfile_CE.getBytes().length <= 200)){
      } else {
          errors.add("QoSProfile_CE", new ActionMessage(Sh_L3VPNConstants.QOSPROFILE_CE____STRINGLENGTHERROR));
      }
      // ParentId and Multicast are capped at 200 bytes here as well, like the inherited fields.
      if ((ParentId == null) || (ParentId.getBytes().length <= 200)){
      } else {
          errors.add("ParentId", new ActionMessage(PARENTID____STRINGLENGTHERROR));
      }
      if ((Multicast == null) || (Multicast.getBytes().length <= 200)){
      } else {
          errors.add("Multicast", new ActionMessage(MULTICAST____STRINGLENGTHERROR));
      }



    // Each failing field contributes exactly one message under its own property name; an empty
    // result lets Struts go on to the search action.
    return errors;
  }
}
