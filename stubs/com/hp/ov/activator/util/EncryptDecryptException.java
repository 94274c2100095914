/*
 * Stand-in for the host platform's utility library (not to be had here): the failure of
 * EncryptDecryptCore.
 */
package com.hp.ov.activator.util;

public class EncryptDecryptException extends Exception {
	public EncryptDecryptException(String message, Throwable cause) {
		super(message, cause);
	}
}
