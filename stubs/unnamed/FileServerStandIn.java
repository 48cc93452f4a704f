// A stand-in for the game's download server, which is not rebuilt. It serves the files of a folder
// over HTTP on loopback (GET path -> folder/path, 404 when there is none) and logs each request.
package unnamed;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Vector;

public class FileServerStandIn {
    public final HttpServer server;
    public final Vector requests = new Vector();
    public PrintStream log = System.out;

    public FileServerStandIn(int port, File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            requests.addElement(path);
            log.println("GET " + path);
            File f = new File(root, path);
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        server.start();
    }

    /** The base address the client's setting unnamed.baseUrl takes to reach it. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Arguments: the port (7780 if none) and the folder served (the current one if none). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7780;
        FileServerStandIn s = new FileServerStandIn(port, new File(args.length > 1 ? args[1] : "."));
        s.log.println("file server stand-in at " + s.baseUrl());
    }
}
