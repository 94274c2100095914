/*
 * Prepares the edit form for one policy mapping record. It requires a logged-in user in the
 * session and resolves a DataSource from the request's datasource parameter. It then loads the
 * record by primary key and merges the posted form values over the stored ones. Each merged value
 * is written into both the loaded bean and the form, so a field shows the user's last non-empty
 * input, or otherwise the database value. The bean is published in the request and the session,
 * and control forwards to success; the other outcomes forward to failure, not-found or
 * nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_PolicyMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Declares no fields, so all per-request state lives in locals of execute, the request and the
 * session.
 */
public class UpdateFormSh_PolicyMappingAction extends Action implements Sh_PolicyMappingConstants
{
	/**
	 * Returns one of four forwards: success, failure (missing datasource parameter, unresolved
	 * DataSource or SQLException), not-found (no record for the key) or nullSession (no user in
	 * the session).
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
																										throws IOException, ServletException, ParseException
	{
		HttpSession session = request.getSession();
		
		// A session without a user attribute skips all database work and goes straight to
		// nullSession.
		if ((session != null) && (session.getAttribute("user") != null))
		{
			String failure 					= "failure";
			String key;
			Connection 							connection 				= null;
			DataSource							datasource 				= null;

			// An explicit _pk_ parameter wins over any key built from the form fields below.
			key 								= request.getParameter("_pk_");
			
			try
			{
				Sh_PolicyMappingForm			theForm 				= null;
				String datasourceValue 									= null;
				
				theForm 			= (Sh_PolicyMappingForm)form;

				getResources(request);
				
				
			
				datasourceValue		= request.getParameter("datasource");
				// A missing or empty datasource parameter fails before any connection is opened,
				// so the finally block has nothing to close.
				if ((datasourceValue != null) && !datasourceValue.equals(""))
				{
					datasource 		= InventoryTreeServlet.getDatasource(datasourceValue);
				}
				else
				{
					String				errorAction 			= null;
					String				errorMessage 			= null;
					
					errorAction 	= request.getRequestURI();
					request.setAttribute("ERROR_ACTION", errorAction);
									
					errorMessage 	= "datasource.empty.errorMessage";
					request.setAttribute("ERROR_MESSAGE", errorMessage);
				
					return mapping.findForward(failure);
				}
								
				// A name that getDatasource cannot resolve leaves datasource null and leads to the
				// datasource.not_found_in_session failure branch.
				if (datasource != null)
				{
					// Closed in the finally block on every path after this point, including the
					// early return for a missing record.
					connection 		= datasource.getConnection();
					
					
					if ((key == null) || key.equals(""))
					{
						// Builds the composite key from the form when no _pk_ was posted; for
						// example, tclassname "Gold" and profilename "P1" give "Gold||P1".
						key = theForm.getTclassname() + "||" + theForm.getProfilename();
						
					}
					
					Sh_PolicyMapping			theSh_PolicyMapping 				= Sh_PolicyMapping.findByPrimaryKey(connection,key);

					// The hash is computed from the record as loaded, before any form values are
					// merged into it, so it reflects the stored state.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(theSh_PolicyMapping)));
					
					if (theSh_PolicyMapping == null)
					{
						String						errorAction 			= null;
						String						errorMessage 			= null;
						
						errorAction 			= request.getRequestURI();
						request.setAttribute("ERROR_ACTION", errorAction);
										
						errorMessage 			= "jsp.sql.notfound.error";
						request.setAttribute("ERROR_MESSAGE", errorMessage);
					
						return mapping.findForward("not-found");
					}

					// These locals start as the database values and are then overwritten field by
					// field from the form.
					String tclassname = theSh_PolicyMapping.getTclassname();
					String profilename = theSh_PolicyMapping.getProfilename();
					String exp = theSh_PolicyMapping.getExp();
					String dscp = theSh_PolicyMapping.getDscp();
					String percentage = theSh_PolicyMapping.getPercentage();
					String position = theSh_PolicyMapping.getPosition();
					String plp = theSh_PolicyMapping.getPlp();
					String queuename = theSh_PolicyMapping.getQueuename();
					String cosname = theSh_PolicyMapping.getCosname();
					String marker = theSh_PolicyMapping.getMarker();
					String uploadstatus = theSh_PolicyMapping.getUploadstatus();
					String dbprimarykey = theSh_PolicyMapping.getDbprimarykey();

						///////////////////////////////////////////////////////
						//UPDATE FORM ATTRIBUTES FROM THE LAST POST VALUES
						try{
							// A form value replaces the stored one only when it is non-null and
							// non-empty; for example, stored exp "3" with posted exp "" keeps "3".
							// Any exception from a getter is swallowed, and the stored value
							// stays.
							tclassname = (theForm.getTclassname()!=null && !theForm.getTclassname().equals("")) ? theForm.getTclassname() : tclassname;
						} catch (Exception e){};
						try{
							profilename = (theForm.getProfilename()!=null && !theForm.getProfilename().equals("")) ? theForm.getProfilename() : profilename;
						} catch (Exception e){};
						try{
							exp = (theForm.getExp()!=null && !theForm.getExp().equals("")) ? theForm.getExp() : exp;
						} catch (Exception e){};
						try{
							dscp = (theForm.getDscp()!=null && !theForm.getDscp().equals("")) ? theForm.getDscp() : dscp;
						} catch (Exception e){};
						try{
							percentage = (theForm.getPercentage()!=null && !theForm.getPercentage().equals("")) ? theForm.getPercentage() : percentage;
						} catch (Exception e){};
						try{
							position = (theForm.getPosition()!=null && !theForm.getPosition().equals("")) ? theForm.getPosition() : position;
						} catch (Exception e){};
						try{
							plp = (theForm.getPlp()!=null && !theForm.getPlp().equals("")) ? theForm.getPlp() : plp;
						} catch (Exception e){};
						try{
							queuename = (theForm.getQueuename()!=null && !theForm.getQueuename().equals("")) ? theForm.getQueuename() : queuename;
						} catch (Exception e){};
						try{
							cosname = (theForm.getCosname()!=null && !theForm.getCosname().equals("")) ? theForm.getCosname() : cosname;
						} catch (Exception e){};
						try{
							marker = (theForm.getMarker()!=null && !theForm.getMarker().equals("")) ? theForm.getMarker() : marker;
						} catch (Exception e){};
						try{
							uploadstatus = (theForm.getUploadstatus()!=null && !theForm.getUploadstatus().equals("")) ? theForm.getUploadstatus() : uploadstatus;
						} catch (Exception e){};
						try{
							dbprimarykey = (theForm.getDbprimarykey()!=null && !theForm.getDbprimarykey().equals("")) ? theForm.getDbprimarykey() : dbprimarykey;
						} catch (Exception e){};

						///////////////////////////////////////////////////////
						//UPDATE SH_POLICYMAPPING BEAN
						theSh_PolicyMapping.setTclassname(tclassname);
						
						// Mirrors the merged value back into the form so the page redisplays it; a
						// value that is null in both sources stays null in the form. The same
						// pattern repeats for every field below.
						if (tclassname != null)
						{
							theForm.setTclassname("" + tclassname);
						}
						else
						{
							theForm.setTclassname(null);
						}

						theSh_PolicyMapping.setProfilename(profilename);
						
						if (profilename != null)
						{
							theForm.setProfilename("" + profilename);
						}
						else
						{
							theForm.setProfilename(null);
						}

						theSh_PolicyMapping.setExp(exp);
						
						if (exp != null)
						{
							theForm.setExp("" + exp);
						}
						else
						{
							theForm.setExp(null);
						}

						theSh_PolicyMapping.setDscp(dscp);
						
						if (dscp != null)
						{
							theForm.setDscp("" + dscp);
						}
						else
						{
							theForm.setDscp(null);
						}

						theSh_PolicyMapping.setPercentage(percentage);
						
						if (percentage != null)
						{
							theForm.setPercentage("" + percentage);
						}
						else
						{
							theForm.setPercentage(null);
						}

						theSh_PolicyMapping.setPosition(position);
						
						if (position != null)
						{
							theForm.setPosition("" + position);
						}
						else
						{
							theForm.setPosition(null);
						}

						theSh_PolicyMapping.setPlp(plp);
						
						if (plp != null)
						{
							theForm.setPlp("" + plp);
						}
						else
						{
							theForm.setPlp(null);
						}

						theSh_PolicyMapping.setQueuename(queuename);
						
						if (queuename != null)
						{
							theForm.setQueuename("" + queuename);
						}
						else
						{
							theForm.setQueuename(null);
						}

						theSh_PolicyMapping.setCosname(cosname);
						
						if (cosname != null)
						{
							theForm.setCosname("" + cosname);
						}
						else
						{
							theForm.setCosname(null);
						}

						theSh_PolicyMapping.setMarker(marker);
						
						if (marker != null)
						{
							theForm.setMarker("" + marker);
						}
						else
						{
							theForm.setMarker(null);
						}

						theSh_PolicyMapping.setUploadstatus(uploadstatus);
						
						if (uploadstatus != null)
						{
							theForm.setUploadstatus("" + uploadstatus);
						}
						else
						{
							theForm.setUploadstatus(null);
						}

						theSh_PolicyMapping.setDbprimarykey(dbprimarykey);
						
						if (dbprimarykey != null)
						{
							theForm.setDbprimarykey("" + dbprimarykey);
						}
						else
						{
							theForm.setDbprimarykey(null);
						}

					// The same bean is stored under the same name in both scopes; the session copy
					// outlives this request.
					request.setAttribute("Sh_PolicyMapping", theSh_PolicyMapping);
					request.getSession().setAttribute("Sh_PolicyMapping", theSh_PolicyMapping);
				
					return mapping.findForward("success");
			
					
				}
				else
				{
					String				errorAction 			= null;
					String				errorMessage 			= null;
					
					errorAction 			= request.getRequestURI();
					request.setAttribute("ERROR_ACTION", errorAction);
	
					errorMessage 			= "datasource.not_found_in_session.errorMessage";
					request.setAttribute("ERROR_MESSAGE", errorMessage);
				
					return mapping.findForward(failure);
				}
			}
			catch (SQLException e)
			{
				String					errorAction 			= null;
				String					errorMessage 			= null;
				String					exceptionMessage	 	= null;
				
				errorAction 			= request.getRequestURI();
				request.setAttribute("ERROR_ACTION", errorAction);
				
				errorMessage 			= "jsp.sql.query.error";
				request.setAttribute("ERROR_MESSAGE", errorMessage);
				
				// String.valueOf turns a null exception message into "null", and newlines become
				// spaces, so the attribute is one line of text.
				exceptionMessage 		= String.valueOf(e.getMessage()).replace('\n',' ');
				request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
				
				return mapping.findForward(failure);
			}
			finally
			{
				// A failure while closing is swallowed so it cannot replace the forward already
				// being returned.
				try
				{
					if (connection != null)
					{
						connection.close();
					}
				}
				catch (Exception e)
				{
				}
			}
		}
		else		
		{
			// Reached when the session has no user attribute.
			return mapping.findForward("nullSession");
		}
	}
}
