-- Every table of the inventory, in its plainest form. Runs on the first use of a datasource.

-- activation errors
CREATE TABLE IF NOT EXISTS database_message (
  message_id VARCHAR(100) PRIMARY KEY,
  message BLOB,
  hostname VARCHAR(200),
  job_id INT,
  module_name VARCHAR(200),
  identifier VARCHAR(200),
  description VARCHAR(4000)
);

-- common resource model, topology
CREATE TABLE IF NOT EXISTS CR_REGION (
  name VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200)
);

-- common resource model, catalog

-- discovery data and integration settings

-- VPN inventory, equipment

-- VPN inventory, services

-- VPN inventory, QoS and provisioning settings

-- VPN inventory, LSPs, paths, multicast and route control

-- shadow copies of services

-- shadow copies of equipment and policies
CREATE TABLE IF NOT EXISTS V_SH_CUSTOMER (
  customerid VARCHAR(200) PRIMARY KEY,
  customername VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS V_SH_CUSTOMERMAPPING (
  sh_customerid VARCHAR(200) PRIMARY KEY,
  customerid VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_SH_IDENTIFIERS (
  max_serviceid VARCHAR(200) PRIMARY KEY,
  max_customerid VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_SH_RC (
  rcname VARCHAR(200) PRIMARY KEY,
  l3vpnid VARCHAR(200),
  rtexport VARCHAR(200),
  rtimport VARCHAR(200),
  type VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS V_SH_RCMEMBERSHIP (
  rcname VARCHAR(200),
  ne_id VARCHAR(200),
  vrfname VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000),
  PRIMARY KEY (rcname, vrfname, ne_id)
);
CREATE TABLE IF NOT EXISTS V_SH_QOSPROFILE (
  qosprofilename VARCHAR(200) PRIMARY KEY,
  customerid VARCHAR(200),
  prefix VARCHAR(200),
  layer VARCHAR(200),
  description VARCHAR(200),
  peqosprofilename VARCHAR(200),
  profilename_in VARCHAR(200),
  profilename_out VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000),
  marker VARCHAR(200),
  compliant VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_SH_POLICYMAPPING (
  tclassname VARCHAR(200),
  profilename VARCHAR(200),
  exp VARCHAR(200),
  dscp VARCHAR(200),
  percentage VARCHAR(200),
  position VARCHAR(200),
  plp VARCHAR(200),
  queuename VARCHAR(200),
  cosname VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000),
  PRIMARY KEY (tclassname, profilename)
);
CREATE TABLE IF NOT EXISTS V_SH_TRAFFICCLASSIFIER (
  name VARCHAR(200) PRIMARY KEY,
  customerid VARCHAR(200),
  dscps VARCHAR(200),
  filter VARCHAR(200),
  coss VARCHAR(200),
  layer VARCHAR(200),
  compliant VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS V_SH_IPNET (
  ipnetaddr VARCHAR(200) PRIMARY KEY,
  pe1_ipaddr VARCHAR(200),
  ce1_ipaddr VARCHAR(200),
  pe2_ipaddr VARCHAR(200),
  ce2_ipaddr VARCHAR(200),
  netmask VARCHAR(200),
  hostmask VARCHAR(200),
  poolname VARCHAR(200),
  ipnetaddrstr VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS V_SH_NETWORKELEMENT (
  networkelementid VARCHAR(200) PRIMARY KEY,
  networkid VARCHAR(200),
  name VARCHAR(200),
  description VARCHAR(200),
  location VARCHAR(200),
  ip VARCHAR(200),
  management_ip VARCHAR(200),
  managementinterface VARCHAR(200),
  usernameenabled BOOLEAN,
  username VARCHAR(200),
  password VARCHAR(200),
  enablepassword VARCHAR(200),
  vendor VARCHAR(200),
  osversion VARCHAR(200),
  elementtype VARCHAR(200),
  serialnumber VARCHAR(200),
  role VARCHAR(200),
  state VARCHAR(200),
  lifecyclestate VARCHAR(200),
  backup BOOLEAN,
  schpolicyname VARCHAR(200),
  rocommunity VARCHAR(200),
  rwcommunity VARCHAR(200),
  managed VARCHAR(200),
  present VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS V_SH_CEROUTER (
  networkelementid VARCHAR(200) PRIMARY KEY,
  ce_loopbackpool VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_SH_TERMINATIONPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  name VARCHAR(200),
  ne_id VARCHAR(200),
  ec_id VARCHAR(200),
  state VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS V_SH_INTERFACE (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  type VARCHAR(200),
  parentif VARCHAR(200),
  ipaddr VARCHAR(200),
  subtype VARCHAR(200),
  encapsulation VARCHAR(200),
  ifindex VARCHAR(200),
  activestate VARCHAR(200),
  usagestate VARCHAR(200),
  vlanid VARCHAR(200),
  dlci INT,
  timeslots VARCHAR(200),
  slotsnumber INT,
  bandwidth INT,
  lmitype VARCHAR(200),
  intftype VARCHAR(200),
  bundlekey VARCHAR(200),
  bundleid VARCHAR(200)
);

-- end
