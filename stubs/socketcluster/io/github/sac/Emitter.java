package io.github.sac;

/**
 * Stand-in for the SocketCluster client's event emitter: only the listener type channels use.
 */
public interface Emitter {
    interface Listener {
        void call(String name, Object data);
    }
}
