/*
 * Stand-in for the host platform's workflow engine session (not to be had here).
 * It starts no job: it logs the job name and its parameters and returns an empty result map,
 * so that the caller's success path runs.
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
		return new HashMap();
	}
}
