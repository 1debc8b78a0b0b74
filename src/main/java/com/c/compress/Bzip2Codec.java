/*
 * Converts between text and bzip2 data. compressToBase64 compresses a string's UTF-8 bytes and
 * returns them as Base64 text. decompressToString reads one or more back-to-back bzip2 streams
 * through Bzip2InputStream into a string, and both request classes use it on raw response bodies.
 */
package com.c.compress;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

public class Bzip2Codec{

    /** compress with bzip2 and encode to base64 **/
    public static String compressToBase64(String uncompressed) throws IOException {
        // Null or empty input is returned unchanged, without compression.
        if( uncompressed != null && uncompressed.length() != 0 ) {
            ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();
            BZip2CompressorOutputStream bzip2Compressed = new BZip2CompressorOutputStream(byteArrayOutput);
            bzip2Compressed.write(uncompressed.getBytes("UTF-8"));
            bzip2Compressed.close();
            uncompressed = Base64.encodeToString(byteArrayOutput.toByteArray(), 0);
        }
        return uncompressed;
    }

    /** decompress bzip2 byte array to String* */
    public static String decompressToString(byte[] compressed) {
        String results = "";
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(compressed);
            Bzip2InputStream bzip2Decompressed = new Bzip2InputStream(bais);
            // The reader uses the platform default charset, and readLine drops line terminators,
            // so a decompressed "a\nb" comes back as "ab".
            InputStreamReader isr = new InputStreamReader(bzip2Decompressed);
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder phrase = new StringBuilder();
            while ((line = br.readLine()) != null) {
                phrase.append(line);
            }
            results = phrase.toString();
            bais.close();
            bzip2Decompressed.close();
            isr.close();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

}
