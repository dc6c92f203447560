/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * TcpConnection(host, port): a real TCP link (java.net.Socket) to the given address and port;
 * write sends the bytes as they are, answers are read from the socket. Call it off the main thread.
 */
package com.zebra.sdk.comm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class TcpConnection implements Connection {

    private static final int CONNECT_TIMEOUT_MS = 10000;

    private final String address;
    private final int port;

    private Socket socket;
    private InputStream in;
    private OutputStream out;

    public TcpConnection(String address, int port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public synchronized void open() throws ConnectionException {
        if (isConnected()) {
            return;
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
            in = s.getInputStream();
            out = s.getOutputStream();
            socket = s;
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            closeQuietly(s);
            throw new ConnectionException("Could not connect to " + address + ":" + port + ": " + e.getMessage(), e);
        }
    }

    @Override
    public synchronized void close() throws ConnectionException {
        Socket s = socket;
        socket = null;
        in = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                throw new ConnectionException("Could not close the connection: " + e.getMessage(), e);
            }
        }
    }

    @Override
    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    @Override
    public synchronized void write(byte[] data) throws ConnectionException {
        requireOpen();
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            throw new ConnectionException("Could not write to " + address + ":" + port + ": " + e.getMessage(), e);
        }
    }

    @Override
    public synchronized byte[] sendAndWaitForResponse(byte[] data, int firstByteTimeoutMs, int quietTimeoutMs,
                                                      ResponseCheck check) throws ConnectionException {
        requireOpen();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Bytes left over from an earlier answer do not belong to this one.
            int stale;
            while ((stale = in.available()) > 0) {
                if (in.read(buffer, 0, Math.min(buffer.length, stale)) < 0) {
                    break;
                }
            }
            write(data);
            socket.setSoTimeout(firstByteTimeoutMs);
            while (true) {
                int n;
                try {
                    n = in.read(buffer);
                } catch (SocketTimeoutException timeout) {
                    break;
                }
                if (n < 0) {
                    break;
                }
                received.write(buffer, 0, n);
                if (check != null && check.isComplete(received.toByteArray())) {
                    break;
                }
                socket.setSoTimeout(quietTimeoutMs);
            }
        } catch (IOException e) {
            throw new ConnectionException("Could not read from " + address + ":" + port + ": " + e.getMessage(), e);
        } finally {
            try {
                if (socket != null) {
                    socket.setSoTimeout(0);
                }
            } catch (IOException ignored) {
                // the next call reports a broken socket
            }
        }
        return received.toByteArray();
    }

    private void requireOpen() throws ConnectionException {
        if (!isConnected()) {
            throw new ConnectionException("The connection to " + address + ":" + port + " is not open");
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // nothing was opened
        }
    }
}
