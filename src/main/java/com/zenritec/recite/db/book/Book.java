/*
 * Plain serializable record of one reader book, holding only fields with getters and setters and
 * no checks; BookDaoProxy keeps a list of these as JSON and tells books apart by bookId alone.
 */
package com.zenritec.recite.db.book;

import java.io.Serializable;

/**
 * A book added to the reader (an uploaded text file): its file id, name, download url and md5,
 * the local copy once downloaded, and the reading state (current/total page, read time).
 */
public class Book implements Serializable {

    // 文件 id (FileLoadBean fid)
    private String bookId;
    private String bookName;
    private String downloadUrl;
    private String md5;
    /**
     * A long, and like the other numbers it is 0 until set.
     */
    private long wordCount;
    // 本地文件路径，下载后才有
    private String bookPath;
    private String coverUrl;
    /**
     * currentPage is not checked against totalPage here; both are 0 for a new Book until set.
     */
    private int currentPage;
    private int totalPage;
    // 本次阅读时长 (ms)
    private long readTime;

    /**
     * The only field BookDaoProxy compares: saving a Book with an existing id replaces that entry,
     * and a null id never matches any entry.
     */
    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getWordCount() {
        return wordCount;
    }

    public void setWordCount(long wordCount) {
        this.wordCount = wordCount;
    }

    public String getBookPath() {
        return bookPath;
    }

    /**
     * Stores the path only; no file is read or checked here.
     */
    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public long getReadTime() {
        return readTime;
    }

    /**
     * Overwrites the stored time; adding a new session's time to it is left to the caller.
     */
    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
