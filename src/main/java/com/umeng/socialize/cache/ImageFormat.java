/*
 * Identifies an image or media format from the first two bytes of a byte array and returns its
 * lowercase name from FORMAT_NAMES, or an empty string when nothing matches. The TYPE_ constants
 * serve as indexes into FORMAT_NAMES, so their values must stay aligned with the array order.
 */
package com.umeng.socialize.cache;

import com.umeng.socialize.utils.LogMessages;
import com.umeng.socialize.utils.UmengLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageFormat {

	public static final int TYPE_JPEG = 0;
	public static final int TYPE_GIF = 1;
	public static final int TYPE_PNG = 2;
	public static final int TYPE_BMP = 3;
    public static final int TYPE_PCX = 4;
    public static final int TYPE_IFF = 5;
    public static final int TYPE_RAS = 6;
    public static final int TYPE_PBM = 7;
    public static final int TYPE_PGM = 8;
    public static final int TYPE_PPM = 9;
    public static final int TYPE_PSD = 10;
    public static final int TYPE_SWF = 11;
    
    public static final String[] FORMAT_NAMES = {"jpeg","gif","png","bmp",
                                              "pcx","iff","ras","pbm","pgm",
                                              "ppm","psd","swf"};
    
    
    public static String detectImageFormat(byte[] bytes){  
        InputStream is = null;  
        try{  
        	is = new ByteArrayInputStream(bytes);  
            // Reading past the end returns -1, so arrays shorter than two bytes match no branch
            // and give an empty string.
            int first = is.read(),second = is.read();
            if(first == 0x47 && second == 0x49){  
                return FORMAT_NAMES[TYPE_GIF];  
            } else if(first == 0x89 && second == 0x50) {  
            	return FORMAT_NAMES[TYPE_PNG];
            } else if(first == 0xFF && second == 0xD8) {  
            	return FORMAT_NAMES[TYPE_JPEG];  
            } else if(first == 0x42 && second == 0x4D) {  
            	return FORMAT_NAMES[TYPE_BMP];  
            } else if(first == 0x0A && second < 0x06) {  
            	return FORMAT_NAMES[TYPE_PCX];  
            } else if(first == 0x46 && second == 0x4F) {  
            	return FORMAT_NAMES[TYPE_IFF];  
            } else if(first == 0x59 && second == 0xA6) {  
            	return FORMAT_NAMES[TYPE_RAS];  
            } else if(first == 0x50 && (second >= 0x31 && second <= 0x36)) {
            	// For example a second byte of 0x35 gives type 5, and (5-1)%3 = 1 picks TYPE_PGM;
            	// types 1 and 4 map to pbm, 3 and 6 to ppm.
            	int type = second-0x30;
            	if(type>=1 && type<=6 ){
            		final int[] types = new int[]{TYPE_PBM, TYPE_PGM, TYPE_PPM};
            		return FORMAT_NAMES[types[(type-1)%3]];
            	} 
            	return "";
            	
            } else if(first == 0x38 && second == 0x42) {  
            	return FORMAT_NAMES[TYPE_PSD];  
            } else if(first == 0x46 && second == 0x57) {  
            	return FORMAT_NAMES[TYPE_SWF];  
            }
            return "";
        } catch(Exception e){  
        	UmengLog.logError(LogMessages.FileIo.FORMAT_DETECT_FAILED, e);
            return "";  
        } finally{  
            try{  
                if(is != null) is.close();  
            }catch(IOException e){  
            	UmengLog.logError(LogMessages.FileIo.CLOSE_FAILED, e);
            }  
        }  
    }  
 

	
}
