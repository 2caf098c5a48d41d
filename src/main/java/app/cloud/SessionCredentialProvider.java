/*
 * Gives the QCloud SDK a fixed set of temporary credentials. The constructor stores the secret id,
 * secret key, token and validity window in public fields. Each fetchNewCredentials call wraps the
 * current field values in a new SessionQCloudCredentials object.
 */
package app.cloud;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * 使用构造时传入的临时密钥信息的 {@link BasicLifecycleCredentialProvider}
 */
public class SessionCredentialProvider extends BasicLifecycleCredentialProvider {
    /**
     * These fields are public and are read at each fetch. Reassigning them changes what the next
     * fetch returns.
     */
    public String secretId;
    public String secretKey;
    public String token;
    public long startTime;
    public long expiredTime;

    public SessionCredentialProvider(String secretId, String secretKey, String token,
                                     long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // Nothing new is requested here. A refresh returns the same stored values until a caller
        // replaces the fields.
        SessionQCloudCredentials sessionQCloudCredentials = new SessionQCloudCredentials(secretId,
                secretKey, token, startTime, expiredTime);
        return sessionQCloudCredentials;
    }
}
