package com.hp.ov.activator.workorders;

import java.util.Comparator;
import java.util.Date;

/**
 * This standard class is used to compare vectors of WorkOrder objects.
 * 
 */

public class WorkOrdersComparator implements Comparator {
    int tog = 1;
    private int option = 0;

    // Option: 0 = by service id, 1 = by work order file name, 2 = by timestamp
    public WorkOrdersComparator(int opt) {
        option = opt;
    }

    /**
     * comparator method
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        String val1 = null;
        String val2 = null;
        Integer int1 = null;
        Integer int2 = null;
        Date date1 = null;
        Date date2 = null;
        switch (option) {
            case 0:
                if (obj1 != null) {
                    val1 = ((WorkOrder) obj1).getWorkOrderFile();
                    // The id is the text between the last "_" and ".xml", e.g.
                    // "Workorder_a_SetupSite_42.xml" gives 42. It is compared as a number, so 9
                    // sorts before 10. A non-numeric id throws NumberFormatException.
                    int serviceIdStart = val1.lastIndexOf("_") + 1;
                    int serviceIdEnd = val1.lastIndexOf(".xml");
                    int1 = new Integer(val1.substring(serviceIdStart, serviceIdEnd));
                }

                if (obj2 != null) {
                    val2 = ((WorkOrder) obj2).getWorkOrderFile();
                    int serviceIdStart2 = val2.lastIndexOf("_") + 1;
                    int serviceIdEnd2 = val2.lastIndexOf(".xml");
                    int2 = new Integer(val2.substring(serviceIdStart2, serviceIdEnd2));
                }

                return int1.compareTo(int2);

            case 1:
                if (obj1 != null)
                    val1 = ((WorkOrder) obj1).getWorkOrderFile();
                if (obj2 != null)
                    val2 = ((WorkOrder) obj2).getWorkOrderFile();
                // A null second name sorts the first one after it. A null first name sorts before
                // a non-null second name, and two null names compare as equal.
                if (val1 != null) {
                    if (val2 != null)
                        return val1.compareTo(val2);
                    else
                        return 1;
                }
                if (val2 == null)
                    return 0;

                break;

            case 2:
                if (obj1 != null)
                    date1 = ((WorkOrder) obj1).getTimeStamp();
                if (obj2 != null)
                    date2 = ((WorkOrder) obj2).getTimeStamp();

                // Ascending by timestamp, so the oldest work order comes first.
                return date1.compareTo(date2);
            default:
        }

        return -1;
    }

    /**
     * Over-ridden equals method.
     */
    @Override
    public boolean equals(Object o) {
        return o == this;
    }
}
