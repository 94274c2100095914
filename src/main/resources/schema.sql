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
CREATE TABLE IF NOT EXISTS V_ACTIVEPOLICIES (
  id VARCHAR(200) PRIMARY KEY,
  schedulingpolicyname VARCHAR(200),
  retrievalpolicyname VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_ADAPTIVEMODE (
  idname VARCHAR(200) PRIMARY KEY,
  adaptivemodeenabled BOOLEAN,
  dynamicmodeenabled BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_CRMPORTALPARAMETERS (
  idname VARCHAR(200) PRIMARY KEY,
  reusesitesdefault BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_DEACTIVATIONMAPPING (
  activationname VARCHAR(200) PRIMARY KEY,
  deactivationname VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_DELAYEDACTIVATION (
  daname VARCHAR(200) PRIMARY KEY,
  days INT,
  hours INT,
  minutes INT,
  numberofretries INT
);
CREATE TABLE IF NOT EXISTS V_L2INTERFACETYPES (
  type VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_PRIORITYMAP (
  priorityname VARCHAR(200) PRIMARY KEY,
  priority INT
);
CREATE TABLE IF NOT EXISTS V_PROTOCOLTYPES (
  protocoltype VARCHAR(200) PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS V_WO_DIST (
  manual VARCHAR(200) PRIMARY KEY,
  email VARCHAR(200),
  webserver VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_WORKORDERURL (
  wodistributionid BIGINT PRIMARY KEY,
  webserver VARCHAR(200),
  email VARCHAR(200),
  location VARCHAR(200),
  region VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_SERVICEMAPPING (
  actionname VARCHAR(200),
  service_name VARCHAR(200),
  workflow_name VARCHAR(200),
  autoundo VARCHAR(200),
  PRIMARY KEY (actionname, service_name)
);
CREATE TABLE IF NOT EXISTS V_SERVICEPARAMETER (
  serviceid VARCHAR(200),
  attribute VARCHAR(200),
  value VARCHAR(200),
  PRIMARY KEY (serviceid, attribute)
);
CREATE TABLE IF NOT EXISTS V_SETUPCE_WORKORDER (
  serviceid VARCHAR(200) PRIMARY KEY,
  woname VARCHAR(200),
  creationtime TIMESTAMP,
  wo_content CLOB
);
CREATE TABLE IF NOT EXISTS V_QUEUE (
  name VARCHAR(200) PRIMARY KEY,
  type VARCHAR(200),
  state VARCHAR(200),
  emailserver VARCHAR(200),
  nb_service VARCHAR(200),
  sleeptime INT
);
CREATE TABLE IF NOT EXISTS V_QUEUE_MESSAGE (
  messageid VARCHAR(200) PRIMARY KEY,
  queuename VARCHAR(200),
  messagestate VARCHAR(200),
  destination VARCHAR(200),
  messagename VARCHAR(200),
  message CLOB
);
CREATE TABLE IF NOT EXISTS V_QOSPROFILE (
  qosprofilename VARCHAR(200) PRIMARY KEY,
  customerid VARCHAR(200),
  prefix VARCHAR(200),
  layer VARCHAR(200),
  peqosprofilename VARCHAR(200),
  profilename_in VARCHAR(200),
  profilename_out VARCHAR(200),
  description VARCHAR(200),
  compliant VARCHAR(200),
  addressfamily VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_POLICYMAPPING (
  tclassname VARCHAR(200),
  profilename VARCHAR(200),
  exp VARCHAR(200),
  dscp VARCHAR(200),
  percentage VARCHAR(200),
  position VARCHAR(200),
  plp VARCHAR(200),
  queuename VARCHAR(200),
  cosname VARCHAR(200),
  PRIMARY KEY (tclassname, profilename)
);
CREATE TABLE IF NOT EXISTS V_EXPMAPPING (
  position VARCHAR(200) PRIMARY KEY,
  classname VARCHAR(200),
  expvalue VARCHAR(200),
  dscpvalue VARCHAR(200),
  plp VARCHAR(200),
  queuename VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_TRAFFICCLASSIFIER (
  name VARCHAR(200) PRIMARY KEY,
  customerid VARCHAR(200),
  layer VARCHAR(200),
  dscps VARCHAR(200),
  filter VARCHAR(200),
  coss VARCHAR(200),
  compliant VARCHAR(200),
  addressfamily VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_RATELIMIT (
  ratelimitname VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200),
  averagebw BIGINT,
  burstnormal BIGINT,
  burstmaximum BIGINT,
  compliant VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_SERVICEMULTIPLEX (
  servicemultiplexid VARCHAR(200) PRIMARY KEY,
  vendor VARCHAR(200),
  cardtype VARCHAR(200),
  existingservicetype VARCHAR(200),
  requestedservicetype VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_IPADDRPOOL (
  name VARCHAR(200) PRIMARY KEY,
  ipnet VARCHAR(200),
  mask VARCHAR(200),
  ipnetaddress VARCHAR(200),
  type VARCHAR(200),
  addressfamily VARCHAR(200),
  isdynamic BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_IPNET (
  ipnetaddr VARCHAR(200) PRIMARY KEY,
  pe1_ipaddr VARCHAR(200),
  ce1_ipaddr VARCHAR(200),
  pe2_ipaddr VARCHAR(200),
  ce2_ipaddr VARCHAR(200),
  netmask VARCHAR(200),
  hostmask VARCHAR(200),
  poolname VARCHAR(200),
  ipnetaddrstr VARCHAR(200),
  parentipnetaddr VARCHAR(200),
  startaddress VARCHAR(200),
  numberofentries VARCHAR(200),
  addressfamily VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_IPHOST (
  ip VARCHAR(200) PRIMARY KEY,
  poolname VARCHAR(200),
  ipstr VARCHAR(200),
  parentipnetaddr VARCHAR(200),
  startaddress VARCHAR(200),
  numberofentries VARCHAR(200),
  addressfamily VARCHAR(200)
);

-- VPN inventory, LSPs, paths, multicast and route control

-- shadow copies of services

-- shadow copies of equipment and policies

-- end
