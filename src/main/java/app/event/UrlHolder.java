/*
 * Holds one public String url, null until set, with a getter and setter.
 */
package app.event;

public class UrlHolder {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
