/*
 * Stand-in for the host platform's utility library (not to be had here): reads rows of the
 * database_message table by id, or by identifier and module name.
 */
package com.hp.ov.activator.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseMessageBean {
	private static final String SELECT = "select message from database_message where ";

	/** The row with that id, or null; messageClass null means String. */
	public static DatabaseMessagesDescriptor getDBMsgByMessageId(Connection con, long messageId, String messageClass)
			throws SQLException, ClassNotFoundException {
		DatabaseMessagesDescriptor[] found = read(con, SELECT + "message_id = ?", messageClass, String.valueOf(messageId));
		return found.length == 0 ? null : found[0];
	}

	public static DatabaseMessagesDescriptor[] getDBMsgByIdentifierAndModName(Connection con, String identifier,
			String moduleName, String messageClass) throws SQLException, ClassNotFoundException {
		return read(con, SELECT + "identifier = ? and module_name = ? order by message_id desc", messageClass,
				identifier, moduleName);
	}

	private static DatabaseMessagesDescriptor[] read(Connection con, String sql, String messageClass, String... values)
			throws SQLException, ClassNotFoundException {
		Class<?> type = messageClass == null ? String.class : Class.forName(messageClass);
		List<DatabaseMessagesDescriptor> rows = new ArrayList<DatabaseMessagesDescriptor>();
		try (PreparedStatement statement = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setString(i + 1, values[i]);
			}
			try (ResultSet result = statement.executeQuery()) {
				while (result.next()) {
					rows.add(new DatabaseMessagesDescriptor(result.getBytes(1), type));
				}
			}
		}
		return rows.toArray(new DatabaseMessagesDescriptor[0]);
	}
}
