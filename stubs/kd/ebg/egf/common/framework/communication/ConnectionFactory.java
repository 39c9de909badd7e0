// Stand-in for the bank-gateway platform: an HTTP connection to the bank's front end, whose host and
// port are the current request's bank parameters "host" and "port".
package kd.ebg.egf.common.framework.communication;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kd.ebg.egf.common.context.RequestContextUtils;

public class ConnectionFactory {
    private final String host;
    private final int port;
    private String uri = "/";

    private ConnectionFactory(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static ConnectionFactory getInstanceAutoInit() {
        return new ConnectionFactory(RequestContextUtils.getBankParameterValue("host"), Integer.parseInt(RequestContextUtils.getBankParameterValue("port")));
    }

    public void setUri(String uri) { this.uri = uri; }

    /** POSTs the request in the request's charset and gives back the reply decoded the same way. */
    public String send(String request) throws IOException {
        String charset = RequestContextUtils.getCharset();
        HttpURLConnection connection = (HttpURLConnection) new URL("http", host, port, uri).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.getBytes(charset));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(ByteStreams.toByteArray(in), charset);
        }
    }
}
