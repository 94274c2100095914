package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A pool of IP addresses: a net and its mask, of one type (IPNet, IPHost, NAT, ...) and address family. */
public class IPAddrPool extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_IPADDRPOOL";
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String ipnet;
	protected String mask;
	protected String ipnetaddress;
	protected String type;
	protected String addressfamily;
	protected boolean isdynamic;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setIpnet(String ipnet) { this.ipnet = ipnet; }
	public String getIpnet() { return ipnet; }

	public void setMask(String mask) { this.mask = mask; }
	public String getMask() { return mask; }

	public void setIpnetaddress(String ipnetaddress) { this.ipnetaddress = ipnetaddress; }
	public String getIpnetaddress() { return ipnetaddress; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setAddressfamily(String addressfamily) { this.addressfamily = addressfamily; }
	public String getAddressfamily() { return addressfamily; }

	public void setIsdynamic(boolean isdynamic) { this.isdynamic = isdynamic; }
	public void setIsdynamic(Boolean isdynamic) { this.isdynamic = isdynamic != null && isdynamic.booleanValue(); }
	public boolean getIsdynamic() { return isdynamic; }

	public static IPAddrPool findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, IPAddrPool.class, pk);
	}

	public static IPAddrPool[] findAll(Connection con, String where) throws SQLException {
		return find(con, IPAddrPool.class, where, null);
	}

	/**
	 * An address as the inventory keeps it: an IPv6 address in its shortest form (leading zeros
	 * dropped, the longest run of zero groups as "::"), any other as it is.
	 */
	public static String getCondensedIP(String ip, String addressfamily) {
		if (!"IPv6".equals(addressfamily) || ip == null || ip.indexOf(':') < 0) {
			return ip;
		}
		try {
			return toText(toNumber(ip), addressfamily);
		} catch (UnknownHostException e) {
			return ip;
		}
	}

	/** The number of bits of an address of that family. */
	static int bits(String addressfamily) {
		return "IPv6".equals(addressfamily) ? 128 : 32;
	}

	/** An address (IPv4 or IPv6 literal) as a number; an IPv4-mapped IPv6 one keeps its ffff marker. */
	static BigInteger toNumber(String ip) throws UnknownHostException {
		byte[] address = InetAddress.getByName(ip.trim()).getAddress();
		BigInteger number = new BigInteger(1, address);
		return address.length == 4 && ip.indexOf(':') >= 0 ? number.or(BigInteger.valueOf(0xffff).shiftLeft(32)) : number;
	}

	/** A number as an address of that family: dotted IPv4, condensed IPv6. */
	static String toText(BigInteger number, String addressfamily) {
		if (!"IPv6".equals(addressfamily)) {
			long n = number.longValue();
			return (n >> 24 & 255) + "." + (n >> 16 & 255) + "." + (n >> 8 & 255) + "." + (n & 255);
		}
		String[] groups = new String[8];
		int bestStart = -1, bestLength = 1;
		for (int i = 0, start = -1; i < 8; i++) {
			int group = number.shiftRight(16 * (7 - i)).intValue() & 0xffff;
			groups[i] = Integer.toHexString(group);
			start = group == 0 ? (start < 0 ? i : start) : -1;
			if (start >= 0 && i - start + 1 > bestLength) {
				bestStart = start;
				bestLength = i - start + 1;
			}
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			if (i == bestStart) {
				text.append("::");
				i += bestLength - 1;
			} else {
				text.append(text.length() == 0 || text.charAt(text.length() - 1) == ':' ? "" : ":").append(groups[i]);
			}
		}
		return text.toString();
	}

	/** The mask of that length as a number of the family's bits. */
	static BigInteger mask(int length, String addressfamily) {
		int bits = bits(addressfamily);
		return BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE).xor(BigInteger.ONE.shiftLeft(bits - length).subtract(BigInteger.ONE));
	}

	public static IPAddrPool[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, IPAddrPool.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, IPAddrPool.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setAddressfamily(String addressfamily) { match("addressfamily", addressfamily); }
		public void setIpnet(String ipnet) { match("ipnet", ipnet); }
		public void setIsdynamic(String isdynamic) { match("isdynamic", isdynamic); }
		public void setMask(String mask) { match("mask", mask); }
		public void setName(String name) { match("name", name); }
		public void setType(String type) { match("type", type); }
	}
}
