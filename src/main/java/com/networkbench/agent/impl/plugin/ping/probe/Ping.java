package com.networkbench.agent.impl.plugin.ping.probe;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Probes a host a number of times: an echo where the system allows it, else a TCP connection to the
 * given port (a refused connection also proves the host answers). Reports sent and answered probes
 * and their average round trip.
 */
public class Ping {

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public String ip = "";
        public int transmitted;
        public int received;
        public double avgRtt;
        public String message = "";

        @Override
        public String toString() {
            return ip + ' ' + transmitted + ' ' + received + ' ' + avgRtt + ' ' + message;
        }
    }

    public static void execute(String host, int port, int count, ProbeOptions options, Callback callback) {
        Result result = new Result();
        long total = 0;
        try {
            InetAddress address = InetAddress.getByName(host);
            result.ip = address.getHostAddress();
            for (int i = 0; i < Math.max(1, count); i++) {
                result.transmitted++;
                long start = System.nanoTime();
                if (answers(address, port, options.timeoutMillis)) {
                    result.received++;
                    total += System.nanoTime() - start;
                }
            }
        } catch (IOException e) {
            result.message = e.toString();
        }
        result.avgRtt = result.received == 0 ? 0 : total / 1e6 / result.received;
        callback.onResult(result);
    }

    private static boolean answers(InetAddress address, int port, int timeout) {
        try {
            if (address.isReachable(timeout)) {
                return true;
            }
        } catch (IOException e) {
            // fall back to a connection
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address, port), timeout);
            return true;
        } catch (java.net.ConnectException e) {
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // closed
            }
        }
    }
}
