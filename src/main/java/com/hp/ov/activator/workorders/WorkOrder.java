/*
 * Records a work-order file name together with the file's last-modified time. Static helpers pick
 * the work-order directory from the operating system name. They scan that directory for setup-site
 * work-order files, optionally only those for one service id, and delete a file there by name.
 * initialiseWorkOrder builds one instance per matching file, and main prints those results.
 */
package com.hp.ov.activator.workorders;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Represents a work order file in the Service Activator temporary directory,
 * together with its timestamp.
 * 
 */

public class WorkOrder implements Serializable {
    protected String workOrderFile;
    protected Date timeStamp;
    /**
     * Fixed serial id; changing it stops previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 42L;

    public WorkOrder() {

    }

    public WorkOrder(String workOrderFile, Date timeStamp) {

        this.timeStamp = timeStamp;
        this.workOrderFile = workOrderFile;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;

    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    // This method returns the WorkOrders Dir.
    public static String getDirPath() {
        String dirPath = File.separator + "var" + File.separator + "opt" + File.separator
                + "OV" + File.separator + "ServiceActivator" + File.separator + "tmp";
        String sysName = System.getProperty("os.name");
        // Any OS name containing "win" in any letter case, such as "Windows 10", switches to the
        // fixed drive-C path.
        if (sysName.toLowerCase().indexOf("win") > -1) {
            dirPath = "c:" + File.separator + "HP" + File.separator + "OpenView"
                    + File.separator + "ServiceActivator" + File.separator + "var"
                    + File.separator + "tmp";
        }
        return dirPath;
    }

    /*
     * @return String is returned contains the FileName in WorkOrder.
     */

    public String getWorkOrderFile() {
        return workOrderFile;
    }

    // Updates WorkOrderFile.
    public void setWorkOrderFile(String workOrderFile) {
        this.workOrderFile = workOrderFile;
    }

    public static boolean deleteWorkOrderFile(String workOrderFile) throws Exception {
        final String path = getDirPath();
        // The name is resolved inside the work-order directory; a missing or undeletable file
        // yields false rather than an exception.
        return new File(path, workOrderFile).delete();
    }

    // Initialises WorkOrders Array.
    public static WorkOrder[] initialiseWorkOrder(String serviceId) {
        File tempFile = null;
        File filesPath = null;
        boolean found = false;
        Date date = null;
        Vector workOrders = null;
        try {
            final String path = getDirPath();
            filesPath = new File(path);
            // When the directory is absent the list stays null, and the check below returns an
            // empty array instead.
            if (filesPath.exists()) {
                String[] listOfFiles = filesPath.list();
                workOrders = new Vector();
                for (int i = 0; i < listOfFiles.length; i++) {
                    // A null or blank service id selects every setup-site work order regardless of
                    // its id.
                    if (null != serviceId && !serviceId.trim().isEmpty()) {
                        // serviceId is matched literally and must be followed by the end of the
                        // name or a non-alphanumeric character, so "12" does not match
                        // "_SetupSite_123.xml". At least one character must precede "_SetupSite_".
                        found = Pattern.matches("Workorder_.*._SetupSite_" + Pattern.quote(serviceId)
                                + "([^A-Za-z0-9].*)?", listOfFiles[i]);
                        System.out.println("the found in if condition is" + found);
                    } else {
                        // Pattern.matches must cover the whole file name, not just a part of it.
                        found = Pattern.matches("Workorder_.*._SetupSite_.*",
                                listOfFiles[i]);

                        System.out.println(" in elseeeeee condition is" + listOfFiles[i]);
                    }
                    // File.list gives bare names, so the full path is rebuilt to read the file's
                    // timestamp.
                    tempFile = new File(path + File.separator + listOfFiles[i]);

                    if (found) {
                        // lastModified returns 0 for a file that has vanished since listing,
                        // giving the epoch date.
                        date = new Date(tempFile.lastModified());
                        workOrders.add(new WorkOrder(listOfFiles[i], date));
                    }

                }
            }
            if (workOrders == null) {
                return new WorkOrder[0];
            }
            // Results keep directory listing order; nothing here sorts them.
            WorkOrder[] resultArray = new WorkOrder[workOrders.size()];
            workOrders.copyInto(resultArray);
            return resultArray;
        } catch (Throwable e1) {

            // The try body throws only unchecked exceptions, so rethrowing Throwable needs no
            // throws clause.
            throw e1;
        }

    }

    public static void main(String args[]) {

        WorkOrder obj = new WorkOrder();
        // A null service id lists every setup-site work order.
        WorkOrder workOrders[] = WorkOrder.initialiseWorkOrder(null);
        for (int i = 0; i < workOrders.length; i++) {

            System.out.println("timeStamp is " + workOrders[i].getTimeStamp()
                    + " workorderFile is " + workOrders[i].getWorkOrderFile());

        }

    }
}
