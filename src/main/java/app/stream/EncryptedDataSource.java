/*
 * Decrypts an upstream source with AES in CBC mode with PKCS7 padding while it is read. open
 * builds a fresh cipher from the stored key and IV, then wraps the upstream first in an input
 * stream and then in a cipher stream. read pulls plaintext from that stream, and close drops the
 * stream and closes the upstream, so calls run open, then read, then close.
 */
package app.stream;

import android.net.Uri;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import upstream.CacheDataSourceException;
import upstream.DataSource;
import upstream.DataSourceException;
import upstream.DataSourceInputStream;
import upstream.DataSpec;
import upstream.FileDataSourceException;
import upstream.HttpDataSourceException;
import upstream.TransferListener;
import upstream.UdpDataSourceException;

public final class EncryptedDataSource implements DataSource {
    public final DataSource upstream;
    public final byte[] key;
    public final byte[] iv;
    public CipherInputStream cipherStream;

    public EncryptedDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // A null listener throws NullPointerException here, before it reaches the upstream.
        transferListener.getClass();
        upstream.addTransferListener(transferListener);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public long open(DataSpec dataSpec) {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            // Mode 2 is Cipher.DECRYPT_MODE; a key that is not 16, 24 or 32 bytes, or an IV that
            // is not 16 bytes, fails here and is rethrown unchecked.
            cipher.init(2, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }

        DataSourceInputStream inputStream = new DataSourceInputStream(upstream, dataSpec);
        // The cipher stream is stored before the upstream is opened, so if opening throws, close
        // still sees a non-null stream and closes the upstream.
        cipherStream = new CipherInputStream(inputStream, cipher);
        inputStream.open();
        // -1 reports an unknown length, since the decrypted size differs from the encrypted input.
        return -1;
    }


    @Override
    public int read(byte[] buffer, int offset, int length) {
        int count;
        try {
            cipherStream.getClass();
            // A negative count means end of input and is normalized to -1; any throwable,
            // IOException included, is rethrown without being declared.
            count = cipherStream.read(buffer, offset, length);
            if (count < 0) {
                return -1;
            }
            return count;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @Override
    public void close() throws CacheDataSourceException, FileDataSourceException, DataSourceException,
            HttpDataSourceException, UdpDataSourceException {
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
        // exceptions pass through without a throws clause.
        throw (T) thrown;
    }
}
