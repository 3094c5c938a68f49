/*
 * Share parameters whose subject is a separately set summary, empty by default, and whose file is
 * the one taken from the content at construction.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

import java.io.File;

public class FileMedia extends ShareParamsBase{

    private String title = "";
    private String summary = "";

    private File file2;

    public FileMedia(ShareContent content){
        super(content);
        file2 = content.file;
    }

    @Override
    public String getSubject() {
        return summary;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public File getFile() {
        return file2;
    }
}
