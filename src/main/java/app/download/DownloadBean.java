package app.download;

/**
 * What a download shows in its notification: the url, a title (the app name) and a description
 * (the package name).
 */
public class DownloadBean {

    public String url;
    public String title;
    public String description;

    public DownloadBean(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }
}
