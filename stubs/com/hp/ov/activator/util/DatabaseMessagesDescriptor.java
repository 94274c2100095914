/*
 * Stand-in for the host platform's utility library (not to be had here): one row of
 * database_message, whose message column is handed out as the class that the reader named.
 */
package com.hp.ov.activator.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;

public class DatabaseMessagesDescriptor {
	private final byte[] message;
	private final Class<?> messageClass;

	DatabaseMessagesDescriptor(byte[] message, Class<?> messageClass) {
		this.message = message;
		this.messageClass = messageClass;
	}

	/** The message as text when a String was asked for, else the object serialized in it. */
	public Object getMessageObject() {
		if (message == null) {
			return null;
		}
		if (messageClass == String.class) {
			return new String(message, StandardCharsets.UTF_8);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(message))) {
			return messageClass.cast(in.readObject());
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("message is no " + messageClass.getName(), e);
		}
	}
}
