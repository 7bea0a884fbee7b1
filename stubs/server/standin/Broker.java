// Stands in for the product's MQTT broker: Debian's mosquitto, started on 127.0.0.1 with mutual TLS.
// The CA, server and client certificates are made by openssl in a temp dir at start and deleted at
// stop; no certificate or key is ever stored in the repository.
package standin;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.security.cert.*;
import java.security.cert.Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.*;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.*;
import org.eclipse.paho.client.mqttv3.*;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public final class Broker {
    public static final String MOSQUITTO = "/usr/sbin/mosquitto";
    private static final String CNF = "[req]\ndistinguished_name=dn\n[dn]\n[ca]\nbasicConstraints=critical,CA:TRUE\n"
            + "keyUsage=critical,keyCertSign,cRLSign\n[server]\nsubjectAltName=IP:127.0.0.1,DNS:localhost\n"
            + "extendedKeyUsage=serverAuth\n[client]\nextendedKeyUsage=clientAuth\n";

    private final String user = "meter", password = token(), keyPassword = token();
    private Path dir;
    private Process proc;
    private Thread hook;
    private int port;
    private String caPem, certPem, keyPem;

    /** Makes the certificates, writes mosquitto.conf, starts mosquitto and waits until it accepts. */
    public synchronized Broker start() throws IOException, InterruptedException {
        if (proc != null) return this;
        try {
            return launch();
        } catch (IOException | InterruptedException | RuntimeException e) {
            stop(); // no half-started broker or key files left behind
            throw e;
        }
    }

    private Broker launch() throws IOException, InterruptedException {
        dir = Files.createTempDirectory("mqtt-standin");
        Files.writeString(dir.resolve("x.cnf"), CNF);
        for (String n : new String[] {"ca", "server", "client"}) {
            openssl("genpkey", "-algorithm", "RSA", "-pkeyopt", "rsa_keygen_bits:2048", "-out", n + ".key");
            String cn = "/CN=" + (n.equals("ca") ? "Stand-in test CA" : n.equals("server") ? "localhost" : "client");
            if (n.equals("ca")) openssl("req", "-new", "-x509", "-key", "ca.key", "-subj", cn, "-days", "2",
                    "-config", "x.cnf", "-extensions", "ca", "-out", "ca.pem");
            else {
                openssl("req", "-new", "-key", n + ".key", "-subj", cn, "-config", "x.cnf", "-out", n + ".csr");
                openssl("x509", "-req", "-in", n + ".csr", "-CA", "ca.pem", "-CAkey", "ca.key", "-CAcreateserial",
                        "-days", "2", "-extfile", "x.cnf", "-extensions", n, "-out", n + ".pem");
            }
        }
        caPem = Files.readString(dir.resolve("ca.pem"));
        certPem = Files.readString(dir.resolve("client.pem"));
        keyPem = Files.readString(dir.resolve("client.key")); // genpkey writes unencrypted PKCS#8 PEM
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        // allow_anonymous: the app's user/password are sent and accepted; the client certificate is the check.
        Files.writeString(dir.resolve("mosquitto.conf"), String.join("\n",
                "per_listener_settings false", "persistence false",
                "user " + System.getProperty("user.name"), // stay the caller's user so the temp files stay readable
                "listener " + port + " 127.0.0.1",
                "cafile " + dir.resolve("ca.pem"), "certfile " + dir.resolve("server.pem"),
                "keyfile " + dir.resolve("server.key"),
                "require_certificate true", "allow_anonymous true", ""));
        proc = new ProcessBuilder(MOSQUITTO, "-c", dir.resolve("mosquitto.conf").toString())
                .redirectErrorStream(true).redirectOutput(dir.resolve("mosquitto.log").toFile()).start();
        hook = new Thread(this::kill);
        Runtime.getRuntime().addShutdownHook(hook);
        for (int i = 0; i < 100; i++) {
            if (!proc.isAlive()) throw new IOException("mosquitto exited: " + log());
            try {
                new Socket("127.0.0.1", port).close();
                return this;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IOException("mosquitto did not accept on port " + port);
    }

    /** Kills mosquitto and removes the temp dir with all certificates and keys. */
    public synchronized void stop() {
        kill();
        if (hook != null) {
            try {
                Runtime.getRuntime().removeShutdownHook(hook);
            } catch (IllegalStateException shuttingDown) { /* hook runs anyway */ }
            hook = null;
        }
    }

    private synchronized void kill() {
        if (proc != null) {
            proc.destroy();
            try {
                if (!proc.waitFor(5, TimeUnit.SECONDS)) proc.destroyForcibly().waitFor(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            proc = null;
        }
        if (dir != null) {
            try (var files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException ignored) { }
            dir = null;
        }
    }

    public int port() { return port; }
    public String url() { return "ssl://127.0.0.1:" + port; }
    public String user() { return user; }
    public String password() { return password; }
    public String keyPassword() { return keyPassword; }
    public String caPem() { return caPem; }
    public String clientCertPem() { return certPem; }
    public String clientKeyPem() { return keyPem; }

    /** The app's config values (keys read by MainPageStartup and MqttClient.buildConnectOptions). */
    public Map<String, String> configValues() {
        String[] k = {"l", "u", "ttp", "cp", "31", "34", "08"}, v = {url(), user, password, keyPassword, caPem, certPem, keyPem};
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < k.length; i++) m.put(k[i], v[i]);
        return m;
    }

    /** TLS 1.2 socket factory built the way the app builds it: one in-memory PKCS12 for keys and trust. */
    public SSLSocketFactory socketFactory() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate client = cf.generateCertificate(new ByteArrayInputStream(certPem.getBytes()));
        ks.setCertificateEntry("ca", cf.generateCertificate(new ByteArrayInputStream(caPem.getBytes())));
        ks.setCertificateEntry("client", client);
        String b64 = keyPem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        ks.setKeyEntry("clientKeyStore", KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64))), keyPassword.toCharArray(),
                new Certificate[] {client});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, keyPassword.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLSv1.2");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx.getSocketFactory();
    }

    /** A plain JVM Paho client connected (clean session) with the client certificate and credentials. */
    public MqttClient newClient(String clientId) throws Exception {
        MqttClient c = new MqttClient(url(), clientId, new MemoryPersistence());
        MqttConnectOptions o = new MqttConnectOptions();
        o.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        o.setUserName(user);
        o.setPassword(password.toCharArray());
        o.setSocketFactory(socketFactory());
        c.connect(o);
        return c;
    }

    /** mosquitto's own log so far (for failure messages). */
    public String log() {
        try {
            return dir == null ? "" : Files.readString(dir.resolve("mosquitto.log"));
        } catch (IOException e) {
            return "";
        }
    }

    private void openssl(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(List.of(args));
        cmd.add(0, "openssl");
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + " failed: " + out);
    }

    private static String token() {
        byte[] b = new byte[12];
        new SecureRandom().nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
