/*
 * Reads a text asset bundled with the app into one String, by lines or as raw bytes. Both methods
 * catch every exception, print its stack trace and return an empty string instead, so callers
 * cannot tell a failed read from an empty asset.
 */
package com.sydafen.mmlfilehandlers;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MmlHandler {
	public static String getMmlContent(String filename, Context context){
        AssetManager am = context.getAssets();
        String mmlcontent="";
		try {
        	am.list(filename);
        	StringBuffer contents = new StringBuffer();
             // The InputStreamReader is built without a charset, so bytes are decoded with the
             // platform default charset.
             InputStream inputStream = am.open(filename);
             BufferedReader reader = new BufferedReader(
    				new InputStreamReader(inputStream));
             if (inputStream != null) {
				String receiveString = "";

				// readLine drops the line terminators and nothing is appended in their place, so
				// an asset holding "a\nb" comes back as "ab".
				while ( (receiveString = reader.readLine()) != null ) {
					contents.append(receiveString);
				}
			}


             inputStream.close();
           mmlcontent=contents.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
		return mmlcontent;}
	
	/**
	 * Returns the asset's whole text, line breaks included, read as UTF-8.
	 */
	public static String getMmlContentnew(String filename, Context context){
	       AssetManager am = context.getAssets();
	       String mmlcontent="";
			try {
	       	am.list(filename);
	       	ByteArrayOutputStream contents = new ByteArrayOutputStream();
	            BufferedInputStream inputStream = new BufferedInputStream(am.open(filename));

	            int BUFFER_SIZE = 1024;
	    		byte[] buffer = new byte[BUFFER_SIZE]; 
	    		for (;;) {
	    			// read returns -1 only at end of stream, which ends the loop; a short read,
	    			// such as 300 bytes at the tail, writes just those 300 bytes.
	    			int rsz = inputStream.read(buffer, 0, buffer.length);
	    			if (rsz < 0)
	    		    break;
	    			
	    			contents.write(buffer, 0, rsz);
	    		}

	            inputStream.close();
	          // Decoding happens once, after all bytes are collected, so a multi-byte UTF-8
	          // character split across two 1024-byte chunks is still decoded whole.
	          mmlcontent=contents.toString("UTF-8");

	       } catch (Exception e) {
	           e.printStackTrace();
	       }
			return mmlcontent;
	}
}
