/*
 * Checks WorkOrder against four empty files it creates before each test in the folder that
 * getDirPath names, and deletes them afterwards. The folder may hold other files, so results are
 * filtered down to these four names. The tests look work orders up by service id, sort them three
 * ways with WorkOrdersComparator, delete one, and capture what main prints.
 */
package com.hp.ov.activator.workorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Work-order files in the folder that getDirPath() names: found, filtered, sorted, deleted. */
public class WorkOrderTest {
	/**
	 * Three names start with Workorder_ and carry service ids 9170, 91710 and 9180. The fourth
	 * starts with Other_ and is expected never to be listed.
	 */
	private static final String[] FILES = { "Workorder_a_SetupSite_9170.xml", "Workorder_b_SetupSite_91710.xml",
			"Workorder_c_SetupSite_9180.xml", "Other_c_SetupSite_9170.xml" };

	@Before
	public void files() throws Exception {
		File dir = new File(WorkOrder.getDirPath());
		dir.mkdirs();
		for (int i = 0; i < FILES.length; i++) {
			File file = new File(dir, FILES[i]);
			file.createNewFile();
			// Each file is one minute older than the one before it, so FILES[0] is the newest and
			// FILES[2] the oldest work order.
			file.setLastModified(1_700_000_000_000L - i * 60_000L);
		}
	}

	@After
	public void clean() {
		for (String name : FILES) {
			new File(WorkOrder.getDirPath(), name).delete();
		}
	}

	/**
	 * Keeps only this test's files, in the order the array holds them.
	 */
	private static List<String> names(WorkOrder[] orders) {
		List<String> names = new ArrayList<String>();
		for (WorkOrder order : orders) {
			if (Arrays.asList(FILES).contains(order.getWorkOrderFile())) {
				names.add(order.getWorkOrderFile());
			}
		}
		return names;
	}

	@Test
	public void theWorkOrdersOfAServiceIdAreFoundByItsWholeId() {
		assertEquals(Arrays.asList(FILES[0], FILES[1], FILES[2]), sorted(names(WorkOrder.initialiseWorkOrder(null))));
		// The lookup matches the whole id: "9170" does not return 91710, and the prefix "917"
		// returns nothing.
		assertEquals(Arrays.asList(FILES[0]), names(WorkOrder.initialiseWorkOrder("9170")));
		assertEquals(Arrays.asList(), names(WorkOrder.initialiseWorkOrder("917")));
		assertEquals(Arrays.asList(FILES[2]), names(WorkOrder.initialiseWorkOrder("9180")));
	}

	private static List<String> sorted(List<String> names) {
		names.sort(null);
		return names;
	}

	@Test
	public void theComparatorSortsByServiceIdNameOrTime() {
		WorkOrder[] orders = WorkOrder.initialiseWorkOrder(null);
		List<WorkOrder> mine = new ArrayList<WorkOrder>();
		for (WorkOrder order : orders) {
			if (names(new WorkOrder[] { order }).size() == 1) {
				mine.add(order);
			}
		}
		// Key 0 orders service ids as numbers, 9170 < 9180 < 91710. As text, "91710" would sort
		// before "9180".
		mine.sort(new WorkOrdersComparator(0));
		assertEquals(Arrays.asList(FILES[0], FILES[2], FILES[1]), names(mine.toArray(new WorkOrder[0])));
		mine.sort(new WorkOrdersComparator(1));
		assertEquals(Arrays.asList(FILES[0], FILES[1], FILES[2]), names(mine.toArray(new WorkOrder[0])));
		mine.sort(new WorkOrdersComparator(2));
		// Key 2 sorts by time, oldest first, which reverses FILES.
		assertEquals(Arrays.asList(FILES[2], FILES[1], FILES[0]), names(mine.toArray(new WorkOrder[0])));
	}

	@Test
	public void aWorkOrderIsDeletedOnceAndAMissingOneIsNot() throws Exception {
		assertTrue(WorkOrder.deleteWorkOrderFile(FILES[2]));
		// The second delete returns false because the file is already gone.
		assertFalse(WorkOrder.deleteWorkOrderFile(FILES[2]));
		assertEquals(Arrays.asList(), names(WorkOrder.initialiseWorkOrder("9180")));
	}

	@Test
	public void mainListsTheWorkOrders() {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		java.io.PrintStream console = System.out;
		// main writes to System.out, so output is captured here and the real stream restored in
		// finally, even if main throws.
		System.setOut(new java.io.PrintStream(out));
		try {
			WorkOrder.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString().contains("workorderFile is " + FILES[0]));
	}
}
