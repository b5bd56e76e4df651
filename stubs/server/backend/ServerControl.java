package backend;

/** What BackendServer.launch in another class loader (another Robolectric sandbox) calls, through the platform MBean server. */
public interface ServerControl {

    void stop();
}
