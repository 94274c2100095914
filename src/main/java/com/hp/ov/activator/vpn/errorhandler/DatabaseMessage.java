/*
 * Maps rows of the database_message table to DatabaseMessage beans and back, using plain JDBC.
 * Each finder builds a SQL string from _composeSelect or _composeSelectCount, appends the caller's
 * optional extra FROM and WHERE text, binds parameters, and hands the statement to _execFindBy,
 * which turns each row into a bean by column position. A FOR UPDATE at the end of an extra WHERE
 * clause is rewritten so that only the first matching row, picked by rowid, gets locked. Array
 * finders return null rather than an empty array when nothing matches. Every method closes the
 * statements and result sets it opens, leaving the Connection and its transaction to the caller.
 */
package com.hp.ov.activator.vpn.errorhandler;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Serializable bean whose seven fields mirror the table's seven columns; message_id alone acts as
 * the key for lookups, deletes, hashCode and getPrimaryKey.
 */
public class DatabaseMessage implements Serializable {
	/**
	 * Table name put before every column in the generated SQL and used as the target of the rowid
	 * lock rewrite.
	 */
	public static final String ORIGINAL_TABLE = "database_message";
	public static final String HISTORY_TABLE = "database_messageHist";
	/**
	 * Text returned by getMessage_idDescription; each other desc_ constant feeds its matching
	 * get...Description method the same way.
	 */
	private static final String desc_message_id =  
"message id\n" +
"";
	private static final String desc_message =  
"message\n" +
"";
	private static final String desc_hostname =  
"hostname\n" +
"";
	private static final String desc_job_id =  
"job_id\n" +
"";
	private static final String desc_module_name =  
"module_name\n" +
"";
	private static final String desc_identifier =  
"identifier\n" +
"";
	private static final String desc_description =  
"description\n" +
"";
	  		protected String message_id;
	  		/**
	  		 * Raw content of the message column, read whole from a Blob; stays null when the
	  		 * column is null.
	  		 */
	  		protected byte[] message;
	  		protected String hostname;
	  		/**
	  		 * Primitive int, so a SQL NULL read by _execFindBy is stored as Integer.MIN_VALUE to
	  		 * keep it apart from a real 0.
	  		 */
	  		protected int job_id;
	  		protected String module_name;
	  		protected String identifier;
	  		protected String description;
	/**
	 * Leaves every object field null and job_id 0; callers fill the fields through the setters.
	 */
	public DatabaseMessage() {
	}
	/**
	 * Stores the arguments as given; the byte array is kept by reference, so later changes to the
	 * caller's array show through getMessage.
	 */
	public DatabaseMessage(
		String message_id,
		byte[] message,
		String hostname,
		int job_id,
		String module_name,
		String identifier,
		String description
	) {
		this.message_id = message_id;
		this.message = message;
		this.hostname = hostname;
		this.job_id = job_id;
		this.module_name = module_name;
		this.identifier = identifier;
		this.description = description;
	}

	/**
	 * Both capability flags are fixed to false for this bean.
	 */
	public static boolean supportReleaseReserve() {
		return false;
	}
	public static boolean supportExtendAttibute() {
		return false;
	}

	/**
	 * Matches the name case-insensitively against the seven column names and returns the
	 * lower-case form, for example "Job_ID" gives "job_id"; null or an unknown name gives null.
	 */
	public static String getAlias(String fieldName){
		if(fieldName == null) return null;
		if (fieldName.equalsIgnoreCase("message_id")) 
	  	  							return "message_id";
	else		if (fieldName.equalsIgnoreCase("message")) 
	  	  							return "message";
	else		if (fieldName.equalsIgnoreCase("hostname")) 
	  	  							return "hostname";
	else		if (fieldName.equalsIgnoreCase("job_id")) 
	  	  							return "job_id";
	else		if (fieldName.equalsIgnoreCase("module_name")) 
	  	  							return "module_name";
	else		if (fieldName.equalsIgnoreCase("identifier")) 
	  	  							return "identifier";
	else		if (fieldName.equalsIgnoreCase("description")) 
	  	  							return "description";
		else
			return null;
	}

  	public void setMessage_id(String message_id) 
  					{ this.message_id = message_id; }
  	public String getMessage_id() { return (message_id); }
  	public String getMessage_idDescription() { return(desc_message_id); }

  	public void setMessage(byte[] message) 
  					{ this.message = message; }
  	public byte[] getMessage() { return (message); }
  	public String getMessageDescription() { return(desc_message); }

  	public void setHostname(String hostname) 
  					{ this.hostname = hostname; }
  	public String getHostname() { return (hostname); }
  	public String getHostnameDescription() { return(desc_hostname); }

  	public void setJob_id(int job_id) 
  					{ this.job_id = job_id; }
  	public int getJob_id() { return (job_id); }
  	public String getJob_idDescription() { return(desc_job_id); }

  	public void setModule_name(String module_name) 
  					{ this.module_name = module_name; }
  	public String getModule_name() { return (module_name); }
  	public String getModule_nameDescription() { return(desc_module_name); }

  	public void setIdentifier(String identifier) 
  					{ this.identifier = identifier; }
  	public String getIdentifier() { return (identifier); }
  	public String getIdentifierDescription() { return(desc_identifier); }

  	public void setDescription(String description) 
  					{ this.description = description; }
  	public String getDescription() { return (description); }
  	public String getDescriptionDescription() { return(desc_description); }

