/*
 * Saves edits to an existing DLCI range record posted from a Struts form. execute first checks for
 * a session user and resolves the named data source. It then loads the stored range by key,
 * compares its hash with the posted one and copies the form values onto it. It rejects a range
 * that would leave out DLCIs already used by interfaces inside the old bounds, or that overlaps a
 * range in the same region with a different usage or allocation. Only then does it update and
 * commit on one connection with auto-commit off, reporting every outcome through request
 * attributes and a named forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.DLCIRange;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

/** Action class used for saving an existing DLCIRange
*/

public class UpdateCommitDLCIRangeAction extends Action implements DLCIRangeConstants
{
	/**
	 * Forwards used: failure for a missing or unknown data source, nullSession when no user is in
	 * the session, not-found for no record, error for a hash mismatch, validation or SQL failure,
	 * and success. A ParseException from a bad number, or a NumberFormatException from a missing
	 * or non-numeric __HASH_CODE, is not caught here and leaves the method.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
					  HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	        throws IOException, ServletException, ParseException, Exception
	{

		DLCIRangeForm formBeanDLCIRange = null;
		DLCIRange beanDLCIRange = null;
		Interface[] intface  = null;
		String pk = null;
		int hashcodeValue1 = 0;
		int hashcodeValue2 = 0;
		ActionErrors     errors    =null;
		String destination = "failure";
		DataSource dataSource = null; //Datasource object
		Connection con = null;
		// getSession() with no argument creates a session when none exists, so in practice this
		// guard rests on the user attribute being set.
		if ((httpServletRequest.getSession() != null) && (httpServletRequest.getSession().getAttribute("user") != null))
		{
			try
			{
				formBeanDLCIRange = ( DLCIRangeForm ) actionForm;
				errors = new ActionErrors();
				getResources ( httpServletRequest );
				String datasource     = httpServletRequest.getParameter("datasource");
				if (datasource == null || datasource.equals(""))
        {
				  destination = "failure";
          httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
          httpServletRequest.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        	return actionMapping.findForward ( destination );
        }
	      // The name sent with the request is resolved by InventoryTreeServlet; an unknown name
	      // gives null and the failure forward.
	      dataSource = InventoryTreeServlet.getDatasource(datasource);
	      if (dataSource == null)
	      {
	          httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
	          httpServletRequest.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	          return actionMapping.findForward ( "failure" );
	      }

				con = dataSource.getConnection();
				// With auto-commit off, nothing is written until the explicit commit below.
				// Validation returns that happen before it therefore leave the database unchanged.
				con.setAutoCommit( false );

				pk = httpServletRequest.getParameter("_pk_");
				String hashCode = httpServletRequest.getParameter("__HASH_CODE");
				if (pk == null || pk.equals(""))
				{
					// Without a _pk_ parameter the key is rebuilt from the form as
					// id||usage||allocation||region: id 5, usage A, allocation B and region R give
					// 5||A||B||R.
					pk = formBeanDLCIRange.getDlcirangeid() + "||" + formBeanDLCIRange.getUsage() + "||" + formBeanDLCIRange.getAllocation() + "||" + formBeanDLCIRange.getRegion();
				}

				beanDLCIRange = DLCIRange.findByPrimaryKey ( con, pk );
				hashcodeValue1 = ActivatorUtils.calculateHashValue(beanDLCIRange);
				hashcodeValue2 = ActivatorUtils.calculateHashValue(beanDLCIRange);
				// A null record skips parseInt and reaches the not-found branch. Otherwise the
				// posted __HASH_CODE must equal a hash of the record as now loaded, or the
				// hashcodeerror branch runs.
				if (beanDLCIRange == null || (Integer.parseInt(hashCode) == hashcodeValue1)
					 || (Integer.parseInt(hashCode) == hashcodeValue2))
				{
					if (beanDLCIRange != null)
					{
						// The old bounds are captured before the form overwrites them, because the
						// shrink check below searches for interfaces inside the old range.
						int oldstartvalue = beanDLCIRange.getStartvalue();
						int oldendvalue = beanDLCIRange.getEndvalue();
						beanDLCIRange.setDlcirangeid(formBeanDLCIRange.getDlcirangeid());
						beanDLCIRange.setUsage(formBeanDLCIRange.getUsage());
						beanDLCIRange.setAllocation(formBeanDLCIRange.getAllocation());
						if ((formBeanDLCIRange.getStartvalue() != null)
						        && !formBeanDLCIRange.getStartvalue().equals(""))
						{
							 // NumberFormat uses the default locale, reads only the leading
							 // number, and intValue drops any fraction. In an English locale
							 // "1,024" gives 1024 and "12.7" gives 12. Text with no leading number
							 // throws ParseException, and a blank field becomes 0.
							 beanDLCIRange.setStartvalue( NumberFormat.getInstance().parse(formBeanDLCIRange.getStartvalue()).intValue() );
						} else {
							 beanDLCIRange.setStartvalue(0);
						}
						if ((formBeanDLCIRange.getEndvalue() != null)
						        && !formBeanDLCIRange.getEndvalue().equals(""))
						{
							 beanDLCIRange.setEndvalue( NumberFormat.getInstance().parse(formBeanDLCIRange.getEndvalue()).intValue() );
						} else {
							 beanDLCIRange.setEndvalue(0);
						}
						beanDLCIRange.setDescription(formBeanDLCIRange.getDescription());
						beanDLCIRange.setRegion(formBeanDLCIRange.getRegion());


						// Runs when either new bound lies within the old range. It then requires
						// the new range to still hold the lowest and highest interface DLCI found
						// inside the old range. Example: old 100-200 with DLCIs 120 and 180 in
						// use; 110-190 passes, 130-190 fails on start, 110-170 fails on end.
						if ((beanDLCIRange.getStartvalue() >= oldstartvalue)
						         || (beanDLCIRange.getEndvalue() <= oldendvalue))
						{
								// The subquery picks the smallest interface DLCI within the old
								// bounds. getDlci returns text, so the value is parsed before it
								// is compared with the new start.
								intface = Interface.findAll( con, "dlci in (select min(dlci) from CR_Interface where dlci>="+oldstartvalue+" and dlci<="+oldendvalue +" ) ");
								
								if(intface!=null && beanDLCIRange.getStartvalue()> Integer.parseInt(intface[0].getDlci()) )
								{
										errors.add("StartValue",new ActionMessage("startvalue.error.shrink",true));
										addErrors(httpServletRequest,errors);
										destination = "error";
										return actionMapping.findForward ( destination );
								}
	
								// Same lookup using max(dlci), checked against the new end value.
								intface = Interface.findAll( con, "dlci in (select max(dlci) from CR_Interface where dlci>="+oldstartvalue+" and dlci<="+oldendvalue +" ) ");
								if(intface!=null && beanDLCIRange.getEndvalue()< Integer.parseInt(intface[0].getDlci()) )
								{
										errors.add("EndValue",new ActionMessage("endvalue.error.shrink",true));
										addErrors(httpServletRequest,errors);
										destination = "error";
										return actionMapping.findForward ( destination );
								}
								
						}

						// Candidates are ranges in the same region whose usage or allocation
						// differs from this one. Ranges sharing both, including the record being
						// edited, are not checked. Single quotes in the values are doubled before
						// they go into the SQL.
						DLCIRange sameLoop[] = DLCIRange.findByRegion ( con, beanDLCIRange.getRegion(), "(usage not like '"+ escapeSqlLiteral(beanDLCIRange.getUsage()) +"' or allocation not like '"+ escapeSqlLiteral(beanDLCIRange.getAllocation()) +"')" );
						// Each candidate is tested against four overlap shapes, and the first hit
						// returns error with a message key plus a line naming that range. Against
						// an existing 300-400: 320-380 lies inside it, 250-350 ends inside it,
						// 350-450 starts inside and ends past it, and 250-450 covers it.
						for ( int i=0; sameLoop!=null && i<sameLoop.length; i++)
				        {
						  	if ( (beanDLCIRange.getStartvalue() >= sameLoop[i].getStartvalue()   )
						         	&&	(beanDLCIRange.getEndvalue()   <= sameLoop[i].getEndvalue())  			)
							{
							  	errors.add("StartValue",new ActionMessage("startvalue.error.overlapping",true));
							  	errors.add("StartValue",new ActionMessage(" "+sameLoop[i].getUsage()+" "+ "DLCIRange" +" "+ sameLoop[i].getStartvalue()+"-"+ sameLoop[i].getEndvalue() ,false));
							  	addErrors(httpServletRequest,errors);
							  	destination = "error";
							  	return actionMapping.findForward ( destination );
							}
							if ( (beanDLCIRange.getEndvalue() >= sameLoop[i].getStartvalue())
						       		 &&	 (beanDLCIRange.getEndvalue()   <= sameLoop[i].getEndvalue())			)
							{
							  	errors.add("EndValue",new ActionMessage("endvalue.error.overlapping",true));
							  	errors.add("EndValue",new ActionMessage(" "+sameLoop[i].getUsage()+" "+ "DLCIRange" +" "+ sameLoop[i].getStartvalue()+"-"+ sameLoop[i].getEndvalue() ,false));
							  	addErrors(httpServletRequest,errors);
							  	destination = "error";
								return actionMapping.findForward ( destination );
							}
							if ( (beanDLCIRange.getStartvalue()  >= sameLoop[i].getStartvalue())
					 	   	     	 &&	 (beanDLCIRange.getStartvalue()   <= sameLoop[i].getEndvalue())
					       			 && (beanDLCIRange.getEndvalue()   > sameLoop[i].getEndvalue()) )
							{
							  	errors.add("EndValue",new ActionMessage("endvalue.error.overlapping",true));
							  	errors.add("EndValue",new ActionMessage(" "+sameLoop[i].getUsage()+" "+ "DLCIRange" +" "+ sameLoop[i].getStartvalue()+"-"+ sameLoop[i].getEndvalue() ,false));
							  	addErrors(httpServletRequest,errors);
							  	destination = "error";
							  	return actionMapping.findForward ( destination );
							}
							if ( (beanDLCIRange.getStartvalue()    <=  sameLoop[i].getStartvalue())
							         && (beanDLCIRange.getEndvalue()   >=  sameLoop[i].getEndvalue())  				)
							{
							  	// The covering case uses the endvalue.error.both key but files it
							  	// under the StartValue property.
							  	errors.add("StartValue",new ActionMessage("endvalue.error.both",true));
							  	errors.add("StartValue",new ActionMessage(" "+sameLoop[i].getUsage()+" "+ "DLCIRange" +" "+ sameLoop[i].getStartvalue()+"-"+ sameLoop[i].getEndvalue() ,false));
							  	addErrors(httpServletRequest,errors);
							  	destination = "error";
							  	return actionMapping.findForward ( destination );
							}
						}
						// update and commit share one transaction. On any exception the work is
						// rolled back, and the message, with newlines turned into spaces, is
						// placed in EXCEPTION_MESSAGE.
						try
						{
							beanDLCIRange.update ( con );
							con.commit();
						}
						catch (Exception e)
						{
							if (con != null) try { con.rollback(); } catch (SQLException e2) { }
							httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
							httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");

							String msg = e.getMessage();
							if ( msg == null )
							{
								msg = "null";
							}
							httpServletRequest.setAttribute("EXCEPTION_MESSAGE",msg.replace('\n',' '));
							destination = "error";
	                        return actionMapping.findForward ( destination );
						}
						// The saved key fields and the ___refreshTree flag are passed to the
						// success view as request attributes.
						httpServletRequest.setAttribute("DLCIRangeID", "" + beanDLCIRange.getDlcirangeid());
						httpServletRequest.setAttribute("Usage", "" + beanDLCIRange.getUsage());
						httpServletRequest.setAttribute("Allocation", "" + beanDLCIRange.getAllocation());
						httpServletRequest.setAttribute("Region", "" + beanDLCIRange.getRegion());
						httpServletRequest.setAttribute("___refreshTree", "true");
						destination = "success";
						return actionMapping.findForward ( destination );
					}
					else
					{
						httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
						httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
						return actionMapping.findForward ( "not-found" );
					}
				}
				else
				{
					httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
					httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
					destination = "error";
					return actionMapping.findForward ( destination );
				}
			}
			catch ( SQLException sqle )
			{
				// SQLExceptions from the connection, the lookup or the validation queries end here
				// and fall through to the final return with error. String.valueOf turns a null
				// message into "null".
				httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
				httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
				httpServletRequest.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
				destination = "error";
			}
			finally
			{
				// Runs after each return inside try, so an open connection is closed on every
				// path; errors from close are ignored.
				try { if (con != null) con.close(); } catch (Exception ignoreIt) { }
			}
		}
		else
		{
			destination = "nullSession";
		}
		return actionMapping.findForward ( destination );
	}

	/**
	 * Doubles single quotes so the value can be embedded in an SQL string literal.
	*/
	private static String escapeSqlLiteral(String value)
	{
		// A null value passes through unchanged; a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Empty extension hook for custom code before updating an instance of DLCIRange.
	 * It is not invoked by execute.
	*/
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, DLCIRange bean, DLCIRangeForm formBean) throws Exception
	{
	}

	/**
	 * Empty extension hook for custom code after updating an instance of DLCIRange.
	 * It is not invoked by execute.
	*/
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, DLCIRange bean, DLCIRangeForm formBean) throws Exception
	{
	}

}
