/*
 * Serializable pair of URLs from which a database file and a JSON file are downloaded.
 */
package app.review.model;

import java.io.Serializable;

public class DbDownloadInfo implements Serializable {
    private static final long serialVersionUID = -23210523924031641L;
    public String db_url;
    public String json_url;
}
