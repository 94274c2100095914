/*
 * Prepares the edit form for one QoS profile record. It requires a logged-in user in the session
 * and resolves a DataSource from the datasource request parameter. It then looks the profile up by
 * a key taken from _pk_ or from the posted profile name. The stored field values are merged with
 * the posted ones, preferring non-empty form input, and the result goes into both the bean and the
 * form. The bean is put in the request and session under Sh_QoSProfile before forwarding to
 * success; the other outcomes forward to failure, not-found or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_QoSProfile;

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
 * Has no fields; execute keeps its state in locals and in request and session attributes.
 */
public class UpdateFormSh_QoSProfileAction extends Action implements Sh_QoSProfileConstants
{
	/**
	 * Outcomes: failure for a missing datasource parameter, an unresolved DataSource or an
	 * SQLException; not-found when no profile matches the key; nullSession without a logged-in
	 * user; success otherwise.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
																										throws IOException, ServletException, ParseException
	{
		HttpSession session = request.getSession();
		
		// Without a user attribute in the session, no parameters are read and no connection is
		// opened.
		if ((session != null) && (session.getAttribute("user") != null))
		{
			String failure 					= "failure";
			String key;
			Connection 							connection 				= null;
			DataSource							datasource 				= null;

			// A posted _pk_ takes precedence; the form-based key below is only a fallback.
			key 								= request.getParameter("_pk_");
			
			try
			{
				Sh_QoSProfileForm			theForm 				= null;
				String datasourceValue 									= null;
				
				theForm 			= (Sh_QoSProfileForm)form;

				getResources(request);
				
				
			
				datasourceValue		= request.getParameter("datasource");
				// Checked before opening a connection, so this early failure leaves connection
				// null for the finally block.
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
								
				// getDatasource may yield null for a name it does not know; that case is handled
				// by the else branch near the end.
				if (datasource != null)
				{
					// Released in the finally block whichever way the method leaves the try.
					connection 		= datasource.getConnection();
					
					
					if ((key == null) || key.equals(""))
					{
						// Unlike a composite key, the fallback here is the posted qosprofilename
						// alone; for example, posting qosprofilename "Silver" without _pk_ looks
						// up "Silver".
						key = theForm.getQosprofilename();
						
					}
					
					Sh_QoSProfile			theSh_QoSProfile 				= Sh_QoSProfile.findByPrimaryKey(connection,key);

					// Calculated on the record exactly as read from the database, before the merge
					// below changes any of its fields.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(theSh_QoSProfile)));
					
					// No profile for the key sets jsp.sql.notfound.error and forwards to
					// not-found; the connection is still closed by the finally block.
					if (theSh_QoSProfile == null)
					{
						String						errorAction 			= null;
						String						errorMessage 			= null;
						
						errorAction 			= request.getRequestURI();
						request.setAttribute("ERROR_ACTION", errorAction);
										
						errorMessage 			= "jsp.sql.notfound.error";
						request.setAttribute("ERROR_MESSAGE", errorMessage);
					
						return mapping.findForward("not-found");
					}

					// Each local begins with the stored value; the form may override it in the
					// next block.
					String qosprofilename = theSh_QoSProfile.getQosprofilename();
					String customerid = theSh_QoSProfile.getCustomerid();
					String prefix = theSh_QoSProfile.getPrefix();
					String layer = theSh_QoSProfile.getLayer();
					String description = theSh_QoSProfile.getDescription();
					String peqosprofilename = theSh_QoSProfile.getPeqosprofilename();
					String profilename_in = theSh_QoSProfile.getProfilename_in();
					String profilename_out = theSh_QoSProfile.getProfilename_out();
					String uploadstatus = theSh_QoSProfile.getUploadstatus();
					String dbprimarykey = theSh_QoSProfile.getDbprimarykey();
					String marker = theSh_QoSProfile.getMarker();
					String compliant = theSh_QoSProfile.getCompliant();

						///////////////////////////////////////////////////////
						//UPDATE FORM ATTRIBUTES FROM THE LAST POST VALUES
						try{
							// The rule for every field: a non-null, non-empty form value wins,
							// otherwise the stored value stays. For example, stored description
							// "Core" with an empty posted description keeps "Core". An exception
							// from a getter is swallowed and leaves the stored value.
							qosprofilename = (theForm.getQosprofilename()!=null && !theForm.getQosprofilename().equals("")) ? theForm.getQosprofilename() : qosprofilename;
						} catch (Exception e){};
						try{
							customerid = (theForm.getCustomerid()!=null && !theForm.getCustomerid().equals("")) ? theForm.getCustomerid() : customerid;
						} catch (Exception e){};
						try{
							prefix = (theForm.getPrefix()!=null && !theForm.getPrefix().equals("")) ? theForm.getPrefix() : prefix;
						} catch (Exception e){};
						try{
							layer = (theForm.getLayer()!=null && !theForm.getLayer().equals("")) ? theForm.getLayer() : layer;
						} catch (Exception e){};
						try{
							description = (theForm.getDescription()!=null && !theForm.getDescription().equals("")) ? theForm.getDescription() : description;
						} catch (Exception e){};
						try{
							peqosprofilename = (theForm.getPeqosprofilename()!=null && !theForm.getPeqosprofilename().equals("")) ? theForm.getPeqosprofilename() : peqosprofilename;
						} catch (Exception e){};
						try{
							profilename_in = (theForm.getProfilename_in()!=null && !theForm.getProfilename_in().equals("")) ? theForm.getProfilename_in() : profilename_in;
						} catch (Exception e){};
						try{
							profilename_out = (theForm.getProfilename_out()!=null && !theForm.getProfilename_out().equals("")) ? theForm.getProfilename_out() : profilename_out;
						} catch (Exception e){};
						try{
							uploadstatus = (theForm.getUploadstatus()!=null && !theForm.getUploadstatus().equals("")) ? theForm.getUploadstatus() : uploadstatus;
						} catch (Exception e){};
						try{
							dbprimarykey = (theForm.getDbprimarykey()!=null && !theForm.getDbprimarykey().equals("")) ? theForm.getDbprimarykey() : dbprimarykey;
						} catch (Exception e){};
						try{
							marker = (theForm.getMarker()!=null && !theForm.getMarker().equals("")) ? theForm.getMarker() : marker;
						} catch (Exception e){};
						try{
							compliant = (theForm.getCompliant()!=null && !theForm.getCompliant().equals("")) ? theForm.getCompliant() : compliant;
						} catch (Exception e){};

						///////////////////////////////////////////////////////
						//UPDATE SH_QOSPROFILE BEAN
						theSh_QoSProfile.setQosprofilename(qosprofilename);
						
						// Copies the merged value into the form as a string, keeping null as null;
						// each following field uses the same bean-then-form sequence.
						if (qosprofilename != null)
						{
							theForm.setQosprofilename("" + qosprofilename);
						}
						else
						{
							theForm.setQosprofilename(null);
						}

						theSh_QoSProfile.setCustomerid(customerid);
						
						if (customerid != null)
						{
							theForm.setCustomerid("" + customerid);
						}
						else
						{
							theForm.setCustomerid(null);
						}

						theSh_QoSProfile.setPrefix(prefix);
						
						if (prefix != null)
						{
							theForm.setPrefix("" + prefix);
						}
						else
						{
							theForm.setPrefix(null);
						}

						theSh_QoSProfile.setLayer(layer);
						
						if (layer != null)
						{
							theForm.setLayer("" + layer);
						}
						else
						{
							theForm.setLayer(null);
						}

						theSh_QoSProfile.setDescription(description);
						
						if (description != null)
						{
							theForm.setDescription("" + description);
						}
						else
						{
							theForm.setDescription(null);
						}

						theSh_QoSProfile.setPeqosprofilename(peqosprofilename);
						
						if (peqosprofilename != null)
						{
							theForm.setPeqosprofilename("" + peqosprofilename);
						}
						else
						{
							theForm.setPeqosprofilename(null);
						}

						theSh_QoSProfile.setProfilename_in(profilename_in);
						
						if (profilename_in != null)
						{
							theForm.setProfilename_in("" + profilename_in);
						}
						else
						{
							theForm.setProfilename_in(null);
						}

						theSh_QoSProfile.setProfilename_out(profilename_out);
						
						if (profilename_out != null)
						{
							theForm.setProfilename_out("" + profilename_out);
						}
						else
						{
							theForm.setProfilename_out(null);
						}

						theSh_QoSProfile.setUploadstatus(uploadstatus);
						
						if (uploadstatus != null)
						{
							theForm.setUploadstatus("" + uploadstatus);
						}
						else
						{
							theForm.setUploadstatus(null);
						}

						theSh_QoSProfile.setDbprimarykey(dbprimarykey);
						
						if (dbprimarykey != null)
						{
							theForm.setDbprimarykey("" + dbprimarykey);
						}
						else
						{
							theForm.setDbprimarykey(null);
						}

						theSh_QoSProfile.setMarker(marker);
						
						if (marker != null)
						{
							theForm.setMarker("" + marker);
						}
						else
						{
							theForm.setMarker(null);
						}

						theSh_QoSProfile.setCompliant(compliant);
						
						if (compliant != null)
						{
							theForm.setCompliant("" + compliant);
						}
						else
						{
							theForm.setCompliant(null);
						}

					// Published in the request for this page and in the session under the same
					// name so later requests can read it.
					request.setAttribute("Sh_QoSProfile", theSh_QoSProfile);
					request.getSession().setAttribute("Sh_QoSProfile", theSh_QoSProfile);
				
					return mapping.findForward("success");
			
					
				}
				else
				{
					// Reached when a non-empty datasource name did not resolve to a DataSource.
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
				
				// A null message becomes the text "null", and line breaks are flattened to spaces
				// before the text is exposed as EXCEPTION_MESSAGE.
				exceptionMessage 		= String.valueOf(e.getMessage()).replace('\n',' ');
				request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
				
				return mapping.findForward(failure);
			}
			finally
			{
				// Exceptions from close are discarded so that the forward already returned by the
				// try or catch block stands.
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
			// Taken when the session has no user attribute; no error attributes are set on this
			// path.
			return mapping.findForward("nullSession");
		}
	}
}
