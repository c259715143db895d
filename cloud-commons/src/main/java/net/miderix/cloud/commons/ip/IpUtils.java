/*
 * Finds a request's caller address, for servlet and reactive requests alike. It tries
 * X-Forwarded-For, then X-Real-IP, skipping blank or "unknown" values and taking the first entry
 * of a comma list, and falls back to the connection's address. inList turns the address and each
 * range into raw bytes with toBytes, and inRange compares their leading bits; addresses of
 * different families never match.
 */
package net.miderix.cloud.commons.ip;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpHeaders;
import org.springframework.http.server.reactive.ServerHttpRequest;

/**
 * The caller's address of a request (first of X-Forwarded-For, X-Real-IP, the socket) and address range checks.
 */
public final class IpUtils {

    private static final String[] HEADERS = {"X-Forwarded-For", "X-Real-IP"};

    private IpUtils() {
    }

    public static String getIp(HttpServletRequest request) {
        for (String header : HEADERS) {
            String ip = firstIp(request.getHeader(header));
            if (ip != null) {
                return ip;
            }
        }
        return request.getRemoteAddr();
    }

    public static String getIp(ServerHttpRequest request) {
        HttpHeaders headers = request.getHeaders();
        for (String header : HEADERS) {
            String ip = firstIp(headers.getFirst(header));
            if (ip != null) {
                return ip;
            }
        }
        InetSocketAddress remoteAddress = request.getRemoteAddress();
        // A reactive request may lack a remote address, in which case the result is null.
        return remoteAddress == null || remoteAddress.getAddress() == null ? null : remoteAddress.getAddress().getHostAddress();
    }

    private static String firstIp(String value) {
        // The "unknown" check applies to the whole trimmed value, not to each comma-separated
        // entry.
        return StringUtils.isBlank(value) || "unknown".equalsIgnoreCase(value.trim()) ? null : value.split(",")[0].trim();
    }

    /**
     * Whether the address lies in one of the ranges: a single address ({@code 10.0.0.1}, {@code ::1}) or a CIDR block
     * ({@code 127.0.0.0/8}).
     */
    public static boolean inList(Collection<String> ipRanges, String ip) {
        byte[] address = toBytes(ip);
        return address != null && ipRanges.stream().anyMatch(range -> inRange(range.trim(), address));
    }

    private static boolean inRange(String range, byte[] address) {
        int slash = range.indexOf('/');
        byte[] network = toBytes(slash < 0 ? range : range.substring(0, slash));
        // A 4-byte IPv4 address never matches a 16-byte IPv6 range, or the other way round.
        if (network == null || network.length != address.length) {
            return false;
        }
        // A range without a slash compares all bits: 32 for IPv4, 128 for IPv6.
        int bits = slash < 0 ? address.length * 8 : Integer.parseInt(range.substring(slash + 1));
        for (int i = 0; i < bits; i++) {
            int mask = 0x80 >> (i % 8);
            if ((address[i / 8] & mask) != (network[i / 8] & mask)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] toBytes(String ip) {
        // literal addresses only, so that no name is ever looked up; an IPv6 scope id (::1%0) is left aside
        String address = ip != null && ip.contains(":") ? StringUtils.substringBefore(ip, "%") : ip;
        // A host name such as localhost has letters outside hex digits and is refused here.
        if (address == null || !address.matches("[0-9a-fA-F.:]+")) {
            return null;
        }
        try {
            return InetAddress.getByName(address).getAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
