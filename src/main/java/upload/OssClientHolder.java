/*
 * Holds one process-wide object storage client and fetches short-lived STS upload credentials for
 * it. fetchUploadAuth asks the recite API to authorize a module and file type. When the response
 * carries data, it builds the client on first use from that response's endpoint, then installs the
 * new credentials on it. StorageProxy reads ossClient through getInstance after this step, so an
 * upload only works once a fetchUploadAuth call on the current holder has succeeded. reset drops
 * both the singleton and its client, so the next fetch builds a new client.
 */
package upload;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.learn.bean.OssStsInfo;

import app.api.ApiHolder;

import app.base2.ApiResponse;

import app.recite.model.ApplyRequest;
import app.recite.model.ModuleFileType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Optional;

import java.net.URLDecoder;

import io.reactivex.functions.Function;

public class OssClientHolder {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built holder to
     * other threads.
     */
    public static volatile OssClientHolder instance;
    /**
     * Null until the first non-empty auth response; written inside fetchUploadAuth's flatMap and
     * read by StorageProxy before each putObject.
     */
    public OSS ossClient;
    public OSSCredentialProvider credentialProvider;

    public static OssClientHolder getInstance() {
        if (instance == null) {
            synchronized (OssClientHolder.class) {
                // The second check under the class lock stops two threads that both saw null from
                // each creating a holder.
                if (instance == null) {
                    instance = new OssClientHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Matches by substring in this order, so a type string containing png gives 4 and one matching
     * none of them gives 0; a null ossType throws NullPointerException.
     */
    public static int imageTypeCode(String ossType) {
        if (ossType.contains("png")) {
            return 4;
        } else if (ossType.contains("jpg")) {
            return 5;
        } else if (ossType.contains("jpeg")) {
            return 6;
        } else if (ossType.contains("bmp")) {
            return 7;
        } else if (ossType.contains("webp")) {
            return 8;
        } else {
            return 0;
        }
    }

    public Observable<Optional<OssStsInfo>> fetchUploadAuth(int moduleId, int type) {
        ApplyRequest applyRequest = new ApplyRequest();
        ModuleFileType moduleFileType = new ModuleFileType();
        moduleFileType.setFileTypeId(type);
        moduleFileType.setModuleId(moduleId);
        applyRequest.setApply(moduleFileType);
        return ApiHolder.getReciteApi().getActAuth(applyRequest.getReqMap()).flatMap(
                new Function<ApiResponse<OssStsInfo>, ObservableSource<Optional<OssStsInfo>>>() {
                    @Override
                    public ObservableSource<Optional<OssStsInfo>> apply(ApiResponse<OssStsInfo> response) throws Exception {
                        Optional<OssStsInfo> retVal;
                        OssStsInfo stsInfo = response.getData();
                        if (stsInfo != null) {
                            // The client is created once and then only gets fresh STS credentials
                            if (ossClient == null) {
                                ClientConfiguration conf = new ClientConfiguration();
                                // Both timeouts are in milliseconds; the request limit and retry
                                // count apply to every later upload through this client.
                                conf.setConnectionTimeout(15000);
                                conf.setSocketTimeout(15000);
                                conf.setMaxConcurrentRequest(5);
                                conf.setMaxErrorRetry(2);
                                credentialProvider = new OSSStsTokenCredentialProvider(stsInfo.getAccessKeyId(), stsInfo.getAccessKeySecret(), URLDecoder.decode(stsInfo.getSecurityToken(), "utf-8"));
                                ossClient = new OSSClient(LearnApp.getInstance().getApplicationContext(), stsInfo.getEndPoint(), credentialProvider, conf);
                            }
                            // Runs on every non-empty response, including the first, so the client
                            // carries the latest token; the token is URL-decoded as UTF-8 before
                            // use.
                            ossClient.updateCredentialProvider(new OSSStsTokenCredentialProvider(stsInfo.getAccessKeyId(), stsInfo.getAccessKeySecret(), URLDecoder.decode(stsInfo.getSecurityToken(), "utf-8")));
                            retVal = Optional.of(stsInfo);
                        } else {
                            // A response without data becomes an empty Optional rather than an
                            // error, and StorageProxy decides how to treat it.
                            retVal = Optional.empty();
                        }
                        return Observable.just(retVal);
                    }
                });
    }

    /**
     * Also clears ossClient on the old holder, so code that still holds that holder sees no
     * client; getInstance creates a fresh holder on its next call.
     */
    public void reset() {
        instance = null;
        ossClient = null;
    }
}