	/**
	 * String concatenation turns a null message_id into the text "null", so this never returns
	 * null.
	 */
	public String getPrimaryKey() {
		String pk = "";
				pk = pk + message_id;
    		return pk;
	}

	/**
	 * Names the one column that getPrimaryKey, setPrimaryKey, delete and the key finders work
	 * with.
	 */
	public static String getPrimaryKeyName() {
		return "message_id";
	}

	/**
	 * Keeps the text before the first "||" separator, so "M1||extra" sets message_id to "M1" and a
	 * key without separators is used whole; a null pk throws NullPointerException.
	 */
	public void setPrimaryKey(String pk) {
		setMessage_id(pk.split("\\|\\|", -1)[0]);
	}

	/**
	 * Depends on message_id only and gives 0 when it is null, so two beans with the same id share
	 * a hash even when other fields differ.
	 */
	public int hashCode() {
		int hashCode = 0;
	    if (message_id!=null) 
    		hashCode += message_id.hashCode();
	    return hashCode;
	}


	public String toString() {
		String describe = "";
		describe = describe + " message_id[" + message_id + "]" + " ";
		// Concatenating the byte array prints its type and identity hash, not its content.
		describe = describe + " message[" + message + "]" + " ";
		describe = describe + " hostname[" + hostname + "]" + " ";
		describe = describe + " job_id[" + job_id + "]" + " ";
		describe = describe + " module_name[" + module_name + "]" + " ";
		describe = describe + " identifier[" + identifier + "]" + " ";
		describe = describe + " description[" + description + "]" + " ";
		return describe;
	}

