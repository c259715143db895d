/*
 * Starts GreenMail in a child JVM and the SMS vendor stub when the class is first used, which
 * happens as soon as a test reads SMTP_PORT or SMS or calls inbox(). The ports are picked before
 * launch and passed to GreenMail as system properties. The static block then waits until GreenMail
 * answers on IMAP, and inbox() reads mail back over IMAP.
 */
package net.miderix.cloud.notify.web;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

import stubs.sms.SmsVendorStub;

/**
 * The outside servers of the tests, started once per test JVM: GreenMail (SMTP + IMAP, its standalone jar in its own
 * process) and the SMS vendor stand-in (account ak-test/sk-test, templates SMS_1 and SMS_2).
 */
final class TestServers {

    /**
     * The port comes from the OS by binding to port 0 and closing the socket, and GreenMail is
     * then told to use it.
     */
    static final int SMTP_PORT = freePort();

    static final int IMAP_PORT = freePort();

    static final SmsVendorStub SMS;

    static {
        try {
            // This runs the same java binary as the current JVM, falling back to java on the PATH,
            // and sends GreenMail's output to target/greenmail/greenmail.log.
            Process greenMail = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"),
                    "-Dgreenmail.smtp.hostname=127.0.0.1", "-Dgreenmail.smtp.port=" + SMTP_PORT,
                    "-Dgreenmail.imap.hostname=127.0.0.1", "-Dgreenmail.imap.port=" + IMAP_PORT,
                    "-Dgreenmail.auth.disabled", "-jar", "target/greenmail/greenmail-standalone.jar")
                    .redirectErrorStream(true).redirectOutput(new File("target/greenmail/greenmail.log")).start();
            // Stops the child process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(greenMail::destroy));
            // Credentials ak-test/sk-test and two templates, whose {n} slots take the send
            // config's params in order; port 0 is passed, and account() builds its URL from
            // getPort().
            SMS = new SmsVendorStub(0, Map.of("ak-test", "sk-test"),
                    Map.of("SMS_1", "{1} 发起了 {2}，请及时处理", "SMS_2", "验证码 {1}"));
            // Up to 100 tries, 200 ms apart (about 20 s), for IMAP to accept a connection; if it
            // never does, startup carries on and inbox() fails later.
            for (int i = 0; i < 100; i++) {
                try (Socket socket = new Socket("127.0.0.1", IMAP_PORT)) {
                    break;
                } catch (IOException e) {
                    Thread.sleep(200);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            // An interrupt during the wait aborts the class initialisation.
            throw new IllegalStateException(e);
        }
    }

    private TestServers() {
    }

    /** "subject|content" of each message in the address's GreenMail inbox. */
    static List<String> inbox(String address) throws Exception {
        Store store = Session.getInstance(new Properties()).getStore("imap");
        // The address serves as both login and password; GreenMail was started with auth disabled.
        store.connect("127.0.0.1", IMAP_PORT, address, address);
        try {
            Folder inbox = store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            List<String> mails = new ArrayList<>();
            for (Message message : inbox.getMessages()) {
                // The content is trimmed so that trailing newlines of the body stay out of the
                // comparison.
                mails.add(message.getSubject() + "|" + message.getContent().toString().trim());
            }
            return mails;
        } finally {
            // The store is closed even when reading fails.
            store.close();
        }
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
