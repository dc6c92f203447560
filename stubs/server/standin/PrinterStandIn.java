/*
 * Stand-in for the network label printer the app prints to (a Zebra ZPL printer on TCP, app default
 * port 6101), which can't be had. A small TCP server on 127.0.0.1 (JDK only). From each client it
 * reads the byte stream the way a ZPL printer does:
 *   ^XA ... ^XZ                   a label format: kept, in order of arrival (labels())
 *   ! U1 getvar "name"CRLF        answered with the setting's value in double quotes ("?" if unknown)
 *   ! U1 setvar "name" "value"CRLF  stores the value (no answer); other "! U1" lines are accepted silently
 *   ~HS                           answered with the three host status strings
 *                                 <STX>aaa,b,c,dddd,eee,f,g,h,iii,j,k,l<ETX><CR><LF>
 *                                 <STX>mmm,n,o,p,q,r,s,t,uuuuuuuu,v,www<ETX><CR><LF>
 *                                 <STX>xxxx,y<ETX><CR><LF>
 *                                 from its state: dddd ^LL of the last label, h some client's format
 *                                 still open (^XA without ^XZ yet); aaa is 030, the other fields 0
 *                                 (never paper out, paused or head open)
 *   other ~ commands, stray bytes ignored. main(args) runs it on port args[0] (default 6101) and prints each label.
 * Settings start as device.languages = "zpl", device.friendly_name = "PrinterStandIn",
 * appl.link_os_version = "6.0".
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterStandIn {

    private static final Pattern SGD = Pattern.compile("^!\\s*U1\\s+(getvar|setvar)\\s+\"([^\"]*)\"(?:\\s+\"([^\"]*)\")?");
    private static final Pattern LABEL_LENGTH = Pattern.compile("\\^LL\\s*(\\d+)");
    private static final char STX = 0x02;
    private static final char ETX = 0x03;

    private final List<String> labels = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> vars = Collections.synchronizedMap(new HashMap<>());
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket server;
    private Thread acceptor;
    private volatile boolean echo;
    private volatile int labelLength;
    /** Clients whose last format is not finished yet. */
    private final AtomicInteger openFormats = new AtomicInteger();

    private PrinterStandIn() {
        vars.put("device.languages", "zpl");
        vars.put("device.friendly_name", "PrinterStandIn");
        vars.put("appl.link_os_version", "6.0");
    }

    /** Listens on 127.0.0.1:port (0 = any free port). */
    public static PrinterStandIn start(int port) throws IOException {
        PrinterStandIn p = new PrinterStandIn();
        p.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        p.acceptor = new Thread(p::accept, "printer-standin");
        p.acceptor.setDaemon(true);
        p.acceptor.start();
        return p;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        synchronized (clients) {
            for (Socket c : clients) {
                try {
                    c.close();
                } catch (IOException ignored) {
                    // closing anyway
                }
            }
            clients.clear();
        }
        try {
            acceptor.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every label format (^XA ... ^XZ, both included) received so far, in order. */
    public List<String> labels() {
        synchronized (labels) {
            return new ArrayList<>(labels);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 6101;
        PrinterStandIn p = start(port);
        p.echo = true;
        System.out.println("printer stand-in on 127.0.0.1:" + p.port());
        Thread.currentThread().join();
    }

    private void accept() {
        while (!server.isClosed()) {
            Socket c;
            try {
                c = server.accept();
            } catch (IOException e) {
                return;
            }
            clients.add(c);
            Thread t = new Thread(() -> serve(c), "printer-standin-client");
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket c) {
        Client client = null;
        try (Socket s = c; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            client = new Client(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) >= 0) {
                client.received(buf, n);
            }
        } catch (IOException e) {
            // client gone or stand-in stopped
        } finally {
            clients.remove(c);
            if (client != null) {
                client.setInFormat(false);
            }
        }
    }

    /** What one client has sent and not yet been handled. */
    private final class Client {
        private final OutputStream out;
        private byte[] pending = new byte[0];
        private boolean inFormat;

        Client(OutputStream out) {
            this.out = out;
        }

        void received(byte[] buf, int n) throws IOException {
            ByteArrayOutputStream joined = new ByteArrayOutputStream(pending.length + n);
            joined.write(pending, 0, pending.length);
            joined.write(buf, 0, n);
            byte[] data = joined.toByteArray();
            int used = handle(data);
            pending = Arrays.copyOfRange(data, used, data.length);
        }

        void setInFormat(boolean open) {
            if (open != inFormat) {
                inFormat = open;
                if (open) {
                    openFormats.incrementAndGet();
                } else {
                    openFormats.decrementAndGet();
                }
            }
        }

        /** Handles every complete command in data; returns how many bytes were used. */
        private int handle(byte[] d) throws IOException {
            int i = 0;
            while (i < d.length) {
                if (startsWith(d, i, "^XA")) {
                    int end = indexOf(d, i + 3, "^XZ");
                    if (end < 0) {
                        setInFormat(true);
                        return i;
                    }
                    setInFormat(false);
                    label(new String(d, i, end + 3 - i, StandardCharsets.UTF_8));
                    i = end + 3;
                } else if (d[i] == '!') {
                    int eol = indexOf(d, i, "\n");
                    if (eol < 0) {
                        return i;
                    }
                    sgd(new String(d, i, eol - i, StandardCharsets.UTF_8).trim());
                    i = eol + 1;
                } else if (d[i] == '~' || d[i] == '^') {
                    if (d.length - i < 3) {
                        return i;
                    }
                    if (startsWith(d, i, "~HS")) {
                        status();
                    }
                    i += 3;
                } else {
                    i++;
                }
            }
            return i;
        }

        private void label(String zpl) {
            Matcher m = LABEL_LENGTH.matcher(zpl);
            while (m.find()) {
                labelLength = Integer.parseInt(m.group(1));
            }
            labels.add(zpl);
            if (echo) {
                System.out.println(zpl);
            }
        }

        private void sgd(String line) throws IOException {
            Matcher m = SGD.matcher(line);
            if (!m.find()) {
                return;
            }
            String name = m.group(2);
            if (m.group(1).equals("getvar")) {
                String value = vars.get(name);
                send("\"" + (value == null ? "?" : value) + "\"");
            } else if (m.group(3) != null) {
                vars.put(name, m.group(3));
            }
        }

        private void status() throws IOException {
            String s1 = String.format(Locale.ROOT, "030,0,0,%04d,000,0,0,%d,000,0,0,0",
                    Math.min(labelLength, 9999), bit(openFormats.get() > 0));
            String s2 = "000,0,0,0,0,0,0,0,00000000,0,000";
            String s3 = "0000,0";
            send(STX + s1 + ETX + "\r\n" + STX + s2 + ETX + "\r\n" + STX + s3 + ETX + "\r\n");
        }

        private void send(String answer) throws IOException {
            out.write(answer.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private static int bit(boolean b) {
        return b ? 1 : 0;
    }

    private static boolean startsWith(byte[] d, int at, String s) {
        if (d.length - at < s.length()) {
            return false;
        }
        for (int k = 0; k < s.length(); k++) {
            if (d[at + k] != s.charAt(k)) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] d, int from, String s) {
        for (int i = from; i <= d.length - s.length(); i++) {
            if (startsWith(d, i, s)) {
                return i;
            }
        }
        return -1;
    }
}
