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
CREATE TABLE IF NOT EXISTS DL_CONFIGURATION (
  key VARCHAR(200) PRIMARY KEY,
  value VARCHAR(4000)
);

CREATE TABLE IF NOT EXISTS DL_ELEMENTCOMPONENT (
  ec_id VARCHAR(200) PRIMARY KEY,
  nnmi_id VARCHAR(200),
  ne_nnmi_id VARCHAR(200),
  parentec_id VARCHAR(200),
  name VARCHAR(200),
  description VARCHAR(200),
  state VARCHAR(200),
  ectype VARCHAR(200),
  type VARCHAR(200),
  componentnumber VARCHAR(200),
  capacity INT,
  nnmi_uuid VARCHAR(200),
  nnmi_lastupdate TIMESTAMP,
  statename VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS DL_ENRICHMENT (
  name VARCHAR(200) PRIMARY KEY,
  precedence INT,
  contents CLOB
);

CREATE TABLE IF NOT EXISTS DL_EXECUTIONSTATE (
  statename VARCHAR(200) PRIMARY KEY,
  statedescription VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS DL_TERMINATIONPOINT (
  nnmi_id VARCHAR(200) PRIMARY KEY,
  name VARCHAR(200),
  ne_nnmi_id VARCHAR(200),
  ec_nnmi_id VARCHAR(200),
  state VARCHAR(200),
  statename VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS DL_INTERFACE (
  nnmi_id VARCHAR(200) PRIMARY KEY,
  type VARCHAR(200),
  parentif VARCHAR(200),
  ipaddr VARCHAR(200),
  subtype VARCHAR(200),
  encapsulation VARCHAR(200),
  description VARCHAR(200),
  ifindex VARCHAR(200),
  activationstate VARCHAR(200),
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
  nnmi_lastupdate TIMESTAMP
);

CREATE TABLE IF NOT EXISTS DL_LINK (
  nnmi_id VARCHAR(200) PRIMARY KEY,
  name VARCHAR(200),
  ne1_nnmi_id VARCHAR(200),
  tp1_nnmi_id VARCHAR(200),
  ne2_nnmi_id VARCHAR(200),
  tp2_nnmi_id VARCHAR(200),
  type VARCHAR(200),
  nnmi_uuid VARCHAR(200),
  nnmi_lastupdatedata TIMESTAMP,
  statename VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS DL_NETWORK (
  id VARCHAR(200) PRIMARY KEY,
  finalid VARCHAR(200),
  name VARCHAR(200),
  statename VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS DL_NETWORKATTACHMENT (
  ne_nnmi_id VARCHAR(200),
  network VARCHAR(200),
  PRIMARY KEY (ne_nnmi_id, network)
);

CREATE TABLE IF NOT EXISTS DL_NETWORKELEMENT (
  nnmi_id VARCHAR(200) PRIMARY KEY,
  network VARCHAR(200),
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
  password VARCHAR(400),
  enablepassword VARCHAR(400),
  vendor VARCHAR(200),
  osversiongroup VARCHAR(200),
  osversion VARCHAR(200),
  elementtypegroup VARCHAR(200),
  elementtype VARCHAR(200),
  serialnumber VARCHAR(200),
  role VARCHAR(200),
  adminstate VARCHAR(200),
  lifecyclestate VARCHAR(200),
  rocommunity VARCHAR(200),
  rwcommunity VARCHAR(200),
  nnmi_uuid VARCHAR(200),
  nnmi_lastupdate TIMESTAMP,
  statename VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS DL_SCOPE (
  name VARCHAR(200) PRIMARY KEY,
  contents CLOB
);

CREATE TABLE IF NOT EXISTS DL_STATE (
  statename VARCHAR(200) PRIMARY KEY,
  statedescription VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS NNMICONFIGURATION (
  id VARCHAR(200) PRIMARY KEY,
  protocol VARCHAR(200),
  hostname VARCHAR(200),
  port VARCHAR(200),
  rediscover_enable BOOLEAN,
  customattributes_enable BOOLEAN,
  interfacegroup_enable BOOLEAN,
  enable_cl BOOLEAN
);

CREATE TABLE IF NOT EXISTS NACONFIGURATION (
  id VARCHAR(200) PRIMARY KEY,
  enable_proxy BOOLEAN,
  proxy_hostname VARCHAR(200),
  proxy_port VARCHAR(200),
  proxy_username VARCHAR(200),
  proxy_password VARCHAR(200),
  cl_protocol BOOLEAN,
  cl_hostname VARCHAR(200),
  cl_port VARCHAR(200),
  cl_username VARCHAR(200),
  cl_password VARCHAR(200),
  enable_cl BOOLEAN
);

CREATE TABLE IF NOT EXISTS IFACEUPLOADCONFIGURATION (
  id VARCHAR(200) PRIMARY KEY,
  demo_mode BOOLEAN,
  message_queue VARCHAR(200)
);

-- the settings rows that the integration screens edit (they create none)
INSERT INTO NNMICONFIGURATION (id, rediscover_enable, customattributes_enable, interfacegroup_enable, enable_cl)
  SELECT 'default', FALSE, FALSE, FALSE, FALSE FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM NNMICONFIGURATION WHERE id = 'default');
INSERT INTO NACONFIGURATION (id, enable_proxy, cl_protocol, enable_cl)
  SELECT 'default', FALSE, FALSE, FALSE FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM NACONFIGURATION WHERE id = 'default');
INSERT INTO IFACEUPLOADCONFIGURATION (id, demo_mode)
  SELECT 'default', FALSE FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM IFACEUPLOADCONFIGURATION WHERE id = 'default');

-- VPN inventory, equipment

-- VPN inventory, services

-- VPN inventory, QoS and provisioning settings

-- VPN inventory, LSPs, paths, multicast and route control

-- shadow copies of services

-- shadow copies of equipment and policies

-- end