	/**
	 * Deletes the row whose message_id equals this bean's current message_id; the other fields
	 * play no part in the match.
	 */
	public boolean delete(Connection con)
	throws SQLException 
 	{
 		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			pstmt=con.prepareStatement("delete from " + " database_message " + " where " + " message_id=? "  );
			pstmt.setString(1,getMessage_id());
			// An update count of 1 means the row was found and removed, which yields true; the
			// other branches give false or throw SQLException.
			if(pstmt.executeUpdate()==1)
				result = true;
			else if(pstmt.executeUpdate()==0)
				result = false;
			else
				throw new SQLException("><Unable to delete: DatabaseMessage");
		} finally {
			// Closing in finally releases the statement on both the normal and the exception path;
			// the connection stays open for the caller.
			if(pstmt != null) {
				pstmt.close();
			}
		}
		return result;
	}

	/**
	 * Static variant that takes a key string; like setPrimaryKey it uses only the part before the
	 * first "||", so "M1||x" deletes message_id "M1".
	 */
	protected static boolean delete(Connection con, String pk)
	throws SQLException
 	{
 		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			pstmt=con.prepareStatement("delete from " + " database_message " + " where " + " message_id=? "  );
			pstmt.setString(1, pk.split("\\|\\|", -1)[0]);
			if(pstmt.executeUpdate()==1)
				result = true;
			else if(pstmt.executeUpdate()==0)
				result = false;
			else
				throw new SQLException("><Unable to delete: DatabaseMessage");
		} finally {
			if(pstmt != null) {
				pstmt.close();
			}
		}
		return result;
	}

	/**
	 * Returns rows whose identifier and module_name both equal the arguments, newest message_id
	 * first, or null when none match. addlnFromClause is joined after a comma, so it names further
	 * tables whose join conditions belong in addlnWhereClause. A null argument is bound as SQL
	 * NULL, which an equality test never matches.
	 */
	public static DatabaseMessage[] findByIdentifiermodule_name( Connection con, String identifier, String module_name , String addlnWhereClause , String addlnFromClause
	)
	throws SQLException 
 	{
		PreparedStatement pstmt = null;
		try {

			StringBuffer sql = new StringBuffer();
						// _composeSelect yields the seven-column select plus from
						// database_message, and _execFindBy depends on that column order.
						sql.append(_composeSelect());
			if (addlnFromClause!=null) {
			  sql.append(", ");
		    sql.append( addlnFromClause );
			}
			
			// The where is written before any extra text, so placeholders 1 and 2 are always
			// identifier and module_name.
			sql.append(" where ");
			sql.append( ORIGINAL_TABLE + ".identifier=?" );
			sql.append(" and ");
			sql.append( ORIGINAL_TABLE + ".module_name=?" );			
			boolean bHasForUpdate = false;
			String strForUpdate = "";
			if (addlnWhereClause!=null) {
				
				//
				//  Check out if the additional where clause is for update
				//
				int iOuterFromIndex = sql.toString().toUpperCase().indexOf("FROM");
				int iOuterWhereIndex = sql.toString().toUpperCase().indexOf("WHERE");
        // Everything from FOR UPDATE onward is kept as the lock clause, and only the text before
        // it is treated as a filter.
        int iForUpdateIndex = addlnWhereClause.toString().toUpperCase().indexOf( "FOR UPDATE" );
        String newWhereClause;  			
				if ( iForUpdateIndex != -1 ) {
					bHasForUpdate = true;
					strForUpdate = addlnWhereClause.substring( iForUpdateIndex );
					
					String tableName = ORIGINAL_TABLE;
					
					//	Lock only the first matching row, selected by rowid
					String innerSelect = " select " + tableName.trim() + ".rowid" + " " + "row__id" + " ";
					// Worked example: with addlnWhereClause "x=1 for update", the inner query
					// becomes select database_message.rowid row__id from database_message where
					// database_message.identifier=? and database_message.module_name=? and x=1.
					// The outer filter becomes database_message.rowid in (select row__id from
					// (that query) where rownum = 1), followed by for update.
					innerSelect = innerSelect +
							sql.substring( iOuterFromIndex,  ( ( iOuterWhereIndex == -1 ) ? 
								sql.length() : iOuterWhereIndex ) ) ;
					innerSelect = innerSelect + " where ";
					if ( iOuterWhereIndex != -1 ) { 
						innerSelect = innerSelect + 
						sql.substring( iOuterWhereIndex + 5 ) ;
						innerSelect = innerSelect + " and ";
					}
					innerSelect = innerSelect + 
					addlnWhereClause.substring(0, iForUpdateIndex ); 
					
					// Wrapping the query in a subquery filtered on rownum = 1 narrows the
					// candidates to one rowid, so the trailing FOR UPDATE locks at most one row.
					innerSelect = " select " + "row__id" + " from " + 
					"( " + innerSelect + ")" + " where " + " rownum = 1 ";

					newWhereClause = tableName.trim() + ".rowid" + " in (" + innerSelect + ") ";
				}	else {
					newWhereClause = addlnWhereClause;
				}
				
				// Joins the new filter to the existing conditions with and, or starts a where when
				// there is none; an outer where with nothing after it takes the filter directly.
				if ( iOuterWhereIndex == -1 ) {
		  			sql.append(" where ");
		  		} else if ( ! ( sql.substring( iOuterWhereIndex + 5, sql.length() ).trim().equals( "" ) ) ) {
		  			sql.append(" and ");
		  		}
				sql.append( " " + newWhereClause + " " );
			}
			//	add default ordering if no for update in wherecluase
			if ( !bHasForUpdate ) {
				// Newest message_id first; this is skipped when a lock clause is present, and that
				// clause then ends the statement.
				sql.append("  order by " + ORIGINAL_TABLE + ".message_id desc ");	
			}
			if ( bHasForUpdate ) {
				sql.append( " " + strForUpdate + " " );
			}

			pstmt = con.prepareStatement(sql.toString());

			// Placeholder order in the final SQL is identifier, then module_name. When the lock
			// rewrite copied the conditions, identifier and module_name appear again at 3 and 4,
			// so each value is bound twice.
			if ( identifier == null ) pstmt.setNull( 1, Types.VARCHAR ); else pstmt.setString( 1, identifier );
			if ( bHasForUpdate ) {
				if ( identifier == null ) pstmt.setNull( 3, Types.VARCHAR ); else pstmt.setString( 3, identifier );
			}
			if ( module_name == null ) pstmt.setNull( 2, Types.VARCHAR ); else pstmt.setString( 2, module_name );
			if ( bHasForUpdate ) {
				if ( module_name == null ) pstmt.setNull( 4, Types.VARCHAR ); else pstmt.setString( 4, module_name );
			}
			// _execFindBy runs the query and closes its own result set; the statement is closed
			// here in finally.
			return _execFindBy(pstmt);
		} finally {
			if(pstmt!=null) 
				pstmt.close();
		}
	}

	/**
	 * Same search with no extra FROM text.
	 */
	public static DatabaseMessage[] findByIdentifiermodule_name( Connection con, String identifier, String module_name , String addlnWhereClause
	)
	throws SQLException {
		return findByIdentifiermodule_name( con, identifier, module_name , addlnWhereClause, null );
	}

	/**
	 * Same search with neither extra clause, so the result is simply ordered by message_id
	 * descending.
	 */
	public static DatabaseMessage[] findByIdentifiermodule_name( Connection con, String identifier, String module_name 
	)
	throws SQLException {
		return findByIdentifiermodule_name( con, identifier, module_name , null, null );
	}

	/**
	 * Returns every row, optionally narrowed by the extra clauses, newest message_id first unless
	 * a FOR UPDATE rewrite applies; null when nothing matches. No parameters are bound, so any
	 * values must be written into addlnWhereClause itself.
	 */
	public static DatabaseMessage[] findAll( Connection con 
	, String addlnWhereClause, String addlnFromClause
	)
	throws SQLException 
 	{
		PreparedStatement pstmt = null;
		try {
			
			StringBuffer sql = new StringBuffer();
						sql.append(_composeSelect());
			if (addlnFromClause!=null) {
			  sql.append(", ");
		    sql.append( addlnFromClause );
			}
			
			boolean bHasForUpdate = false;
			String strForUpdate = "";
			if (addlnWhereClause!=null) {
				
				//
				//  Check out if the additional where clause is for update
				//
				int iOuterFromIndex = sql.toString().toUpperCase().indexOf("FROM");
				// With no where built yet, this index is normally -1, so the inner query takes
				// everything from FROM to the end and the rewritten filter starts a fresh where.
				int iOuterWhereIndex = sql.toString().toUpperCase().indexOf("WHERE");
        int iForUpdateIndex = addlnWhereClause.toString().toUpperCase().indexOf( "FOR UPDATE" );
        String newWhereClause;          
				if ( iForUpdateIndex != -1 ) {
					bHasForUpdate = true;
					strForUpdate = addlnWhereClause.substring( iForUpdateIndex );
					
					String tableName = ORIGINAL_TABLE;
					
					//	Lock only the first matching row, selected by rowid
					String innerSelect = " select " + tableName.trim() + ".rowid" + " " + "row__id" + " ";
					innerSelect = innerSelect +
							sql.substring( iOuterFromIndex,  ( ( iOuterWhereIndex == -1 ) ? 
								sql.length() : iOuterWhereIndex ) ) ;
					innerSelect = innerSelect + " where ";
					if ( iOuterWhereIndex != -1 ) { 
						innerSelect = innerSelect + 
						sql.substring( iOuterWhereIndex + 5 ) ;
						innerSelect = innerSelect + " and ";
					}
					innerSelect = innerSelect + 
					addlnWhereClause.substring(0, iForUpdateIndex ); 
					
					innerSelect = " select " + "row__id" + " from " + 
					"( " + innerSelect + ")" + " where " + " rownum = 1 ";

					newWhereClause = tableName.trim() + ".rowid" + " in (" + innerSelect + ") ";
				}	else {
					newWhereClause = addlnWhereClause;
				}
				
				if ( iOuterWhereIndex == -1 ) {
		  			sql.append(" where ");
		  		} else if ( ! ( sql.substring( iOuterWhereIndex + 5, sql.length() ).trim().equals( "" ) ) ) {
		  			sql.append(" and ");
		  		}
				sql.append( " " + newWhereClause + " " );
			}
			//	add default ordering if no for update in wherecluase
			if ( !bHasForUpdate ) {
				sql.append("  order by " + ORIGINAL_TABLE + ".message_id desc ");	
			}
			//	add for update clause
			if ( bHasForUpdate ) {
				sql.append( " " + strForUpdate + " " );
			}

			pstmt = con.prepareStatement(sql.toString());

			return _execFindBy(pstmt);
		} finally {
			if(pstmt!=null) 
				pstmt.close();
		}
	}

	public static DatabaseMessage[] findAll( Connection con 
	, String addlnWhereClause
	)
	throws SQLException {
		return findAll( con 
	, addlnWhereClause, null
		);
	}

	/**
	 * With both clauses null, this selects all columns from database_message ordered by message_id
	 * descending.
	 */
	public static DatabaseMessage[] findAll( Connection con 
	)
	throws SQLException {
		return findAll( con 
		
		, null, null
		);
	}

	/**
	 * Returns rows whose identifier equals the argument, or null if none match. Unlike the other
	 * array finders it appends no order by, so row order is whatever the database returns.
	 */
	public static DatabaseMessage[] findByIdentifier( Connection con, String identifier
	 , String addlnWhereClause
	, String addlnFromClause
	)
	throws SQLException 
 	{
		PreparedStatement pstmt = null;
		try {

			StringBuffer sql = new StringBuffer();
						sql.append(_composeSelect());
			if (addlnFromClause!=null) {
			  sql.append(", ");
		    sql.append( addlnFromClause );
			}
			
			sql.append(" where ");
			sql.append( ORIGINAL_TABLE + ".identifier=?" );			
			boolean bHasForUpdate = false;
			String strForUpdate = "";
			if (addlnWhereClause!=null) {
				
				//
				//  Check out if the additional where clause is for update
				//
				int iOuterFromIndex = sql.toString().toUpperCase().indexOf("FROM");
				int iOuterWhereIndex = sql.toString().toUpperCase().indexOf("WHERE");
        int iForUpdateIndex = addlnWhereClause.toString().toUpperCase().indexOf( "FOR UPDATE" );
        String newWhereClause;     			
				if ( iForUpdateIndex != -1 ) {
					bHasForUpdate = true;
					strForUpdate = addlnWhereClause.substring( iForUpdateIndex );
					
					String tableName = ORIGINAL_TABLE;
					
					//	Lock only the first matching row, selected by rowid
					String innerSelect = " select " + tableName.trim() + ".rowid" + " " + "row__id" + " ";
					innerSelect = innerSelect +
							sql.substring( iOuterFromIndex,  ( ( iOuterWhereIndex == -1 ) ? 
								sql.length() : iOuterWhereIndex ) ) ;
					innerSelect = innerSelect + " where ";
					if ( iOuterWhereIndex != -1 ) { 
						innerSelect = innerSelect + 
						sql.substring( iOuterWhereIndex + 5 ) ;
						innerSelect = innerSelect + " and ";
					}
					innerSelect = innerSelect + 
					addlnWhereClause.substring(0, iForUpdateIndex ); 
					
					innerSelect = " select " + "row__id" + " from " + 
					"( " + innerSelect + ")" + " where " + " rownum = 1 ";

					newWhereClause = tableName.trim() + ".rowid" + " in (" + innerSelect + ") ";
				}	else {
					newWhereClause = addlnWhereClause;
				}
				
				if ( iOuterWhereIndex == -1 ) {
		  			sql.append(" where ");
		  		} else if ( ! ( sql.substring( iOuterWhereIndex + 5, sql.length() ).trim().equals( "" ) ) ) {
		  			sql.append(" and ");
		  		}
				sql.append( " " + newWhereClause + " " );
			}
			if ( bHasForUpdate ) {
				sql.append( " " + strForUpdate + " " );
			}

			pstmt = con.prepareStatement(sql.toString());

			// When the lock rewrite copied the identifier condition into the inner query, the same
			// value is bound again at position 2.
			if ( identifier == null ) pstmt.setNull( 1, Types.VARCHAR ); else pstmt.setString( 1, identifier );
			if ( bHasForUpdate ) {
				if ( identifier == null ) pstmt.setNull( 2, Types.VARCHAR ); else pstmt.setString( 2, identifier );
			}
			return _execFindBy(pstmt);
		} finally {
			if(pstmt!=null) 
				pstmt.close();
		}
	}

	public static DatabaseMessage[] findByIdentifier( Connection con, String identifier
	 , String addlnWhereClause
)
	throws SQLException {
		return findByIdentifier( con, identifier
	 , addlnWhereClause
			, null
		);
	}

	public static DatabaseMessage[] findByIdentifier( Connection con, String identifier
	 
)
	throws SQLException {
		return findByIdentifier( con, identifier
	 
			
			, null, null
		);
	}

	/**
	 * Delegates to findByMessage_id, so no lock is taken.
	 */
	public static DatabaseMessage findByPrimaryKey( Connection con, String pk
	)
	throws SQLException
 	{
		return findByMessage_id(con ,  pk );
	}

 	/**
 	 * Reads one row by key and locks it with for update nowait. A row already locked elsewhere
 	 * makes the query fail at once instead of waiting. The lock lasts until the caller's
 	 * transaction ends.
 	 */
 	public static DatabaseMessage findByPrimaryKeyForUpdate( Connection con, String pk
 	)
	 throws SQLException
	{
		PreparedStatement pstmt = null;
		try {
			// A null or empty key returns null without touching the database.
			if(pk==null || "".equals(pk))
			    return null;

			StringBuffer sql = new StringBuffer();
						sql.append(_composeSelect());

			sql.append(" where ");
			sql.append( ORIGINAL_TABLE + ".message_id=?" );
			boolean bHasForUpdate = true;
			String strForUpdate = " for update nowait ";
			if ( bHasForUpdate ) {
				sql.append( " " + strForUpdate + " " );
			}

			pstmt = con.prepareStatement(sql.toString());

			// Only the text before the first "||" is bound, matching setPrimaryKey.
			pstmt.setString(1, pk.split("\\|\\|", -1)[0]);
			DatabaseMessage[] resultArray = _execFindBy(pstmt);
			// _execFindBy gives null when there are no rows; otherwise the first row is returned.
			if(resultArray != null)
			    return resultArray[0];
			else
			    return null;
		}
		finally {
			if(pstmt!=null)
				pstmt.close();
		}
	}

	/**
	 * Same lookup as findByPrimaryKeyForUpdate without the lock suffix, since bHasForUpdate is
	 * fixed to false.
	 */
	public static DatabaseMessage findByMessage_id( Connection con, String pk 
	)
	throws SQLException 
 	{
		PreparedStatement pstmt = null;
		try {
			if(pk==null || "".equals(pk))
			    return null;
	
			StringBuffer sql = new StringBuffer();
						sql.append(_composeSelect());

			sql.append(" where ");
			sql.append( ORIGINAL_TABLE + ".message_id=?" );
			boolean bHasForUpdate = false;
			String strForUpdate = "";
			if ( bHasForUpdate ) {
				sql.append( " " + strForUpdate + " " );
			}

			pstmt = con.prepareStatement(sql.toString());

			pstmt.setString(1, pk.split("\\|\\|", -1)[0]);
			DatabaseMessage[] resultArray = _execFindBy(pstmt);
			if(resultArray != null)
			    return resultArray[0];
			else
			    return null;
		}
		finally {
			if(pstmt!=null)
				pstmt.close();
		}
	}

	/**
	 * Counts rows matching identifier and module_name. Unlike the array finder, addlnWhereClause
	 * is appended after and as it stands, with no FOR UPDATE rewrite, so it should hold only
	 * conditions.
	 */
	public static int findByIdentifiermodule_nameCount( Connection con, String identifier, String module_name , String addlnWhereClause , String addlnFromClause
	)
	throws SQLException
 	{
 		int count = 0;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {

			StringBuffer sql = new StringBuffer();
						sql.append(_composeSelectCount());
			if (addlnFromClause!=null) {
			  sql.append(", ");
		    sql.append( addlnFromClause );
			}
			
			sql.append(" where ");
			sql.append( ORIGINAL_TABLE + ".identifier=?" );
			sql.append(" and ");
			sql.append( ORIGINAL_TABLE + ".module_name=?" );			
	  		if (addlnWhereClause!=null) {
	  			sql.append(" and ");
	    		sql.append( addlnWhereClause );
	  		}

			pstmt = con.prepareStatement(sql.toString());

			if ( identifier == null ) pstmt.setNull( 1, Types.VARCHAR ); else pstmt.setString( 1, identifier );
			if ( module_name == null ) pstmt.setNull( 2, Types.VARCHAR ); else pstmt.setString( 2, module_name );

			rs = pstmt.executeQuery();
			// count(*) yields one row, so the 0 default is kept only if no row comes back.
			if (rs.next())
    			count = rs.getInt(1);
		} finally {
			if (rs != null)
				rs.close();
			if (pstmt != null)
				pstmt.close();
		}
		return count;
	}

	public static int findByIdentifiermodule_nameCount( Connection con, String identifier, String module_name , String addlnWhereClause
	)
	throws SQLException {
		return findByIdentifiermodule_nameCount( con, identifier, module_name , addlnWhereClause, null );
	}

	public static int findByIdentifiermodule_nameCount( Connection con, String identifier, String module_name 
	)
	throws SQLException {
		return findByIdentifiermodule_nameCount( con, identifier, module_name , null, null );
	}

	/**
	 * Counts all rows; here addlnWhereClause starts the where itself, so it must not begin with
	 * and.
	 */
	public static int findAllCount( Connection con 
	, String addlnWhereClause, String addlnFromClause
	)
	throws SQLException
 	{
 		int count = 0;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {

			StringBuffer sql = new StringBuffer();
						sql.append(_composeSelectCount());
			if (addlnFromClause!=null) {
			  sql.append(", ");
		    sql.append( addlnFromClause );
			}
			
	  		if (addlnWhereClause!=null) {
	  			sql.append( " where ");
	    		sql.append( addlnWhereClause );
	  		}

			pstmt = con.prepareStatement(sql.toString());

			rs = pstmt.executeQuery();
			if (rs.next())
    			count = rs.getInt(1);
		} finally {
			if (rs != null)
				rs.close();
			if (pstmt != null)
				pstmt.close();
		}
		return count;
	}

	public static int findAllCount( Connection con 
	, String addlnWhereClause
	)
	throws SQLException {
		return findAllCount( con 
	, addlnWhereClause, null
		);
	}

	public static int findAllCount( Connection con 
	)
	throws SQLException {
		return findAllCount( con 
		
		, null, null
		);
	}

	/**
	 * Counts rows with the given identifier and adds addlnWhereClause after and when present; a
	 * null identifier binds SQL NULL, so the count is 0.
	 */
	public static int findByIdentifierCount( Connection con, String identifier
	 , String addlnWhereClause
	, String addlnFromClause
	)
	throws SQLException
 	{
 		int count = 0;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {

			StringBuffer sql = new StringBuffer();
						sql.append(_composeSelectCount());
			if (addlnFromClause!=null) {
			  sql.append(", ");
		    sql.append( addlnFromClause );
			}
			
			sql.append(" where ");
			sql.append( ORIGINAL_TABLE + ".identifier=?" );			
	  		if (addlnWhereClause!=null) {
	  			sql.append(" and ");
	    		sql.append( addlnWhereClause );
	  		}

			pstmt = con.prepareStatement(sql.toString());

			if ( identifier == null ) pstmt.setNull( 1, Types.VARCHAR ); else pstmt.setString( 1, identifier );
			rs = pstmt.executeQuery();
			if (rs.next())
    			count = rs.getInt(1);
		} finally {
			if (rs != null)
				rs.close();
			if (pstmt != null)
				pstmt.close();
		}
		return count;
	}

	public static int findByIdentifierCount( Connection con, String identifier
	 , String addlnWhereClause
)
	throws SQLException {
		return findByIdentifierCount( con, identifier
	 , addlnWhereClause
			, null );
	}

	public static int findByIdentifierCount( Connection con, String identifier
	 
)
	throws SQLException {
		return findByIdentifierCount( con, identifier
	 
			
			, null, null
		);
	}

	
	//  Validate the mandatory fields...
	protected void validate(Connection con) throws RuntimeException  {
		// Collects every missing name before throwing, so one exception reports all of them, for
		// example "Parameters [message_id, hostname] are mandatory". An empty string counts as
		// missing. job_id, identifier, description and message are not checked.
		Vector v = new Vector();
				if ( getMessage_id() == null || getMessage_id().equals( "" ) ) v.addElement("message_id");
				if ( getHostname() == null || getHostname().equals( "" ) ) v.addElement("hostname");
				if ( getModule_name() == null || getModule_name().equals( "" ) ) v.addElement("module_name");
    		if ( ! v.isEmpty() ) {
			throw new RuntimeException("Parameters " +
			v + " are mandatory");
		}
	}
		/**
		 * Lists the seven columns, each qualified with the table name, in a fixed order;
		 * _execFindBy and findByAttributes read results by these positions, so reordering here
		 * breaks their mapping.
		 */
		protected static String _composeSelectClause() {
		StringBuffer sbSqlCode = new StringBuffer();
			sbSqlCode.append("select  ");
			sbSqlCode.append( ORIGINAL_TABLE + ".message_id");
			sbSqlCode.append( ", " + ORIGINAL_TABLE + ".message");
			sbSqlCode.append( ", " + ORIGINAL_TABLE + ".hostname");
			sbSqlCode.append( ", " + ORIGINAL_TABLE + ".job_id");
			sbSqlCode.append( ", " + ORIGINAL_TABLE + ".module_name");
			sbSqlCode.append( ", " + ORIGINAL_TABLE + ".identifier");
			sbSqlCode.append( ", " + ORIGINAL_TABLE + ".description");
		return sbSqlCode.toString();
	}

	protected static String _composeFromClauseParentExt() {
		StringBuffer sbSqlCode = new StringBuffer();
	  		sbSqlCode.append( " from " + ORIGINAL_TABLE );
		return sbSqlCode.toString();
	}
	/**
	 * Returns the same from clause as _composeFromClauseParentExt.
	 */
	protected static String _composeFromClause() {
		StringBuffer sbSqlCode = new StringBuffer();
	  		sbSqlCode.append( " from " + ORIGINAL_TABLE );
		return sbSqlCode.toString();
	}
	protected static String _composeSelect() {
		StringBuffer sbSqlCode = new StringBuffer();
		sbSqlCode.append( _composeSelectClause() );
		sbSqlCode.append( _composeFromClause() );
		return sbSqlCode.toString();
	}

	/**
	 * Counting select that reuses the same from clause, so count queries accept the same extra
	 * FROM text as the finders.
	 */
	protected static String _composeSelectCount() {
		StringBuffer sbSqlCode = new StringBuffer();
			sbSqlCode.append("select count(*) ");
		sbSqlCode.append( _composeFromClause() );
		return sbSqlCode.toString();
	}
	/**
	 * Produces the same text as _composeSelect, because both from-clause builders return identical
	 * strings.
	 */
	protected static String _composeSelectParentExt() {
		StringBuffer sbSqlCode = new StringBuffer();
		sbSqlCode.append( _composeSelectClause() );
		sbSqlCode.append( _composeFromClauseParentExt() );
		return sbSqlCode.toString();
	}

	
	/**
	 * Builds the select statement and the extra where clause
	 * over the table's columns.
	 * 
	 * @return String[] select statement and where clause
	 */
	protected static String[] _composeAdvancedSelectNoParentExt() {
		StringBuffer sbSqlCode = new StringBuffer();
		// The map from _tablesRepeatedHashMap starts empty and nothing is added to it or to
		// hWhere. Both loops below therefore append nothing, and the where part comes back as an
		// empty string.
		HashMap hFrom = _tablesRepeatedHashMap();
		HashMap hWhere = new HashMap();
				
		//	Select clause
		sbSqlCode.append("select ");
		sbSqlCode.append( ORIGINAL_TABLE );
		sbSqlCode.append( ".message_id ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".message ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".hostname ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".job_id ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".module_name ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".identifier ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".description ");

  		sbSqlCode.append( " from " + ORIGINAL_TABLE );
		//Append the collected from and where parts
StringBuffer sbFrom = new StringBuffer();
		Iterator iter = hFrom.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			sbFrom.append((String) entry.getValue());
		}
