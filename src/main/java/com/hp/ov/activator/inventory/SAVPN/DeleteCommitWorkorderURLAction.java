package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.WorkorderURL;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Controller class for deleting a <code>WorkorderURL</code>.
 *
 * This class is a part of 3 generated classes following the MVC pattern: the <code>Action</code> class,
 * the <code>Form</code> class and the <code>Bean</code> class.
 *
 * The execute method of this class does 
 * (almost) all the work.
 *
 */
public class DeleteCommitWorkorderURLAction extends Action implements WorkorderURLConstants  {

        //========================================================================================
        //                                  EXECUTE
        //========================================================================================
	/**
	 * Method execute
	 *
	 * @param      mapping            an ActionMapping
	 * @param      form               an  ActionForm
	 * @param      request            an  HttpServletRequest
	 * @param      response           an  HttpServletResponse
	 *
	 * @return     an ActionForward:  success|error|failure|not-found|nullSession
	 *
	 */
    public ActionForward execute
	(
	ActionMapping           mapping, 
	ActionForm              form, 
	HttpServletRequest      request, 
	HttpServletResponse     response
    ) throws IOException, ServletException {

    	//--- Checking the session
	if ((request.getSession()==null) || ((request.getSession()!=null) && request.getSession().getAttribute(USER) == null)) {
		// Any request whose session lacks the USER attribute ends here, before a data source is
		// looked up or a connection opened.
		return mapping.findForward (NULL_SESSION) ;
	}

        // Stays FAILURE unless every step through the commit succeeds; SUCCESS is set only after
        // the commit.
        String           forward= FAILURE; 
        Connection       con=null;
        WorkorderURL        bean = null;
    DataSource ds = null;

	String wodistributionid = null;

        try {

		//--- Getting the Form
		WorkorderURLForm workorderURLForm= (WorkorderURLForm) form;

        getResources ( request ) ;

        //--- Getting data source
		String dataSourceStr = request.getParameter(DATASOURCE);
		// A missing or empty data source name returns before a connection exists, so the finally
		// block has nothing to close.
		if (dataSourceStr==null || dataSourceStr.equals ( "" )) {
			forward = FAILURE;

			request.setAttribute ( ERROR_ACTION, request.getRequestURI() );
			request.setAttribute ( ERROR_MESSAGE, "datasource.empty.errorMessage" );
			return mapping.findForward ( forward );

		}

		//--- Getting connection
		ds = InventoryTreeServlet.getDatasource(dataSourceStr);
		if (ds!=null) {
            con=ds.getConnection();
            // Auto-commit is off so the pre-deletion hook, the delete and the post-deletion hook
            // form one transaction, committed together or rolled back together.
            con.setAutoCommit ( false );
		}
		else{ 
			forward = FAILURE;

			request.setAttribute ( ERROR_ACTION, request.getRequestURI() );
			request.setAttribute ( ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage" );
			// Returning inside try still runs the finally block; con is null on this path, so
			// close is skipped.
			return mapping.findForward  ( forward );
		}

		//--- Searching the bean in the db

		String pk= request.getParameter ( "_pk_" );
		// A non-empty _pk_ request parameter takes precedence; only when it is missing or empty is
		// the key taken from the form.
		if ( (pk==null) || pk.equals ( "" ) ) {

			wodistributionid = workorderURLForm.getWodistributionid();

					// The key is the wodistributionid field alone, with no separators; a null
					// field leaves pk null.
					pk = wodistributionid;

		}

			bean = WorkorderURL.findByPrimaryKey ( con , pk );

			// A key with no matching row ends with NOT_FOUND and no delete; the finally block
			// still closes the connection.
			if(bean==null) {

				//--- Not-found forward
				forward = NOT_FOUND;

				request.setAttribute ( ERROR_ACTION, request.getRequestURI() );
				request.setAttribute ( ERROR_MESSAGE, "jsp.sql.notfound.error" );

				return mapping.findForward ( forward );
			}

		//--- GUI Deleting
		executeGuiDeletion ( con , request , response , bean , workorderURLForm);        

		//--- Committing deletion

		bean.delete ( con );

		//--- GUI Deleting
		executeGuiPostDeletion ( con , request , response , bean , workorderURLForm);        

		// Reached only if both hooks and the delete return normally; an exception from any of them
		// skips the commit and rolls everything back.
		con.commit ( );

		//--- Sending refresh order
		request.setAttribute ( REFRESH_TREE, "true" );

		//--- Success forward
    	forward = SUCCESS ;

		}

   	catch (Exception e) {

		// A failing rollback is ignored so the error page reports the original exception, not the
		// rollback one.
		try{
			if(con!=null) {
				con.rollback ( );
			}
		} 
		catch(SQLException sqle) {
			
		}

		request.setAttribute ( ERROR_ACTION, request.getRequestURI() );
		request.setAttribute ( ERROR_MESSAGE, "jsp.sql.delete.error" );
        // Newlines become spaces so the message is stored as a single line.
        request.setAttribute (EXCEPTION_MESSAGE,(e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n',' '));

		forward = ERROR;

   }

   finally {

		try{
			// Closes the connection on every path once it is opened, including the NOT_FOUND
			// return and the error path; close failures are ignored.
			if(con!=null) con.close();
		}
		catch(Exception e) {
			
		}

   }

        return mapping.findForward ( forward );        
    }


    /* *************************************************************************************************
    /*                                           Hook methods
    /* *************************************************************************************************/


	/**
	 * You can override this method in a subclass to implement custom actions upon
	 * bean deletion.
	 */
    public void executeGuiDeletion(

        Connection con,
        HttpServletRequest      request,
        HttpServletResponse     response,
        WorkorderURL               bean,
        WorkorderURLForm           workorderURLForm) throws Exception {

            // App specific code may be added here

        }


	/**
	 * You can override this method in a subclass to implement custom actions upon
	 * bean deletion.
	 */
    public void executeGuiPostDeletion(

        Connection con,
        HttpServletRequest      request,
        HttpServletResponse     response,
        WorkorderURL               bean,
        WorkorderURLForm           workorderURLForm) throws Exception {

            // App specific code may be added here

        }

}
