package backend;

/**
 * What code from another class loader (another Robolectric sandbox, say) may call on a running
 * BackendServer, through the JVM's platform MBean server (see BackendServer.launch).
 */
public interface ServerControl {

    void stop();

    /** Reloads the seed file and forgets every auth token. */
    void reset();

    int getPort();
}
