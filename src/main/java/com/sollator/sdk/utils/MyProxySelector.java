/*
 * A process-wide proxy selector whose select always answers with a direct connection, so any
 * client given this selector ignores system or Wi-Fi proxy settings.
 */
package com.sollator.sdk.utils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * 不走代理: every request connects directly, whatever system (Wi-Fi) proxy is set, so requests
 * cannot be captured through a proxy.
 */
public class MyProxySelector extends ProxySelector {
    private static MyProxySelector instance;

    /**
     * Lazily creates the one shared instance; synchronized so two threads cannot each create their
     * own.
     */
    public static synchronized MyProxySelector getInstance() {
        if (instance == null) {
            instance = new MyProxySelector();
        }
        return instance;
    }

    @Override
    public List<Proxy> select(URI uri) {
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
