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
CREATE TABLE IF NOT EXISTS CR_VENDOR (
  vendorname VARCHAR(200) PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS CR_LINKTYPE (
  name VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_ELEMENTTYPEGROUP (
  name VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200),
  vendor VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_ELEMENTTYPE (
  type VARCHAR(200) PRIMARY KEY,
  elementtypegroupname VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_ELEMENTCOMPTYPE (
  type VARCHAR(200),
  elementtypegroupname VARCHAR(200),
  ectype VARCHAR(200),
  PRIMARY KEY (type, elementtypegroupname, ectype)
);

-- interfacetype: the name, as the bandwidth accounting report's given SQL reads it
CREATE TABLE IF NOT EXISTS CR_INTERFACETYPE (
  interfacetypename VARCHAR(200) PRIMARY KEY,
  interfacetype VARCHAR(200) GENERATED ALWAYS AS (interfacetypename),
  generictype VARCHAR(200),
  description VARCHAR(200),
  vendor VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_OSVERSIONGROUP (
  osversiongroupname VARCHAR(200) PRIMARY KEY,
  vendor VARCHAR(200),
  description VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_OSVERSION (
  osversionname VARCHAR(200) PRIMARY KEY,
  osversiongroup VARCHAR(200),
  description VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_PWPOLICY (
  pwpolicyid VARCHAR(200) PRIMARY KEY,
  name VARCHAR(200),
  description VARCHAR(200),
  usernameenabled BOOLEAN,
  username VARCHAR(200),
  password VARCHAR(1000),
  enablepassword VARCHAR(1000)
);

CREATE TABLE IF NOT EXISTS CR_ROUTERTEMPLATE (
  elementtypegroupname VARCHAR(200),
  osversiongroup VARCHAR(200),
  name VARCHAR(200),
  parser VARCHAR(200),
  clitemplate VARCHAR(200),
  PRIMARY KEY (elementtypegroupname, osversiongroup, name)
);

CREATE TABLE IF NOT EXISTS CR_DL_VENDORMAPPING (
  nnmi_vendor VARCHAR(200) PRIMARY KEY,
  hpsa_vendor VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_DL_ELEMENTTYPEMAPPING (
  id VARCHAR(200) PRIMARY KEY,
  devicemodel VARCHAR(200),
  elementtypegroup VARCHAR(200),
  elementtype VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_DL_ELEMENTCOMPTYPEMAPPING (
  id VARCHAR(200) PRIMARY KEY,
  cardtype VARCHAR(200),
  elementcomptype VARCHAR(200),
  elementtypegroupname VARCHAR(200),
  ectype VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS CR_DL_INTERFACETYPEMAPPING (
  id VARCHAR(200) PRIMARY KEY,
  iftype VARCHAR(200),
  vendor VARCHAR(200),
  elementtype_regexp VARCHAR(200),
  osversion_regexp VARCHAR(200),
  ifdescr_regexp VARCHAR(200),
  hpsatype VARCHAR(200),
  description VARCHAR(200)
);

-- discovery data and integration settings

-- VPN inventory, equipment

-- VPN inventory, services

-- VPN inventory, QoS and provisioning settings

-- VPN inventory, LSPs, paths, multicast and route control

-- shadow copies of services

-- shadow copies of equipment and policies

-- end
