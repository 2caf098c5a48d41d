package app.recite.model;

/**
 * The word list request: asks for the words changed since the given version.
 */
public class WordListRequestBuilder extends BaseRequest2 {

    public long version;

    public void setVersion(long version) {
        this.version = version;
    }
}
