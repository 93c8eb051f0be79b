// Stand-in for the house-ads web server: https://ads.example and https://banners.example are served from stubs/houseads/<host><path>; other https hosts are unreachable.
package com.privanex.houseads;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;

public final class HouseAdsServer {
    private static boolean installed;

    /** Installs the https handler once per JVM; later calls do nothing. */
    public static synchronized void install() {
        if (installed) return;
        installed = true;
        try {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler() : null);
        } catch (Error alreadySet) {
            // a factory is already in place (installed from another class loader in this JVM)
        }
    }

    static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) {
            return new Connection(url);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }

    static final class Connection extends HttpURLConnection {
        private final File file;

        Connection(URL url) {
            super(url);
            String host = url.getHost();
            boolean served = host.equals("ads.example") || host.equals("banners.example");
            file = served ? new File("stubs/houseads/" + host + url.getPath()) : null;
        }

        @Override
        public void connect() throws IOException {
            if (file == null) throw new UnknownHostException(url.getHost());
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return file.isFile() ? HTTP_OK : HTTP_NOT_FOUND;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            if (getResponseCode() != HTTP_OK) throw new FileNotFoundException(url.toString());
            return new FileInputStream(file);
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
