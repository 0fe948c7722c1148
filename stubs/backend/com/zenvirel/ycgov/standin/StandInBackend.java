/*
 * Stand-in for the app's backend, which cannot be had. It serves every endpoint the app calls, by
 * the endpoint's name (the last path segment), whatever the host, from the data in
 * stubs/backend/data/hall.json and the state the app writes (see Hall). The app reaches it through
 * the JVM's proxy settings, which start() points at this machine: plain http in proxy form on one
 * port, https through CONNECT on another, with a certificate the JVM is told to trust.
 */
package com.zenvirel.ycgov.standin;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class StandInBackend {
    /** The hosts the app's https URLs name, which the certificate must cover. */
    private static final String[] HTTPS_HOSTS = {"api.example", "gov-portal.example", "citizen-portal.example",
            "news.example", "service.example", "hall.example", "files.example", "portal.example", "citizen-service.example",
            "citizens-hall.example", "citizen-hall.example", "service-hall.example", "app.example"};

    private static StandInBackend running;

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final Hall hall;

    private StandInBackend(Hall hall) {
        this.hall = hall;
    }

    /**
     * Starts the backend once per JVM, with the data of stubs/backend/data, and points the JVM's
     * proxy and trust settings at it.
     */
    public static synchronized StandInBackend start() {
        if (running == null) {
            try {
                running = new StandInBackend(new Hall(new File("stubs/backend/data/hall.json")));
                running.listen();
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("the stand-in backend did not start", e);
            }
        }
        return running;
    }

    public Hall hall() {
        return hall;
    }

    private void listen() throws IOException, GeneralSecurityException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        HeldCertificate.Builder certificate = new HeldCertificate.Builder().commonName("stand-in backend");
        for (String host : HTTPS_HOSTS) {
            certificate.addSubjectAlternativeName(host);
        }
        HeldCertificate held = certificate.build();
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(held).build();
        https.useHttps(server.sslSocketFactory(), true);

        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        // MockWebServer reads peek() to know that a tunnel's CONNECT ends in TLS
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"CONNECT".equals(request.getMethod())) {
                    return answer(request);
                }
                String host = request.getRequestLine().split(" ")[1].replaceAll(":\\d+$", "");
                return new MockResponse().setSocketPolicy(Arrays.asList(HTTPS_HOSTS).contains(host)
                        ? SocketPolicy.UPGRADE_TO_SSL_AT_END : SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        for (MockWebServer server1 : new MockWebServer[]{http, https}) {
            server1.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            server1.start(InetAddress.getByName("127.0.0.1"), 0);
        }

        File trustStore = new File("target/standin/truststore.p12");
        trustStore.getParentFile().mkdirs();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("standin", held.certificate());
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            keyStore.store(out, "standin".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    private MockResponse answer(RecordedRequest request) {
        try {
            return answerEndpoint(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private MockResponse answerEndpoint(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1];
        HttpUrl url = target.startsWith("/") ? HttpUrl.parse("http://backend" + target) : HttpUrl.parse(target);
        String endpoint = url.pathSegments().get(url.pathSize() - 1);
        if (endpoint.endsWith(".png") || endpoint.endsWith(".apk")) {
            return new MockResponse().setBody(new Buffer().write(fileBytes(endpoint)))
                    .setHeader("Content-Type", endpoint.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive");
        }
        if (hall.isDown(endpoint)) {
            return new MockResponse().setResponseCode(500);
        }
        Request parsed = new Request(request.getHeader("token"));
        for (String name : url.queryParameterNames()) {
            parsed.params.put(name, url.queryParameter(name));
        }
        readBody(request, parsed);
        Object result = hall.answer(endpoint, parsed);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(JSON.toJSONString(result));
    }

    private static void readBody(RecordedRequest request, Request parsed) {
        String contentType = request.getHeader("Content-Type");
        if (contentType == null || request.getBodySize() == 0) {
            return;
        }
        byte[] body = request.getBody().readByteArray();
        if (contentType.startsWith("application/json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> entry : json.entrySet()) {
                parsed.params.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.parse("http://backend/?" + new String(body, StandardCharsets.UTF_8));
            for (String name : form.queryParameterNames()) {
                parsed.params.put(name, form.queryParameter(name));
            }
        } else if (contentType.startsWith("multipart/form-data")) {
            readMultipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), parsed);
        }
    }

    private static void readMultipart(byte[] body, String boundary, Request parsed) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                parsed.files.put(name.group(1), bytes);
            } else {
                parsed.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * A served file: a small PNG of one colour, taken from the file's name, or a few bytes standing
     * for an APK.
     */
    private static byte[] fileBytes(String name) {
        if (name.endsWith(".apk")) {
            return ("stand-in package " + name).getBytes(StandardCharsets.UTF_8);
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f)));
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * What a request carries: the token header, its params from query, form or JSON body, and the
     * files of a multipart body.
     */
    public static final class Request {
        public final String token;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String token) {
            this.token = token;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }
}
