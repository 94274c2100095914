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
CREATE TABLE IF NOT EXISTS CR_LOCATION (
  name VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200),
  region VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS CR_NETWORK (
  networkid VARCHAR(200) PRIMARY KEY,
  name VARCHAR(200),
  type VARCHAR(200),
  asn VARCHAR(200),
  region VARCHAR(200),
  parentnetworkid VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS CR_NETWORKELEMENT (
  networkelementid VARCHAR(200) PRIMARY KEY,
  networkid VARCHAR(200),
  name VARCHAR(200),
  description VARCHAR(200),
  location VARCHAR(200),
  ip VARCHAR(200),
  management_ip VARCHAR(200),
  managementinterface VARCHAR(200),
  pwpolicyenabled BOOLEAN,
  pwpolicy VARCHAR(200),
  usernameenabled BOOLEAN,
  username VARCHAR(200),
  password VARCHAR(1000),
  enablepassword VARCHAR(1000),
  effectiveusernameenabled BOOLEAN,
  effectiveusername VARCHAR(200),
  effectivepassword VARCHAR(200),
  effectiveenablepassword VARCHAR(200),
  vendor VARCHAR(200),
  osversion VARCHAR(200),
  elementtype VARCHAR(200),
  serialnumber VARCHAR(200),
  role VARCHAR(200),
  adminstate VARCHAR(200),
  lifecyclestate VARCHAR(200),
  rocommunity VARCHAR(200),
  rwcommunity VARCHAR(200),
  nnmi_uuid VARCHAR(200),
  nnmi_id VARCHAR(200),
  nnmi_lastupdate TIMESTAMP,
  region VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS CR_NETWORKATTACHMENT (
  networkelementid VARCHAR(200),
  networkid VARCHAR(200),
  PRIMARY KEY (networkid, networkelementid)
);
CREATE TABLE IF NOT EXISTS CR_NETWORKELEMENTDATALOADDATA (
  ne_id VARCHAR(200) PRIMARY KEY,
  statename VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS CR_TERMINATIONPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  name VARCHAR(200),
  ne_id VARCHAR(200),
  ec_id VARCHAR(200),
  state VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS CR_INTERFACE (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  type VARCHAR(200),
  parentif VARCHAR(200),
  ipaddr VARCHAR(200),
  subtype VARCHAR(200),
  encapsulation VARCHAR(200),
  description VARCHAR(200),
  ifindex VARCHAR(200),
  activationstate VARCHAR(200),
  originalactivationstate VARCHAR(200),
  usagestate VARCHAR(200),
  vlanid VARCHAR(200),
  vlanmode VARCHAR(200),
  dlci VARCHAR(200),
  timeslots VARCHAR(200),
  numberofslots VARCHAR(200),
  bandwidth VARCHAR(200),
  lmitype VARCHAR(200),
  intftype VARCHAR(200),
  bundlekey VARCHAR(200),
  bundleid VARCHAR(200),
  nnmi_uuid VARCHAR(200),
  nnmi_id VARCHAR(200),
  nnmi_lastupdate TIMESTAMP,
  states VARCHAR(200),
  activestate VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS CR_ELEMENTCOMPONENT (
  elementcomponentid VARCHAR(200) PRIMARY KEY,
  ne_id VARCHAR(200),
  parentec_id VARCHAR(200),
  name VARCHAR(200),
  description VARCHAR(200),
  state VARCHAR(200),
  ectype VARCHAR(200),
  type VARCHAR(200),
  othertype VARCHAR(200),
  componentnumber VARCHAR(200),
  capacity INT,
  nnmi_uuid VARCHAR(200),
  nnmi_id VARCHAR(200),
  nnmi_lastupdate TIMESTAMP,
  componenttype VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS CR_LINK (
  linkid VARCHAR(200) PRIMARY KEY,
  name VARCHAR(200),
  n1 VARCHAR(200),
  ne1 VARCHAR(200),
  tp1 VARCHAR(200),
  oldtype VARCHAR(200),
  type VARCHAR(200),
  attach BOOLEAN,
  network VARCHAR(200),
  n2 VARCHAR(200),
  ne2 VARCHAR(200),
  tp2 VARCHAR(200),
  portmode VARCHAR(200),
  roles VARCHAR(200),
  nnmi_uuid VARCHAR(200),
  nnmi_id VARCHAR(200),
  nnmi_lastupdatedata TIMESTAMP
);

-- common resource model, catalog

-- discovery data and integration settings

-- VPN inventory, equipment

-- VPN inventory, services

-- VPN inventory, QoS and provisioning settings

-- VPN inventory, LSPs, paths, multicast and route control

-- shadow copies of services

-- shadow copies of equipment and policies

-- end
