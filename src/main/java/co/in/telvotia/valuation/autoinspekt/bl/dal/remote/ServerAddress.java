package co.in.telvotia.valuation.autoinspekt.bl.dal.remote;

/**
 * The one setting that points every server address of the app at another machine: the system
 * property {@code autoinspekt.server} (scheme, host and port, e.g. {@code http://127.0.0.1:8080}).
 * When it is set, {@link #of(String)} keeps a URL's path and puts that server in front of it; when
 * it is not set, every URL stays as written.
 */
public final class ServerAddress {

    public static final String PROPERTY = "autoinspekt.server";

    private ServerAddress() {
    }

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        return server + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
