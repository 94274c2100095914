/*
 * Holds a state name and description as public strings, each with a ___hide companion, and checks
 * them on submit. Struts fills the fields through the accessors, clears them with reset and reads
 * the messages that validate returns under the property names.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *  ActionForm bean for DL states.
 */
public class DL_StateForm
   extends ActionForm
    implements DL_StateConstants
{
    /*-------- Field Definitions ---------*/
    public String StateName = null;
    public String StateName___hide = null;
    public String StateDescription = null;
    public String StateDescription___hide = null;

      /*-------- Setters/Getters ---------*/
      public String getStatename() {
      return StateName;
  }
  public void setStatename( String statename ) {
      StateName = statename;
  }
  public String getStatename___hide() {
      return StateName___hide;
  }
  public void setStatename___hide( String statename___hide ) {
      StateName___hide = statename___hide;
  }
  public String getStatedescription() {
      return StateDescription;
  }
  public void setStatedescription( String statedescription ) {
      StateDescription = statedescription;
  }
  public String getStatedescription___hide() {
      return StateDescription___hide;
  }
  public void setStatedescription___hide( String statedescription___hide ) {
      StateDescription___hide = statedescription___hide;
  }

  /**
   * Reset bean properties to their default state, as needed.
   *
   * @param mapping The mapping used to select this instance
   * @param request The servlet request we are processing
   */
  @Override
  public void reset( ActionMapping mapping, HttpServletRequest request ) {
      // Sets every field, including the ___hide companions, back to null before the next
      // population.
      super.reset( mapping, request );
      StateName = null;
      StateName___hide = null;
      StateDescription = null;
      StateDescription___hide = null;

  }

  /**
   * StateName is required and limited to 200 bytes, and StateDescription is optional with the same
   * limit. Bytes are counted in the platform default charset, so multibyte text reaches the limit
   * in fewer characters.
   */
  public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
      ActionErrors errors = new ActionErrors();
      if ( this.StateName != null && this.StateName.getBytes().length > 200 ) {
          errors.add( "StateName", new ActionMessage( STATENAME____STRINGLENGTHERROR ) );
      }
      // Only null or an exactly empty string fails, so a name made only of spaces passes.
      if ( this.StateName == null || this.StateName.equals( "" ) ) {
          errors.add( "StateName", new ActionMessage( STATENAME_EMPTY ) );
      }
      if ( this.StateDescription != null && this.StateDescription.getBytes().length > 200 ) {
          errors.add( "StateDescription", new ActionMessage( STATEDESCRIPTION____STRINGLENGTHERROR ) );
      }
      return errors;
  }
}
