/*
 * Saves edits to an existing VLAN range from a Struts form, in a single database transaction,
 * after checking that the stored row still matches what the user edited. `execute` reads the row
 * by its composite key and compares its hash to the submitted `__HASH_CODE`. It then copies the
 * form fields onto the bean. Next it rejects any new bounds that would leave out interfaces
 * already using VLAN ids in the old range, or that overlap ranges of other usage or allocation in
 * the same region. Only then does it run the two hooks around `update` and commit; every outcome
 * is reported through request attributes and a named forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VlanRange;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class UpdateCommitVlanRangeAction extends Action implements VlanRangeConstants 
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // Without a logged-in user in the session, nothing is read or written.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) 
        {
            return mapping.findForward("nullSession");
        }
        String forward = "failure";
        Connection connection = null;
        ActionErrors errors = new ActionErrors();
        // Both parameters come from the edit page: `_pk_` may be absent, and `__HASH_CODE` is the
        // hash of the row as it was when the form was shown.
        String _pk_ = request.getParameter("_pk_");
        String hashCode = request.getParameter("__HASH_CODE");
        try 
        {
            VlanRangeForm formBeanVlanRange = (VlanRangeForm)form;
            getResources(request);

            // get the database connection
            String datasource = request.getParameter("datasource");
            if(datasource == null || datasource.equals("")) 
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource _ds_ = InventoryTreeServlet.getDatasource(datasource);
            if (_ds_ == null) 
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            }
            connection = _ds_.getConnection();
            // With auto-commit off, only the explicit commit below persists anything, so an early
            // validation return leaves the row unchanged.
            connection.setAutoCommit(false);
        
            // find primary key
            if(_pk_ == null || _pk_.equals("")) 
            {
                // The fallback key joins the four key fields with "||", e.g. id 5, usage "A",
                // allocation "B", region "R" gives "5||A||B||R".
                _pk_ = formBeanVlanRange.getVlanrangeid() + "||" + formBeanVlanRange.getUsage() + "||" + formBeanVlanRange.getAllocation() + "||" + formBeanVlanRange.getRegion();
            }
            
            // read bean
            VlanRange beanVlanRange = VlanRange.findByPrimaryKey(connection, _pk_);
            // Both hashes come from the freshly read row; the update goes ahead only if the
            // submitted hash matches, so a row changed by someone else since the form was loaded
            // is rejected below.
            int hashCode1 = ActivatorUtils.calculateHashValue(beanVlanRange);
            int hashCode2 = 0;
            hashCode2 = ActivatorUtils.calculateHashValue(beanVlanRange);

            // A missing row also enters this branch, so that it gets the not-found forward instead
            // of the hash-mismatch error.
            if(beanVlanRange == null || (Integer.parseInt(hashCode) == hashCode1) || (Integer.parseInt(hashCode)==hashCode2)) 
            {
                
                // not found
                if(beanVlanRange == null) 
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }

                // The old bounds are kept before the form values overwrite them, because the
                // interface checks below search the old range.
                int tempstart = beanVlanRange.getStartvalue();
                int tempend = beanVlanRange.getEndvalue();
                beanVlanRange.setVlanrangeid(formBeanVlanRange.getVlanrangeid());
                beanVlanRange.setUsage(formBeanVlanRange.getUsage());
                beanVlanRange.setAllocation(formBeanVlanRange.getAllocation());
                if((formBeanVlanRange.getStartvalue() != null) && !formBeanVlanRange.getStartvalue().equals(""))
                {
                    // `NumberFormat` uses the default locale and reads the leading number, so in
                    // an English locale "1,000" becomes 1000; `intValue` drops any fraction.
                    beanVlanRange.setStartvalue(java.text.NumberFormat.getInstance().parse(formBeanVlanRange.getStartvalue()).intValue());
                } 
                else
                {
                    // An empty or missing bound is stored as 0.
                    beanVlanRange.setStartvalue(0);
                }
                if((formBeanVlanRange.getEndvalue() != null) && !formBeanVlanRange.getEndvalue().equals(""))
                {
                    beanVlanRange.setEndvalue(java.text.NumberFormat.getInstance().parse(formBeanVlanRange.getEndvalue()).intValue());
                } 
                else
                {
                    beanVlanRange.setEndvalue(0);
                }
                beanVlanRange.setDescription(formBeanVlanRange.getDescription());
                beanVlanRange.setRegion(formBeanVlanRange.getRegion());

                // This runs when either bound moves inward or stays put. A range that grows past
                // both old bounds skips the check.
                if((beanVlanRange.getStartvalue()>= tempstart) || (beanVlanRange.getEndvalue() <= tempend))
                {
                    // Finds the interface with the lowest VLAN id inside the old range. For
                    // example, with an old range of 100-200 and an interface at 120, a new start
                    // of 130 is refused.
                    Interface [] iface = Interface.findAll(connection, "vlanid in (select min(vlanid) from CR_Interface where vlanid>=" + tempstart + " and vlanid<=" + tempend + " ) ");
                    if((iface!=null) && (beanVlanRange.getStartvalue()) > Integer.parseInt(iface[0].getVlanid()))
                    {
                        errors.add("StartValue",
                                   new ActionMessage("startvalue.error.shrink", true));
                        this.addErrors(request, errors);
                        forward = "error";
                        return mapping.findForward(forward);
                    }
                    
                    // Same check for the top: with an old range of 100-200 and the highest
                    // interface at 180, a new end of 170 is refused.
                    Interface [] iface1 = Interface.findAll(connection, "vlanid in (select max(vlanid) from CR_Interface where vlanid>=" + tempstart + " and vlanid<=" + tempend + " ) ");
                    if((iface1!=null) && (beanVlanRange.getEndvalue()) < Integer.parseInt(iface1[0].getVlanid()))
                    {
                        errors.add("EndValue",
                                   new ActionMessage("endvalue.error.shrink", true));
                        this.addErrors(request, errors);
                        forward = "error";
                        return mapping.findForward(forward);
                    }
                    
                }
        
                // Loads the ranges in the same region whose usage or allocation differs from the
                // edited values. Ranges sharing both values are never tested for overlap.
                VlanRange [] vlanranges = VlanRange.findByRegion(connection, beanVlanRange.getRegion(), "(usage not like '"+escapeQuotes(beanVlanRange.getUsage())+"' or allocation not like '"+escapeQuotes(beanVlanRange.getAllocation())+"')");
                for (int i=0; vlanranges != null && i < vlanranges.length; i++)
                {
                    // Four overlap cases are tested in order, and the first hit decides the
                    // message. Against another range of 100-200, this first one catches a new
                    // range lying inside it, e.g. 120-150.
                    if((beanVlanRange.getStartvalue() >= vlanranges[i].getStartvalue()) && (beanVlanRange.getEndvalue() <= vlanranges[i].getEndvalue()))
                    {
                        errors.add("StartValue",
                                   new ActionMessage("startvalue.error.overlapping", true));
                        errors.add("StartValue",
                                   new ActionMessage(" "+vlanranges[i].getUsage()+" "+"VlanRange"+" "+vlanranges[i].getStartvalue()+"-"+vlanranges[i].getEndvalue(),false));
                        this.addErrors(request, errors);
                                    
                        forward = "error";
                        return mapping.findForward(forward);
                    }
                    // Catches a new end inside the other range, e.g. 50-150 against 100-200.
                    if ((beanVlanRange.getEndvalue() >= vlanranges[i].getStartvalue()) && (beanVlanRange.getEndvalue() <= vlanranges[i].getEndvalue()))
                    {
                        errors.add("EndValue",
                                   new ActionMessage("endvalue.error.overlapping", true));
                        errors.add("EndValue",
                                   new ActionMessage(" "+vlanranges[i].getUsage()+" "+"VlanRange"+" "+vlanranges[i].getStartvalue()+"-"+vlanranges[i].getEndvalue(),false));
                        this.addErrors(request, errors);
                        forward = "error";
                        return mapping.findForward(forward);
                    }
                    // Catches a new start inside the other range with the end beyond it, e.g.
                    // 150-250 against 100-200.
                    if((beanVlanRange.getStartvalue() >= vlanranges[i].getStartvalue()) && (beanVlanRange.getStartvalue()<=vlanranges[i].getEndvalue()) && (beanVlanRange.getEndvalue() > vlanranges[i].getEndvalue()))
                    {
                        errors.add("StartValue",
                                   new ActionMessage("startvalue.error.overlapping", true));
                        errors.add("StartValue",
                                   new ActionMessage(" "+vlanranges[i].getUsage()+" "+"VlanRange"+" "+vlanranges[i].getStartvalue()+"-"+vlanranges[i].getEndvalue(),false));
                        this.addErrors(request, errors);
                        forward = "error";
                        return mapping.findForward(forward);
                    }
                    // Catches a new range that covers the other one completely, e.g. 50-250
                    // against 100-200.
                    if((beanVlanRange.getStartvalue() <= vlanranges[i].getStartvalue()) && (beanVlanRange.getEndvalue() >= vlanranges[i].getEndvalue()))
                    {
                        errors.add("StartValue",
                                   new ActionMessage("endvalue.error.both", true));
                        errors.add("StartValue",
                                   new ActionMessage(" "+vlanranges[i].getUsage()+" "+"VlanRange"+" "+vlanranges[i].getStartvalue()+"-"+vlanranges[i].getEndvalue(),false));
                        this.addErrors(request, errors);
                        forward = "error";
                        return mapping.findForward(forward);
                    }
                }

                // execute
                try 
                {
                    // The pre-hook, the update and the post-hook share the connection, so an
                    // exception in any of them rolls back all three before the commit.
                    this.executeGuiUpdate(connection, request, response, beanVlanRange, formBeanVlanRange);

                    beanVlanRange.update(connection);
                    this.executeGuiPostUpdate(connection, request, response, beanVlanRange, formBeanVlanRange);

                    // commit
                    connection.commit();
                } 
                catch(Exception e) 
                {
                    // A failing rollback is ignored, so the original exception's message is still
                    // what gets reported.
                    if(connection != null) 
                    {
                        try 
                        {
                            connection.rollback();
                        } 
                        catch(SQLException sqle0) 
                        {
                        }
                    }
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    // A null message is shown as the text "null" and line breaks become spaces, so
                    // the value fits on one line.
                    String message = e.getMessage();
                    if (message == null)
                    {
                        message = "null";
                    }
                    request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                    forward = "error";
                    return mapping.findForward(forward);
                }

                // On success the key parts are handed to the next view, and `___refreshTree` asks
                // for the inventory tree to be redrawn.
                request.setAttribute("VlanRangeID", ""+beanVlanRange.getVlanrangeid());
                request.setAttribute("Usage", ""+beanVlanRange.getUsage());
                request.setAttribute("Allocation", ""+beanVlanRange.getAllocation());
                request.setAttribute("Region", ""+beanVlanRange.getRegion());
                request.setAttribute("___refreshTree", "true");
                forward = "success";
            } 
            else 
            {
                // The row's current hash matches neither value, so the submitted edit is based on
                // stale data and is dropped.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                forward = "error";
                return mapping.findForward(forward);
            }
        } 
        catch(SQLException sqle) 
        {
            // Covers SQL failures outside the store step, such as getting the connection or any of
            // the lookup queries.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "error";
            return mapping.findForward(forward);
        }
        finally 
        {
            // Runs on every return path above, including the early validation returns, so the
            // connection is always released; errors on close are ignored.
            try 
            {
                if(connection != null) 
                    connection.close();
            } 
            catch(Exception e) 
            {
            }
        }
        
        return mapping.findForward(forward);
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeQuotes(String value)
    {
        // For example, a'b becomes a''b.
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Both hooks are empty and public, so a subclass can override them to do extra work within the
     * same transaction.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, VlanRange bean, VlanRangeForm formBean) throws Exception
    {
    }

    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, VlanRange bean, VlanRangeForm formBean) throws Exception
    {
    }
}
