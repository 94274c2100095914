package com.hp.ov.activator.vpn.inventory;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;

/** The bean of the IPNet create screen: it generates a pool's nets from a start address and stores them. */
public class IPNetExt extends IPNet {

	/**
	 * Stores numberofentries nets of the start address's mask length ("10.1.0.0/30"): the first is
	 * the net that holds the start address, each next one follows it; every net must lie in the
	 * parent net ("10.1.0.0/24"). Each net gets its masks, its first address as PE and its second
	 * as CE. The address of the first net.
	 */
	public String generateAndStoreIPNet(Connection con) throws SQLException, UnknownHostException {
		String[] start = startaddress.split("/");
		String[] parent = parentipnetaddr.split("/");
		int length = Integer.parseInt(start[1].trim());
		BigInteger netmask = IPAddrPool.mask(length, addressfamily);
		BigInteger hostmask = IPAddrPool.mask(IPAddrPool.bits(addressfamily), addressfamily).xor(netmask);
		BigInteger parentMask = IPAddrPool.mask(Integer.parseInt(parent[1].trim()), addressfamily);
		BigInteger parentNet = IPAddrPool.toNumber(parent[0]).and(parentMask);
		BigInteger net = IPAddrPool.toNumber(start[0]).and(netmask);
		String first = null;
		for (long i = Long.parseLong(numberofentries.trim()); i > 0; i--) {
			String address = IPAddrPool.toText(net, addressfamily);
			if (!net.and(parentMask).equals(parentNet)) {
				throw new SQLException("The net " + address + "/" + length + " is not in the parent net " + parentipnetaddr + ".");
			}
			IPNet ipnet = new IPNet();
			ipnet.setIpnetaddr(address);
			ipnet.setIpnetaddrstr(address + "/" + length);
			ipnet.setNetmask(IPAddrPool.toText(netmask, addressfamily));
			ipnet.setHostmask(IPAddrPool.toText(hostmask, addressfamily));
			ipnet.setPe1_ipaddr(IPAddrPool.toText(net.add(BigInteger.ONE), addressfamily));
			ipnet.setCe1_ipaddr(IPAddrPool.toText(net.add(BigInteger.TWO), addressfamily));
			ipnet.setPoolname(poolname);
			ipnet.setParentipnetaddr(parentipnetaddr);
			ipnet.setStartaddress(startaddress);
			ipnet.setNumberofentries(numberofentries);
			ipnet.setAddressfamily(addressfamily);
			ipnet.store(con);
			first = first == null ? address : first;
			net = net.add(hostmask).add(BigInteger.ONE);
		}
		return first;
	}
}
