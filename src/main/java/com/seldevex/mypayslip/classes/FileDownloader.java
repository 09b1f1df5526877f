/*
 * Downloads the body of a URL into a file by copying the HTTP input stream through a byte buffer
 * until end of stream. Malformed URL, file and network failures are caught and printed, not
 * thrown. The method returns normally either way, and a partly written file can remain.
 */
package com.seldevex.mypayslip.classes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class is used to download a file from a URL to a local device.
 *
 */
public class FileDownloader {
    /**
     * 16,777,216 bytes (16 MiB), allocated afresh on every call.
     */
    private static final int  BUFFER_SIZE = 16777216;

    /**
     * FileOutputStream creates or truncates outputFile. If the file cannot be opened, the
     * FileNotFoundException lands in the first catch.
     */
    public   static void downloadFile(String fileUrl, File outputFile){
        try {

            URL url = new URL(fileUrl);
            // openConnection does not send the request; connect does. getInputStream throws an
            // IOException for HTTP error statuses.
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.connect();

            InputStream inputStream = c.getInputStream();
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            c.getContentLength();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (true) {
                int bufferLength = inputStream.read(buffer);
                // read returns -1 at end of stream, which ends the copy loop.
                if (bufferLength <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            inputStream.close();
            c.disconnect();

        } catch (FileNotFoundException e) {
            // File not found
            e.printStackTrace();
        } catch (MalformedURLException e) {
            // Bad URL
            e.printStackTrace();
        } catch (IOException e) {
            // Usually network related exceptions
            e.printStackTrace();
        }
    }
}
