/*
 * Maps one search-history row to an ORMLite table with two columns, content and timestamp.
 */
package com.sydalio.nonghuobang.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of a search history. The text is the key, so searching it again only moves it up
 * (timestamp is the millis of the last search).
 */
@DatabaseTable(tableName = "SearchKeyWord")
public class SearchKeyWord {

    @DatabaseField(id = true, columnName = "content")
    private String content;
    /**
     * timestamp is stored as a String, so ordering by this column compares text. Digit strings of
     * equal length still sort in the same order as the numbers they spell.
     */
    @DatabaseField(columnName = "timestamp")
    private String timestamp;

    /**
     * ORMLite needs this no-argument constructor to build objects from rows it reads.
     */
    public SearchKeyWord() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
