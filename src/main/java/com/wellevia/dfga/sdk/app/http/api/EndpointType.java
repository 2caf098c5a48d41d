package com.wellevia.dfga.sdk.app.http.api;

/**
 * The SDK's endpoints (ApiHosts.getEndpointUrl gives each one's URL).
 */
public enum EndpointType {
    INIT,
    UPLOAD,
    ABTEST,
    ABTESTV2
}