StringBuffer sbWhere = new StringBuffer();
		iter = hWhere.entrySet().iterator();
		// count tracks whether a condition has already been written, so and goes only between
		// entries.
		int count = 1;

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (count > 1) sbWhere.append(" and ");
			sbWhere.append((String) entry.getValue());
			count++;
		}
		// Element 0 is the full select with any extra from text; element 1 holds the conditions
		// without the where keyword.
		return new String[] { sbSqlCode.toString() + sbFrom.toString(), sbWhere.toString() };
	}

	/**
	 * Builds the select statement and the extra where clause
	 * over the table's columns.
	 * 
	 * @return String[] select statement and where clause
	 */
	protected static String[] _composeAdvancedSelect() {
		StringBuffer sbSqlCode = new StringBuffer();
		// Builds the same pair as _composeAdvancedSelectNoParentExt; the two bodies are identical.
		HashMap hFrom = _tablesRepeatedHashMap();
		HashMap hWhere = new HashMap();
				
		//	Select clause
		sbSqlCode.append("select ");
		sbSqlCode.append( ORIGINAL_TABLE );
		sbSqlCode.append( ".message_id ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".message ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".hostname ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".job_id ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".module_name ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".identifier ");
		sbSqlCode.append( ", " + ORIGINAL_TABLE );
		sbSqlCode.append( ".description ");

  		sbSqlCode.append( " from " + ORIGINAL_TABLE );
		//Append the collected from and where parts
StringBuffer sbFrom = new StringBuffer();
		Iterator iter = hFrom.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			sbFrom.append((String) entry.getValue());
		}
StringBuffer sbWhere = new StringBuffer();
		iter = hWhere.entrySet().iterator();
		int count = 1;

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (count > 1) sbWhere.append(" and ");
			sbWhere.append((String) entry.getValue());
			count++;
		}
		return new String[] { sbSqlCode.toString() + sbFrom.toString(), sbWhere.toString() };
	}
	/**
	 * Runs the query and builds one bean per row, reading columns 1 to 7 in _composeSelectClause
	 * order. It returns null, not an empty array, when the first next() finds nothing.
	 */
	protected static DatabaseMessage[] _execFindBy(PreparedStatement pstmt)
	throws SQLException {
		ResultSet rset = null;
		try {
			rset = pstmt.executeQuery();
			if(!rset.next())
				return null;
			Vector v = new Vector();
			do {
				String messageId =  rset.getString(1);
				byte[] message = null;
				Blob  messageBlob =  rset.getBlob(2);
				// A null Blob leaves message null; otherwise the whole Blob is read, starting at
				// position 1 because Blob positions are 1-based.
				if (messageBlob != null) {message =  messageBlob.getBytes(1, new Long(messageBlob.length()).intValue());}				String hostname =  rset.getString(3);
				// getInt returns 0 for SQL NULL, so wasNull is checked right after it and maps
				// NULL to Integer.MIN_VALUE.
				int jobId =  rset.getInt(4);if ( rset.wasNull() ) jobId = Integer.MIN_VALUE;				String moduleName =  rset.getString(5);
				String identifier =  rset.getString(6);
				String description =  rset.getString(7);

				DatabaseMessage bean = new DatabaseMessage( messageId, message, hostname, jobId, moduleName, identifier, description );
// Add the object to the vector
				v.add(bean);
			} while(rset.next());
			// Copies the Vector into a typed array sized to the number of rows read.
			DatabaseMessage[] resultArray = new DatabaseMessage[v.size()];
			v.copyInto(resultArray);
			return resultArray;
		} finally {
			if(rset != null)
				rset.close();
		}
	}


	/**
	 * Searches on message_id only, reading searchValues[1] as the search text and searchValues[2]
	 * as the exact-match flag. A null array, an empty array or empty search text runs the query
	 * with no filter.
	 */
	public static DatabaseMessage[] findByAttributes( Connection con, String[] searchValues)
	throws SQLException, ParseException
	{
		ResultSet rset = null;
		PreparedStatement pstmt = null;
		try {
			StringBuffer strBuffer = new StringBuffer("select ");
			strBuffer.append( ORIGINAL_TABLE + ".message_id" );
			strBuffer.append( ", " + ORIGINAL_TABLE + ".message" );
			strBuffer.append( ", " + ORIGINAL_TABLE + ".hostname" );
			strBuffer.append( ", " + ORIGINAL_TABLE + ".job_id" );
			strBuffer.append( ", " + ORIGINAL_TABLE + ".module_name" );
			strBuffer.append( ", " + ORIGINAL_TABLE + ".identifier" );
			strBuffer.append( ", " + ORIGINAL_TABLE + ".description" );
         		
			strBuffer.append(" from " +
				ORIGINAL_TABLE);
			int paramIndex = 1;

			Vector v = new Vector();
							if(searchValues!=null && searchValues.length>0 && searchValues[1].length()>0 ) {
							// "true" after trimming gives an equality test; any other value gives
							// a substring match, so "42" matches every id containing 42 through
							// like '%'||?||'%'.
							if (searchValues[2].trim().equals("true")) {
								v.addElement(ORIGINAL_TABLE + ".message_id" + " = ?");
							} else {
								v.addElement(ORIGINAL_TABLE + ".message_id" + " like '%'||?||'%'");
							}
						}
												if (v.size() > 0) {
					for (int i=0;i<v.size();i++) strBuffer.append((i==0?" where ":" and ")+(String)v.elementAt(i));

				}
			pstmt=con.prepareStatement(strBuffer.toString());

										// The same condition as above decides the binding, so the
										// placeholder exists exactly when a value is bound to it.
										if(searchValues!=null && searchValues.length>0 && searchValues[1].length()>0)
			  						pstmt.setString(paramIndex++, searchValues[1]);
			rset=pstmt.executeQuery();

			if(rset.next()) {
				Vector result = new Vector();
				do {
					// Unlike _execFindBy, a SQL NULL job_id comes back as 0 here, because wasNull
					// is not checked.
					result.addElement( new DatabaseMessage( rset.getString(1) ,
( 			rset.getBlob(2) != null ? rset.getBlob(2).getBytes(new Long(1).longValue(), new Long(rset.getBlob(2).length()).intValue()) : null ) ,
 rset.getString(3) ,
 rset.getInt(4) ,
 rset.getString(5) ,
 rset.getString(6) ,
 rset.getString(7)
));
				} while(rset.next());
				DatabaseMessage[] results = new DatabaseMessage[result.size()];
				result.copyInto(results);
				return results;
			} else {
				// Returns null when no rows match, as _execFindBy does.
				return null;
			}
		}
		finally {
			if(rset!=null)
				rset.close();
			if(pstmt!=null)
				pstmt.close();
		}
	}


	/** 
	 * Method used to identify fields information
	 * 
	 * @return String[]
	 */
	public static String[] getFieldNames() {
		// Six names in the order of the bean's fields, leaving out message.
		String[] fields = new String[6];
		fields[0] = "message_id"; // field name in the bean
		fields[1] = "hostname"; // field name in the bean
		fields[2] = "job_id"; // field name in the bean
		fields[3] = "module_name"; // field name in the bean
		fields[4] = "identifier"; // field name in the bean
		fields[5] = "description"; // field name in the bean
		return fields;
	}


	/** 
     * Method used to identify fields information
     * 
     * @return String[]
     */
    public static String[] getFieldInformation(String field) {
        // Returns {type, null} for the six names from getFieldNames, with job_id typed as Int.
        // Matching is case-sensitive, unlike getAlias, so message or any other name gives null,
        // and a null field throws NullPointerException.
        String[] fieldInfo = new String[2];
        if (field.equals("message_id")) {
            fieldInfo[0] = "String"; // return the type   
            fieldInfo[1] = null; // return the number of Items
            return fieldInfo;
        } else
                if (field.equals("hostname")) {
            fieldInfo[0] = "String"; // return the type   
            fieldInfo[1] = null; // return the number of Items
            return fieldInfo;
        } else
                if (field.equals("job_id")) {
            fieldInfo[0] = "Int"; // return the type   
            fieldInfo[1] = null; // return the number of Items
            return fieldInfo;
        } else
                if (field.equals("module_name")) {
            fieldInfo[0] = "String"; // return the type   
            fieldInfo[1] = null; // return the number of Items
            return fieldInfo;
        } else
                if (field.equals("identifier")) {
            fieldInfo[0] = "String"; // return the type   
            fieldInfo[1] = null; // return the number of Items
            return fieldInfo;
        } else
                if (field.equals("description")) {
            fieldInfo[0] = "String"; // return the type   
            fieldInfo[1] = null; // return the number of Items
            return fieldInfo;
        } else
        return null;
    }
 		
 	/**
 	 * Used for Advanced Select method
 	 *
 	 */
 	private static HashMap _tablesRepeatedHashMap() {
		// Always returns a new empty map, which leaves the advanced select builders with no extra
		// tables.
		return new HashMap();
	}
}
