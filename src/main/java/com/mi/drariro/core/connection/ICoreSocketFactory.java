package com.mi.drariro.core.connection;

import java.net.Socket;

/**
 * Makes the socket a long-link connection opens (TcpConnection asks it once per connect).
 */
public interface ICoreSocketFactory {
    Socket createSocket() throws Exception;
}
