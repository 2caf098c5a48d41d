/*
 * Supplies new, unconnected plain sockets for the connect thread; the connection argument is
 * ignored.
 */
package app.drariro.connection;

import com.mi.drariro.core.connection.ICoreSocketFactory;

import java.net.Socket;

public class DefaultSocketFactory implements ICoreSocketFactory {
    public DefaultSocketFactory(TcpConnection connection) {
    }

    @Override
    public Socket createSocket() throws Exception {
        return new Socket();
    }
}
