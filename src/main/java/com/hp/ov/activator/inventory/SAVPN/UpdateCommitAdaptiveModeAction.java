package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AdaptiveMode;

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
*  Action que es fa servir per actualitzar les dades que s'han introduït
* en una pàgina html associades a un objecte Java.
* Aquestes dades seràn persistides en una base de dades.
*/
public class UpdateCommitAdaptiveModeAction extends Action implements AdaptiveModeConstants {	
	
    /**
     * Dóna al Bean les dades recollides en el formulari.
     * @param mapping El ActionMapping utilitzat.
     * @param form El ActionForm utilitzat.
     * @param request El HttpServletRequest utilitzat.
     * @param response El HttpServletResponse utilitzat.
     * @return ActionForward Pàgina que s'ha de presentar seguit d'un nom que apunta cap a ella de manera lògica.
     */
    public ActionForward execute(
        ActionMapping mapping,
	    ActionForm  form,
	    HttpServletRequest  request,
	    HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception {
        
        // Without a "user" attribute in the session, the request goes to "nullSession" before any
        // parameter is read or any connection is opened.
        HttpSession session = request.getSession();
        if (null == session || session.getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // fName holds the forward returned at the bottom. It stays "failure" unless a later branch
        // changes it.
        String fName = "failure";
        Connection con=null;
        //Cal fer un try catch perquè els SQLException es tracten diferents 
        //dels errors en temps d'execució
        try {
        	String datasourceName;
            String pKey =request.getParameter ("_pk_");
            String _hashCode = request.getParameter("__HASH_CODE");
            try{
                //Agafa la form emprada per crear el bean a través del formulari
		        AdaptiveModeForm optionsForm= (AdaptiveModeForm)form;
                getResources(request);
                // prepare the parameters to make a connection...
                 datasourceName  = request.getParameter ("datasource");
                // verify that we can retrieve a parameter value; if so then
                // we may get a datasource otherwise we get a null value
                if (datasourceName == null || datasourceName.equals ("")){
                    // A missing or empty "datasource" parameter stops here, before any lookup.
                    // ERROR_MESSAGE gets a message key, not literal text.
                    fName ="failure";
                    // just in case we need something to display
                    request.setAttribute ("ERROR_ACTION",request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return (mapping.findForward (fName));
                }
                // A name with no registered datasource gives null. That is also reported as
                // "failure", so no connection is opened for it.
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
                if (datasource == null){ 
                    fName="failure";
                    request.setAttribute ("ERROR_ACTION",request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return (mapping.findForward (fName));
                }
                // Utilitza el datasource per obtenir la connector amb la base de dades
                con=datasource.getConnection ();			
                // Auto-commit is off so the pre-update hook, the row update and the post-update
                // hook commit or roll back as one unit.
                con.setAutoCommit(false);

	     		//Obté els paràmetres que s'han passat. Els paràmetres poden ser o bé
			    //la clau principal o bé els paràmetres que composen la clau principal. Si
    			//s'utilitza la clau principal, serà la primera opció que es miri de recuperar.
                if( pKey == null || pKey.equals("")){	 
		    		//Utilitza la info per saber a quin bean ha de fer referència 	
						pKey = optionsForm.getIdname();
                }
                // obté el Bean amb la clau explicada
                AdaptiveMode adaptiveMode = AdaptiveMode.findByPrimaryKey (con,pKey);
                // pKey is the _pk_ parameter or, when that is empty, the form's idname. The hash
                // is taken from the row as read, before the checkbox values are copied in, so it
                // reflects the stored state.
                int hInicial = ActivatorUtils.calculateHashValue(adaptiveMode);
                int hFinal = 0;
                hFinal = ActivatorUtils.calculateHashValue(adaptiveMode);

                // es compara el hashcode rebut amb el del bean actual
                if (adaptiveMode != null && Integer.parseInt(_hashCode) != hFinal && Integer.parseInt(_hashCode) != hInicial){ 
                    // A received hash that differs from the stored row's hash ends here. Nothing
                    // has been written, so the table is left as it was.
                    fName="error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    return (mapping.findForward(fName));
                }
                
                
                // A null bean means no row has this key. That path ends in "not-found" without
                // running the hooks or update.
                if(adaptiveMode!=null){
		    		//Canvia els atributs que s'han facilitat des del formulari.
									adaptiveMode.setIdname(optionsForm.getIdname());
				//CheckBox "adaptivemodeenabled"
				adaptiveMode.setAdaptivemodeenabled(new Boolean(optionsForm.getAdaptivemodeenabled()));
				
				//CheckBox "dynamicmodeenabled"
				adaptiveMode.setDynamicmodeenabled(new Boolean(optionsForm.getDynamicmodeenabled()));
				
                    try {
                        // If this hook throws, update is skipped and the rollback below discards
                        // anything the hook wrote through con.
                        executeGuiUpdate(con,request,response,adaptiveMode,optionsForm);

                        //s'actualitza el Bean associat a l'objecte en la base de dades.
            			adaptiveMode.update(con);
						// This hook runs after update but before commit, so an exception here also
						// undoes the row change.
						executeGuiPostUpdate(con,request,response,adaptiveMode,optionsForm);
						con.commit();
                    }
                    catch( Exception e ) {
						if( con != null ){
							// A failed rollback is ignored so the error page still reports the
							// original exception.
							try{ con.rollback(); }catch( SQLException ex ){}
						}
						fName = "error";
						request.setAttribute("ERROR_ACTION", request.getRequestURI ());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String excMsg = e.getMessage();
						// getMessage can return null. Using the text "null" lets the replace call
						// below run.
						if( excMsg == null )excMsg = "null";
						request.setAttribute("EXCEPTION_MESSAGE", excMsg.replace ('\n',' '));
						return (mapping.findForward (fName));
					}
					
					//es desa a la request un paràmetre amb el proper bean que es mostrarà
					request.setAttribute("IDName",adaptiveMode.getIdname()+"");
					// Set only on the success path, so the tree is refreshed only after a
					// committed change.
					request.setAttribute("___refreshTree","true");
		    		fName = "success";
                }
                else{
	    			//no s'ha trobat l'objecte associat a la clau facilitada.
		    		fName = "not-found";
			    	request.setAttribute ("ERROR_ACTION",request.getRequestURI ());
				    request.setAttribute ("ERROR_MESSAGE","jsp.sql.notfound.error");
                }
            }catch (SQLException sqle){
                // SQLExceptions from steps such as getting the connection or the lookup land here.
                // Those from the hooks and update are handled above. Other exception types leave
                // execute after the connection is closed.
                fName = "error";
                request.setAttribute ("ERROR_ACTION", request.getRequestURI());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.update.error");
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage ()).replace ('\n',' '));
                return mapping.findForward (fName);
            }
           
        }finally {
            // in all cases, close the connection
            try { if (con != null) con.close ();
            } catch (Exception ignore) {}
        }
        // repenjem la adreca de la pàgina que s'ha de mostrar quan en aquest
        //moment s'ha resolt la crida.
	    return mapping.findForward(fName);
    }
    //    Funció que permet fer alguna acció abans de realitzar cap
    //canvi en la base actual. Si es llança una Exception, els canvis
    //no es guarden.
    public void executeGuiUpdate(Connection con,HttpServletRequest request,HttpServletResponse response,AdaptiveMode adaptiveMode,AdaptiveModeForm originalForm) throws Exception{
    }

    //    Funció que permet fer alguna acció després de realitzar un
    //canvi en la base. En cas que es llanci una Exception,
    //es realitzarà un rollback de les altres transaccions.
    public void executeGuiPostUpdate(Connection con,HttpServletRequest request,HttpServletResponse response,AdaptiveMode adaptiveMode,AdaptiveModeForm originalForm) throws Exception{
    }

}
