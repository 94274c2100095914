-- Every table of the inventory, in its plainest form. Runs on the first use of a datasource.
-- The key of a table that extends its parent's references it: deleting the parent's row deletes the rest.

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
  terminationpointid VARCHAR(200) PRIMARY KEY REFERENCES CR_TERMINATIONPOINT ON DELETE CASCADE,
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

-- interfacetype: the name, as the bandwidth accounting report's SQL reads it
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
  nnmi_id VARCHAR(200) PRIMARY KEY REFERENCES DL_TERMINATIONPOINT ON DELETE CASCADE,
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
CREATE TABLE IF NOT EXISTS V_NETWORK (
  networkid VARCHAR(200) PRIMARY KEY REFERENCES CR_NETWORK ON DELETE CASCADE,
  isservice BOOLEAN,
  asnc VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_NETWORKELEMENT (
  networkelementid VARCHAR(200) PRIMARY KEY REFERENCES CR_NETWORKELEMENT ON DELETE CASCADE,
  regionne VARCHAR(200),
  pwpolicyenabledc VARCHAR(200),
  usernameenabledc VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_PEROUTER (
  networkelementid VARCHAR(200) PRIMARY KEY REFERENCES V_NETWORKELEMENT ON DELETE CASCADE,
  regionpe VARCHAR(200),
  bgpdiscovery BOOLEAN,
  bgpdiscoveryc VARCHAR(200),
  tier VARCHAR(200),
  backup BOOLEAN,
  backupc VARCHAR(200),
  schpolicyname VARCHAR(200),
  skipactivation BOOLEAN,
  isdynamic BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_CEROUTER (
  networkelementid VARCHAR(200) PRIMARY KEY REFERENCES V_NETWORKELEMENT ON DELETE CASCADE,
  regionce VARCHAR(200),
  backup BOOLEAN,
  backupc VARCHAR(200),
  schpolicyname VARCHAR(200),
  skipactivation BOOLEAN,
  managed VARCHAR(200),
  managedc VARCHAR(200),
  ce_loopbackpool VARCHAR(200),
  isdynamic BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_SWITCH (
  networkelementid VARCHAR(200) PRIMARY KEY REFERENCES V_NETWORKELEMENT ON DELETE CASCADE,
  regionswitch VARCHAR(200),
  backup BOOLEAN,
  backupc VARCHAR(200),
  schpolicyname VARCHAR(200),
  skipactivation BOOLEAN,
  isdynamic BOOLEAN
);
CREATE TABLE IF NOT EXISTS V_INTERFACE (
  terminationpointid VARCHAR(200) PRIMARY KEY REFERENCES CR_INTERFACE ON DELETE CASCADE,
  ne VARCHAR(200),
  ec VARCHAR(200),
  parentifc VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_ACCESSNETWORK (
  networkid VARCHAR(200) PRIMARY KEY REFERENCES CR_NETWORK ON DELETE CASCADE,
  state VARCHAR(200),
  managementvlans VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_ACCESSLINK (
  linkid VARCHAR(200) PRIMARY KEY REFERENCES CR_LINK ON DELETE CASCADE,
  attachmentid VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS V_INTERFACERECOVERED (
  sourcetpid VARCHAR(200) PRIMARY KEY,
  targettpid VARCHAR(200),
  total INT,
  success INT,
  failed INT
);
CREATE TABLE IF NOT EXISTS V_VLANRANGE (
  vlanrangeid VARCHAR(200),
  usage VARCHAR(200),
  allocation VARCHAR(200),
  startvalue INT,
  endvalue INT,
  description VARCHAR(200),
  region VARCHAR(200),
  PRIMARY KEY (vlanrangeid, usage, allocation, region)
);
CREATE TABLE IF NOT EXISTS V_DLCIRANGE (
  dlcirangeid VARCHAR(200),
  usage VARCHAR(200),
  allocation VARCHAR(200),
  startvalue INT,
  endvalue INT,
  description VARCHAR(200),
  region VARCHAR(200),
  PRIMARY KEY (dlcirangeid, usage, allocation, region)
);

CREATE TABLE IF NOT EXISTS V_ISP (
  idname VARCHAR(200) PRIMARY KEY,
  spname VARCHAR(200),
  ip VARCHAR(200),
  backupdirectory VARCHAR(200),
  asn VARCHAR(200),
  adminvpnenabled BOOLEAN,
  errorqueue VARCHAR(200),
  notificationqueue VARCHAR(200),
  confirmationqueue VARCHAR(200),
  timedservicequeue VARCHAR(200),
  timeout INT,
  version VARCHAR(200),
  demomode BOOLEAN,
  naparentgroupname VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SCHEDULINGPOLICY (
  schedulingpolicyname VARCHAR(200) PRIMARY KEY,
  startingtime TIMESTAMP,
  periodicity INT,
  refreshinterval INT,
  backupsnumber INT
);

CREATE TABLE IF NOT EXISTS V_SCHJOB (
  routerid VARCHAR(200) PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS V_SCHSETTINGS (
  key VARCHAR(200) PRIMARY KEY,
  value VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_RETRIEVALMETHOD (
  retrievalname VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_RETRIEVALPOLICY (
  retrievalpolicyname VARCHAR(200) PRIMARY KEY,
  firstmethod VARCHAR(200),
  secondmethod VARCHAR(200),
  thirdmethod VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_MEMORYTYPES (
  memorytype VARCHAR(200),
  targettype VARCHAR(200),
  os VARCHAR(200),
  type VARCHAR(200),
  PRIMARY KEY (memorytype, os, type)
);

CREATE TABLE IF NOT EXISTS V_ACTIONTEMPLATES (
  elementtype VARCHAR(200),
  osversion VARCHAR(200),
  role VARCHAR(200),
  activationname VARCHAR(200),
  clitemplate VARCHAR(200),
  PRIMARY KEY (elementtype, osversion, role, activationname)
);

-- equipmentconfiguration and v_backupref: as the router update screens' SQL names them
CREATE TABLE IF NOT EXISTS EQUIPMENTCONFIGURATION (
  equipmentid VARCHAR(200),
  timestamp TIMESTAMP,
  version VARCHAR(200),
  data CLOB,
  lastaccesstime VARCHAR(200),
  memorytype VARCHAR(200),
  createdby VARCHAR(200),
  modifiedby VARCHAR(200),
  dirtyflag VARCHAR(200),
  PRIMARY KEY (equipmentid, timestamp)
);

CREATE TABLE IF NOT EXISTS V_BACKUPREF (
  eqid VARCHAR(200),
  creationtime TIMESTAMP,
  createdby VARCHAR(200),
  configtime TIMESTAMP,
  retrievalname VARCHAR(200),
  comments VARCHAR(600),
  PRIMARY KEY (eqid, creationtime)
);

CREATE TABLE IF NOT EXISTS V_NEXTTIER (
  originnetworkelementid VARCHAR(200),
  nexttiernetworkelementid VARCHAR(200),
  PRIMARY KEY (originnetworkelementid, nexttiernetworkelementid)
);

-- the scheduler settings that the router screens set (they create none)
INSERT INTO V_SCHSETTINGS (key, value)
  SELECT 'reload', 'false' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM V_SCHSETTINGS WHERE key = 'reload');
INSERT INTO V_SCHSETTINGS (key, value)
  SELECT 'delete', 'false' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM V_SCHSETTINGS WHERE key = 'delete');

-- VPN inventory, services
CREATE TABLE IF NOT EXISTS V_SERVICE (
  serviceid VARCHAR(200) PRIMARY KEY,
  customerid VARCHAR(200),
  customer VARCHAR(200),
  contactperson VARCHAR(200),
  servicename VARCHAR(200),
  initiationdate VARCHAR(200),
  activationdate VARCHAR(200),
  modificationdate VARCHAR(200),
  state VARCHAR(200),
  type VARCHAR(200),
  comments VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_VPN (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SERVICE ON DELETE CASCADE,
  name VARCHAR(200),
  qosprofile_ce VARCHAR(200),
  qosprofile_pe VARCHAR(200),
  vpntopologytype VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_L3VPN (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_VPN ON DELETE CASCADE,
  addressfamily VARCHAR(200),
  multicast VARCHAR(200),
  parentid VARCHAR(200),
  rcflag VARCHAR(200),
  rtexport VARCHAR(200),
  rtimport VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_L2VPN (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_VPN ON DELETE CASCADE,
  fixed BOOLEAN,
  interfacetype VARCHAR(200),
  vlanid VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SITE (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SERVICE ON DELETE CASCADE,
  sitename VARCHAR(200),
  postaladdress VARCHAR(200),
  region VARCHAR(200),
  vpnname VARCHAR(200),
  managed BOOLEAN,
  managedstr VARCHAR(200),
  remoteasn VARCHAR(200),
  siteoforigin VARCHAR(200),
  ospf_area VARCHAR(200),
  protocol VARCHAR(200),
  staticroutes VARCHAR(200),
  multicast VARCHAR(200),
  l3flowpointid VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_ACCESSFLOW (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SERVICE ON DELETE CASCADE,
  name VARCHAR(200),
  siteid VARCHAR(200),
  vpnname VARCHAR(200),
  vlanid VARCHAR(200),
  pe_status VARCHAR(200),
  ce_status VARCHAR(200),
  accessnw_status VARCHAR(200),
  asbr_status VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_L3ACCESSFLOW (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_ACCESSFLOW ON DELETE CASCADE,
  addressfamily VARCHAR(200),
  ipnet VARCHAR(200),
  netmask VARCHAR(200),
  secondaryipnet VARCHAR(200),
  secondarynetmask VARCHAR(200),
  loopaddr VARCHAR(200),
  ce_based_qos BOOLEAN,
  domain_id VARCHAR(200),
  mdtdata VARCHAR(200),
  rp VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_L2ACCESSFLOW (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_ACCESSFLOW ON DELETE CASCADE,
  interfacetype VARCHAR(200),
  vlanmapping BOOLEAN
);

CREATE TABLE IF NOT EXISTS V_FLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  attachmentid VARCHAR(200),
  usagemode VARCHAR(200),
  qosprofile_in VARCHAR(200),
  qosprofile_out VARCHAR(200),
  ratelimit_in VARCHAR(200),
  ratelimit_out VARCHAR(200),
  qoschildenabled BOOLEAN
);

CREATE TABLE IF NOT EXISTS V_L3FLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY REFERENCES V_FLOWPOINT ON DELETE CASCADE,
  vrfname VARCHAR(200),
  pe_interfaceip VARCHAR(200),
  ce_interfaceip VARCHAR(200),
  pe_interfacesecondaryip VARCHAR(200),
  ce_interfacesecondaryip VARCHAR(200),
  protocol VARCHAR(200),
  ospf_id VARCHAR(200),
  rip_id VARCHAR(200),
  staticroutes VARCHAR(4000),
  maximum_prefix INT,
  soo_configured BOOLEAN,
  loopbackid VARCHAR(200),
  master VARCHAR(200),
  priority INT,
  vrrp_group_id INT,
  mcar VARCHAR(200),
  mcos VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_L2FLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY REFERENCES V_FLOWPOINT ON DELETE CASCADE,
  connectionid VARCHAR(200),
  facing VARCHAR(200),
  servicetype VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_VPNMEMBERSHIP (
  vpnid VARCHAR(200),
  siteid VARCHAR(200),
  vpnname VARCHAR(200),
  sitename VARCHAR(200),
  vpnnameid VARCHAR(200),
  sitenameid VARCHAR(200),
  PRIMARY KEY (vpnid, siteid)
);

CREATE TABLE IF NOT EXISTS V_L3VPNMEMBERSHIP (
  vpnid VARCHAR(200),
  siteid VARCHAR(200),
  customername VARCHAR(200),
  connectivitytype VARCHAR(200),
  joindate VARCHAR(200),
  PRIMARY KEY (vpnid, siteid),
  FOREIGN KEY (vpnid, siteid) REFERENCES V_VPNMEMBERSHIP ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS V_CUSTOMER (
  customerid VARCHAR(200) PRIMARY KEY,
  customername VARCHAR(200),
  customercontact VARCHAR(200),
  customeremail VARCHAR(200),
  customernameid VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_VRF (
  vrfname VARCHAR(200),
  ne_id VARCHAR(200),
  rd VARCHAR(200),
  rd_asn VARCHAR(200),
  PRIMARY KEY (vrfname, ne_id)
);

CREATE TABLE IF NOT EXISTS V_ASBRACCESSFLOW (
  asbrserviceid VARCHAR(200) PRIMARY KEY,
  vpnid VARCHAR(200),
  connectionid VARCHAR(200),
  networkid1 VARCHAR(200),
  network1name VARCHAR(200),
  networkid2 VARCHAR(200),
  network2name VARCHAR(200),
  topology1 VARCHAR(200),
  topology2 VARCHAR(200),
  vlanid VARCHAR(200),
  ipnet VARCHAR(200),
  netmask VARCHAR(200),
  status VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_ASBRFLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY,
  asbrserviceid VARCHAR(200),
  vrfname VARCHAR(200),
  pe_interfaceip VARCHAR(200),
  ce_interfaceip VARCHAR(200),
  protocol VARCHAR(200),
  qosprofile_in VARCHAR(200),
  qosprofile_out VARCHAR(200),
  ratelimit_in VARCHAR(200),
  ratelimit_out VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_ADMINVPN (
  vrfid VARCHAR(200) PRIMARY KEY,
  adminvrfname VARCHAR(200),
  rd VARCHAR(200),
  rtimport VARCHAR(200),
  rtexport VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_VPNFPMEMBERSHIP (
  vpnid VARCHAR(200),
  flowpointid VARCHAR(200),
  PRIMARY KEY (vpnid, flowpointid)
);

CREATE TABLE IF NOT EXISTS V_L3VRRP (
  idname VARCHAR(200) PRIMARY KEY,
  vrrp BOOLEAN
);

CREATE TABLE IF NOT EXISTS V_L3PARAMETERS (
  name VARCHAR(200) PRIMARY KEY,
  description VARCHAR(200),
  value BOOLEAN
);

CREATE TABLE IF NOT EXISTS V_ACCESSTRUNK (
  linkid VARCHAR(200) PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS V_L2VC (
  linkid VARCHAR(200) PRIMARY KEY REFERENCES CR_LINK ON DELETE CASCADE,
  l2vpn VARCHAR(200),
  bpdutunnel VARCHAR(200)
);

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
  mcastprofileid VARCHAR(200),
  vpnid VARCHAR(200),
  multicastgroup VARCHAR(200),
  multicastsource VARCHAR(200),
  cos VARCHAR(200),
  bandwidth VARCHAR(200),
  PRIMARY KEY (vpnid, multicastsource, multicastgroup)
);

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
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_SERVICE ON DELETE CASCADE,
  qosprofile_ce VARCHAR(200),
  qosprofile_pe VARCHAR(200),
  vpntopologytype VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_L3VPN (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_VPN ON DELETE CASCADE,
  multicast VARCHAR(200),
  parentid VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_SITE (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_SERVICE ON DELETE CASCADE,
  remoteasn VARCHAR(200),
  ospf_area VARCHAR(200),
  siteoforigin VARCHAR(200),
  managed BOOLEAN,
  multicast VARCHAR(200),
  postaladdress VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_ACCESSFLOW (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_SERVICE ON DELETE CASCADE,
  siteid VARCHAR(200),
  vlanid VARCHAR(200),
  pe_status VARCHAR(200),
  ce_status VARCHAR(200),
  accessnw_status VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_L3ACCESSFLOW (
  serviceid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_ACCESSFLOW ON DELETE CASCADE,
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
  terminationpointid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_FLOWPOINT ON DELETE CASCADE,
  ne_id VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS V_SH_L3FLOWPOINT (
  terminationpointid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_FLOWPOINT ON DELETE CASCADE,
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
  PRIMARY KEY (vpnid, siteid),
  FOREIGN KEY (vpnid, siteid) REFERENCES V_SH_VPNMEMBERSHIP ON DELETE CASCADE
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
  networkelementid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_NETWORKELEMENT ON DELETE CASCADE,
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
  terminationpointid VARCHAR(200) PRIMARY KEY REFERENCES V_SH_TERMINATIONPOINT ON DELETE CASCADE,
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

-- tables that the reports' SQL names: views of the inventory's own, and the TMN connections
CREATE OR REPLACE VIEW NETWORKELEMENT AS SELECT * FROM CR_NETWORKELEMENT;
CREATE OR REPLACE VIEW CR_INTERFACETYPES AS SELECT * FROM CR_INTERFACETYPE;
CREATE OR REPLACE VIEW ROUTERINTERFACETYPES AS SELECT interfacetypename AS routerinterfacetype, generictype FROM CR_INTERFACETYPE;
CREATE OR REPLACE VIEW ELEMENTCOMPONENT AS SELECT * FROM CR_ELEMENTCOMPONENT;
CREATE TABLE IF NOT EXISTS TMNCONNECTION (
  connectionid VARCHAR(200) PRIMARY KEY,
  ne1 VARCHAR(200),
  tp1 VARCHAR(200),
  ne2 VARCHAR(200),
  tp2 VARCHAR(200)
);
CREATE OR REPLACE VIEW CRM_CUSTOMER AS SELECT customerid, customername AS companyname,
  customercontact AS contactpersonname, CAST(NULL AS VARCHAR(200)) AS contactpersonsurname FROM V_CUSTOMER;

-- end
