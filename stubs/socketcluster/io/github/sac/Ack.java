package io.github.sac;

/**
 * Stand-in for the SocketCluster client's answer callback: error is the answer's "error" object
 * or null, data its "data".
 */
public interface Ack {
    void call(String name, Object error, Object data);
}
