package com.hp.ov.activator.inventory;

import com.hp.ov.activator.mwfm.WFManager;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.rules.ExternalResource;

/**
 * The jobs that the screens ask the WFManager stand-in to start during one test, as it logs them
 * ("startAndWaitForJob Name {parameter=value, ...}"): {@code @Rule public final Jobs jobs = new Jobs();}
 */
public class Jobs extends ExternalResource {
	private static final Logger WORKFLOWS = Logger.getLogger(WFManager.class.getName());
	private final List<String> started = new ArrayList<String>();
	private final Handler recorder = new Handler() {
		public void publish(LogRecord record) {
			started.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	protected void before() {
		WORKFLOWS.addHandler(recorder);
	}

	protected void after() {
		WORKFLOWS.removeHandler(recorder);
	}

	public List<String> started() {
		return started;
	}
}
