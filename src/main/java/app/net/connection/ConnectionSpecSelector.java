package app.net.connection;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;

/**
 * Selects the connection spec to apply to an SSL socket, falling back to later specs after failures.
 */
public final class ConnectionSpecSelector {
    public final List connectionSpecs;
    /**
     * Index of the first spec not yet tried; it only ever increases.
     */
    public int nextModeIndex = 0;
    /**
     * Set by the first failure and passed to apply, so every later attempt is configured as a
     * fallback.
     */
    public boolean isFallback;
    public boolean fallbackPossible;

    public ConnectionSpecSelector(List connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Applies the next compatible {@link ConnectionSpec} to the socket and returns it.
     */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws UnknownServiceException {
        ConnectionSpec connectionSpec = null;
        // The scan resumes after the last spec used, so each spec is applied at most once.
        int i = nextModeIndex, size = connectionSpecs.size();
        while (i < size) {
            ConnectionSpec spec = (ConnectionSpec) connectionSpecs.get(i);
            if (spec.isCompatible(sslSocket)) {
                connectionSpec = spec;
                i++; // next mode index.
                // Stored past the chosen spec so later calls and isFallbackPossible see only
                // untried specs.
                nextModeIndex = i;
                break;
            }
            i++;
        }
        if (connectionSpec != null) {
            // Must run after nextModeIndex moves, or the spec just chosen would count as a
            // possible fallback.
            fallbackPossible = isFallbackPossible(sslSocket);
            Internal.applyConnectionSpec(connectionSpec, sslSocket, isFallback);
            return connectionSpec;
        } else {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }
    }

    /**
     * Records a connection failure and returns {@code true} if retrying with a fallback spec may succeed.
     */
    public boolean connectionFailed(IOException e) {
        // Set even when false is returned, so any later configure call still applies fallback
        // mode.
        isFallback = true;

        if (!fallbackPossible) return false;
        if (e instanceof ProtocolException) return false;
        if (e instanceof InterruptedIOException) return false;
        // Certificate failures during the handshake and unverified peers never lead to a retry.
        if (e instanceof SSLHandshakeException && e.getCause() instanceof CertificateException) return false;
        if (e instanceof SSLPeerUnverifiedException) return false;

        // Only the remaining SSL exceptions allow a retry; plain I/O errors return false.
        return e instanceof SSLException;
    }

    /**
     * Returns if TLS fallback could succeed.
     */
    public final boolean isFallbackPossible(SSLSocket socket) {
        for (int i = nextModeIndex; i < connectionSpecs.size(); i++) if (((ConnectionSpec) connectionSpecs.get(i)).isCompatible(socket)) return true;
        return false;
    }
}
