/*
 * Prepares the edit form for one site record. It loads the stored site by key over a connection
 * from a named data source and overlays any non-empty values already posted in the form bean. It
 * then writes the merged values back to both the entity and the form, and looks up the site's
 * customer, region and VPN membership for the page to render. Sites with a layer-3 flow point take
 * their membership from the earliest-joined L3 membership whose VPN has the site's customer. Other
 * sites take the first plain membership and its L2 VPN. Errors are reported through request
 * attributes and a named Struts forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Region;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Customer;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;
import com.hp.ov.activator.vpn.inventory.L2VPN;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;
import com.hp.ov.activator.vpn.inventory.Site;
import com.hp.ov.activator.vpn.inventory.VPN;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * UpdateFormAction of the Site entity.
 */
public class UpdateFormSiteAction extends UpdateFormServiceAction implements SiteConstants
{
  /**
   * The outcome is one of the forwards "success", "failure", "not-found" or "nullSession".
   * "success" is reached only after the site and its customer are both found and all lookup
   * attributes have been set on the request.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest req, HttpServletResponse resp)
     throws IOException, ServletException, ParseException
  {
    // The no-argument getSession() creates a session when none exists, so this check in effect
    // hinges on the "user" attribute being present.
    if ((req.getSession() != null) && (req.getSession().getAttribute("user") != null)){

       // This stays "failure" unless every lookup step completes, so any path that skips the
       // assignment to "success" ends on the failure forward.
       String forward = "failure";

       // This starts as null so the finally block can tell whether a connection was ever opened
       // and needs closing.
       Connection con = null;
       // The superclass step runs before any connection or lookup, and its return value is
       // ignored. The forward is decided only by the code below.
       super.execute(mapping, form, req, resp);
       // The key comes from the "_pk_" request parameter first. The form's service id is used only
       // when that parameter is absent or empty.
       String pk = req.getParameter("_pk_");
       try{

         SiteForm formBeanSite = (SiteForm)form;
         getResources(req);

         String datasource = req.getParameter("datasource");
         // A missing or empty data source name ends the request at once with the
         // "datasource.empty" message, before any connection is attempted.
         if ((datasource != null) && (!datasource.equals(""))){
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null){
               // The connection stays open for all the finder calls below. It is closed only in
               // the finally block, including on the early "not-found" returns.
               con = ds.getConnection();
               if ((pk == null) || (pk.equals(""))){
                 pk = formBeanSite.getServiceid();
               }

               // The hash is computed from the entity as loaded, before any form values are merged
               // into it. The page therefore receives a value describing the stored record rather
               // than the edited one.
               Site beanSite = Site.findByPrimaryKey(con, pk);
               String __HASH_CODE = String.valueOf(ActivatorUtils.calculateHashValue(beanSite));
               req.setAttribute("__HASH_CODE", __HASH_CODE);

               // An unknown key leads to the "not-found" forward. Returning here still runs the
               // finally block, so the open connection is closed.
               if (beanSite == null) {
                  // entity not found = forward to "not-found"
                  req.setAttribute("ERROR_ACTION", req.getRequestURI());
                  req.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                  return (mapping.findForward("not-found"));
               }

               // These locals start as the stored values. Each one is replaced below only when the
               // form supplies a usable value.
               String __strServiceid = beanSite.getServiceid();
               String __strCustomer = beanSite.getCustomer();
               String __strContactperson = beanSite.getContactperson();
               String __strSitename = beanSite.getSitename();
               String __strServicename = beanSite.getServicename();
               String __strVpnname = beanSite.getVpnname();
               String __strRegion = beanSite.getRegion();
               String __strInitiationdate = beanSite.getInitiationdate();
               String __strActivationdate = beanSite.getActivationdate();
               String __strModificationdate = beanSite.getModificationdate();
               String __strState = beanSite.getState();
               String __strType = beanSite.getType();
               String __strSiteoforigin = beanSite.getSiteoforigin();
               boolean __boolManaged = beanSite.getManaged();
               String __strManagedstr = beanSite.getManagedstr();
               String __strMulticast = beanSite.getMulticast();
               String __strProtocol = beanSite.getProtocol();
               String __strRemoteasn = beanSite.getRemoteasn();
               String __strOspf_area = beanSite.getOspf_area();
               String __strStaticroutes = beanSite.getStaticroutes();
               String __strComments = beanSite.getComments();
               String __strL3flowpointid = beanSite.getL3flowpointid();
               String __strCustomerid = beanSite.getCustomerid();
               String __strPostaladdress = beanSite.getPostaladdress();

               // form values
               try{ __strServiceid = ((formBeanSite.getServiceid() != null) && (!formBeanSite.getServiceid().equals(""))) ?
                     formBeanSite.getServiceid(): __strServiceid;} catch (Exception e){}
               // Like the service id above, a form value replaces the stored one only when it is
               // non-null and non-empty. For example, a blank customer field keeps the stored
               // customer. If the form getter throws, the exception is swallowed and the stored
               // value is kept.
               try{ __strCustomer = ((formBeanSite.getCustomer() != null) && (!formBeanSite.getCustomer().equals(""))) ?
                     formBeanSite.getCustomer(): __strCustomer;} catch (Exception e){}
               try{ __strContactperson = ((formBeanSite.getContactperson() != null) && (!formBeanSite.getContactperson().equals(""))) ?
                     formBeanSite.getContactperson(): __strContactperson;} catch (Exception e){}
               try{ __strSitename = ((formBeanSite.getSitename() != null) && (!formBeanSite.getSitename().equals(""))) ?
                     formBeanSite.getSitename(): __strSitename;} catch (Exception e){}
               try{ __strServicename = ((formBeanSite.getServicename() != null) && (!formBeanSite.getServicename().equals(""))) ?
                     formBeanSite.getServicename(): __strServicename;} catch (Exception e){}
               try{ __strVpnname = ((formBeanSite.getVpnname() != null) && (!formBeanSite.getVpnname().equals(""))) ?
                     formBeanSite.getVpnname(): __strVpnname;} catch (Exception e){}
               try{ __strRegion = ((formBeanSite.getRegion() != null) && (!formBeanSite.getRegion().equals(""))) ?
                     formBeanSite.getRegion(): __strRegion;} catch (Exception e){}
               try{ __strInitiationdate = ((formBeanSite.getInitiationdate() != null) && (!formBeanSite.getInitiationdate().equals(""))) ?
                     formBeanSite.getInitiationdate(): __strInitiationdate;} catch (Exception e){}
               try{ __strActivationdate = ((formBeanSite.getActivationdate() != null) && (!formBeanSite.getActivationdate().equals(""))) ?
                     formBeanSite.getActivationdate(): __strActivationdate;} catch (Exception e){}
               try{ __strModificationdate = ((formBeanSite.getModificationdate() != null) && (!formBeanSite.getModificationdate().equals(""))) ?
                     formBeanSite.getModificationdate(): __strModificationdate;} catch (Exception e){}
               try{ __strState = ((formBeanSite.getState() != null) && (!formBeanSite.getState().equals(""))) ?
                     formBeanSite.getState(): __strState;} catch (Exception e){}
               try{ __strType = ((formBeanSite.getType() != null) && (!formBeanSite.getType().equals(""))) ?
                     formBeanSite.getType(): __strType;} catch (Exception e){}
               try{ __strSiteoforigin = ((formBeanSite.getSiteoforigin() != null) && (!formBeanSite.getSiteoforigin().equals(""))) ?
                     formBeanSite.getSiteoforigin(): __strSiteoforigin;} catch (Exception e){}
               // Managed differs from the string fields: any non-null form value is used, even an
               // empty one. Boolean parsing yields true only for "true" in any letter case. So
               // "yes" or "" gives false, and only a null form value keeps the stored flag.
               try{ __boolManaged = (formBeanSite.getManaged() != null) ?
                     (new Boolean(formBeanSite.getManaged()).booleanValue()): __boolManaged;} catch (Exception e){}
               try{ __strManagedstr = ((formBeanSite.getManagedstr() != null) && (!formBeanSite.getManagedstr().equals(""))) ?
                     formBeanSite.getManagedstr(): __strManagedstr;} catch (Exception e){}
               try{ __strMulticast = ((formBeanSite.getMulticast() != null) && (!formBeanSite.getMulticast().equals(""))) ?
                     formBeanSite.getMulticast(): __strMulticast;} catch (Exception e){}
               try{ __strProtocol = ((formBeanSite.getProtocol() != null) && (!formBeanSite.getProtocol().equals(""))) ?
                     formBeanSite.getProtocol(): __strProtocol;} catch (Exception e){}
               try{ __strRemoteasn = ((formBeanSite.getRemoteasn() != null) && (!formBeanSite.getRemoteasn().equals(""))) ?
                     formBeanSite.getRemoteasn(): __strRemoteasn;} catch (Exception e){}
               try{ __strOspf_area = ((formBeanSite.getOspf_area() != null) && (!formBeanSite.getOspf_area().equals(""))) ?
                     formBeanSite.getOspf_area(): __strOspf_area;} catch (Exception e){}
               try{ __strStaticroutes = ((formBeanSite.getStaticroutes() != null) && (!formBeanSite.getStaticroutes().equals(""))) ?
                     formBeanSite.getStaticroutes(): __strStaticroutes;} catch (Exception e){}
               try{ __strComments = ((formBeanSite.getComments() != null) && (!formBeanSite.getComments().equals(""))) ?
                     formBeanSite.getComments(): __strComments;} catch (Exception e){}
               try{ __strL3flowpointid = ((formBeanSite.getL3flowpointid() != null) && (!formBeanSite.getL3flowpointid().equals(""))) ?
                     formBeanSite.getL3flowpointid(): __strL3flowpointid;} catch (Exception e){}
               try{ __strCustomerid = ((formBeanSite.getCustomerid() != null) && (!formBeanSite.getCustomerid().equals(""))) ?
                     formBeanSite.getCustomerid(): __strCustomerid;} catch (Exception e){}
               try{ __strPostaladdress = ((formBeanSite.getPostaladdress() != null) && (!formBeanSite.getPostaladdress().equals(""))) ?
                     formBeanSite.getPostaladdress(): __strPostaladdress;} catch (Exception e){}

               // Each merged value goes into the entity and back into the form. Null stays null on
               // the form, and non-null values are copied unchanged as strings, so the page
               // re-renders with the merged state.
               beanSite.setServiceid(__strServiceid);
               if (__strServiceid != null)
                  formBeanSite.setServiceid("" + __strServiceid);
               else
                  formBeanSite.setServiceid(null);
               beanSite.setCustomer(__strCustomer);
               if (__strCustomer != null)
                  formBeanSite.setCustomer("" + __strCustomer);
               else
                  formBeanSite.setCustomer(null);
               beanSite.setContactperson(__strContactperson);
               if (__strContactperson != null)
                  formBeanSite.setContactperson("" + __strContactperson);
               else
                  formBeanSite.setContactperson(null);
               beanSite.setSitename(__strSitename);
               if (__strSitename != null)
                  formBeanSite.setSitename("" + __strSitename);
               else
                  formBeanSite.setSitename(null);
               beanSite.setServicename(__strServicename);
               if (__strServicename != null)
                  formBeanSite.setServicename("" + __strServicename);
               else
                  formBeanSite.setServicename(null);
               beanSite.setVpnname(__strVpnname);
               if (__strVpnname != null)
                  formBeanSite.setVpnname("" + __strVpnname);
               else
                  formBeanSite.setVpnname(null);
               beanSite.setRegion(__strRegion);
               if (__strRegion != null)
                  formBeanSite.setRegion("" + __strRegion);
               else
                  formBeanSite.setRegion(null);
               beanSite.setInitiationdate(__strInitiationdate);
               if (__strInitiationdate != null)
                  formBeanSite.setInitiationdate("" + __strInitiationdate);
               else
                  formBeanSite.setInitiationdate(null);
               beanSite.setActivationdate(__strActivationdate);
               if (__strActivationdate != null)
                  formBeanSite.setActivationdate("" + __strActivationdate);
               else
                  formBeanSite.setActivationdate(null);
               beanSite.setModificationdate(__strModificationdate);
               if (__strModificationdate != null)
                  formBeanSite.setModificationdate("" + __strModificationdate);
               else
                  formBeanSite.setModificationdate(null);
               beanSite.setState(__strState);
               if (__strState != null)
                  formBeanSite.setState("" + __strState);
               else
                  formBeanSite.setState(null);
               beanSite.setType(__strType);
               if (__strType != null)
                  formBeanSite.setType("" + __strType);
               else
                  formBeanSite.setType(null);
               beanSite.setSiteoforigin(__strSiteoforigin);
               if (__strSiteoforigin != null)
                  formBeanSite.setSiteoforigin("" + __strSiteoforigin);
               else
                  formBeanSite.setSiteoforigin(null);
               beanSite.setManaged(__boolManaged);
               // The managed flag has no null case. The form always receives "true" or "false".
               formBeanSite.setManaged("" + __boolManaged);
               beanSite.setManagedstr(__strManagedstr);
               if (__strManagedstr != null)
                  formBeanSite.setManagedstr("" + __strManagedstr);
               else
                  formBeanSite.setManagedstr(null);
               beanSite.setMulticast(__strMulticast);
               if (__strMulticast != null)
                  formBeanSite.setMulticast("" + __strMulticast);
               else
                  formBeanSite.setMulticast(null);
               beanSite.setProtocol(__strProtocol);
               if (__strProtocol != null)
                  formBeanSite.setProtocol("" + __strProtocol);
               else
                  formBeanSite.setProtocol(null);
               beanSite.setRemoteasn(__strRemoteasn);
               if (__strRemoteasn != null)
                  formBeanSite.setRemoteasn("" + __strRemoteasn);
               else
                  formBeanSite.setRemoteasn(null);
               beanSite.setOspf_area(__strOspf_area);
               if (__strOspf_area != null)
                  formBeanSite.setOspf_area("" + __strOspf_area);
               else
                  formBeanSite.setOspf_area(null);
               beanSite.setStaticroutes(__strStaticroutes);
               if (__strStaticroutes != null)
                  formBeanSite.setStaticroutes("" + __strStaticroutes);
               else
                  formBeanSite.setStaticroutes(null);
               beanSite.setComments(__strComments);
               if (__strComments != null)
                  formBeanSite.setComments("" + __strComments);
               else
                  formBeanSite.setComments(null);
               beanSite.setL3flowpointid(__strL3flowpointid);
               if (__strL3flowpointid != null)
                  formBeanSite.setL3flowpointid("" + __strL3flowpointid);
               else
                  formBeanSite.setL3flowpointid(null);
               beanSite.setCustomerid(__strCustomerid);
               if (__strCustomerid != null)
                  formBeanSite.setCustomerid("" + __strCustomerid);
               else
                  formBeanSite.setCustomerid(null);
               beanSite.setPostaladdress(__strPostaladdress);
               if (__strPostaladdress != null)
                  formBeanSite.setPostaladdress("" + __strPostaladdress);
               else
                  formBeanSite.setPostaladdress(null);

               req.setAttribute("Site", beanSite);
               // The same merged entity is also stored in the session under "Site", so it outlives
               // this request. It carries the form edits, not only the stored values.
               req.getSession().setAttribute("Site", beanSite);

			   Customer customer = null;
			   // This is the merged service id. A service id typed into the form therefore steers
			   // the flow point and membership lookups below.
			   String serviceId = beanSite.getServiceid();
			   L3FlowPoint[] l3FlowPoints = L3FlowPoint.findBySiteid(con, serviceId);
			   // Only the first flow point is used. A null or empty result makes the site take the
			   // layer-2 branch further down.
			   L3FlowPoint l3FlowPoint = ((null != l3FlowPoints) && (l3FlowPoints.length > 0)) ? l3FlowPoints[0] : null;
               int l3VPNcount = 0;
               Object vpnMembership = null;
               L2VPN l2vpn = null;
               // The lookup uses the merged customer id, so a form-supplied id is checked here. An
               // unknown customer ends on "not-found" even though the site itself was found.
               customer = Customer.findByPrimaryKey(con, beanSite.getCustomerid());
               if (null == customer) {
                  // entity not found = forward to "not-found"
                  req.setAttribute("ERROR_ACTION", req.getRequestURI());
                  req.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                  return (mapping.findForward("not-found"));
			   }
               req.setAttribute("CUSTOMER", customer);

               // This stays empty when no flow point or region is found, so the page always
               // receives a string rather than null.
               String regionName = "";
			   if (null != l3FlowPoint){
				  // L3 SITE
				  Region l3Regions[] = Region.findByTerminationpointid(con, l3FlowPoint.getTerminationpointid());
				  // Only the first region attached to the flow point's termination point is used.
				  Region l3Region =((null != l3Regions) && (l3Regions.length > 0)) ? l3Regions[0] : null;
				  if (null != l3Region){
					 regionName = l3Region.getName();
				  }
				  
                  // This starts at the largest possible time, so the first membership with a
                  // parseable join date that passes the customer check always becomes the current
                  // choice.
                  long minSysDate = Long.MAX_VALUE;
                  // A new formatter is built on each call, so no formatter instance is shared
                  // between requests.
                  SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

                  L3VPNMembership l3vpnMembership[] = L3VPNMembership.findBySiteid(con, serviceId);
                  l3vpnMembership = (l3vpnMembership != null)? l3vpnMembership : new L3VPNMembership[0];
                  // The count covers every L3 membership of the site, including those whose VPN
                  // belongs to another customer or whose join date cannot be parsed.
                  l3VPNcount = l3vpnMembership.length;

                  // pick the earliest joined membership whose VPN belongs to the site's customer
                  for (int idx = 0; idx < l3VPNcount; idx ++){
                     L3VPNMembership membership = l3vpnMembership[idx];
                     // Parsing with a ParsePosition returns null instead of throwing when the text
                     // does not match. A null join date becomes the text "null", fails to parse,
                     // and that membership is skipped.
                     Date d = dateFormat.parse(String.valueOf(membership.getJoindate()), new ParsePosition(0));
                     // The comparison is strict, so when two memberships share the earliest time
                     // the one listed first wins. The VPN is looked up only for candidates earlier
                     // than the current choice.
                     if ((d != null) && (d.getTime() < minSysDate)){
                        VPN vpn = VPN.findByPrimaryKey(con, membership.getVpnid());
                        // A membership whose VPN is missing or belongs to another customer does
                        // not lower the minimum. For example, with join times t1 < t2, where only
                        // t2's VPN belongs to the customer, t2 is chosen.
                        if (vpn != null && vpn.getCustomerid().equals(beanSite.getCustomerid())){
                           // VPN belong to customer
                           minSysDate = d.getTime();
                           vpnMembership = membership;
                        }
                     }
                  }
			   }
			   else{
				  // L2 SITE
				  L2FlowPoint[] l2FlowPoints = L2FlowPoint.findBySiteid(con, serviceId);
				  // A site with neither an L3 nor an L2 flow point keeps an empty region, a null
				  // membership and a null L2 VPN, and still succeeds.
				  L2FlowPoint l2FlowPoint = ((null != l2FlowPoints) && (l2FlowPoints.length > 0)) ? l2FlowPoints[0] : null;
                  if (l2FlowPoint != null){
                     Region l2Regions[] = Region.findByTerminationpointid(con, l2FlowPoint.getTerminationpointid());
				     Region l2Region = ((null != l2Regions) && (l2Regions.length > 0)) ? l2Regions[0] : null;
			         if (null != l2Region){
					    regionName = l2Region.getName();
				     }

				     // Only the first membership is used here, with no join-date or customer
				     // filtering, unlike the L3 branch.
				     VPNMembership[] vpnMemberships = VPNMembership.findBySiteid(con, serviceId);
                     if ((vpnMemberships != null) && (vpnMemberships.length > 0)){
                        vpnMembership = vpnMemberships[0];
                        // The membership's VPN id is passed to the service-id finder of L2VPN. A
                        // null result simply leaves the attribute null.
                        l2vpn = L2VPN.findByServiceid(con, vpnMemberships[0].getVpnid());
                     }
                  }
               }
               
               // The count is zero for layer-2 sites. The flow point, membership and L2 VPN
               // attributes may be null, so the page has to accept nulls for each of them.
               req.setAttribute("L3VPNCOUNT", new Integer(l3VPNcount));
			   req.setAttribute("L3FLOWPOINT", l3FlowPoint);
               req.setAttribute("VPNMEMBERSHIP", vpnMembership);
               req.setAttribute("RIGION", regionName);
               req.setAttribute("L2VPN", l2vpn);

               // Success is set only after every attribute above has been stored on the request.
               forward = "success";
            }else{
               // A data source name that resolves to nothing gives "failure" with its own message,
               // and no connection is opened.
               req.setAttribute("ERROR_ACTION", req.getRequestURI());
               req.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
               forward = "failure";
            }
         }else{
            req.setAttribute("ERROR_ACTION", req.getRequestURI());
            req.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            forward = "failure";
            // This return happens inside the try, so the finally block still runs, finding the
            // connection null.
            return (mapping.findForward(forward));
         }
       }
       catch(SQLException sqle){
          req.setAttribute("ERROR_ACTION", req.getRequestURI());
          req.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
          // String.valueOf turns a null message into the text "null", and newlines become spaces
          // so the message fits on one line.
          req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
          forward = "failure";
       }
       finally{
          // A failure while closing is ignored so it cannot replace the forward that was already
          // chosen.
          try {
             if (con != null)
                con.close();
          } catch (Exception ignoreIt) {}
       }
       // This is reached for success, for a data source that resolves to nothing and for SQL
       // errors. The empty-name and not-found cases returned earlier.
       return (mapping.findForward(forward));
    }
    else{
       // no session
       return (mapping.findForward("nullSession"));
    }
  }
}
