/*
 * Reads data made of one or more bzip2 streams placed back to back as one byte stream. When the
 * current BZip2CompressorInputStream ends, read starts a new one on the same underlying stream if
 * bytes remain. The bulk read is built on the single-byte read, so every byte, including each
 * switch between streams, passes through that one method.
 */
package com.c.compress;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

public class Bzip2InputStream extends CompressorInputStream {

    private InputStream is;

    private BZip2CompressorInputStream currStream;

    public Bzip2InputStream(InputStream is) throws IOException{
        this.is = is;
        currStream = new BZip2CompressorInputStream(is);
    }

    @Override
    public void close() throws IOException {
        currStream.close();
        is.close();
    }

    @Override
    public int read() throws IOException {
        int result = currStream.read();
        if (result == -1){
            // continue with the next concatenated bzip2 stream, if any
            if (is.available() > 0){
                currStream = new BZip2CompressorInputStream(is);
                result = currStream.read();
            }
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (offset < 0 || length < 0 || offset + length > buffer.length){
            throw new IndexOutOfBoundsException();
        }
        // Returns -1 only when not even the first byte could be read. Otherwise it returns the
        // number of bytes stored, which is fewer than length when the data ends early.
        int result = read();
        if(result!=-1){
            buffer[offset]=(byte)result;
            int i=1;
            int off=offset+1;
            while(i<length){
                result = read();
                if(result !=-1){
                    buffer[off]=(byte)result;
                }else {
                    break;
                }
                off++;
                i++;

            }
            return i;
        }else {
            return -1;
        }
    }
}
