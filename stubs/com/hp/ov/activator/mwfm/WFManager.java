/*
 * Stand-in for the host platform's workflow engine session (not to be had here).
 * It starts no job: it logs the job name and its parameters and returns a result map holding
 * those parameters and return_code 0 (the job succeeded), so that the caller's success path runs.
 */
package com.hp.ov.activator.mwfm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class WFManager implements Serializable {
	private static final Logger LOG = Logger.getLogger(WFManager.class.getName());

	public void startJob(String jobName, Map<String, ?> parameters) {
		LOG.info("startJob " + jobName + " " + parameters);
	}

	public HashMap startAndWaitForJob(String jobName, Map<String, ?> parameters) {
		LOG.info("startAndWaitForJob " + jobName + " " + parameters);
		HashMap result = new HashMap(parameters);
		result.put("return_code", Long.valueOf(0));
		return result;
	}
}
