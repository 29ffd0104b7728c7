// Stands in for the app's content host downloads.example: serves ncrt/data.zip (built from stubs/data.sql), the chapter PDFs and remote-config.properties, with Range support, over HTTP and HTTPS.
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A small HTTP server on 127.0.0.1 (port 80, and HTTPS on 443) that serves the
 * files under target/content by path. HTTPS uses a key that keytool makes for downloads.example in
 * the file the test JVM trusts (javax.net.ssl.trustStore and its password, set in pom.xml). start() builds the content first: data.sqlite from
 * stubs/data.sql, zipped as target/content/ncrt/data.zip, and one PDF per row of the three tables
 * as target/content/pdf/&lt;id&gt;.pdf, plus a copy of stubs/remote-config.properties. Files can be overwritten after start (a broken zip, a broken PDF).
 */
public final class ContentServer {
    /** System property that holds the served folder once the server runs; shared by every class loader of the JVM. */
    public static final String BASE_PROPERTY = "content.base";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final String PDF_ROWS = "select id, chepter, medium || ' / ' || class || ' / ' || subject || ' / ' || bookname from data"
            + " union all select id, chepter, medium || ' / ' || class || ' / ' || subject from solution"
            + " union all select id, subject, medium || ' / ' || class from syllabus";

    /**
     * Builds the content and starts the server, once per JVM. Robolectric loads this class again in
     * each sandbox, so the started state lives in a system property and the lock is an interned
     * string literal, both of which every class loader sees. Returns the served folder.
     */
    public static File start() {
        synchronized ("server.ContentServer.start") {
            String running = System.getProperty(BASE_PROPERTY);
            if (running != null) {
                return new File(running);
            }
            try {
                Path base = Paths.get("target", "content").toAbsolutePath();
                buildContent(Paths.get("stubs", "data.sql"), base);
                Files.copy(Paths.get("stubs", "remote-config.properties"), base.resolve("remote-config.properties"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext(Paths.get(System.getProperty("javax.net.ssl.trustStore")))));
                for (HttpServer server : new HttpServer[]{HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 50), https}) {
                    server.createContext("/", exchange -> serve(base, exchange));
                    server.setExecutor(Executors.newCachedThreadPool(task -> {
                        Thread thread = new Thread(task, "content-server");
                        thread.setDaemon(true);
                        return thread;
                    }));
                    // The dispatcher thread takes its daemon flag from the thread that starts it.
                    Thread starter = new Thread(server::start, "content-server-start");
                    starter.setDaemon(true);
                    starter.start();
                    starter.join();
                }
                System.setProperty(BASE_PROPERTY, base.toString());
                return base.toFile();
            } catch (IOException | SQLException | ReflectiveOperationException | InterruptedException | GeneralSecurityException e) {
                throw new IllegalStateException("content server did not start", e);
            }
        }
    }

    /** The server's TLS context, from the trusted key store that keytool (of this JVM) made, or makes now, for downloads.example. */
    private static SSLContext sslContext(Path keyStore) throws IOException, InterruptedException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        if (!Files.isRegularFile(keyStore)) {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", new String(password), "-alias", "downloads.example",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=downloads.example", "-ext", "SAN=dns:downloads.example")
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + keyStore);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void buildContent(Path sqlFile, Path base) throws IOException, SQLException, ReflectiveOperationException {
        List<String> statements = statements(sqlFile);
        Path ncrt = Files.createDirectories(base.resolve("ncrt"));
        Path pdf = Files.createDirectories(base.resolve("pdf"));
        Path database = Files.createTempFile("data", ".sqlite");
        try {
            buildDatabase(statements, database, pdf);
            try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(ncrt.resolve("data.zip")))) {
                zip.putNextEntry(new ZipEntry("data.sqlite"));
                Files.copy(database, zip);
                zip.closeEntry();
            }
        } finally {
            Files.delete(database);
        }
    }

    /** Runs the SQL into the database file, then writes one PDF per row of the three tables. */
    private static void buildDatabase(List<String> statements, Path database, Path pdf) throws IOException, SQLException, ReflectiveOperationException {
        // sqlite-jdbc is a test dependency, so its driver is found at run time, in this class's own loader
        // (called directly: DriverManager refuses a driver from another class loader, such as a Robolectric sandbox).
        Driver driver = (Driver) Class.forName("org.sqlite.JDBC", true, ContentServer.class.getClassLoader()).getDeclaredConstructor().newInstance();
        try (Connection connection = driver.connect("jdbc:sqlite:" + database, new Properties())) {
            connection.setAutoCommit(false);
            try (Statement statement = connection.createStatement()) {
                for (String sql : statements) {
                    statement.executeUpdate(sql);
                }
            }
            connection.commit();
            try (Statement statement = connection.createStatement(); ResultSet rows = statement.executeQuery(PDF_ROWS)) {
                while (rows.next()) {
                    String id = rows.getString(1);
                    Files.write(pdf.resolve(id + ".pdf"), pdf(rows.getString(2), rows.getString(3), pageCount(id)));
                }
            }
        }
    }

    /** Splits the SQL file into statements: each ends with a line that ends in ';'. Lines starting with -- are comments. */
    private static List<String> statements(Path sqlFile) throws IOException {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (String line : Files.readAllLines(sqlFile, StandardCharsets.UTF_8)) {
            if (line.trim().startsWith("--")) {
                continue;
            }
            current.append(line).append('\n');
            if (line.trim().endsWith(";")) {
                statements.add(current.toString());
                current.setLength(0);
            }
        }
        return statements;
    }

    /** One to four pages, from the digits of the id (s1 has 2 pages, s2 has 3, s3 has 4, s4 has 1). */
    static int pageCount(String id) {
        String digits = id.replaceAll("\\D", "");
        int number = digits.isEmpty() ? Math.abs(id.hashCode()) : Integer.parseInt(digits.length() > 9 ? digits.substring(digits.length() - 9) : digits);
        return 1 + number % 4;
    }

    /** A minimal PDF: catalog, page tree, Helvetica font, then one page and one content stream per page, xref and trailer. */
    static byte[] pdf(String title, String detail, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int page = 0; page < pages; page++) {
            kids.append(page == 0 ? "" : " ").append(4 + 2 * page).append(" 0 R");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int page = 1; page <= pages; page++) {
            String text = "BT /F1 18 Tf 50 780 Td (" + pdfText(title) + ") Tj /F1 11 Tf 0 -28 Td (" + pdfText(detail)
                    + ") Tj 0 -22 Td (Page " + page + " of " + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (3 + 2 * page) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int number = 1; number <= objects.size(); number++) {
            offsets.add(out.length());
            out.append(number).append(" 0 obj\n").append(objects.get(number - 1)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Escapes a PDF string literal; anything outside printable ASCII becomes '?', so characters and bytes count the same. */
    private static String pdfText(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char character : String.valueOf(text).toCharArray()) {
            if (character == '(' || character == ')' || character == '\\') {
                escaped.append('\\');
            }
            escaped.append(character >= 32 && character < 127 ? character : '?');
        }
        return escaped.toString();
    }

    /** Sends the file at the request path, or 404; honours a single "Range: bytes=" request with 206 or 416. */
    private static void serve(Path base, HttpExchange exchange) throws IOException {
        try {
            Path file = base.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(base) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.US_ASCII), 0, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String name = file.getFileName().toString();
            String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
            if (matcher == null || !matcher.matches() || matcher.group(1).length() + matcher.group(2).length() == 0
                    || matcher.group(1).length() > 18 || matcher.group(2).length() > 18) {
                send(exchange, 200, type, body, 0, body.length - 1);
                return;
            }
            long last = body.length - 1;
            long first = matcher.group(1).isEmpty() ? body.length - Long.parseLong(matcher.group(2)) : Long.parseLong(matcher.group(1));
            if (!matcher.group(1).isEmpty() && !matcher.group(2).isEmpty()) {
                last = Math.min(last, Long.parseLong(matcher.group(2)));
            }
            if (first > last || first < 0 && last < 0) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(exchange, 416, "text/plain", "range not satisfiable\n".getBytes(StandardCharsets.US_ASCII), 0, -1);
                return;
            }
            first = Math.max(first, 0);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + body.length);
            send(exchange, 206, type, body, (int) first, (int) last);
        } finally {
            exchange.close();
        }
    }

    /** Sends body[first..last] (the whole body when last is -1) with its Content-Length. */
    private static void send(HttpExchange exchange, int status, String type, byte[] body, int first, int last) throws IOException {
        int end = last < 0 ? body.length - 1 : last;
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", type);
        int length = end - first + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            headers.set("Content-Length", Integer.toString(length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, first, length);
            }
        }
    }
}
