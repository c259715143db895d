// Stands in for the payment gateways (WeChat Pay v2 and Alipay) on the side that notifies the pay service of a paid
// order: builds the notification for the given order and amount, signs it like the gateway does with the merchant
// settings the pay service uses (or tampers with it after signing, for "bad"), posts it and prints the answer.
package stubs.pay;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Payment gateway stand-in, run with {@code java -cp stubs/target/classes stubs.pay.PayGatewayStub}:
 * <ul>
 * <li>{@code keys FILE}: makes an RSA2 key pair, writes the private key to FILE, prints the public key
 * (the pay service's {@code ALIPAY_PUBLIC_KEY});</li>
 * <li>{@code wx PAY_URL CHANNEL ORDER_NO AMOUNT_FEN [bad]}: WeChat Pay notice, MD5-signed with {@code WXPAY_MCH_KEY}
 * ({@code WXPAY_MCH_ID}, {@code WXPAY_APP_ID} as in the pay service);</li>
 * <li>{@code alipay PAY_URL KEY_FILE ORDER_NO AMOUNT_YUAN [bad]}: Alipay WAP notice, RSA2-signed with the key of
 * {@code keys} ({@code ALIPAY_APP_ID} as in the pay service).</li>
 * </ul>
 */
public class PayGatewayStub {

    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "keys" -> {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                Files.writeString(Path.of(args[1]), Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
                System.out.println(Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            }
            case "wx" -> System.out.println(post(args[1] + "/commons/notify/wx/" + args[2], "text/xml",
                    wx(args[3], Long.parseLong(args[4]), args.length > 5)));
            case "alipay" -> System.out.println(post(args[1] + "/commons/notify/alipay/wap",
                    "application/x-www-form-urlencoded", alipay(Files.readString(Path.of(args[2])).trim(), args[3],
                            new BigDecimal(args[4]), args.length > 5)));
            default -> throw new IllegalArgumentException("keys | wx | alipay");
        }
    }

    static String wx(String orderNo, long fen, boolean bad) throws Exception {
        Map<String, String> notice = new TreeMap<>();
        notice.put("appid", env("WXPAY_APP_ID", "wx0000000000000001"));
        notice.put("mch_id", env("WXPAY_MCH_ID", "1900000001"));
        notice.put("nonce_str", Long.toHexString(System.nanoTime()));
        notice.put("return_code", "SUCCESS");
        notice.put("result_code", "SUCCESS");
        notice.put("trade_type", "APP");
        notice.put("out_trade_no", orderNo);
        notice.put("transaction_id", "42" + transactionNo(orderNo));
        notice.put("total_fee", String.valueOf(fen));
        notice.put("time_end", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        String content = join(notice) + "&key=" + System.getenv("WXPAY_MCH_KEY");
        notice.put("sign", HexFormat.of().withUpperCase().formatHex(
                MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))));
        if (bad) {
            notice.put("total_fee", String.valueOf(fen + 1));
        }
        return notice.entrySet().stream().map(e -> "<" + e.getKey() + ">" + e.getValue() + "</" + e.getKey() + ">")
                .collect(Collectors.joining("", "<xml>", "</xml>"));
    }

    static String alipay(String privateKey, String orderNo, BigDecimal yuan, boolean bad) throws Exception {
        Map<String, String> notice = new TreeMap<>();
        notice.put("app_id", env("ALIPAY_APP_ID", "2021000000000001"));
        notice.put("charset", "UTF-8");
        notice.put("notify_type", "trade_status_sync");
        notice.put("notify_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        notice.put("gmt_payment", notice.get("notify_time"));
        notice.put("trade_status", "TRADE_SUCCESS");
        notice.put("out_trade_no", orderNo);
        notice.put("trade_no", "2088" + transactionNo(orderNo));
        notice.put("total_amount", yuan.setScale(2).toPlainString());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
        signature.update(join(notice).getBytes(StandardCharsets.UTF_8));
        notice.put("sign", Base64.getEncoder().encodeToString(signature.sign()));
        notice.put("sign_type", "RSA2");
        if (bad) {
            notice.put("total_amount", yuan.add(BigDecimal.ONE).setScale(2).toPlainString());
        }
        return notice.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }

    private static String join(Map<String, String> sorted) {
        return sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }

    private static String transactionNo(String orderNo) {
        return System.currentTimeMillis() + String.format("%010d", orderNo.hashCode() & Integer.MAX_VALUE);
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null ? fallback : value;
    }

    private static String post(String url, String contentType, String body) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", contentType).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        return response.statusCode() + " " + response.body();
    }
}
