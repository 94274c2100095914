/*
 * Creates a QoS profile from a submitted Struts form in one transaction, together with an optional
 * companion "_PE" profile and a set of policy mappings. execute checks the session, resolves the
 * DataSource named by the "datasource" parameter and copies the form into a QoSProfile bean.
 * Inside the inner try it validates the prefix, collects class mappings from numbered request
 * parameters, and rejects a duplicate profile name or an already used in/out profile name pair.
 * Writes then happen in a fixed order: the PE profile (layer 3 only), the pre-store hook, the main
 * profile, the post-store hook and the mappings, followed by one commit. Any exception rolls back
 * every write and forwards to "error".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;
import com.hp.ov.activator.vpn.inventory.QoSProfile;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitQoSProfileAction extends Action implements QoSProfileConstants {

    /**
     * Matches one or more ASCII letters, digits or underscores only, so an empty prefix or one
     * containing spaces or hyphens fails.
     */
    private final Pattern pattern = Pattern.compile("^[A-Za-z0-9_]+$");

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                HttpServletResponse response) 
        throws IOException, ServletException, java.text.ParseException, Exception {
	    
        if (request.getSession()==null || request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");

        String target = "failure";
        // Stays null until a DataSource resolves, so the finally block closes only a connection it
        // opened.
        Connection con = null;

        try {

            // Casting the form
			QoSProfileForm formBeanQoSProfile = (QoSProfileForm) form;
		                
            // Retrieves resources for issuing error messages
            getResources(request);
		        
            String datasource=request.getParameter("datasource");
			
            // Returns before a connection exists, so nothing has to be rolled back or closed.
            if (datasource == null || datasource.equals("")) {
			    target="failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(target);
            }

            DataSource ds = InventoryTreeServlet.getDatasource(datasource);			  
            // Holds the where clause used in the in/out pair lookup below.
            String wclause = "";
            if (ds!=null) {		
                con = ds.getConnection();
		        // With auto-commit off, every store in the inner try waits for the single commit
		        // and is undone together by the rollback.
		        con.setAutoCommit(false);	
		        
                QoSProfile beanQoSProfile = new QoSProfile();     
	            beanQoSProfile.setQosprofilename(formBeanQoSProfile.getQosprofilename());
	            beanQoSProfile.setCustomerid(formBeanQoSProfile.getCustomerid());
                beanQoSProfile.setPrefix(formBeanQoSProfile.getPrefix());
	            beanQoSProfile.setLayer(formBeanQoSProfile.getLayer());
                beanQoSProfile.setPeqosprofilename(formBeanQoSProfile.getPeqosprofilename());
                beanQoSProfile.setProfilename_in(formBeanQoSProfile.getProfilename_in());
                beanQoSProfile.setProfilename_out(formBeanQoSProfile.getProfilename_out());
                beanQoSProfile.setDescription(formBeanQoSProfile.getDescription());
                beanQoSProfile.setAddressfamily(formBeanQoSProfile.getAddressfamily());
                beanQoSProfile.setCompliant(formBeanQoSProfile.getCompliant());               
                // A non-blank customer id is appended to the prefix before validation, e.g. prefix
                // "GOLD" and customer "C1" give "GOLD_C1".
                if (formBeanQoSProfile.getCustomerid() != null && !formBeanQoSProfile.getCustomerid().trim().equals("")) {
                    beanQoSProfile.setPrefix(formBeanQoSProfile.getPrefix() + '_' + formBeanQoSProfile.getCustomerid());
                }

				try{
                    
                    // This check runs on the combined prefix, so the customer id must also satisfy
                    // the pattern.
                    if (!pattern.matcher(beanQoSProfile.getPrefix()).matches()) {
                        throw new Exception("Prefix can contain only literals, numbers and underscores");
                    } 

                    
                    // An absent classNumber means no mappings; a non-numeric value throws
                    // NumberFormatException, which the catch below turns into an "error" forward.
                    int classNumber = request.getParameter("classNumber")==null?0:Integer.parseInt(request.getParameter("classNumber")) ;
                    ArrayList policyMappings = new ArrayList(classNumber);
                    for (int classIndex = 0; classIndex < classNumber ; classIndex++) {
	                    
                        // Each class i reads the parameters "class"+i plus the suffixes Percent,
                        // Position, Exp, Dscp, Plp, queuenum and Cosname, e.g. "class2Percent".
                        String classNameParameter =  "class" + String.valueOf(classIndex) ;
                        String className = request.getParameter(classNameParameter);
                        String percentage = request.getParameter(classNameParameter + "Percent");
                        String position = request.getParameter(classNameParameter + "Position");
                        String exp = request.getParameter(classNameParameter + "Exp");
                        String dscp = request.getParameter(classNameParameter + "Dscp");
                        String plp = request.getParameter(classNameParameter + "Plp");
                        String queuenum = request.getParameter(classNameParameter + "queuenum");
                        String cosname = request.getParameter(classNameParameter + "Cosname");
                        
                        // A class is kept only when its percentage is present, non-empty and not
                        // exactly "0"; "0" drops it, while a value such as "00" is kept.
                        if ((percentage != null && !"".equals(percentage) && !"0".equals(percentage))) {
                            
                            // Mappings are only built here and are not stored until after the
                            // profile row has been written.
                            PolicyMapping map = new PolicyMapping(className,  beanQoSProfile.getQosprofilename(), exp, dscp, percentage, position, plp, queuenum, cosname);
                            
                            policyMappings.add(map);
                        } 

	                    
                    }

                    
                    
                    con.setAutoCommit(false);

                    // A profile that already has this name aborts the creation; the message is
                    // passed to the error page.
                    QoSProfile anyProfiles =  QoSProfile.findByQosprofilename(con,beanQoSProfile.getQosprofilename());
                    if (anyProfiles != null) {
		                throw new IllegalStateException("QosProfile &acute;" + beanQoSProfile.getQosprofilename() + "&acute; already exist!");
                    }
					
					
					// Quotes are doubled inside each value, e.g. an in-profile name of a'b becomes
					// 'a''b'; a null name is concatenated as the text null.
					wclause = "PROFILENAME_IN =" + "\'" + escapeSqlLiteral(beanQoSProfile.getProfilename_in()) +"\'"+" and PROFILENAME_OUT =" +"\'" +escapeSqlLiteral(beanQoSProfile.getProfilename_out())+"\'";
		            QoSProfile [] profilesUsingPair =   QoSProfile.findAll(con,wclause);
                    
					// If any existing profile already uses the same in and out pair, nothing is
					// written.
					if (profilesUsingPair != null && profilesUsingPair.length > 0){
		                throw new IllegalStateException("In and Out profilenames  are are already used in other profiles!");
                    }

                    // The companion name is the profile name plus "_PE", e.g. "GOLD" gives
                    // "GOLD_PE" with in/out names "GOLD_PE_in_<RL>" and "GOLD_PE_out_<RL>"; its
                    // own PE profile name is null.
                    QoSProfile peProfile = new QoSProfile(beanQoSProfile.getQosprofilename()+"_PE",
                                                         beanQoSProfile.getCustomerid(), 
                                                         beanQoSProfile.getPrefix(),
                                                         beanQoSProfile.getLayer(),
														 null,
                                                         beanQoSProfile.getQosprofilename()+"_PE" + "_in_<RL>",
                                                         beanQoSProfile.getQosprofilename()+"_PE" + "_out_<RL>",
                                                         "Auto-created profile for CE based QoS",
                                                         beanQoSProfile.getCompliant());                      

                    // The companion is stored only when the layer is exactly "layer 3", compared
                    // case-sensitively.
                    if ( "layer 3".equals(beanQoSProfile.getLayer()) ) {
                        peProfile.store(con);
                    }
                    
                    // The PE reference is set to name plus "_PE" for every layer, replacing
                    // whatever the form supplied, even when no companion was stored.
                    beanQoSProfile.setPeqosprofilename(beanQoSProfile.getQosprofilename()+"_PE");
	
				    // Both hooks are empty here; an override runs on this connection, inside the
				    // same transaction.
				    executeGuiStorage(con, request, response, beanQoSProfile, formBeanQoSProfile);

				    beanQoSProfile.store(con);

				    executeGuiPostStorage(con, request, response, beanQoSProfile, formBeanQoSProfile);
                    // Mappings are written after the profile and both hooks, in the order their
                    // class indexes were read.
                    for (int i=0; i<policyMappings.size(); i++) {
                        PolicyMapping policyMapping = (PolicyMapping)policyMappings.get(i);
                        policyMapping.store(con);
                    }
			        
	                // The single commit makes the companion profile, the main profile and all
	                // mappings visible together.
	                con.commit();
	                request.setAttribute("QoSProfileName", ""+beanQoSProfile.getQosprofilename());
					request.setAttribute("___refreshTree", "true");
					target="success";
				}
				catch(Exception excep ) {
				    // Rollback undoes every store above; a rollback failure is ignored so the
				    // original error is reported.
				    if (con!=null) try { con.rollback() ; } catch (SQLException ignored) {}
				                    
				    request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					
					// A null message is shown as "null", and newlines become spaces for display.
					String msg = excep.getMessage();
					if (msg == null)
					    msg = "null";
					
					request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
					target="error";
				}

	        }    
		    else {
			    target="failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		}
	    catch(SQLException sqle) {        
			// Catches SQL failures from getConnection or setAutoCommit, which occur outside the
			// inner try.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target="error";
		}                
		finally {
		    try {
		        if (con!=null) con.close();
		    }
		    catch(Exception e) {}
		}                
	    
	    
		return mapping.findForward(target);
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSqlLiteral(String value) {
	    // A null input is returned as null.
	    return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Both hooks are empty here; execute calls them around the main profile store and before the
	 * mappings are written.
	 */
	public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, QoSProfile bean, QoSProfileForm formBean) throws Exception {
	}

	public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, QoSProfile bean, QoSProfileForm formBean) throws Exception {
	}
}
