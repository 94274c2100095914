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
CREATE TABLE IF NOT EXISTS V_RC (
  rcname VARCHAR(200) PRIMARY KEY,
  vpnname VARCHAR(200),
  l3vpnid VARCHAR(200),
  asn VARCHAR(200),
  rtexport VARCHAR(200),
  rtimport VARCHAR(200),
  type VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_RCMEMBERSHIP (
  rcname VARCHAR(200),
  vrfname VARCHAR(200),
  ne_id VARCHAR(200),
  PRIMARY KEY (rcname, vrfname, ne_id)
);
CREATE TABLE IF NOT EXISTS V_PATH (
  pathid VARCHAR(200) PRIMARY KEY,
  tporigin VARCHAR(200),
  tpdestination VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_PATHCONNECTION (
  ordernumber INT PRIMARY KEY,
  connectionid VARCHAR(200),
  pathid VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_LSPPARAMETERS (
  idname VARCHAR(200) PRIMARY KEY,
  lspenabled BOOLEAN,
  lsptierenabled BOOLEAN,
  multicastlspenabled BOOLEAN,
  aggregatelspenabled BOOLEAN,
  aggregatelsptierenabled BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_MULTICASTPARAMETERS (
  idname VARCHAR(200) PRIMARY KEY,
  advancedjunipermulticast BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_MCASTMIGRATIONPARAM (
  idname VARCHAR(200) PRIMARY KEY,
  maxmigrationjobs INT
);
CREATE TABLE IF NOT EXISTS V_MCASTPROFILEMEMBERSHIP (
  mcastprofileid VARCHAR(200),
  attachmentid VARCHAR(200),
  PRIMARY KEY (mcastprofileid, attachmentid)
);
CREATE TABLE IF NOT EXISTS V_LSPVPNMEMBERSHIP (
  vpnid VARCHAR(200),
  lspid VARCHAR(200),
  PRIMARY KEY (vpnid, lspid)
);
CREATE TABLE IF NOT EXISTS V_LSPPROFILE (
  lspprofilename VARCHAR(200) PRIMARY KEY,
  lspprofileversion VARCHAR(200),
  type VARCHAR(200),
  cos VARCHAR(200),
  ct VARCHAR(200),
  bwalgorithm VARCHAR(200),
  bwallocation VARCHAR(200),
  lspfilter VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_MULTICASTSITE (
  attachmentid VARCHAR(200) PRIMARY KEY,
  rpmode VARCHAR(200),
  rpaddress VARCHAR(200),
  multicastloopbackaddress VARCHAR(200),
  msdplocaladdress VARCHAR(200),
  msdppeeraddress VARCHAR(200),
  virtualtunnelid VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_LSPCONNECTION (
  headpe VARCHAR(200),
  tailpe VARCHAR(200),
  usagemode VARCHAR(200),
  vpnid VARCHAR(200),
  PRIMARY KEY (headpe, tailpe, usagemode, vpnid)
);
CREATE TABLE IF NOT EXISTS V_LSP (
  lspid VARCHAR(200) PRIMARY KEY,
  tunnelid VARCHAR(200),
  headpe VARCHAR(200),
  headpename VARCHAR(200),
  tailpe VARCHAR(200),
  tailpename VARCHAR(200),
  headip VARCHAR(200),
  tailip VARCHAR(200),
  headvpnip VARCHAR(200),
  tailvpnip VARCHAR(200),
  bandwidth VARCHAR(200),
  terminationpointid VARCHAR(200),
  activationstate VARCHAR(200),
  adminstate VARCHAR(200),
  activationdate VARCHAR(200),
  modificationdate VARCHAR(200),
  lspprofilename VARCHAR(200),
  usagemode VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_MULTICASTPROFILE (
  mcastprofileid VARCHAR(200) PRIMARY KEY,
  vpnid VARCHAR(200),
  multicastgroup VARCHAR(200),
  multicastsource VARCHAR(200),
  cos VARCHAR(200),
  bandwidth VARCHAR(200)
);

-- shadow copies of services

-- shadow copies of equipment and policies

-- end
