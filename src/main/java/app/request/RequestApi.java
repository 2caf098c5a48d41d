/*
 * Exposes request configuration and builds fetch requests, selected either by string-array groups
 * or by names.
 */
package app.request;

import androidx.annotation.NonNull;

import app.request.config.RequestConfig;
import app.request.fetch.FetchRequest;

public interface RequestApi {
    RequestConfig getConfig();

    FetchRequest fetchByGroups(@NonNull String[]... groups);

    FetchRequest fetchByNames(@NonNull String... names);
}
