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
CREATE TABLE IF NOT EXISTS V_SH_SERVICE (
  serviceid VARCHAR(200) PRIMARY KEY,
  customerid VARCHAR(200),
  servicename VARCHAR(200),
  initiationdate VARCHAR(200),
  activationdate VARCHAR(200),
  modificationdate VARCHAR(200),
  state VARCHAR(200),
  type VARCHAR(200),
  contactperson VARCHAR(200),
  comments VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_VPN (
  serviceid VARCHAR(200) PRIMARY KEY,
  qosprofile_ce VARCHAR(200),
  qosprofile_pe VARCHAR(200),
  vpntopologytype VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_L3VPN (
  serviceid VARCHAR(200) PRIMARY KEY,
  multicast VARCHAR(200),
  parentid VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_SITE (
  serviceid VARCHAR(200) PRIMARY KEY,
  remoteasn VARCHAR(200),
  ospf_area VARCHAR(200),
  siteoforigin VARCHAR(200),
  managed BOOLEAN,
  multicast VARCHAR(200),
  postaladdress VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_ACCESSFLOW (
  serviceid VARCHAR(200) PRIMARY KEY,
  siteid VARCHAR(200),
  vlanid VARCHAR(200),
  pe_status VARCHAR(200),
  ce_status VARCHAR(200),
  accessnw_status VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_L3ACCESSFLOW (
  serviceid VARCHAR(200) PRIMARY KEY,
  ipnet VARCHAR(200),
  netmask VARCHAR(200),
  loopaddr VARCHAR(200),
  addressfamily VARCHAR(200),
  ce_based_qos BOOLEAN,
  domain_id VARCHAR(200),
  rp VARCHAR(200),
  mdtdata VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_FLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  attachmentid VARCHAR(200),
  qosprofile_in VARCHAR(200),
  qosprofile_out VARCHAR(200),
  ratelimit_in VARCHAR(200),
  ratelimit_out VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_CEFLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  ne_id VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_L3FLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  vrfname VARCHAR(200),
  pe_interfaceip VARCHAR(200),
  ce_interfaceip VARCHAR(200),
  protocol VARCHAR(200),
  ospf_id VARCHAR(200),
  rip_id VARCHAR(200),
  staticroutes VARCHAR(4000),
  maximum_prefix INT,
  soo_configured BOOLEAN,
  loopbackid VARCHAR(200),
  mcar VARCHAR(200),
  mcos VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_VPNMEMBERSHIP (
  vpnid VARCHAR(200),
  siteid VARCHAR(200),
  vpnname VARCHAR(200),
  sitename VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(200),
  PRIMARY KEY (vpnid, siteid)
);

CREATE TABLE IF NOT EXISTS V_SH_L3VPNMEMBERSHIP (
  vpnid VARCHAR(200),
  siteid VARCHAR(200),
  customername VARCHAR(200),
  joindate VARCHAR(200),
  PRIMARY KEY (vpnid, siteid)
);

CREATE TABLE IF NOT EXISTS V_SH_VPNFPMEMBERSHIP (
  vpnid VARCHAR(200),
  flowpointid VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(200),
  PRIMARY KEY (vpnid, flowpointid)
);

CREATE TABLE IF NOT EXISTS V_SH_VRF (
  vrfname VARCHAR(200),
  ne_id VARCHAR(200),
  rd VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(200),
  PRIMARY KEY (vrfname, ne_id)
);

CREATE TABLE IF NOT EXISTS V_SH_TMNCONNECTION (
  connectionid VARCHAR(200) PRIMARY KEY,
  ne1 VARCHAR(200),
  tp1 VARCHAR(200),
  networkid1 VARCHAR(200),
  ne2 VARCHAR(200),
  tp2 VARCHAR(200),
  networkid2 VARCHAR(200),
  marker VARCHAR(200),
  uploadstatus VARCHAR(200),
  dbprimarykey VARCHAR(200)
);

-- shadow copies of equipment and policies

-- end
